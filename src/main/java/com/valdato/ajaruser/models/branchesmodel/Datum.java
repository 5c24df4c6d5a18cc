/*
 * One element of the branch list. The JSON key "branche_id" maps to brancheId and "name" maps to
 * name, and either is null when its key is missing.
 */
package com.valdato.ajaruser.models.branchesmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("branche_id")
    @Expose
    private String brancheId;
    @SerializedName("name")
    @Expose
    private String name;

    public String getBrancheId() {
        return brancheId;
    }

    public void setBrancheId(String brancheId) {
        this.brancheId = brancheId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
