/*
 * A glucose record for soft-security meters, adding a ruid, the temperature flag and the time zone
 * index to the base fields. These three follow the base fields in the parcel. The private Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.belmerix.belmerixBLE.model;

import android.os.Parcel;

/**
 * A soft-security record. The meter sends no ruid: SoftSecurity numbers the records it reads.
 */
public class SoftSecurityRecord extends BaseSecurityRecord {
    /**
     * The meter's soft record has no ruid bytes, so this number comes from the app's own count and
     * not from the meter's memory.
     */
    private final int ruid;
    /**
     * Record byte 4, bit 4.
     */
    private final boolean temperature;
    /**
     * Five bits taken from record bytes 1, 2 and 4, from 0 to 31; none-security records have no
     * such field.
     */
    private final int timeZone;

    public SoftSecurityRecord(String meterSN, String modelName, int ruid, int marker, int glucose, boolean hi, boolean cs, boolean temperature, int timeZone, String measureDateTime) {
        super(meterSN, modelName, marker, glucose, hi, cs, measureDateTime);
        this.ruid = ruid;
        this.temperature = temperature;
        this.timeZone = timeZone;
    }

    /**
     * The base fields come first, then ruid, the flag as an int (nonzero is true) and timeZone;
     * this order must match writeToParcel.
     */
    private SoftSecurityRecord(Parcel in) {
        super(in);
        ruid = in.readInt();
        temperature = in.readInt() != 0;
        timeZone = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(ruid);
        dest.writeInt(temperature ? 1 : 0);
        dest.writeInt(timeZone);
    }

    public static final Creator<SoftSecurityRecord> CREATOR = new Creator<SoftSecurityRecord>() {
        @Override
        public SoftSecurityRecord createFromParcel(Parcel in) {
            return new SoftSecurityRecord(in);
        }

        @Override
        public SoftSecurityRecord[] newArray(int size) {
            return new SoftSecurityRecord[size];
        }
    };

    public int getRuid() {
        return ruid;
    }

    public boolean isTemperature() {
        return temperature;
    }

    /**
     * The meter's time zone index, see TimezoneIndex.
     */
    public int getTimeZone() {
        return timeZone;
    }

    @Override
    public String toString() {
        return "SoftSecurityRecord{" + super.toString() +
                ", ruid=" + ruid +
                ", temperature=" + temperature +
                ", timeZone=" + timeZone +
                '}';
    }
}
