/*
 * Security tier of a meter, chosen by MeterSecurityLevel from its Bluetooth name.
 */
package com.belmerix.belmerixBLE.utils;

public enum SecurityLevel {

    FULL_SECURITY,
    SOFT_SECURITY,
    NONE_SECURITY

}
