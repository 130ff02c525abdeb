/*
 * Maps period tokens such as "B_AC" or "D_PC" to constants, each carrying a Chinese display label
 * returned by getValue.
 */
package com.belmerix.pmd.data.type;

import java.util.Objects;

public enum MeasurePeriodType {
    Midnight("半夜"),
    Wakeup("晨起"),
    B_AC("早餐餐前"),
    B_PC("早餐餐后"),
    L_AC("午餐餐前"),
    L_PC("午餐餐后"),
    D_AC("晚餐餐前"),
    D_PC("晚餐餐后"),
    Bedtime("睡前");

    String value;

    MeasurePeriodType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * An empty string or any token not matched below returns Wakeup; a null argument passes the
     * empty-string check and then makes the String switch throw NullPointerException.
     */
    public static MeasurePeriodType getPeriodType(String type) {
        if (Objects.equals(type, "")) {
            return Wakeup;
        }
        switch (type) {
            case "Midnight":
                return Midnight;
            case "Wakeup":
                return Wakeup;
            case "B_AC":
                return B_AC;
            case "B_PC":
                return B_PC;
            case "L_AC":
                return L_AC;
            case "L_PC":
                return L_PC;
            case "D_AC":
                return D_AC;
            case "D_PC":
                return D_PC;
            // Matching is exact and case-sensitive, so only "BedTime" maps to Bedtime, while
            // "Bedtime" falls through to Wakeup.
            case "BedTime":
                return Bedtime;
        }
        return Wakeup;
    }
}
