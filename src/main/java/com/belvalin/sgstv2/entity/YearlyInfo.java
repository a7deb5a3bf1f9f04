package com.belvalin.sgstv2.entity;

/**
 * One yearly report of a company: the year and its status.
 */
public class YearlyInfo {
    private String year;
    private String status;

    public String getYear() {
        return year;
    }

    public String getStatus() {
        return status;
    }
}
