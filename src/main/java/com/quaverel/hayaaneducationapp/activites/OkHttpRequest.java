/*
 * Builds the multipart body from the params map in its iteration order and sends it asynchronously
 * with one shared OkHttpClient. OkHttp runs both callbacks on its worker thread, so each one posts
 * to a main-looper Handler before calling the listener. Exactly one of onResponse or onError
 * reaches the listener for each call.
 */
package com.quaverel.hayaaneducationapp.activites;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a multipart form: File values go as file parts, everything else as text fields. The
 * answer is handed to the listener on the main thread. The URL passes through
 * VolleySingleton.serverUrl, like every other request of the app.
 */
public class OkHttpRequest {

    /**
     * Static, so every instance shares one client and its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler;

    public OkHttpRequest(Context context) {
        // Bound to the main looper whatever thread builds this object, so listener calls always
        // run on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void getResponse(Map<String, Object> params, String url, final ServerRespondingListener listener) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // instanceof is false for null, so a null value goes out as the text field "null"
            // through String.valueOf.
            if (param.getValue() instanceof File) {
                File file = (File) param.getValue();
                // The part's file name is File.getName(), and the content type is always
                // application/octet-stream.
                body.addFormDataPart(param.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else {
                body.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        Request request = new Request.Builder().url(VolleySingleton.serverUrl(url)).post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener gets only the exception's message, which may be null.
                        listener.onError(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the worker thread, because reading it can block. Only
                // the finished string is handed to the main thread.
                final String text = response.body().string();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(text);
                    }
                });
            }
        });
    }
}
