/*
 * Holds the "msg" text of a resend-verification answer as Gson reads it; msg stays null when the
 * answer has no such key.
 */
package com.valdato.ajaruser.models.resendverifymodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResendVerifyResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
