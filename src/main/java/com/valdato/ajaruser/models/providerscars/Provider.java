/*
 * Holds only the provider's "id" string from the nested "provider" object, and Gson ignores any
 * other keys there.
 */
package com.valdato.ajaruser.models.providerscars;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Provider {

    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
