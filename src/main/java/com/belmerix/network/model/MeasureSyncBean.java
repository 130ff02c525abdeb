/*
 * Gson reads the measure upload answer; data starts as an empty list, so it is non-null unless the
 * JSON sends null.
 */
package com.belmerix.network.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the POCT measure upload (meter/v1/measureUpload).
 */
public class MeasureSyncBean {

    private int result;
    private List<Object> data = new ArrayList<>();

    public int getResult() {
        return result;
    }

    public List<Object> getData() {
        return data;
    }
}
