package com.telletra.oilv1.endpoints;

import java.util.HashMap;

/**
 * The values of one request sent through NetClient.request, filled by the caller.
 */
public class RequestParams {

    private final HashMap<String, Object> params = new HashMap<>();

    // The map the caller fills with the request's values.
    public HashMap<String, Object> getParams() {
        return params;
    }
}
