package com.belmerix.bionimeutils;

import java.util.TimeZone;

/**
 * The meter's 5-bit time zone index (the one belmerixBLE's TimeZoneUtils writes to it) back to a
 * time zone id. Index 0 is UTC+12 ("Etc/GMT-12"), each step one hour less, down to 24 for UTC-12
 * ("Etc/GMT+12"); 25 is UTC+13 and 26 is UTC+14. Etc/GMT names flip the sign. 27-30 are unused
 * and 31 means "Default", so those, and any index out of range, give the device's own zone id.
 */
public class TimezoneIndex {

    public static String getTimezone(int index) {
        if (index >= 0 && index <= 24) {
            int utcOffsetHours = 12 - index;
            if (utcOffsetHours == 0) return "Etc/GMT";
            return utcOffsetHours > 0 ? "Etc/GMT-" + utcOffsetHours : "Etc/GMT+" + (-utcOffsetHours);
        } else if (index == 25) {
            return "Etc/GMT-13";
        } else if (index == 26) {
            return "Etc/GMT-14";
        }
        return TimeZone.getDefault().getID();
    }
}
