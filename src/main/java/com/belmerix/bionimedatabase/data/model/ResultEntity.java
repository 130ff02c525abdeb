/*
 * A mutable record for one measurement result. It holds the glucose value, meter serial and
 * measure time, plus quality-control fields, display fields, range thresholds and annotation
 * counters. It is Android Parcelable: writeToParcel and the Parcel constructor move a fixed subset
 * of fields in the same order, and every other field comes back as 0, 0.0 or null after a round
 * trip. createEngineer builds a preset test entry stamped with the current time. equals and
 * hashCode identify an entity only by glucoseValue, meterSN and measureTime.
 */
package com.belmerix.bionimedatabase.data.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.belmerix.bionimedatabase.data.type.ResultFromType;
import com.belmerix.bionimedatabase.data.type.TestType;
import com.belmerix.bionimeutils.DateFormatUtils;

import java.util.Objects;

public class ResultEntity implements Parcelable {

    /**
     * Row identifier with no initializer, so it stays 0 until setRuid is called. It is neither
     * parceled nor compared in equals, so an unparceled copy has ruid 0 yet still equals the
     * original.
     */
    private long ruid;

    private String period;
    private String message;
    private int batteryCapacity;
    /**
     * Defaults to "A" on both constructors. It is parceled, so a value set later survives a round
     * trip.
     */
    private String status = "A";
    private String dispatchID;
    /**
     * rule1, rule2 and LRLF default to the string "-1" rather than null, so readers see a string
     * even when nothing was assigned.
     */
    private String rule1 = "-1";
    private String rule2 = "-1";
    private String LRLF = "-1";

    /**
     * temperature and current also start as "-1", while current120 has no initializer and starts
     * as null.
     */
    private String temperature = "-1";
    private String current = "-1";
    private String current120;
    private int updateStatus;
    private String testName;
    private int testType;
    private String patientUID;
    private int CSLevel;

    private String stripLot;
    private String operatorID;
    /**
     * Starts as an empty string rather than null and takes part in equals. Two entities made with
     * new ResultEntity() therefore compare equal: both have meterSN "", measureTime "" and
     * glucoseValue 0.
     */
    private String measureTime = "";
    private String timeZone;
    private int glucoseValue;
    private int QCResult;
    private String QCFail;
    private String comments;
    private String modifyTime;
    /**
     * Defaults to an empty string and is overwritten by the one-argument constructor. It is one of
     * the three equality fields.
     */
    private String meterSN = "";
    /**
     * -1 until assigned; createEngineer sets it to 0.
     */
    private int stripErrorCode = -1;
    /**
     * Stored as the enum constant's name string, not the enum itself, so it can be written to a
     * Parcel with writeString.
     */
    private String resultFrom = ResultFromType.POCT2.name();
    private int isOutOfMaximum;
    private int isOutOfMinimum;
    private String resultRange;

    /**
     * mark and the display fields below are not written to a Parcel, so a copy rebuilt from one
     * has them at 0 or null.
     */
    private int mark;

    private String displayTime;
    private int displayResult;
    private int displayMark;
    private int displayPeriod;

    private int cs;
    private int avg;
    private int temp;
    private int src;

    private String utcTime;

    /**
     * key and the paired hi/lo thresholds for ac, pc and bed are not parceled.
     */
    private String key;
    private int acHi;
    private int acLo;
    private int pcHi;
    private int pcLo;
    private int bedHi;
    private int bedLo;

    private int displayHi;
    private int displayLo;

    /**
     * Coordinates default to 0.0 and are not parceled, so a round trip resets them to 0.0.
     */
    private double lon;
    private double lat;

    private int errCode;
    private int deleteTag;

    private int note;
    private int photo;
    private int comment;
    private int medicine;
    private int insulin;
    private int sport;
    private int carbohydrates;
    private int hi;
    private int lo;
    private String update;

    private int periodCode;
    private int periodId;

    /**
     * Boxed Boolean, so it can be null until set. writeToParcel writes 1 only for Boolean.TRUE, so
     * both null and FALSE are read back as false.
     */
    private Boolean hasMedicalOrder;
    /**
     * Empty string by default; parceled as the last value.
     */
    private String vestingDay = "";

