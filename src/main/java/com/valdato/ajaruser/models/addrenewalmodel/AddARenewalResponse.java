/*
 * Gson binds a renewal response through the @SerializedName keys data, error_check, msg and status
 * onto capitalized fields, so only the annotation strings need to match the payload.
 */
package com.valdato.ajaruser.models.addrenewalmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddARenewalResponse {
    @SerializedName("data")
    private List<Datum> Data;
    /**
     * Declared as List<Object>, so Gson fills it with untyped values such as maps, lists, strings
     * or doubles rather than instances of a fixed class.
     */
    @SerializedName("error_check")
    private List<Object> ErrorCheck;
    @SerializedName("msg")
    private String Msg;
    @SerializedName("status")
    private Long Status;

    public List<Datum> getData() {
        return Data;
    }

    public void setData(List<Datum> datum) {
        this.Data = datum;
    }

    public List<Object> getErrorCheck() {
        return ErrorCheck;
    }

    public void setErrorCheck(List<Object> errorCheck) {
        this.ErrorCheck = errorCheck;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }

    public Long getStatus() {
        return Status;
    }

    public void setStatus(Long status) {
        this.Status = status;
    }

}
