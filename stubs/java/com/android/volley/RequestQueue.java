// Stand-in for Volley's RequestQueue: sends each request through OkHttp on a background thread
// and reports the result on the main thread.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class RequestQueue {
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public void add(StringRequest request) {
        new Thread(() -> mainThread.post(send(request))).start();
    }

    // Each request runs on a thread of its own that ends with it, so there is no dispatcher to stop.
    public void stop() {
    }

    // Retries only after a timeout, as often as the policy allows, each time waiting longer.
    private Runnable send(StringRequest request) {
        DefaultRetryPolicy policy = request.getRetryPolicy();
        long timeoutMs = policy.timeoutMs;
        try {
            okhttp3.Request httpRequest = request.toHttpRequest();
            for (int attempt = 0; ; attempt++) {
                OkHttpClient timed = client.newBuilder().callTimeout(timeoutMs, TimeUnit.MILLISECONDS).build();
                try (okhttp3.Response response = timed.newCall(httpRequest).execute()) {
                    int code = response.code();
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        return () -> request.deliverError(new VolleyError("HTTP " + code + ": " + body));
                    }
                    return () -> request.deliverResponse(body);
                } catch (InterruptedIOException timeout) {
                    if (attempt >= policy.maxRetries) throw timeout;
                    timeoutMs += (long) (timeoutMs * policy.backoffMultiplier);
                }
            }
        } catch (Exception e) {
            VolleyError error = e instanceof VolleyError ? (VolleyError) e : new VolleyError(e);
            return () -> request.deliverError(error);
        }
    }
}
