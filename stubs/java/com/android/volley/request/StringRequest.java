// Stand-in for Volley's StringRequest: a form POST whose reply body is handed over as a String.
package com.android.volley.request;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;

import java.util.Collections;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Request;

public class StringRequest {
    private final String url;
    private final Response.Listener<String> listener;
    private final Response.ErrorListener errorListener;
    private DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(2500, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

    // Request.Method has only POST, so every request is sent as a POST.
    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /**
     * Gives an empty map, where Volley's Request gives null by default; either way, no form fields
     * are sent.
     */
    protected Map<String, String> getParams() {
        return Collections.emptyMap();
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        return Collections.emptyMap();
    }

    public void setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    public DefaultRetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    // The form body skips null values.
    public Request toHttpRequest() throws AuthFailureError {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : getParams().entrySet()) {
            if (param.getValue() != null) form.add(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(url).headers(Headers.of(getHeaders())).post(form.build()).build();
    }

    public void deliverResponse(String body) {
        listener.onResponse(body);
    }

    public void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }
}
