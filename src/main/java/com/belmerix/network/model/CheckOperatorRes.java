/*
 * Gson fills this operator check answer: a result code and an error message, and in data the
 * operator's puid, account, name and identity.
 */
package com.belmerix.network.model;

/**
 * Answer of the operator check (integrate/profession/v1/clinic/{cid}/professional/{opid}).
 */
public class CheckOperatorRes {

    private int result;
    private String errMsg;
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
        private String puid;
        private String account;
        private String name;
        /**
         * identity is an integer code taken as sent; it stays 0 when the key is absent.
         */
        private int identity;

        public String getPuid() {
            return puid;
        }

        public String getAccount() {
            return account;
        }

        public String getName() {
            return name;
        }

        public int getIdentity() {
            return identity;
        }
    }
}
