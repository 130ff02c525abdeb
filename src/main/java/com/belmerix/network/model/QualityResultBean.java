package com.belmerix.network.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the POCT quality result upload (meter/v1/qualityResultUpload).
 */
public class QualityResultBean {

    private int result;
    private List<Object> data = new ArrayList<>();

    public int getResult() {
        return result;
    }

    public List<Object> getData() {
        return data;
    }
}
