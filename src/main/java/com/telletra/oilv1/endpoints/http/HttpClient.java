package com.telletra.oilv1.endpoints.http;

import com.telletra.oilv1.endpoints.NetClient;
import com.telletra.oilv1.endpoints.http.callback.HttpCallback;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A GET request builder: the url, its query parameters and headers, then build and execute.
 */
public class HttpClient {

    private HttpUrl.Builder url;
    private final Headers.Builder headers = new Headers.Builder();
    private Request request;

    // Sets the address the request goes to.
    public HttpClient url(String url) {
        this.url = HttpUrl.get(url).newBuilder();
        return this;
    }

    // Adds a query parameter.
    public HttpClient addParam(String key, String value) {
        url.addQueryParameter(key, value);
        return this;
    }

    // Adds a request header.
    public HttpClient addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    // Builds the GET request from the url, parameters and headers.
    public HttpClient build() {
        request = new Request.Builder().url(url.build()).headers(headers.build()).get().build();
        return this;
    }

    // Sends the built request; the callback runs on the main thread.
    public void execute(HttpCallback callback) {
        NetClient.getInstance().execute(request, callback);
    }
}
