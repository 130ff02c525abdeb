package com.belmerix.network.model.meter;

/**
 * Answer of binding a meter to a patient (POST .../patients/{puid}/meters/{meterSn}).
 */
public class MeterBindPatientRes {

    private int result;
    private String errMsg;

    public int getResult() {
        return result;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
