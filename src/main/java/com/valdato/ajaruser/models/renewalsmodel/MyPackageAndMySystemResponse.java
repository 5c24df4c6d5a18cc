/*
 * Wrapper for the renewals reply. The package details arrive in moredata and are parsed into
 * Moredata, while data and error_check stay untyped lists.
 */
package com.valdato.ajaruser.models.renewalsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyPackageAndMySystemResponse {

    @Expose
    private List<Object> data;
    @SerializedName("error_check")
    private List<Object> errorCheck;
    /**
     * This is null when the reply omits moredata, so check it before reading package fields.
     */
    @Expose
    private Moredata moredata;
    /**
     * Boxed, so compare it with equals, or unbox it only after a null check.
     */
    @Expose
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

    public Moredata getMoredata() {
        return moredata;
    }

    public void setMoredata(Moredata moredata) {
        this.moredata = moredata;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

}
