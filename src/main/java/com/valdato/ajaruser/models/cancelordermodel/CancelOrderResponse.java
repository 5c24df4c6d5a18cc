/*
 * Reads only the numeric "status" of the reply, and Gson ignores any other keys in the JSON.
 */
package com.valdato.ajaruser.models.cancelordermodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelOrderResponse {

    @SerializedName("status")
    @Expose
    private Long status;

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

}
