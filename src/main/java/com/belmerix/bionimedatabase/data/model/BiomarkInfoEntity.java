package com.belmerix.bionimedatabase.data.model;

/**
 * One value of the BiomarkInfo table, stored for a patient under a date time. id is given by the
 * table when the row is inserted.
 */
public class BiomarkInfoEntity {

    private long id;
    private String patientId;
    private String dateTime;
    private String value;

    public BiomarkInfoEntity(String patientId, String dateTime, String value) {
        this.patientId = patientId;
        this.dateTime = dateTime;
        this.value = value;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
