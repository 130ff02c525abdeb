/*
 * Gson reads a meter's bind check for a patient: result and errMsg, and in data the status code
 * with the meter's sn, muid, ruid and warranty.
 */
package com.belmerix.network.model.meter;

/**
 * Bind check of a meter for a patient (api/profession/v2/clinic/{cid}/patients/{puid}/meters/{sn});
 * status holds a MeterStatusType value.
 */
public class MeterStatusRes {

    private int result;
    private String errMsg;
    /**
     * data has no initializer, so it is null when the key is absent and must be checked before
     * reading status.
     */
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;
        private String sn;
        private int muid;
        private int ruid;
        private String warranty;

        public int getStatus() {
            return status;
        }

        public String getSn() {
            return sn;
        }

        public int getMuid() {
            return muid;
        }

        public int getRuid() {
            return ruid;
        }

        public String getWarranty() {
            return warranty;
        }
    }
}
