/*
 * Groups one enterprise's BasicInfo with its list of YearlyInfo records.
 */
package com.belvalin.sgstv2.entity;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailInfo {
    private BasicInfo basicInfo;

    /**
     * Starts as an empty list, so a default-built object returns an empty list rather than null.
     * The two-argument constructor and the setter store whatever list they are given, null
     * included.
     */
    private List<YearlyInfo> yearlyInfo = new ArrayList<>();

    public CompanyDetailInfo() {
    }

    public CompanyDetailInfo(BasicInfo basicInfo, List<YearlyInfo> yearlyInfo) {
        this.basicInfo = basicInfo;
        this.yearlyInfo = yearlyInfo;
    }

    public BasicInfo getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }

    public List<YearlyInfo> getYearlyInfo() {
        return yearlyInfo;
    }

    public void setYearlyInfo(List<YearlyInfo> yearlyInfo) {
        this.yearlyInfo = yearlyInfo;
    }
}
