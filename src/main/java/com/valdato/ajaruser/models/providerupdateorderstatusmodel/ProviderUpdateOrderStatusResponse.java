/*
 * Parsed reply to a provider's order status update, holding a status, a message and two untyped
 * lists. Every field is keyed by an explicit annotation, so renaming a Java field leaves the
 * mapping intact.
 */
package com.valdato.ajaruser.models.providerupdateorderstatusmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProviderUpdateOrderStatusResponse {

    /**
     * This is typed as a list, so a reply whose data is a JSON object instead of an array fails to
     * parse.
     */
    @SerializedName("data")
    private List<Object> data;
    @SerializedName("error_check")
    private List<Object> errorCheck;
    @SerializedName("msg")
    private String msg;
    @SerializedName("status")
    private Long status;

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public List<Object> getErrorCheck() {
        return errorCheck;
    }

    public void setErrorCheck(List<Object> errorCheck) {
        this.errorCheck = errorCheck;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }
}
