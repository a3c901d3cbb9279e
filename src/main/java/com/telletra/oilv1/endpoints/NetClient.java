package com.telletra.oilv1.endpoints;

import android.os.Handler;
import android.os.Looper;

import com.telletra.oilv1.endpoints.http.callback.HttpCallback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's OkHttp client: sends requests and hands their answers to the main thread.
 */
public class NetClient {

    private static NetClient instance;

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // The one client of the app.
    public static synchronized NetClient getInstance() {
        if (instance == null) {
            instance = new NetClient();
        }
        return instance;
    }

    // Posts the params as form fields to url and reports the answer to callback on the main thread.
    public void request(String url, RequestParams params, final RequestCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.getParams().entrySet()) {
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        okHttpClient.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int status = response.code();
                final String body = response.body().string();
                mainHandler.post(() -> {
                    if (status >= 200 && status < 300) {
                        callback.onSuccess(body);
                    } else {
                        callback.onFailure(status, body);
                    }
                });
            }
        });
    }

    // Sends a built request and reports its body, or the failure, to callback on the main thread.
    public void execute(Request request, final HttpCallback callback) {
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(() -> callback.onError(call, e));
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                final int status = response.code();
                final String body = response.body().string();
                mainHandler.post(() -> {
                    if (status >= 200 && status < 300) {
                        callback.onResponse(body);
                    } else {
                        callback.onError(call, new IOException("HTTP " + status));
                    }
                });
            }
        });
    }
}
