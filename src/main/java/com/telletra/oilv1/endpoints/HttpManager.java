package com.telletra.oilv1.endpoints;

import com.telletra.oilv1.endpoints.http.HttpClient;

/**
 * The app's way into its HTTP layer: GET request builders and the shared client.
 */
public class HttpManager {

    private static final HttpManager instance = new HttpManager();

    // The one HttpManager of the app.
    public static HttpManager getInstance() {
        return instance;
    }

    // The client that sends requests with RequestParams.
    public NetClient getClient() {
        return NetClient.getInstance();
    }

    // A new GET request builder.
    public static HttpClient builder() {
        return new HttpClient();
    }
}
