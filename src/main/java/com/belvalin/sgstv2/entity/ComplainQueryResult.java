/*
 * Holds one action record from a complaint query as three strings, which Gson maps from JSON keys
 * that differ from the field names.
 */
package com.belvalin.sgstv2.entity;

import com.google.gson.annotations.SerializedName;

public class ComplainQueryResult {
    /**
     * Gson reads and writes resultName as actResult; likewise departName maps to actOrg and
     * subscriptionDate to actDate. Renaming the fields therefore leaves the JSON keys unchanged.
     */
    @SerializedName("resultName")
    private String actResult;
    @SerializedName("departName")
    private String actOrg;
    @SerializedName("subscriptionDate")
    private String actDate;

    public ComplainQueryResult() {
    }

    public ComplainQueryResult(String actResult, String actOrg, String actDate) {
        this.actResult = actResult;
        this.actOrg = actOrg;
        this.actDate = actDate;
    }

    public String getActResult() {
        return actResult;
    }

    public void setActResult(String actResult) {
        this.actResult = actResult;
    }

    public String getActOrg() {
        return actOrg;
    }

    public void setActOrg(String actOrg) {
        this.actOrg = actOrg;
    }

    public String getActDate() {
        return actDate;
    }

    public void setActDate(String actDate) {
        this.actDate = actDate;
    }
}
