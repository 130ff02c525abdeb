/*
 * Mutable holder for one quality control result, with every value set through the constructor and
 * a hand-built toString listing each field.
 */
package com.belmerix.network.model

class MeasureQCResult(var strip: String?, var cs: String?, var opAcc: String?, var faulReasonId: Int, var value: Int, var resultTime: String?, var qualityMode: String?, var qualityType: Int, var note: String?) {

    /**
     * Each field is added by string concatenation, so a null string field shows as the text null
     * inside its quotes.
     */
    override fun toString(): String {
        return ("MeasureQCResult{" +
                "strip='" + strip + '\'' +
                ", cs='" + cs + '\'' +
                ", opAcc='" + opAcc + '\'' +
                ", faulReasonId=" + faulReasonId +
                ", value=" + value +
                ", resultTime='" + resultTime + '\'' +
                ", qualityMode='" + qualityMode + '\'' +
                ", qualityType='" + qualityType + '\'' +
                ", note='" + note + '\'' +
                ", }")
    }
}
