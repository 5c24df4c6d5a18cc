// Stand-in for Volley's Request: only the method code the app passes to StringRequest.
package com.android.volley;

public class Request {
    public interface Method {
        int POST = 1;
    }
}
