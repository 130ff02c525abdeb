/*
 * Response shape for a paged reagent sync: a result code and errMsg at the top, then a list of
 * DataBean pages, each carrying totalPage, currentPage and a list of ReagentBean entries with lot,
 * expiry, solution level, id and five high/low strip range pairs. Every class here has only the
 * default constructor, so any value never set stays 0 for ints and null for strings and lists.
 */
package com.belmerix.network.model;

import java.util.List;

public class ReagentSyncBean {

    /**
     * An int that defaults to 0, so an unset result cannot be told apart from a result of 0.
     */
    private int result;
    private String errMsg;
    /**
     * A list rather than a single object; getData returns null when it was never set, so callers
     * must check before iterating.
     */
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it holds no reference to an enclosing ReagentSyncBean and can be created
     * on its own.
     */
    public static class DataBean {

        /**
         * The paging counters are stored as given; nothing checks that currentPage does not exceed
         * totalPage.
         */
        private int totalPage;
        private int currentPage;
        private List<ReagentBean> reagent;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * Null until setReagent is called, and returned without copying.
         */
        public List<ReagentBean> getReagent() {
            return reagent;
        }

        public void setReagent(List<ReagentBean> reagent) {
            this.reagent = reagent;
        }

        /**
         * Also static nested, so a ReagentBean can be built without any DataBean.
         */
        public static class ReagentBean {

            /**
             * type, solutionLevel and reagentId are plain ints with no range checks, and each
             * defaults to 0 when unset.
             */
            private int type;
            private String lotNum;
            /**
             * Text with no format check, like the expireDate string of ReagentInfo.
             */
            private String expDate;
            private int solutionLevel;
            private int reagentId;
            /**
             * Five levels, each with an H and an L bound, in the same layout as the range fields
             * of ReagentInfo; nothing enforces that H is at least L.
             */
            private int stripRangeLevel1H;
            private int stripRangeLevel1L;
            private int stripRangeLevel2H;
            private int stripRangeLevel2L;
            private int stripRangeLevel3H;
            private int stripRangeLevel3L;
            private int stripRangeLevel4H;
            private int stripRangeLevel4L;
            private int stripRangeLevel5H;
            private int stripRangeLevel5L;

            public int getReagentId() {
                return reagentId;
            }

            public void setReagentId(int reagentId) {
                this.reagentId = reagentId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getLotNum() {
                return lotNum;
            }

            public void setLotNum(String lotNum) {
                this.lotNum = lotNum;
            }

            public String getExpDate() {
                return expDate;
            }

            public void setExpDate(String expDate) {
                this.expDate = expDate;
            }

            public int getSolutionLevel() {
                return solutionLevel;
            }

            public void setSolutionLevel(int solutionLevel) {
                this.solutionLevel = solutionLevel;
            }

            public int getStripRangeLevel1H() {
                return stripRangeLevel1H;
            }

            /**
             * Setting one bound leaves its partner unchanged, so both H and L of a level must be
             * set to change that range.
             */
            public void setStripRangeLevel1H(int stripRangeLevel1H) {
                this.stripRangeLevel1H = stripRangeLevel1H;
            }

            public int getStripRangeLevel1L() {
                return stripRangeLevel1L;
            }

            public void setStripRangeLevel1L(int stripRangeLevel1L) {
                this.stripRangeLevel1L = stripRangeLevel1L;
            }

            public int getStripRangeLevel2H() {
                return stripRangeLevel2H;
            }

            public void setStripRangeLevel2H(int stripRangeLevel2H) {
                this.stripRangeLevel2H = stripRangeLevel2H;
            }

            public int getStripRangeLevel2L() {
                return stripRangeLevel2L;
            }

            public void setStripRangeLevel2L(int stripRangeLevel2L) {
                this.stripRangeLevel2L = stripRangeLevel2L;
            }

            public int getStripRangeLevel3H() {
                return stripRangeLevel3H;
            }

            public void setStripRangeLevel3H(int stripRangeLevel3H) {
                this.stripRangeLevel3H = stripRangeLevel3H;
            }

            public int getStripRangeLevel3L() {
                return stripRangeLevel3L;
            }

            public void setStripRangeLevel3L(int stripRangeLevel3L) {
                this.stripRangeLevel3L = stripRangeLevel3L;
            }

            public int getStripRangeLevel4H() {
                return stripRangeLevel4H;
            }

            public void setStripRangeLevel4H(int stripRangeLevel4H) {
                this.stripRangeLevel4H = stripRangeLevel4H;
            }

            public int getStripRangeLevel4L() {
                return stripRangeLevel4L;
            }

            public void setStripRangeLevel4L(int stripRangeLevel4L) {
                this.stripRangeLevel4L = stripRangeLevel4L;
            }

            public int getStripRangeLevel5H() {
                return stripRangeLevel5H;
            }

            public void setStripRangeLevel5H(int stripRangeLevel5H) {
                this.stripRangeLevel5H = stripRangeLevel5H;
            }

            public int getStripRangeLevel5L() {
                return stripRangeLevel5L;
            }

            public void setStripRangeLevel5L(int stripRangeLevel5L) {
                this.stripRangeLevel5L = stripRangeLevel5L;
            }
        }
    }
}
