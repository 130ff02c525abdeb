/*
 * Fixed day spans of 3, 7, 14, 30 and 90, exposed as integers through getValue.
 */
package com.belmerix.pmd.data.type;

public enum DayType {
    Three(3), Seven(7), Fourteen(14), Thirty(30), Ninety(90);
    private int value;

    DayType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
