/*
 * Holds five string filter fields of a status query and makes them Parcelable, so the form can
 * pass them to another activity in an Intent. Values are stored as given, with no check that
 * startDate comes before endDate or that any field is filled.
 */
package com.belvalin.sgstv2.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The status query form, sent to ListActivity as the "request" extra.
 */
public class ProgressQueryRequest implements Parcelable {
    private String entName;
    private String acceptOrg;
    private String startDate;
    private String endDate;
    private String type;

    public ProgressQueryRequest() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Changing one order without the
     * other shifts every later value into the wrong field.
     */
    protected ProgressQueryRequest(Parcel in) {
        entName = in.readString();
        acceptOrg = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        type = in.readString();
    }

    /**
     * Required static factory that Android calls to rebuild the request on the receiving side.
     */
    public static final Creator<ProgressQueryRequest> CREATOR = new Creator<ProgressQueryRequest>() {
        @Override
        public ProgressQueryRequest createFromParcel(Parcel in) {
            return new ProgressQueryRequest(in);
        }

        @Override
        public ProgressQueryRequest[] newArray(int size) {
            return new ProgressQueryRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as null and come back as null.
        dest.writeString(entName);
        dest.writeString(acceptOrg);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(type);
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getAcceptOrg() {
        return acceptOrg;
    }

    public void setAcceptOrg(String acceptOrg) {
        this.acceptOrg = acceptOrg;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
