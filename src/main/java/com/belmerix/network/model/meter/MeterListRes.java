/*
 * Gson reads a patient's meter list: result and errMsg, then one Databean per meter with its sn,
 * muid, ruid, warranty, firmware_version, model, brand and supplier names, and register time.
 */
package com.belmerix.network.model.meter;

import java.util.ArrayList;
import java.util.List;

/**
 * A patient's meter list (api/profession/v1/clinic/{cid}/patients/{puid}/meters), as
 * MeterListCallback stores it.
 */
public class MeterListRes {

    private int result;
    private String errMsg;
    /**
     * data is an empty list when the key is absent, so callers can iterate without a null check
     * unless the server sends null.
     */
    private List<Databean> data = new ArrayList<>();

    public int getResult() {
        return result;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<Databean> getData() {
        return data;
    }

    public static class Databean {
        private String sn;
        private int muid;
        private int ruid;
        private String warranty;
        /**
         * firmware_version keeps the JSON key's snake_case spelling, which Gson matches by field
         * name.
         */
        private String firmware_version;
        private String modelName;
        private String brandName;
        private String supplierName;
        /**
         * warranty and registerTime stay strings as sent; nothing here parses them as dates.
         */
        private String registerTime;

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

        public String getFirmware_version() {
            return firmware_version;
        }

        public String getModelName() {
            return modelName;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getRegisterTime() {
            return registerTime;
        }
    }
}
