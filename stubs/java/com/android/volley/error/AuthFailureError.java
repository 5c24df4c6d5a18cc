// Stand-in for Volley's AuthFailureError: what getHeaders() may throw.
package com.android.volley.error;

public class AuthFailureError extends VolleyError {
    public AuthFailureError(String message) {
        super(message);
    }
}
