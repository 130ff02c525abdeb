/*
 * Gson reads the operator login answer: result and errMsg, the uid at top level, and in data the
 * access and refresh tokens.
 */
package com.belmerix.network.model;

/**
 * Answer of the operator login (POST integrate/profession/v1/clinic/{cid}/token).
 */
public class OperatorLoginRes {

    private int result;
    private String errMsg;
    private int uid;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getUid() {
        return uid;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * These snake_case field names match the JSON keys directly, since no SerializedName is
         * used.
         */
        private String access_token;
        private String refresh_token;

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }
    }
}
