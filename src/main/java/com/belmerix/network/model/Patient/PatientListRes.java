/*
 * Gson reads one page of the patient list: the result envelope, paging numbers in data.pageable
 * and that page's patients in data.patients. The beans are built through their no-argument
 * constructors, so an absent key leaves the initialized empty list or empty string in place, while
 * an explicit JSON null overwrites it.
 */
package com.belmerix.network.model.Patient;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the clinic's patient list (api/profession/v1/clinic/{cid}/patients).
 */
public class PatientListRes {

    private int result;
    private String errMsg;
    private Databean data;

    public int getResult() {
        return result;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public Databean getData() {
        return data;
    }

    public static class Databean {
        /**
         * Without those keys, the page reads as page 0 of 0 with no patients.
         */
        private Pageable pageable = new Pageable();
        private List<Patients> patients = new ArrayList<>();

        public Pageable getPageable() {
            return pageable;
        }

        public List<Patients> getPatients() {
            return patients;
        }

        public static class Pageable {
            /**
             * visitPage and totalPage are copied as sent; nothing here checks that visitPage lies
             * within totalPage.
             */
            private int visitPage;
            private int totalPage;

            public int getVisitPage() {
                return visitPage;
            }

            public int getTotalPage() {
                return totalPage;
            }
        }

        public static class Patients {
            private String puid = "";
            private long uid;
            private String account = "";
            /**
             * Unlike the other strings, accountPhone has no initializer and is null when the key
             * is absent.
             */
            private String accountPhone;
            private String name = "";
            private String fName = "";
            private String lName = "";
            private String gender = "";
            private String birthday = "";
            private String type = "";
            /**
             * The JSON key "meters" fills pairedMeters, a list of strings that is empty rather
             * than null when the key is absent.
             */
            @SerializedName("meters")
            private List<String> pairedMeters = new ArrayList<>();
            /**
             * deleteTag is a raw integer flag, 0 when absent.
             */
            private int deleteTag;

            public String getPuid() {
                return puid;
            }

            public long getUid() {
                return uid;
            }

            public String getAccount() {
                return account;
            }

            public String getAccountPhone() {
                return accountPhone;
            }

            public String getName() {
                return name;
            }

            public String getfName() {
                return fName;
            }

            public String getlName() {
                return lName;
            }

            public String getGender() {
                return gender;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getType() {
                return type;
            }

            public List<String> getPairedMeters() {
                return pairedMeters;
            }

            public int getDeleteTag() {
                return deleteTag;
            }
        }
    }
}
