package com.belvalin.sgstv2.entity;

/**
 * One company found by the basic query; etpsId is the key of its detail record.
 */
public class CompanyBasicListItem {
    private String entName;
    private String etpsId;
    private String addressType;
    private String address;
    private String companyStatus;

    public String getEntName() {
        return entName;
    }

    public String getEtpsId() {
        return etpsId;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getAddress() {
        return address;
    }

    public String getCompanyStatus() {
        return companyStatus;
    }
}
