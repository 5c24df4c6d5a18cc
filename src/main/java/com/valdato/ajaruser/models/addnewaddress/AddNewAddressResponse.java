/*
 * A Gson model for the reply to adding an address: a numeric status and a message string.
 */
package com.valdato.ajaruser.models.addnewaddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddNewAddressResponse {

    /**
     * Long rather than long, so a missing status reads as null instead of 0.
     */
    @SerializedName("status")
    @Expose
    private Long status;
    @SerializedName("msg")
    @Expose
    private String msg;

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

}
