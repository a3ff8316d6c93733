package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for Volley's RequestQueue: a(url, listener) runs a GET through OkHttp and answers on
 * the main looper with the status and body (status -1 when the server can't be reached); d()
 * stops the queue, dropping the answers still to come, and b() starts it again.
 */
public class RequestQueue {
    public interface Listener {
        void onResponse(int status, String body);
    }

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean stopped;

    public void a(String url, Listener listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, -1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                deliver(listener, response.code(), response.body().string());
            }
        });
    }

    private void deliver(Listener listener, int status, String body) {
        main.post(() -> {
            if (!stopped) listener.onResponse(status, body);
        });
    }

    public void b() {
        stopped = false;
    }

    public void d() {
        stopped = true;
        client.dispatcher().cancelAll();
    }
}
