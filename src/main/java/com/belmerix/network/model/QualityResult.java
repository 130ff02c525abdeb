/*
 * Mutable holder for one record of nine values, eight strings and the int qualityResult, filled in
 * one step by the constructor and then read or replaced field by field.
 */
package com.belmerix.network.model;

public class QualityResult {
    private String qualityMode;
    private String qualityType;
    private String operator;
    private String strip;
    private String solution;
    /**
     * Held as a String, so no date format is checked and whatever text the caller gives is kept.
     */
    private String resultTime;
    /**
     * The only numeric field, so it cannot hold an absent value the way the String fields can hold
     * null.
     */
    private int qualityResult;
    private String editor;
    private String note;

    /**
     * Nine positional parameters, eight of them String, so swapping operator, editor or note
     * compiles without error; the order follows the field declarations.
     */
    public QualityResult(String qualityMode, String qualityType, String operator, String strip, String solution,
                         String resultTime, int qualityResult, String editor, String note) {
        this.qualityMode = qualityMode;
        this.qualityType = qualityType;
        this.operator = operator;
        this.strip = strip;
        this.solution = solution;
        this.resultTime = resultTime;
        this.qualityResult = qualityResult;
        this.editor = editor;
        this.note = note;
    }

    public String getQualityMode() {
        return qualityMode;
    }

    public void setQualityMode(String qualityMode) {
        this.qualityMode = qualityMode;
    }

    public String getQualityType() {
        return qualityType;
    }

    public void setQualityType(String qualityType) {
        this.qualityType = qualityType;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getStrip() {
        return strip;
    }

    public void setStrip(String strip) {
        this.strip = strip;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getResultTime() {
        return resultTime;
    }

    public void setResultTime(String resultTime) {
        this.resultTime = resultTime;
    }

    public int getQualityResult() {
        return qualityResult;
    }

    /**
     * No validation is done: any int, negative values included, is stored as given.
     */
    public void setQualityResult(int qualityResult) {
        this.qualityResult = qualityResult;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
