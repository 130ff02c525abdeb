/*
 * Mutable holder for an expiry date string and five levels of high and low int bounds, set
 * together by the constructor and then read or replaced one at a time.
 */
package com.belmerix.network.model;

public class ReagentInfo {
    /**
     * Kept as text, with no format check.
     */
    private String expireDate;
    /**
     * Each level N has a pair, rangeLNH and rangeLNL; nothing here checks that the H value is not
     * below the L value.
     */
    private int rangeL1H;
    private int rangeL1L;
    private int rangeL2H;
    private int rangeL2L;
    private int rangeL3H;
    private int rangeL3L;
    private int rangeL4H;
    private int rangeL4L;
    private int rangeL5H;
    private int rangeL5L;

    /**
     * The parameters run expireDate first, then for each level from 1 to 5 the H value before the
     * L value; because ten of them are int, a swapped pair still compiles.
     */
    public ReagentInfo(String expireDate, int rangeL1H, int rangeL1L, int rangeL2H,
                       int rangeL2L, int rangeL3H, int rangeL3L, int rangeL4H,
                       int rangeL4L, int rangeL5H, int rangeL5L) {
        this.expireDate = expireDate;
        this.rangeL1H = rangeL1H;
        this.rangeL1L = rangeL1L;
        this.rangeL2H = rangeL2H;
        this.rangeL2L = rangeL2L;
        this.rangeL3H = rangeL3H;
        this.rangeL3L = rangeL3L;
        this.rangeL4H = rangeL4H;
        this.rangeL4L = rangeL4L;
        this.rangeL5H = rangeL5H;
        this.rangeL5L = rangeL5L;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public int getRangeL1H() {
        return rangeL1H;
    }

    /**
     * Each setter changes one bound alone, so a caller updating a level has to set both H and L to
     * keep the pair consistent.
     */
    public void setRangeL1H(int rangeL1H) {
        this.rangeL1H = rangeL1H;
    }

    public int getRangeL1L() {
        return rangeL1L;
    }

    public void setRangeL1L(int rangeL1L) {
        this.rangeL1L = rangeL1L;
    }

    public int getRangeL2H() {
        return rangeL2H;
    }

    public void setRangeL2H(int rangeL2H) {
        this.rangeL2H = rangeL2H;
    }

    public int getRangeL2L() {
        return rangeL2L;
    }

    public void setRangeL2L(int rangeL2L) {
        this.rangeL2L = rangeL2L;
    }

    public int getRangeL3H() {
        return rangeL3H;
    }

    public void setRangeL3H(int rangeL3H) {
        this.rangeL3H = rangeL3H;
    }

    public int getRangeL3L() {
        return rangeL3L;
    }

    public void setRangeL3L(int rangeL3L) {
        this.rangeL3L = rangeL3L;
    }

    public int getRangeL4H() {
        return rangeL4H;
    }

    public void setRangeL4H(int rangeL4H) {
        this.rangeL4H = rangeL4H;
    }

    public int getRangeL4L() {
        return rangeL4L;
    }

    public void setRangeL4L(int rangeL4L) {
        this.rangeL4L = rangeL4L;
    }

    public int getRangeL5H() {
        return rangeL5H;
    }

    public void setRangeL5H(int rangeL5H) {
        this.rangeL5H = rangeL5H;
    }

    public int getRangeL5L() {
        return rangeL5L;
    }

    public void setRangeL5L(int rangeL5L) {
        this.rangeL5L = rangeL5L;
    }
}
