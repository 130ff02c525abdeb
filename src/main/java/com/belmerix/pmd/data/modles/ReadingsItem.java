/*
 * Holds one group of readings for display: a measurement date and time zone, three lists of
 * ResultEntity (single, AC and PC), a flag for each list saying whether that sub-group is
 * rendered, and mark, period and paired values. Everything is a plain getter/setter pair except
 * getPeriodName, which turns the stored period into text through MarkPeriod.
 */
package com.belmerix.pmd.data.modles;

import com.belmerix.bionimedatabase.data.model.ResultEntity;
import com.belmerix.bionimeutils.MarkPeriod;

import java.util.ArrayList;
import java.util.List;

public class ReadingsItem {
    private String measureDate;
    private String measureTimeZone;
    /**
     * All render flags start false, so a sub-group stays hidden until a caller sets its flag.
     */
    private boolean isSingleSubItemRender = false;
    private boolean isPcSubItemRender = false;
    private boolean isAcSubItemRender = false;
    private int mark;
    private int period;
    private boolean isPaired;

    /**
     * Lists start empty so callers can read or add without a null check; the setters store the
     * given list itself, so a later setter call replaces it and can reintroduce null.
     */
    private List<ResultEntity> singleEntityList = new ArrayList<>();
    private List<ResultEntity> acEntityList = new ArrayList<>();
    private List<ResultEntity> pcEntityList = new ArrayList<>();

    public String getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public String getMeasureTimeZone() {
        return measureTimeZone;
    }

    public void setMeasureTimeZone(String measureTimeZone) {
        this.measureTimeZone = measureTimeZone;
    }

    public boolean isSingleSubItemRender() {
        return isSingleSubItemRender;
    }

    public void setSingleSubItemRender(boolean singleSubItemRender) {
        isSingleSubItemRender = singleSubItemRender;
    }

    public boolean isPcSubItemRender() {
        return isPcSubItemRender;
    }

    public void setPcSubItemRender(boolean pcSubItemRender) {
        isPcSubItemRender = pcSubItemRender;
    }

    public boolean isAcSubItemRender() {
        return isAcSubItemRender;
    }

    public void setAcSubItemRender(boolean acSubItemRender) {
        isAcSubItemRender = acSubItemRender;
    }

    /**
     * A fresh MarkPeriod is built on every call and handed the current period, so the name always
     * follows the latest setPeriod value and its wording comes entirely from MarkPeriod.
     */
    public String getPeriodName() {
        MarkPeriod markPeriod = new MarkPeriod();
        return markPeriod.getPeriodName(getPeriod());
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public boolean isPaired() {
        return isPaired;
    }

    public void setPaired(boolean paired) {
        isPaired = paired;
    }

    public List<ResultEntity> getSingleEntityList() {
        return singleEntityList;
    }

    public void setSingleEntityList(List<ResultEntity> singleEntityList) {
        this.singleEntityList = singleEntityList;
    }

    public List<ResultEntity> getAcEntityList() {
        return acEntityList;
    }

    public void setAcEntityList(List<ResultEntity> acEntityList) {
        this.acEntityList = acEntityList;
    }

    public List<ResultEntity> getPcEntityList() {
        return pcEntityList;
    }

    public void setPcEntityList(List<ResultEntity> pcEntityList) {
        this.pcEntityList = pcEntityList;
    }
}
