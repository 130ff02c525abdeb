/*
 * Twelve measurement kinds as plain constants with no attached values.
 */
package com.belmerix.pmd.data.type;

public enum
MeasurementType {
    Height,
    Weight,
    BP,
    HbA1c,
    CHO,
    TG,
    LDL,
    HDL,
    eGFR,
    CRE,
    PRO,
    ACR
}
