/*
 * Holds the fields shared by every glucose record and moves them through a Parcel. Subclasses read
 * their parcel by calling super(in) first and write it by calling super.writeToParcel first, then
 * their own fields, so the order used here fixes the start of every subclass parcel. Booleans
 * travel as ints 1 or 0.
 */
package com.belmerix.belmerixBLE.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One glucose record read from a meter, broadcast under "glucose_value". The fields every
 * security level has; measureDateTime is "yyyyMMddHHmm", or "INVALID" when the record's date
 * could not be read.
 */
public abstract class BaseSecurityRecord implements Parcelable {
    private final String meterSN;
    private final String modelName;
    private final int marker;
    private final int glucose;
    private final boolean hi;
    private final boolean cs;
    private final String measureDateTime;

    BaseSecurityRecord(String meterSN, String modelName, int marker, int glucose, boolean hi, boolean cs, String measureDateTime) {
        this.meterSN = meterSN;
        this.modelName = modelName;
        this.marker = marker;
        this.glucose = glucose;
        this.hi = hi;
        this.cs = cs;
        this.measureDateTime = measureDateTime;
    }

    /**
     * Reads in exactly the order writeToParcel writes: meterSN, modelName, marker, glucose, hi,
     * cs, measureDateTime. A field added or moved must change in both places, and in no subclass
     * before its super call.
     */
    BaseSecurityRecord(Parcel in) {
        meterSN = in.readString();
        modelName = in.readString();
        marker = in.readInt();
        glucose = in.readInt();
        // Any nonzero int reads back as true; writeToParcel writes only 1 or 0.
        hi = in.readInt() != 0;
        cs = in.readInt() != 0;
        measureDateTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(meterSN);
        dest.writeString(modelName);
        dest.writeInt(marker);
        dest.writeInt(glucose);
        // hi is the HI flag of record byte 3, bit 7; glucose is still stored beside it.
        dest.writeInt(hi ? 1 : 0);
        dest.writeInt(cs ? 1 : 0);
        dest.writeString(measureDateTime);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    public String getMeterSN() {
        return meterSN;
    }

    public int getMarker() {
        return marker;
    }

    /**
     * mg/dL.
     */
    public int getGlucose() {
        return glucose;
    }

    /**
     * True for a control solution test.
     */
    public boolean isCS() {
        return cs;
    }

    public String getMeasureDateTime() {
        return measureDateTime;
    }

    @Override
    public String toString() {
        return "meterSN=" + meterSN +
                ", modelName=" + modelName +
                ", marker=" + marker +
                ", glucose=" + glucose +
                ", hi=" + hi +
                ", cs=" + cs +
                ", measureDateTime=" + measureDateTime;
    }
}
