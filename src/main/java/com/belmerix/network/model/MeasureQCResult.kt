package com.belmerix.network.model

class MeasureQCResult(var strip: String?, var cs: String?, var opAcc: String?, var faulReasonId: Int, var value: Int, var resultTime: String?, var qualityMode: String?, var qualityType: Int, var note: String?) {

    /**
     * Null fields print inside the quotes, as note='null', so they read the same as the text
     * "null".
     */
    override fun toString(): String {
        return ("MeasureQCResult{" +
                "strip='" + strip + '\''.toString() +
                ", cs='" + cs + '\''.toString() +
                ", opAcc='" + opAcc + '\''.toString() +
                ", faulReasonId=" + faulReasonId +
                ", value=" + value +
                ", resultTime='" + resultTime + '\''.toString() +
                ", qualityMode='" + qualityMode + '\''.toString() +
                ", qualityType='" + qualityType + '\''.toString() +
                ", note='" + note + '\''.toString() +
                ", }")
    }
}
