/*
 * Holds only the "status" number of a profile-update answer; getStatus() returns null when the key
 * is absent, so unboxing it needs a check.
 */
package com.valdato.ajaruser.models.updateinfomodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileInfoResponse {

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
