/*
 * Tells whether the first "yyyy-MM-dd HH:mm:ss" timestamp is at most afterDay whole days after the
 * second; unparseable input yields false.
 */
package com.belmerix.bionimeutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static boolean isInRangeDate(String date1, String date2, int afterDay) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        boolean isInRange = false;
        try {
            Date convertedDate1 = format.parse(date1);
            Date convertedDate2 = format.parse(date2);

            long timeInterval = convertedDate1.getTime() - convertedDate2.getTime();
            // Division truncates: 2 days 23 hours gives 2, and a first date before the second
            // gives a negative count, so it passes.
            long day = timeInterval / (1000 * 60 * 60 * 24);
            isInRange = day <= afterDay;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isInRange;
    }
}
