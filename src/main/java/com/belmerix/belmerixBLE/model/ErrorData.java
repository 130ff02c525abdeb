/*
 * Holds one decoded error record and carries it across a Parcel. The public constructor stamps
 * dateTime with the phone's current time. The Parcel constructor restores the stamped string
 * instead, so the time of reading survives the trip. Only some fields have getters, named for the
 * error log. warningCode, startMinute, startHour, errorMinute and errorSecond reach callers only
 * through the parcel and toString.
 */
package com.belmerix.belmerixBLE.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One of the meter's last ten error records (GET_TEN_ERROR_RECORD_AND_BATTERY_VOLTAGE), kept with
 * the meter's own field names. The getters the error log uses name them as ErrorRecordEntity does:
 * errorNumber is the error code, glucose the glucose byte, customerCode the unlock key,
 * formulaCode the test mode, current the 24-bit value of bytes 7-9 and thermal the tenths value
 * of bytes 1-2. The record has no calendar date, so dateTime is the phone's time when it was read,
 * as "yyyy-MM-dd HH:mm:ss".
 */
public class ErrorData implements Parcelable {
    /**
     * A float, so the thermal value can keep a fractional part; the constructor stores whatever
     * float it is given.
     */
    private final float timeDelta;
    private final int glucoseIndex;
    private final int errorCode;
    private final int testMode;
    private final int unlockKey;
    private final int error2;
    private final int warningCode;
    private final int startMinute;
    private final int startHour;
    private final int errorMinute;
    private final int errorSecond;
    /**
     * Set once, in the public constructor or from the parcel, and never recomputed.
     */
    private final String dateTime;

    public ErrorData(float timeDelta, int glucoseIndex, int errorCode, int testMode, int unlockKey, int error2,
                     int warningCode, int startMinute, int startHour, int errorMinute, int errorSecond) {
        this.timeDelta = timeDelta;
        this.glucoseIndex = glucoseIndex;
        this.errorCode = errorCode;
        this.testMode = testMode;
        this.unlockKey = unlockKey;
        this.error2 = error2;
        this.warningCode = warningCode;
        this.startMinute = startMinute;
        this.startHour = startHour;
        this.errorMinute = errorMinute;
        this.errorSecond = errorSecond;
        // The time is formatted in the device's default time zone. Locale.ENGLISH keeps the digits
        // ASCII whatever the device locale. The pattern always gives 19 characters. A new
        // SimpleDateFormat is made for each record because SimpleDateFormat instances are not
        // thread-safe.
        this.dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /**
     * Private, reached only through CREATOR. It reads one float, ten ints and one string, in the
     * same order writeToParcel writes them; a change to one must be made in the other.
     */
    private ErrorData(Parcel in) {
        timeDelta = in.readFloat();
        glucoseIndex = in.readInt();
        errorCode = in.readInt();
        testMode = in.readInt();
        unlockKey = in.readInt();
        error2 = in.readInt();
        warningCode = in.readInt();
        startMinute = in.readInt();
        startHour = in.readInt();
        errorMinute = in.readInt();
        errorSecond = in.readInt();
        // The stored string is read back, not stamped again, so a record passed between components
        // keeps its original time of reading.
        dateTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(timeDelta);
        dest.writeInt(glucoseIndex);
        dest.writeInt(errorCode);
        dest.writeInt(testMode);
        dest.writeInt(unlockKey);
        dest.writeInt(error2);
        dest.writeInt(warningCode);
        dest.writeInt(startMinute);
        dest.writeInt(startHour);
        dest.writeInt(errorMinute);
        dest.writeInt(errorSecond);
        // dateTime goes last, matching the last read in the Parcel constructor.
        dest.writeString(dateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds parcelled objects through a public static field that must be named CREATOR.
     * newArray only sizes an array of nulls.
     */
    public static final Creator<ErrorData> CREATOR = new Creator<ErrorData>() {
        @Override
        public ErrorData createFromParcel(Parcel in) {
            return new ErrorData(in);
        }

        @Override
        public ErrorData[] newArray(int size) {
            return new ErrorData[size];
        }
    };

    public int getErrorNumber() {
        return errorCode;
    }

    public int getGlucose() {
        return glucoseIndex;
    }

    public int getCustomerCode() {
        return unlockKey;
    }

    public int getFormulaCode() {
        return testMode;
    }

    public int getCurrent() {
        return error2;
    }

    public float getThermal() {
        return timeDelta;
    }

    public String getDateTime() {
        return dateTime;
    }

    @Override
    public String toString() {
        return "ErrorData{" +
                "timeDelta=" + timeDelta +
                ", glucoseIndex=" + glucoseIndex +
                ", errorCode=" + errorCode +
                ", testMode=" + testMode +
                ", unlockKey=" + unlockKey +
                ", error2=" + error2 +
                ", warningCode=" + warningCode +
                ", startMinute=" + startMinute +
                ", startHour=" + startHour +
                ", errorMinute=" + errorMinute +
                ", errorSecond=" + errorSecond +
                ", dateTime=" + dateTime +
                '}';
    }
}
