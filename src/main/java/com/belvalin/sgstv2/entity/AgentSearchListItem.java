/*
 * Holds four string fields of an agent record and lets it travel between screens as a Parcelable.
 * The constructor taking a Parcel and writeToParcel must read and write the fields in the same
 * order (name, type, entName, serialNo), or the values land in the wrong fields.
 */
package com.belvalin.sgstv2.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A licensed agent: the search form sends one as the "body" extra, and the server lists them.
 */
public class AgentSearchListItem implements Parcelable {
    private String name;
    private String type;
    private String entName;
    private String serialNo;

    public AgentSearchListItem() {
    }

    protected AgentSearchListItem(Parcel in) {
        name = in.readString();
        type = in.readString();
        entName = in.readString();
        serialNo = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild the object from a Parcel, and newArray only
     * allocates an empty array.
     */
    public static final Creator<AgentSearchListItem> CREATOR = new Creator<AgentSearchListItem>() {
        @Override
        public AgentSearchListItem createFromParcel(Parcel in) {
            return new AgentSearchListItem(in);
        }

        @Override
        public AgentSearchListItem[] newArray(int size) {
            return new AgentSearchListItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written and read back as null, so an unfilled item survives the trip.
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(entName);
        dest.writeString(serialNo);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
