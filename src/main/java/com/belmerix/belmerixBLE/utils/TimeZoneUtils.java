/*
 * Maps the device's current UTC offset to an index into a fixed 32-entry list of Etc/GMT zone
 * names, which SoftSecurity sends as the meter's time zone byte. The list is built on first use
 * and kept in a static field.
 */
package com.belmerix.belmerixBLE.utils;

import java.util.ArrayList;
import java.util.TimeZone;

public class TimeZoneUtils {

    private static ArrayList<String> timeZoneList;

    /**
     * Indexes 0 to 24 run from UTC+12 down to UTC-12, by the Etc convention that "Etc/GMT-8" means
     * UTC+8; 25 and 26 are UTC+13 and UTC+14.
     */
    private static ArrayList<String> getTimeZoneList() {
        ArrayList<String> tzlist = new ArrayList<>();
        tzlist.add(0, "Etc/GMT-12");
        tzlist.add(1, "Etc/GMT-11");
        tzlist.add(2, "Etc/GMT-10");
        tzlist.add(3, "Etc/GMT-9");
        tzlist.add(4, "Etc/GMT-8");
        tzlist.add(5, "Etc/GMT-7");
        tzlist.add(6, "Etc/GMT-6");
        tzlist.add(7, "Etc/GMT-5");
        tzlist.add(8, "Etc/GMT-4");
        tzlist.add(9, "Etc/GMT-3");
        tzlist.add(10, "Etc/GMT-2");
        tzlist.add(11, "Etc/GMT-1");
        tzlist.add(12, "Etc/GMT");
        tzlist.add(13, "Etc/GMT+1");
        tzlist.add(14, "Etc/GMT+2");
        tzlist.add(15, "Etc/GMT+3");
        tzlist.add(16, "Etc/GMT+4");
        tzlist.add(17, "Etc/GMT+5");
        tzlist.add(18, "Etc/GMT+6");
        tzlist.add(19, "Etc/GMT+7");
        tzlist.add(20, "Etc/GMT+8");
        tzlist.add(21, "Etc/GMT+9");
        tzlist.add(22, "Etc/GMT+10");
        tzlist.add(23, "Etc/GMT+11");
        tzlist.add(24, "Etc/GMT+12");
        tzlist.add(25, "Etc/GMT-13");
        tzlist.add(26, "Etc/GMT-14");
        tzlist.add(27, "");
        tzlist.add(28, "");
        tzlist.add(29, "");
        tzlist.add(30, "");
        tzlist.add(31, "Default");
        return tzlist;
    }

    public static int getTimeZoneIndex() {
        if (timeZoneList == null) {
            timeZoneList = getTimeZoneList();
        }
        int timeZone = getGMT();
        /*如果無法轉換時區，Default*/
        int index = timeZoneList.indexOf("Default");
        // For UTC+8 the offset 8 looks up "Etc/GMT-8", index 4; UTC-5 looks up "Etc/GMT+5", index
        // 17.
        if (timeZone > 0) {
            // 如果為正數則負+
            index = timeZoneList.indexOf("Etc/GMT-" + timeZone);
        } else if (timeZone < 0) {
            // 如果為負數則正+
            index = timeZoneList.indexOf("Etc/GMT+" + Math.abs(timeZone));
        } else if (timeZone == 0) {
            // GMT
            index = timeZoneList.indexOf("Etc/GMT");
        }
        return index;
    }

    private static int getGMT() {
        TimeZone tz = TimeZone.getDefault();
        // getOffset includes daylight saving at the current moment. Integer division truncates
        // toward zero, so UTC+5:30 gives 5 and UTC-3:30 gives -3.
        return tz.getOffset(System.currentTimeMillis()) / 1000 / 60 / 60;
    }

}
