/*
 * Holds one row of a progress query: acceptDate, entName, status and acceptOrg, all as strings
 * with getters and setters.
 */
package com.belvalin.sgstv2.entity;

public class ProgressQueryResult {
    private String acceptDate;
    private String entName;
    private String status;
    private String acceptOrg;

    public ProgressQueryResult() {
    }

    /**
     * The argument order is acceptDate, entName, status, acceptOrg. All four are Strings, so a
     * swap compiles silently.
     */
    public ProgressQueryResult(String acceptDate, String entName, String status, String acceptOrg) {
        this.acceptDate = acceptDate;
        this.entName = entName;
        this.status = status;
        this.acceptOrg = acceptOrg;
    }

    /**
     * This three-argument form leaves acceptOrg null, so callers of getAcceptOrg must allow for
     * null.
     */
    public ProgressQueryResult(String acceptDate, String entName, String status) {
        this.acceptDate = acceptDate;
        this.entName = entName;
        this.status = status;
    }

    public String getAcceptOrg() {
        return acceptOrg;
    }

    public void setAcceptOrg(String acceptOrg) {
        this.acceptOrg = acceptOrg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }
}