    /**
     * Sets only the meter serial; every other field keeps its initializer. A null argument is
     * accepted, and equals still works because it compares with Objects.equals.
     */
    public ResultEntity(String meterSN) {
        this.meterSN = meterSN;
    }

    /**
     * Leaves every field at its declared initializer, such as status "A", the "-1" rule strings
     * and empty meterSN and measureTime.
     */
    public ResultEntity() {

    }

    // Only a subset of the fields is carried through a Parcel; the read order must match writeToParcel
    protected ResultEntity(Parcel in) {
        // The first value read must be the first value written; an extra or missing read shifts
        // every later field onto the wrong value.
        period = in.readString();
        message = in.readString();
        batteryCapacity = in.readInt();
        status = in.readString();
        dispatchID = in.readString();
        rule1 = in.readString();
        rule2 = in.readString();
        LRLF = in.readString();
        temperature = in.readString();
        current = in.readString();
        current120 = in.readString();
        updateStatus = in.readInt();
        testName = in.readString();
        testType = in.readInt();
        patientUID = in.readString();
        CSLevel = in.readInt();
        stripLot = in.readString();
        operatorID = in.readString();
        measureTime = in.readString();
        timeZone = in.readString();
        glucoseValue = in.readInt();
        QCResult = in.readInt();
        QCFail = in.readString();
        comments = in.readString();
        modifyTime = in.readString();
        meterSN = in.readString();
        stripErrorCode = in.readInt();
        resultFrom = in.readString();
        isOutOfMaximum = in.readInt();
        isOutOfMinimum = in.readInt();
        resultRange = in.readString();
        // periodId is the only period number parceled; periodCode is not, so it reads as 0 after a
        // round trip.
        periodId = in.readInt();
        // A byte other than 0 becomes true, so after unparceling this field is never null, even if
        // it was null before writing.
        hasMedicalOrder = in.readByte() != 0;
        vestingDay = in.readString();
    }

    /**
     * Android finds this static field by reflection when reading a ResultEntity from a Parcel.
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<ResultEntity> CREATOR = new Creator<ResultEntity>() {
        @Override
        public ResultEntity createFromParcel(Parcel in) {
            return new ResultEntity(in);
        }

        @Override
        public ResultEntity[] newArray(int size) {
            // Returns an array of the given length filled with nulls, which the framework then
            // populates.
            return new ResultEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parceled content holds no file descriptors; every written value is a string,
        // int or byte.
        return 0;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getBatteryCapacity() {
        return batteryCapacity;
    }

    public void setBatteryCapacity(int batteryCapacity) {
        this.batteryCapacity = batteryCapacity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDispatchID() {
        return dispatchID;
    }

    public void setDispatchID(String dispatchID) {
        this.dispatchID = dispatchID;
    }

    public String getRule1() {
        return rule1;
    }

    public void setRule1(String rule1) {
        this.rule1 = rule1;
    }

    public String getRule2() {
        return rule2;
    }

    public void setRule2(String rule2) {
        this.rule2 = rule2;
    }

    public String getLRLF() {
        return LRLF;
    }

    public void setLRLF(String LRLF) {
        this.LRLF = LRLF;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getCurrent120() {
        return current120;
    }

    public void setCurrent120(String current120) {
        this.current120 = current120;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public int getTestType() {
        return testType;
    }

    public void setTestType(int testType) {
        this.testType = testType;
    }

    public String getPatientUID() {
        return patientUID;
    }

    public void setPatientUID(String patientUID) {
        this.patientUID = patientUID;
    }

    public int getCSLevel() {
        return CSLevel;
    }

    public void setCSLevel(int CSLevel) {
        this.CSLevel = CSLevel;
    }

    public String getStripLot() {
        return stripLot;
    }

    public void setStripLot(String stripLot) {
        this.stripLot = stripLot;
    }

    public String getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(String operatorID) {
        this.operatorID = operatorID;
    }

    /**
     * measureTime is an equality and hash field. Changing it on an entity already stored in a
     * HashSet or used as a HashMap key leaves it under its old hash bucket.
     */
    public String getMeasureTime() {
        return measureTime;
    }

    /**
     * Any string is accepted without a format check. createEngineer fills it with the pattern
     * yyyy-MM-dd HH:mm:ss.
     */
    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public int getGlucoseValue() {
        return glucoseValue;
    }

