/*
 * Carries the values of the complaint form as plain strings, one field for each input, with a
 * getter and a setter for each. Nothing here checks or converts a value: dates, area ids and phone
 * numbers stay as the text given, and any field left unset stays null. Whatever fills the object
 * therefore decides which fields carry values when it is sent.
 */
package com.belvalin.sgstv2.entity;

/**
 * A complaint or report as the form submits it; caseType "2" is a complaint, "3" a report.
 */
public class ComplainSub {
    /**
     * The first three fields describe the party filing, and the next three describe the party
     * accused.
     */
    private String accuserName;
    private String accuserAddress;
    private String accuserPhone;
    private String accusedName;
    private String accusedAddress;
    private String accusedPhone;
    private String goodsName;
    /**
     * Kept as text, not a date type, so no format is enforced here.
     */
    private String occurDate;
    private String occurAreaId;
    private String occurAddress;
    /**
     * Free text of the complaint, and this class sets no length limit on it.
     */
    private String accuseContent;
    /**
     * The class accepts any string here, not only the two codes named in the class comment.
     */
    private String caseType;

    public String getAccuserName() {
        return accuserName;
    }

    public void setAccuserName(String accuserName) {
        this.accuserName = accuserName;
    }

    public String getAccuserAddress() {
        return accuserAddress;
    }

    public void setAccuserAddress(String accuserAddress) {
        this.accuserAddress = accuserAddress;
    }

    public String getAccuserPhone() {
        return accuserPhone;
    }

    public void setAccuserPhone(String accuserPhone) {
        this.accuserPhone = accuserPhone;
    }

    public String getAccusedName() {
        return accusedName;
    }

    public void setAccusedName(String accusedName) {
        this.accusedName = accusedName;
    }

    public String getAccusedAddress() {
        return accusedAddress;
    }

    public void setAccusedAddress(String accusedAddress) {
        this.accusedAddress = accusedAddress;
    }

    public String getAccusedPhone() {
        return accusedPhone;
    }

    public void setAccusedPhone(String accusedPhone) {
        this.accusedPhone = accusedPhone;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOccurDate() {
        return occurDate;
    }

    public void setOccurDate(String occurDate) {
        this.occurDate = occurDate;
    }

    public String getOccurAreaId() {
        return occurAreaId;
    }

    public void setOccurAreaId(String occurAreaId) {
        this.occurAreaId = occurAreaId;
    }

    public String getOccurAddress() {
        return occurAddress;
    }

    public void setOccurAddress(String occurAddress) {
        this.occurAddress = occurAddress;
    }

    public String getAccuseContent() {
        return accuseContent;
    }

    public void setAccuseContent(String accuseContent) {
        this.accuseContent = accuseContent;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }
}
