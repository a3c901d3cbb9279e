package com.telletra.oilv1.endpoints.http.callback;

import okhttp3.Call;

/**
 * The answer of a GET request built with HttpManager.builder(), delivered on the main thread.
 */
public abstract class HttpCallback {

    // Called with the body of a 2xx answer.
    public abstract void onResponse(String response);

    // Called when no answer, or an answer other than 2xx, comes.
    public abstract void onError(Call call, Exception e);
}
