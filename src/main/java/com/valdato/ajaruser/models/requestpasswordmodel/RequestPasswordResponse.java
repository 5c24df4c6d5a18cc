/*
 * Maps the password request reply: a numeric "status", a "msg" string and a "request_code" string,
 * each null when the JSON lacks its key.
 */
package com.valdato.ajaruser.models.requestpasswordmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestPasswordResponse {

    @SerializedName("status")
    @Expose
    private Long status;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * request_code is kept as text, so a JSON number here arrives as its digits, and any leading
     * zeros in a string survive.
     */
    @SerializedName("request_code")
    @Expose
    private String requestCode;

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

}
