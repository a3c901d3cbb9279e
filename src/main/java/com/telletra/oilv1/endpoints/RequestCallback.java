package com.telletra.oilv1.endpoints;

import java.io.IOException;

/**
 * The answer of a NetClient.request, delivered on the main thread.
 */
public interface RequestCallback {

    // Called with the body of a 2xx answer.
    void onSuccess(String body);

    // Called with the status and body of any other answer.
    void onFailure(int statusCode, String body);

    // Called when no answer comes.
    void onError(IOException e);
}
