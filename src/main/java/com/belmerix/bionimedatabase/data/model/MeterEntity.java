/*
 * Plain holder for one Meter row. sn is set only through the constructor and has no setter, while
 * each other field has a getter and a setter. The meter DAO reads and writes it through these
 * accessors.
 */
package com.belmerix.bionimedatabase.data.model;

/**
 * A meter stored in the Meter table, keyed by its serial number sn. puid is the server id of the
 * patient the meter is paired with.
 */
public class MeterEntity {

    private String sn;
    /**
     * muid and ruid are ints, so they read 0 until set; the String fields read null.
     */
    private int muid;
    private int ruid;
    private String puid;
    private String model;
    private String firmware_version;
    private String warranty_time;
    private String product_name;
    private String brandModel;
    private String registerClinic;
    private String registerTime;

    /**
     * Every other field keeps its initial value until set.
     */
    public MeterEntity(String sn) {
        // No setter exists for sn, so a meter under another serial needs a new object.
        this.sn = sn;
    }

    public String getSn() {
        return sn;
    }

    public int getMuid() {
        return muid;
    }

    public void setMuid(int muid) {
        this.muid = muid;
    }

    public int getRuid() {
        return ruid;
    }

    public void setRuid(int ruid) {
        this.ruid = ruid;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getFirmware_version() {
        return firmware_version;
    }

    public void setFirmware_version(String firmware_version) {
        this.firmware_version = firmware_version;
    }

    public String getWarranty_time() {
        return warranty_time;
    }

    public void setWarranty_time(String warranty_time) {
        this.warranty_time = warranty_time;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getBrandModel() {
        return brandModel;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    public String getRegisterClinic() {
        return registerClinic;
    }

    public void setRegisterClinic(String registerClinic) {
        this.registerClinic = registerClinic;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }
}
