/*
 * Gson fills this clinic check answer from the server's JSON; callers read the result code, the
 * error message and, in data, the clinic's name and type.
 */
package com.belmerix.network.model;

/**
 * Answer of the clinic check (integrate/profession/v1/clinic/{cid}).
 */
public class CheckClinicRes {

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
        private String name;
        private int type;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
