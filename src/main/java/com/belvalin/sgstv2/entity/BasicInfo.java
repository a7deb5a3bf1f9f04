/*
 * Plain data holder for an enterprise's basic record: fourteen String fields, each with a getter
 * and setter. It is filled either field by field after the no-argument constructor or all at once
 * through the full constructor. Dates and capital are held as text with no parsing or checks.
 */
package com.belvalin.sgstv2.entity;

public class BasicInfo {
    private String entName;  //企业名称
    private String regNo;    //注册号
    private String leRep;    //法人
    private String address;  //经营地址
    private String addressType;  //经营地址类型
    /**
     * Held as text, so any unit written in the source stays as given and no arithmetic is done on
     * it.
     */
    private String regCap;  //注册资本
    private String regState; //登记状态
    private String entType; //企业类型
    /**
     * Dates are plain strings with no format check, so comparing them sorts by text, not by time.
     */
    private String estDate; //成立日期
    private String opDate;  //营业期限
    private String regOrg;  //登记机关
    private String acceptOrg;    //复核机关
    private String opScope;//经营范围
    private String investor;//出资人

    /**
     * Every field stays null until it is set, and getters return null for anything never assigned.
     */
    public BasicInfo() {
    }

    /**
     * Takes all fourteen values in field order, from entName to investor. Every parameter is a
     * String, so swapped arguments still compile, and callers must keep this order.
     */
    public BasicInfo(String entName, String regNo, String leRep, String address, String addressType, String regCap, String regState, String entType, String estDate, String opDate, String regOrg, String acceptOrg, String opScope, String investor) {
        this.entName = entName;
        this.regNo = regNo;
        this.leRep = leRep;
        this.address = address;
        this.addressType = addressType;
        this.regCap = regCap;
        this.regState = regState;
        this.entType = entType;
        this.estDate = estDate;
        this.opDate = opDate;
        this.regOrg = regOrg;
        this.acceptOrg = acceptOrg;
        this.opScope = opScope;
        this.investor = investor;
    }

    /**
     * Each getter and setter below only reads or assigns the field, with no checks or trimming;
     * null is accepted and returned as is.
     */
    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getLeRep() {
        return leRep;
    }

    public void setLeRep(String leRep) {
        this.leRep = leRep;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getRegCap() {
        return regCap;
    }

    public void setRegCap(String regCap) {
        this.regCap = regCap;
    }

    public String getRegState() {
        return regState;
    }

    public void setRegState(String regState) {
        this.regState = regState;
    }

    public String getEntType() {
        return entType;
    }

    public void setEntType(String entType) {
        this.entType = entType;
    }

    public String getEstDate() {
        return estDate;
    }

    public void setEstDate(String estDate) {
        this.estDate = estDate;
    }

    public String getOpDate() {
        return opDate;
    }

    public void setOpDate(String opDate) {
        this.opDate = opDate;
    }

    public String getRegOrg() {
        return regOrg;
    }

    public void setRegOrg(String regOrg) {
        this.regOrg = regOrg;
    }

    public String getAcceptOrg() {
        return acceptOrg;
    }

    public void setAcceptOrg(String acceptOrg) {
        this.acceptOrg = acceptOrg;
    }

    public String getOpScope() {
        return opScope;
    }

    public void setOpScope(String opScope) {
        this.opScope = opScope;
    }

    public String getInvestor() {
        return investor;
    }

    public void setInvestor(String investor) {
        this.investor = investor;
    }
}
