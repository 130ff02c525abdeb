/*
 * Holds string keys that network callbacks and their receivers share for Intent extras about a
 * meter's details and error messages.
 */
package com.belmerix.network;

public class NetworkIntentTag {

    public static final String METER_SN ="meter_sn";
    public static final String METER_WARRANTY = "meter_warranty";
    public static final String METER_MUID = "meter_muid";
    public static final String METER_RUID = "meter_ruid";
    public static final String ERROR_MESSAGE = "errMsg";
    public static final String METER_STATUS = "meter_status";

}
