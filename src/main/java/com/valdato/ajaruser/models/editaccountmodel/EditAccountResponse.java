/*
 * Wraps the edited profile under "data". It declares no "status", so Gson ignores any such key.
 */
package com.valdato.ajaruser.models.editaccountmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditAccountResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

}
