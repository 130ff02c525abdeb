/*
 * Carries a set of integer bounds: overall, AC and PC normal min/max pairs plus critical and
 * reportable min/max pairs. It implements Android's Parcelable so it can travel in Bundles or
 * Intents. writeToParcel and the protected Parcel constructor form a pair that must stay in step,
 * and CREATOR is the entry point Android uses to rebuild an instance.
 */
package com.belmerix.pmd.data.modles;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultRange implements Parcelable {

    private int normalMax;
    private int normalMin;
    private int normalAcMax;
    private int normalAcMin;
    private int normalPcMax;
    private int normalPcMin;
    private int criticalMax;
    private int criticalMin;
    private int reportableMax;
    private int reportableMin;

    /**
     * Each pair is passed max before min, and all ten arguments are int, so swapping two of them
     * still compiles but silently swaps the bounds.
     */
    public ResultRange(int normalMax, int normalMin, int normalAcMax, int normalAcMin, int normalPcMax, int normalPcMin, int criticalMax, int criticalMin, int reportableMax, int reportableMin) {
        this.normalMax = normalMax;
        this.normalMin = normalMin;
        this.normalAcMax = normalAcMax;
        this.normalAcMin = normalAcMin;
        this.normalPcMax = normalPcMax;
        this.normalPcMin = normalPcMin;
        this.criticalMax = criticalMax;
        this.criticalMin = criticalMin;
        this.reportableMax = reportableMax;
        this.reportableMin = reportableMin;
    }

    public int getNormalMax() {
        return normalMax;
    }

    public void setNormalMax(int normalMax) {
        this.normalMax = normalMax;
    }

    public int getNormalMin() {
        return normalMin;
    }

    public void setNormalMin(int normalMin) {
        this.normalMin = normalMin;
    }

    public int getNormalAcMax() {
        return normalAcMax;
    }

    public void setNormalAcMax(int normalAcMax) {
        this.normalAcMax = normalAcMax;
    }

    public int getNormalAcMin() {
        return normalAcMin;
    }

    public void setNormalAcMin(int normalAcMin) {
        this.normalAcMin = normalAcMin;
    }

    public int getNormalPcMax() {
        return normalPcMax;
    }

    public void setNormalPcMax(int normalPcMax) {
        this.normalPcMax = normalPcMax;
    }

    public int getNormalPcMin() {
        return normalPcMin;
    }

    public void setNormalPcMin(int normalPcMin) {
        this.normalPcMin = normalPcMin;
    }

    public int getCriticalMax() {
        return criticalMax;
    }

    public void setCriticalMax(int criticalMax) {
        this.criticalMax = criticalMax;
    }

    public int getCriticalMin() {
        return criticalMin;
    }

    public void setCriticalMin(int criticalMin) {
        this.criticalMin = criticalMin;
    }

    public int getReportableMax() {
        return reportableMax;
    }

    public void setReportableMax(int reportableMax) {
        this.reportableMax = reportableMax;
    }

    public int getReportableMin() {
        return reportableMin;
    }

    public void setReportableMin(int reportableMin) {
        this.reportableMin = reportableMin;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints are written and no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values by position with no field names, so this write order must match
        // the read order in ResultRange(Parcel) exactly; a new field has to be added to both at
        // the same place, or every later field is read into the wrong slot.
        dest.writeInt(this.normalMax);
        dest.writeInt(this.normalMin);
        dest.writeInt(this.normalAcMax);
        dest.writeInt(this.normalAcMin);
        dest.writeInt(this.normalPcMax);
        dest.writeInt(this.normalPcMin);
        dest.writeInt(this.criticalMax);
        dest.writeInt(this.criticalMin);
        dest.writeInt(this.reportableMax);
        dest.writeInt(this.reportableMin);
    }

    /**
     * Leaves every bound at 0, so each min/max pair reads 0/0 until its setters are called.
     */
    public ResultRange() {
    }

    protected ResultRange(Parcel in) {
        this.normalMax = in.readInt();
        this.normalMin = in.readInt();
        this.normalAcMax = in.readInt();
        this.normalAcMin = in.readInt();
        this.normalPcMax = in.readInt();
        this.normalPcMin = in.readInt();
        this.criticalMax = in.readInt();
        this.criticalMin = in.readInt();
        this.reportableMax = in.readInt();
        this.reportableMin = in.readInt();
    }

    /**
     * Android finds this static CREATOR field by name to unparcel the class; createFromParcel
     * simply delegates to the protected Parcel constructor.
     */
    public static final Creator<ResultRange> CREATOR = new Creator<ResultRange>() {
        @Override
        public ResultRange createFromParcel(Parcel source) {
            return new ResultRange(source);
        }

        @Override
        public ResultRange[] newArray(int size) {
            // Returns an array of the requested size whose elements are all null.
            return new ResultRange[size];
        }
    };
}
