package com.belmerix.network.model.Patient;

/**
 * Answer of a single result upload (api/profession/v1/clinic/{cid}/patients/{puid}/tests).
 */
public class PatientResultUploadRes {

    private int result;
    private String errMsg;

    public int getResult() {
        return result;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