    /**
     * glucoseValue is the third equality and hash field, so the same hash-bucket rule as
     * measureTime applies when changing it.
     */
    public void setGlucoseValue(int glucoseValue) {
        this.glucoseValue = glucoseValue;
    }

    public int getQCResult() {
        return QCResult;
    }

    public void setQCResult(int QCResult) {
        this.QCResult = QCResult;
    }

    public String getQCFail() {
        return QCFail;
    }

    public void setQCFail(String QCFail) {
        this.QCFail = QCFail;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getMeterSN() {
        return meterSN;
    }

    /**
     * Setting meterSN also changes equality and the hash code, as with measureTime.
     */
    public void setMeterSN(String meterSN) {
        this.meterSN = meterSN;
    }

    public int getStripErrorCode() {
        return stripErrorCode;
    }

    public void setStripErrorCode(int stripErrorCode) {
        this.stripErrorCode = stripErrorCode;
    }

    public String getResultFrom() {
        return resultFrom;
    }

    /**
     * Takes a raw string, so nothing checks that it names a ResultFromType constant.
     */
    public void setResultFrom(String resultFrom) {
        this.resultFrom = resultFrom;
    }

    public long getRuid() {
        return ruid;
    }

    /**
     * Only affects toString output; equals and the Parcel ignore it.
     */
    public void setRuid(long ruid) {
        this.ruid = ruid;
    }

    public int getIsOutOfMaximum() {
        return isOutOfMaximum;
    }

    public void setIsOutOfMaximum(int isOutOfMaximum) {
        this.isOutOfMaximum = isOutOfMaximum;
    }

    public int getIsOutOfMinimum() {
        return isOutOfMinimum;
    }

    public void setIsOutOfMinimum(int isOutOfMinimum) {
        this.isOutOfMinimum = isOutOfMinimum;
    }

    public String getResultRange() {
        return resultRange;
    }

    public void setResultRange(String resultRange) {
        this.resultRange = resultRange;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public int getDisplayResult() {
        return displayResult;
    }

    public void setDisplayResult(int displayResult) {
        this.displayResult = displayResult;
    }

    public int getDisplayMark() {
        return displayMark;
    }

    public void setDisplayMark(int displayMark) {
        this.displayMark = displayMark;
    }

    public int getDisplayPeriod() {
        return displayPeriod;
    }

    public void setDisplayPeriod(int displayPeriod) {
        this.displayPeriod = displayPeriod;
    }

    public int getCs() {
        return cs;
    }

    public void setCs(int cs) {
        this.cs = cs;
    }

    public int getAvg() {
        return avg;
    }

    public void setAvg(int avg) {
        this.avg = avg;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public String getUtcTime() {
        return utcTime;
    }

    public void setUtcTime(String utcTime) {
        this.utcTime = utcTime;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getAcHi() {
        return acHi;
    }

    public void setAcHi(int acHi) {
        this.acHi = acHi;
    }

    public int getAcLo() {
        return acLo;
    }

    public void setAcLo(int acLo) {
        this.acLo = acLo;
    }

    public int getPcHi() {
        return pcHi;
    }

    public void setPcHi(int pcHi) {
        this.pcHi = pcHi;
    }

    public int getPcLo() {
        return pcLo;
    }

    public void setPcLo(int pcLo) {
        this.pcLo = pcLo;
    }

    public int getBedHi() {
        return bedHi;
    }

    public void setBedHi(int bedHi) {
        this.bedHi = bedHi;
    }

    public int getBedLo() {
        return bedLo;
    }

    public void setBedLo(int bedLo) {
        this.bedLo = bedLo;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public int getDeleteTag() {
        return deleteTag;
    }

    public void setDeleteTag(int deleteTag) {
        this.deleteTag = deleteTag;
    }

    public int getNote() {
        return note;
    }

    public void setNote(int note) {
        this.note = note;
    }

    public int getPhoto() {
        return photo;
    }

    public void setPhoto(int photo) {
        this.photo = photo;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getMedicine() {
        return medicine;
    }

    public void setMedicine(int medicine) {
        this.medicine = medicine;
    }

    public int getInsulin() {
        return insulin;
    }

    public void setInsulin(int insulin) {
        this.insulin = insulin;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public int getCarbohydrates() {
        return carbohydrates;
    }

    public void setCarbohydrates(int carbohydrates) {
        this.carbohydrates = carbohydrates;
    }

    public int getHi() {
        return hi;
    }

    public void setHi(int hi) {
        this.hi = hi;
    }

    public int getLo() {
        return lo;
    }

    public void setLo(int lo) {
        this.lo = lo;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public int getDisplayHi() {
        return displayHi;
    }

    public void setDisplayHi(int displayHi) {
        this.displayHi = displayHi;
    }

    public int getDisplayLo() {
        return displayLo;
    }

    public void setDisplayLo(int displayLo) {
        this.displayLo = displayLo;
    }

    public int getPeriodCode() {
        return periodCode;
    }

    public void setPeriodCode(int periodCode) {
        this.periodCode = periodCode;
    }

    /**
     * Unlike periodCode, this value is carried through writeToParcel.
     */
    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public int getPeriodId() {
        return periodId;
    }

    /**
     * Null is allowed here, but the value reads back as false after a Parcel round trip.
     */
    public void setHasMedicalOrder(Boolean hasMedicalOrder) {
        this.hasMedicalOrder = hasMedicalOrder;
    }

    public Boolean getHasMedicalOrder() {
        return hasMedicalOrder;
    }

    public String getVestingDay() {
        return vestingDay;
    }

    public void setVestingDay(String vestingDay) {
        this.vestingDay = vestingDay;
    }

    /**
     * The write order must mirror the Parcel constructor exactly. A new parceled field has to be
     * added to both at the same position, or later fields will be read into the wrong members.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(period);
        dest.writeString(message);
        dest.writeInt(batteryCapacity);
        dest.writeString(status);
        dest.writeString(dispatchID);
        dest.writeString(rule1);
        dest.writeString(rule2);
        dest.writeString(LRLF);
        dest.writeString(temperature);
        dest.writeString(current);
        dest.writeString(current120);
        dest.writeInt(updateStatus);
        dest.writeString(testName);
        dest.writeInt(testType);
        dest.writeString(patientUID);
        dest.writeInt(CSLevel);
        dest.writeString(stripLot);
        dest.writeString(operatorID);
        dest.writeString(measureTime);
        dest.writeString(timeZone);
        dest.writeInt(glucoseValue);
        dest.writeInt(QCResult);
        dest.writeString(QCFail);
        dest.writeString(comments);
        dest.writeString(modifyTime);
        dest.writeString(meterSN);
        dest.writeInt(stripErrorCode);
        dest.writeString(resultFrom);
        dest.writeInt(isOutOfMaximum);
        dest.writeInt(isOutOfMinimum);
        dest.writeString(resultRange);
        dest.writeInt(periodId);
        // Boolean.TRUE.equals is used so that a null hasMedicalOrder writes 0 instead of throwing
        // on unboxing.
        dest.writeByte((byte) (Boolean.TRUE.equals(hasMedicalOrder) ? 1 : 0));
        dest.writeString(vestingDay);
    }

    /**
     * Builds a preset test-type entry for engineering use. glucoseValue is not set and stays 0, so
     * two entries made within the same second on the same device compare equal, because their
     * serial, formatted time and glucose value all match.
     */
    public static ResultEntity createEngineer() {
        ResultEntity resultEntity = new ResultEntity();
        resultEntity.setMeterSN("IOTMeterTestSN");
        // Fixed values follow: update status 0, battery capacity -1, and the same placeholder
        // string for patient and strip lot.
        resultEntity.setUpdateStatus(0);
        resultEntity.setBatteryCapacity(-1);
        resultEntity.setTestName("測試資料");
        // Stores the numeric value of the enum constant, because testType is an int field.
        resultEntity.setTestType(TestType.TESTTYPE_PT.getValue());
        resultEntity.setPatientUID("ENGINEERING");
        resultEntity.setStripLot("ENGINEERING");
        resultEntity.setOperatorID("EGTEST00");
        // The time is taken when this line runs and formatted to whole seconds, so entries created
        // within one second share a measureTime.
        resultEntity.setMeasureTime(DateFormatUtils.getFormatDateTime("yyyy-MM-dd HH:mm:ss"));
        resultEntity.setStripErrorCode(0);
        // Uses toString of the enum constant here, while the field initializer uses name().
        resultEntity.setResultFrom(ResultFromType.POCT2.toString());
        resultEntity.setTimeZone(DateFormatUtils.getTimezone());
        // This later assignment replaces the serial set at the start, so the returned entity
        // carries the device's Build.SERIAL value.
        resultEntity.setMeterSN(Build.SERIAL);
        // Dispatch ID is the string "0", not a number.
        resultEntity.setDispatchID("0");
        return resultEntity;
    }

    @Override
    public String toString() {
        // Lists every field, including those skipped by writeToParcel. Comparing the output before
        // and after a Parcel round trip shows which values were reset.
        return "ResultEntity{" +
                ", period='" + period + '\'' +
                ", message='" + message + '\'' +
                ", batteryCapacity=" + batteryCapacity +
                ", status='" + status + '\'' +
                ", dispatchID='" + dispatchID + '\'' +
                ", rule1='" + rule1 + '\'' +
                ", rule2='" + rule2 + '\'' +
                ", LRLF='" + LRLF + '\'' +
                ", temperature='" + temperature + '\'' +
                ", current='" + current + '\'' +
                ", current120='" + current120 + '\'' +
                ", updateStatus=" + updateStatus +
                ", testName='" + testName + '\'' +
                ", testType=" + testType +
                ", patientUID='" + patientUID + '\'' +
                ", CSLevel=" + CSLevel +
                ", stripLot='" + stripLot + '\'' +
                ", operatorID='" + operatorID + '\'' +
                ", measureTime='" + measureTime + '\'' +
                ", timeZone='" + timeZone + '\'' +
                ", glucoseValue=" + glucoseValue +
                ", QCResult=" + QCResult +
                ", QCFail='" + QCFail + '\'' +
                ", comments='" + comments + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", meterSN='" + meterSN + '\'' +
                ", stripErrorCode=" + stripErrorCode +
                ", resultFrom='" + resultFrom + '\'' +
                ", ruid=" + ruid +
                ", isOutOfMaximum=" + isOutOfMaximum +
                ", isOutOfMinimum=" + isOutOfMinimum +
                ", resultRange='" + resultRange + '\'' +
                ", mark=" + mark +
                ", displayTime='" + displayTime + '\'' +
                ", displayResult=" + displayResult +
                ", displayMark=" + displayMark +
                ", displayPeriod=" + displayPeriod +
                ", cs=" + cs +
                ", avg=" + avg +
                ", temp=" + temp +
                ", src=" + src +
                ", utcTime='" + utcTime + '\'' +
                ", key='" + key + '\'' +
                ", acHi=" + acHi +
                ", acLo=" + acLo +
                ", pcHi=" + pcHi +
                ", pcLo=" + pcLo +
                ", bedHi=" + bedHi +
                ", bedLo=" + bedLo +
                ", displayHi=" + displayHi +
                ", displayLo=" + displayLo +
                ", lon=" + lon +
                ", lat=" + lat +
                ", errCode=" + errCode +
                ", deleteTag=" + deleteTag +
                ", note=" + note +
                ", photo=" + photo +
                ", comment=" + comment +
                ", medicine=" + medicine +
                ", insulin=" + insulin +
                ", sport=" + sport +
                ", carbohydrates=" + carbohydrates +
                ", hi=" + hi +
                ", lo=" + lo +
                ", update='" + update + '\'' +
                ", periodCode=" + periodCode +
                ", periodId=" + periodId +
                ", hasMedicalOrder=" + hasMedicalOrder +
                ", vestingDay=" + vestingDay +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain ResultEntity, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        // The cast is safe once getClass has matched, and none of the compared fields are read
        // before that check.
        ResultEntity that = (ResultEntity) o;
        // Equality looks at the meter, measure time and glucoseValue, so readings from different
        // meters or times stay distinct even when their glucose values match. The patient is left
        // out: a reading just parsed from the meter has none yet.
        return glucoseValue == that.glucoseValue
                && Objects.equals(meterSN, that.meterSN)
                && Objects.equals(measureTime, that.measureTime);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal entities always share a hash
        // code; a field added to equals must be added here as well.
        return Objects.hash(glucoseValue, meterSN, measureTime);
    }
}
