/*
 * A glucose record that adds the UID it was measured under, its ruid and the meter's time zone
 * index. These three fields are written after the base fields and read back in the same order by
 * the private Parcel constructor, which CREATOR uses.
 */
package com.belmerix.belmerixBLE.model;

import android.os.Parcel;

/**
 * A full-security record: it carries the UID it was measured under, its ruid and the meter's time
 * zone index.
 */
public class FullSecurityRecord extends BaseSecurityRecord {
    /**
     * A long because the UID occupies six record bytes (b10-b15), 48 bits, which is more than an
     * int holds.
     */
    private final long uid;
    private final int ruid;
    /**
     * Five bits spread over record bytes 1, 2 and 4, so the index runs from 0 to 31.
     */
    private final int timeZone;

    public FullSecurityRecord(String meterSN, String modelName, long uid, int ruid, int marker, int glucose, boolean hi, boolean cs, int timeZone, String measureDateTime) {
        super(meterSN, modelName, marker, glucose, hi, cs, measureDateTime);
        this.uid = uid;
        this.ruid = ruid;
        this.timeZone = timeZone;
    }

    /**
     * super(in) must run first, so the base fields are consumed before uid, ruid and timeZone.
     */
    private FullSecurityRecord(Parcel in) {
        super(in);
        uid = in.readLong();
        ruid = in.readInt();
        timeZone = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(uid);
        dest.writeInt(ruid);
        dest.writeInt(timeZone);
    }

    public static final Creator<FullSecurityRecord> CREATOR = new Creator<FullSecurityRecord>() {
        @Override
        public FullSecurityRecord createFromParcel(Parcel in) {
            return new FullSecurityRecord(in);
        }

        @Override
        public FullSecurityRecord[] newArray(int size) {
            return new FullSecurityRecord[size];
        }
    };

    public long getUid() {
        return uid;
    }

    public int getRuid() {
        return ruid;
    }

    /**
     * The meter's time zone index, see TimezoneIndex.
     */
    public int getTimeZone() {
        return timeZone;
    }

    @Override
    public String toString() {
        return "FullSecurityRecord{" + super.toString() +
                ", uid=" + uid +
                ", ruid=" + ruid +
                ", timeZone=" + timeZone +
                '}';
    }
}
