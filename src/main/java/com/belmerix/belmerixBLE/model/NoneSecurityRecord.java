/*
 * A glucose record for none-security meters, with no ruid or time zone. It adds a sequence count
 * and the temperature flag. Both follow the base fields in the parcel, and the private Parcel
 * constructor, reached through CREATOR, reads them back in that order.
 */
package com.belmerix.belmerixBLE.model;

import android.os.Parcel;

/**
 * A none-security record: no ruid and no time zone, but a sequence count (0-7) that tells apart
 * records of the same minute.
 */
public class NoneSecurityRecord extends BaseSecurityRecord {
    /**
     * Three bits, record byte 2 bit 7 and byte 4 bits 7-6. A fourth reading in the same minute has
     * count 3.
     */
    private final int sequenceCount;
    /**
     * Record byte 4, bit 4.
     */
    private final boolean temperature;

    public NoneSecurityRecord(String meterSN, String modelName, int sequenceCount, int marker, int glucose, boolean hi, boolean cs, boolean temperature, String measureDateTime) {
        super(meterSN, modelName, marker, glucose, hi, cs, measureDateTime);
        this.sequenceCount = sequenceCount;
        this.temperature = temperature;
    }

    /**
     * Reads the base fields first, then sequenceCount, then the flag as an int, where nonzero
     * means true.
     */
    private NoneSecurityRecord(Parcel in) {
        super(in);
        sequenceCount = in.readInt();
        temperature = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(sequenceCount);
        dest.writeInt(temperature ? 1 : 0);
    }

    public static final Creator<NoneSecurityRecord> CREATOR = new Creator<NoneSecurityRecord>() {
        @Override
        public NoneSecurityRecord createFromParcel(Parcel in) {
            return new NoneSecurityRecord(in);
        }

        @Override
        public NoneSecurityRecord[] newArray(int size) {
            return new NoneSecurityRecord[size];
        }
    };

    public int getSequenceCount() {
        return sequenceCount;
    }

    public boolean isTemperature() {
        return temperature;
    }

    @Override
    public String toString() {
        return "NoneSecurityRecord{" + super.toString() +
                ", sequenceCount=" + sequenceCount +
                ", temperature=" + temperature +
                '}';
    }
}
