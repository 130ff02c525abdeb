/*
 * Gson reads the clinic info answer into nested beans: the envelope with result and errMsg, the
 * clinic's code, name and type, and in env its locale, time zone and unit.
 */
package com.belmerix.network.model;

/**
 * Answer of the clinic info request (api/profession/v1/clinic/{cid}).
 */
public class ClinicInfoRes {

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
        private String code;
        private String name;
        private int type;
        /**
         * env has no initializer, so it is null when the answer has no env object; check getEnv()
         * before reading locale or timeZone.
         */
        private EnvBean env;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public EnvBean getEnv() {
            return env;
        }

        public static class EnvBean {
            private String locale;
            private String timeZone;
            /**
             * unit is kept as the raw integer the server sends.
             */
            private int unit;

            public String getLocale() {
                return locale;
            }

            public String getTimeZone() {
                return timeZone;
            }

            public int getUnit() {
                return unit;
            }
        }
    }
}
