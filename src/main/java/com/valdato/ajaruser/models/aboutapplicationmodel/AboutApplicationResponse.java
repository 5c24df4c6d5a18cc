/*
 * A Gson model for a response that holds a numeric status and a single text body in data. The
 * @Expose marks let a Gson instance that excludes unannotated fields still fill both fields.
 */
package com.valdato.ajaruser.models.aboutapplicationmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutApplicationResponse {

    /**
     * A boxed Long, so it stays null when the JSON has no status key.
     */
    @SerializedName("status")
    @Expose
    private Long status;
    @SerializedName("data")
    @Expose
    private String data;

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
