/*
 * Static helpers that convert dates and times between text patterns, epoch milliseconds, Calendar
 * objects and time zones. Most methods build a new SimpleDateFormat from one of the pattern
 * constants or from a caller's pattern. They parse in the device's default zone unless the
 * formatter is set to UTC or to a named zone, then format the result. A parse failure is printed
 * and turned into a fallback value that differs by method: an empty string, zero, false, the
 * current time or fixed text. No formatter or other state is kept between calls.
 */
package com.belmerix.bionimeutils;

import android.util.Pair;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateFormatUtils {
    private static final int DAY_OF_MILLISECOND = 24 * 60 * 60 * 1000;//一天有多少毫秒

    public final static String formatTimeSecond = "ss";
    public final static String formatTimeWithColon = "HH:mm";
    public final static String formatTimeWithColonAndMarkFront = "aa hh:mm";
    /**
     * The "@" separates the clock part from the AM/PM marker so that getTimeSystemStr and
     * getTimeSystemStringArray can split on it; an English formatter prints 20:30 as "08:30@PM".
     */
    public final static String formatTimeWithColonAndMark = "hh:mm@a";
    public final static String formatTimeWithColonAndMarkEnglish = "hh:mm aa";

    public final static String formatWeekDay = "EEEE";
    public final static String formatSimpleWeekDay = "EEE";

    public final static String formatDate = "yyyyMMdd";
    public final static String formatDateTime = "yyyyMMddHHmm";
    public final static String formatTimeForPOCT2 = "yyyy-MM-dd HH:mm:ss";
    public final static String formatContainSecondWithoutSymbol = "yyyyMMddHHmmss";
    public final static String formatTime = "HHmm";
    public final static String formatDateTimeWithDash = "yyyy-MM-dd HH:mm";
    public final static String formatDateWithDash = "yyyy-MM-dd";
    public final static String formatTimeWithServer = "yyyyMMddHHmmss z";

    // NewRecord
    public final static String formatDateTimeFromNewRecord = "yyyy/MM/dd HH:mm:ss";
    public final static String formatDateWithoutYearNewRecord = "MM/dd";
    public final static String formatDateYear = "yyyy";

    public final static String formatDateWithSlash = "yyyy/MM/dd";
    public final static String formatDateTimeWithSlashAndColon = "yyyy/MM/dd HH:mm";

    /**
     * Parses strDate with format in the default locale and rewrites it with outputFormat. The
     * output locale is English unless the default language is Chinese, so weekday names and AM/PM
     * markers come out in English on every non-Chinese device. Returns "" when strDate does not
     * match format.
     */
    public static String getCustomDateFormat(String strDate, String format, String outputFormat) {
        String transformFormat = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        SimpleDateFormat newSimpleDateFormat = new SimpleDateFormat(outputFormat, Locale.getDefault());
        if (!Locale.getDefault().getLanguage().equals("zh")) {
            newSimpleDateFormat = new SimpleDateFormat(outputFormat, Locale.ENGLISH);
        }
        try {
            Date transformDate = simpleDateFormat.parse(strDate);
            transformFormat = newSimpleDateFormat.format(transformDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return transformFormat;
    }

    /**
     * Does the same conversion, but the caller chooses the output locale. Parsing still uses the
     * default locale, so month or weekday names in strDate must be in that locale's language.
     */
    public static String getCustomDateFormat(String strDate, String format, String outputFormat, Locale locale) {
        String transformFormat = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        SimpleDateFormat newSimpleDateFormat = new SimpleDateFormat(outputFormat, locale);
        try {
            Date transformDate = simpleDateFormat.parse(strDate);
            transformFormat = newSimpleDateFormat.format(transformDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return transformFormat;
    }

    // 提供毫秒轉成指定格式方法
    public static String getCustomDateFormatByTimestamp(String strDate, String format) {
        // strDate must hold decimal epoch milliseconds; otherwise Long.parseLong throws
        // NumberFormatException, which nothing here catches. The output uses the default zone.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(Long.parseLong(strDate)));
    }

    // 提供字串轉成毫秒方法
    public static long getTimestampByCustomDateFormat(String str, String format) {
        // The text is read as local wall time. Returns 0 when it does not match format, which
        // callers cannot tell apart from the epoch instant itself.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        long ms = 0;
        try {
            ms = sdf.parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ms;
    }

    /**
     * Reads strDate as local wall time and prints the same instant in UTC as "yyyyMMddHHmmss". On
     * a device at UTC+8, a local reading at 09:00 comes out with hour 01 on the same day, and one
     * at 07:00 falls on the previous day. Returns "" on a parse failure.
     */
    public static String getCustomUTCFormat(String strDate, String inputformat) {
        String transformFormat = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputformat, Locale.getDefault());
        SimpleDateFormat newSimpleDateFormat = new SimpleDateFormat(formatContainSecondWithoutSymbol, Locale.getDefault());
        newSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date transformDate = simpleDateFormat.parse(strDate);
            transformFormat = newSimpleDateFormat.format(transformDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return transformFormat;
    }

    /**
     * Reverses getCustomUTCFormat: the input is read as UTC and printed in the default zone, so at
     * UTC+8 an input hour of 20 becomes 04 on the next day.
     */
    public static String getCustomUTCtoLocal(String strDate, String inputformat, String outputFormat) {
        String transformFormat = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputformat, Locale.getDefault());
        SimpleDateFormat newSimpleDateFormat = new SimpleDateFormat(outputFormat, Locale.getDefault());

        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date transformDate = simpleDateFormat.parse(strDate);
            transformFormat = newSimpleDateFormat.format(transformDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return transformFormat;
    }

    public static String getCurrentDateTime(String format) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
        Date date = c.getTime();
        String formattedDate = df.format(date);
        return formattedDate;
    }

    public static String getCurrentDateTimeForPOCT2() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(formatTimeForPOCT2, Locale.getDefault());
        Date date = c.getTime();
        String formattedDate = df.format(date);
        return formattedDate;
    }

    /**
     * The text is read as UTC wall time. If it does not parse, the calendar keeps the value it was
     * created with, so the current time is returned instead of an error value.
     */
    public static long getTimeInMillis(String strDate, String format) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = formatter.parse(strDate);
            c.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return c.getTimeInMillis();
    }

    /* 以指定timezone的時間為基礎來轉成毫秒 */
    public static long getTimeInMillisWithTimeZone(String strDate, String format, String timeZoneID) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone(timeZoneID));
        try {
            Date date = formatter.parse(strDate);
            c.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return c.getTimeInMillis();
    }

    public static long getCurrentTimeInMillis() {
        Calendar c = Calendar.getInstance();
        return c.getTimeInMillis();
    }

    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(formatDate, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        return sdf.format(calendar.getTime());
    }

    public static String getCurrentDate(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        return sdf.format(calendar.getTime());
    }

    /**
     * Returns 1 for a Saturday or Sunday and 0 otherwise; it also returns 0 when day does not
     * match pattern. The weekday is judged in the default zone.
     */
    public static int isWeekend(String day, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        boolean flag = false;
        try {
            Date date = formatter.parse(day);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                flag = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag ? 1 : 0;
    }

    public static String getCurrentUTC() {
        // Only the formatter's UTC zone decides the printed fields; c.getTime() gives the same
        // instant whatever zone the calendar holds.
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("UTC"));

        SimpleDateFormat sdf = new SimpleDateFormat(formatContainSecondWithoutSymbol, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(c.getTime());
    }

    public static String getCurrentUTC(String pattern) {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("UTC"));

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(c.getTime());
    }

    public static String getCurrentUTCWithoutSeconds() {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Same as getCurrentUTC but to the minute, as "yyyyMMddHHmm".
        SimpleDateFormat sdf = new SimpleDateFormat(formatDateTime, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(c.getTime());
    }

    public static String getCurrentUTCForPOCT2() {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("UTC"));

        SimpleDateFormat sdf = new SimpleDateFormat(formatTimeForPOCT2, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(c.getTime());
    }

    /**
     * 取得目前秒數
     *
     * @return 目前秒數
     */
    public static int getCurrentSeconds() {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Prints only the seconds field with "ss" and parses it back, so the result lies between 0
        // and 59.
        SimpleDateFormat sdf = new SimpleDateFormat(formatTimeSecond, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String currentSecond = sdf.format(c.getTime());

        return Integer.valueOf(currentSecond);
    }

    /**
     * meterTime must be "yyyyMMddHHmmss" wall time in meterTimeZone, and it is reprinted in UTC
     * with the same pattern. With "GMT+08:00", a time ending in 120000 comes back ending in 040000
     * on the same day. An unrecognised zone ID is treated as GMT, and a parse failure yields "".
     */
    public static String meterTimeConvertUTC(String meterTime, String meterTimeZone) {
        String date = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formatContainSecondWithoutSymbol, Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone(meterTimeZone));
            Date meterDate = sdf.parse(meterTime);

            SimpleDateFormat formatter = new SimpleDateFormat(formatContainSecondWithoutSymbol, Locale.getDefault());
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = formatter.format(meterDate.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static GregorianCalendar stringInCalendar(String date, String pattern) {
        DateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        Date javaDate = null;
        try {
            javaDate = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure the calendar is returned unchanged, so it holds the current time
        // rather than any sign of failure.
        GregorianCalendar calendar = new GregorianCalendar();
        if (javaDate != null) {
            calendar.setTime(javaDate);
        }
        return calendar;
    }

    public static int getDateDiffCount(Date start, Date end) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(start);
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(end);
        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MILLISECOND, 0);

        // Across a daylight-saving change two midnights are 23 or 25 hours apart, so the gap is
        // rounded to whole days.
        return (int) Math.round((double) (calendar2.getTime().getTime() - calendar1.getTime().getTime()) / DAY_OF_MILLISECOND);
    }

    /**
     * 回傳該日期-period天數的date string("yyyyMMdd")
     */
    public static String getDateStringForDashboardPeriod(int period) {
        // Calendar.add rolls across month and year ends. Going back 3 days from the 2nd of a month
        // lands on the second-to-last day of the previous month.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -period);
        return dateFormat.format(cal.getTime());
    }

    /**
     * 回傳往未來天數的日期字串
     */
    public static String getDateStringInFutureDate(int number, String dateformat) {
        DateFormat dateFormat = new SimpleDateFormat(dateformat, Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        // A negative number moves into the past instead of the future.
        cal.add(Calendar.DAY_OF_MONTH, number);
        return dateFormat.format(cal.getTime());
    }

    /**
     * The day is shifted in local time and then printed as a UTC date. Near local midnight this
     * can differ by one day from getDateStringForDashboardPeriod: at UTC+8 and 07:00 local time,
     * period 0 gives the previous local date.
     */
    public static String getUTCDateStringPeriod(int period) {
        TimeZone UTC_TIME_ZONE = TimeZone.getTimeZone("UTC");
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        dateFormat.setTimeZone(UTC_TIME_ZONE);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -period);
        return dateFormat.format(cal.getTime());
    }


    public static String getPastDateStringByDay(int numberofDay, String pattern) {
        DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        // The +1 makes today the first of the numberofDay days. A value of 7 goes back 6 days, 1
        // returns today and 0 returns tomorrow.
        cal.add(Calendar.DAY_OF_MONTH, (numberofDay * (-1)) + 1);  // 減號為前幾天
        return dateFormat.format(cal.getTime());
    }

    public static String getPoct2DateTimeByMillis(long timestamp) {
        return new SimpleDateFormat(formatTimeForPOCT2, Locale.getDefault()).format(new Date(timestamp));
    }

    public static String getPoct2UtcDateTimeByMillis(long timestamp) {
        // Prints the same pattern as getPoct2DateTimeByMillis, but the fields are read in UTC
        // instead of the default zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatTimeForPOCT2);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(new Date(timestamp));
    }

    /**
     * plantime must be "HH:mm". Only the clock part is printed, so the shift wraps around
     * midnight: "00:10" minus 20 minutes gives "23:50", and "23:50" plus 20 gives "00:10". Input
     * that does not parse returns "00:00".
     */
    public static String getMeasurePlantime(String plantime, int minute, boolean minus) {
        SimpleDateFormat euDateFormat = new SimpleDateFormat(formatTimeWithColon, Locale.getDefault());

        try {
            Date date = euDateFormat.parse(plantime);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            if (minus) {
                calendar.add(Calendar.MINUTE, -minute);
            } else {
                calendar.add(Calendar.MINUTE, minute);
            }
            return euDateFormat.format(calendar.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
            return "00:00";
        }
    }

    /**
     * time must contain "@" with text after it, as produced by formatTimeWithColonAndMark, or
     * reading split[1] throws ArrayIndexOutOfBoundsException. For zh-CN, "08:30@PM" becomes "下午
     * 08:30" with the marker in front. For non-Chinese languages a Chinese marker becomes AM or PM
     * and is placed after the clock.
     */
    public static String getTimeSystemStr(String time) {
        String[] split = time.split("@");
        if (Locale.getDefault().getLanguage().equals("zh") && Locale.getDefault().getCountry().equals("CN")) {
            if (split[1].equals("AM")) {
                split[1] = "上午";
            } else if (split[1].equals("PM")) {
                split[1] = "下午";
            }
            return split[1] + " " + split[0];
        } else {
            if (!Locale.getDefault().getLanguage().equals("zh")) {
                if (split[1].equals("上午")) {
                    split[1] = "AM";
                } else if (split[1].equals("下午")) {
                    split[1] = "PM";
                }
                return split[0] + " " + split[1];
            }
        }

        // Reached only for Chinese locales outside CN. An AM/PM marker stays after the clock, and
        // any other marker goes in front.
        if (split[1].equals("AM") || split[1].equals("PM")) {
            return split[0] + " " + split[1];
        }
        return split[1] + " " + split[0];
    }

    /**
     * Uses the same locale mapping as getTimeSystemStr, but time is a 24-hour "HH:mm" string that
     * is converted first. The result is left as {clock, marker} instead of being joined. If time
     * does not parse, getCustomDateFormat returns "" and reading split[1] throws.
     */
    public static String[] getTimeSystemStringArray(String time) {
        String[] split = getCustomDateFormat(time, formatTimeWithColon, formatTimeWithColonAndMark)
                .split("@");

        String language = Locale.getDefault().getLanguage();
        if (Locale.getDefault().getLanguage().equals("zh") && Locale.getDefault().getCountry().equals("CN")) {
            if (split[1].equals("AM")) {
                split[1] = "上午";
            } else if (split[1].equals("PM")) {
                split[1] = "下午";
            }
        } else {
            if (!Locale.getDefault().getLanguage().equals("zh")) {
                if (split[1].equals("上午")) {
                    split[1] = "AM";
                } else if (split[1].equals("下午")) {
                    split[1] = "PM";
                }
            } else {
                if (split[1].equals("AM") || split[1].equals("PM") || language.contains("en")) {
                    split[1] = split[1].toUpperCase().replace(".", "");
                }
            }
        }
        return split;
    }

    public static String getFormatDateTime(String format) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
        Date date = c.getTime();
        String formattedDate = df.format(date);
        return formattedDate;
    }

    public static String getTodayStr() {
        Date dateTime = new Date();
        DateFormat outputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        return outputFormat.format(dateTime);
    }

    /**
     * Compares raw offsets only, so daylight saving is ignored: two zones with the same standard
     * offset match even when only one of them is on summer time. Unknown IDs resolve to GMT.
     */
    public static boolean isEqualTimezone(String first, String second) {
        int rawOffset1 = TimeZone.getTimeZone(first).getRawOffset();
        int rawOffset2 = TimeZone.getTimeZone(second).getRawOffset();

        return rawOffset1==rawOffset2;
    }

    // 取得時區名稱
    public static String getTimezone() {
        // Returns the display name of UTC in the default locale, not the name of the device's own
        // zone.
        return TimeZone.getTimeZone("UTC").getDisplayName();
    }

    /**
     * Counts whole days between the parsed day's midnight and the current moment, ignoring
     * direction and dropping any partial day. For tomorrow's date read at 10:00 today the gap is
     * 14 hours and the result is 0. For yesterday's date it is 34 hours, giving 1. Returns 0 on a
     * parse failure.
     */
    public static int getRemainingDays(String strDate, String format) {
        int days = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        try {
            Date date = simpleDateFormat.parse(strDate);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);

            Calendar nowDate = Calendar.getInstance();

            long differences = cal.getTimeInMillis() - nowDate.getTimeInMillis();
            // divide before narrowing so differences over ~24 days don't overflow int
            days = (int) (Math.abs(differences) / DAY_OF_MILLISECOND);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    public static String getDate(Calendar calendar, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    public static String getDateUTC(Calendar calendar, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(calendar.getTime());
    }

    /**
     * Two dates two days apart give 3 and the same date twice gives 1, because the gap is taken as
     * an absolute value. A parse failure also gives 1, since day stays 0 before the addition.
     */
    public static int getDiffDays(String targetDate, String tillDate, String format){
        int day = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            Date target = sdf.parse(targetDate);
            Date till = sdf.parse(tillDate);

            long diff = Math.abs(till.getTime() - target.getTime());
            day = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day + 1; // day 從 0 開始，所以加一天
    }

    // 取得時區和 UTC 時區的時間差
    public static Long getTimeZoneOffset(String timezone){
        TimeZone tz = TimeZone.getTimeZone(timezone);
        // Uses the offset at this moment, so daylight saving is included, and toHours truncates
        // toward zero: UTC+05:30 gives 5 and UTC-03:30 gives -3.
        long offsetHours = TimeUnit.MILLISECONDS.toHours(tz.getOffset(System.currentTimeMillis()));
        return offsetHours;
    }

    /**
     * Returns true only when the first date is strictly earlier. Equal dates, a later first date
     * and unparseable input all give false.
     */
    public static boolean checkIsPastDate(String strDate, String secondDate, String format){
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            Date dateStart = sdf.parse(strDate);
            Date dateEnd = sdf.parse(secondDate);
            if(dateStart.before(dateEnd)){
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Splits one timestamp into date text and time text. The output is in English unless the
     * default language is Chinese, and a parse failure gives a pair of empty strings.
     */
    public static Pair<String, String> convertToDateAndTime(String strDate, String format, String dateFormat, String timeFormat){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        SimpleDateFormat sdfDate = new SimpleDateFormat(dateFormat, Locale.getDefault());
        SimpleDateFormat sdfTime = new SimpleDateFormat(timeFormat, Locale.getDefault());

        if(!Locale.getDefault().getLanguage().equals("zh")){
            sdfDate = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
            sdfTime = new SimpleDateFormat(timeFormat, Locale.ENGLISH);
        }

        try {
            Date date = simpleDateFormat.parse(strDate);
            return new Pair<>(sdfDate.format(date), sdfTime.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return new Pair<>("","");
    }

    /**
     * Parses with an English locale, so month names and AM/PM markers must be in English whatever
     * the device language. The result is then shifted by hour hours, with a negative value going
     * earlier. If parsing fails the shift is skipped and the current time is returned.
     */
    public static long getBoundBaseOnMeausreTimeInMillis(String strCalendar, String format, int hour) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat formatter = getNewSimpleDateFormatLocaleEnglishByFormat(format);
        try {
            Date date = formatter.parse(strCalendar);
            c.setTime(date);
            c.add(Calendar.HOUR, hour);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return c.getTimeInMillis();
    }

    private static SimpleDateFormat getNewSimpleDateFormatLocaleEnglishByFormat(String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH);
    }

    /**
     * Returns the map's "Today" or "Yesterday" entry first when the date matches, otherwise the
     * entry under the three-letter weekday key, "SUN" to "SAT". A missing key gives null and an
     * unparseable date gives "". All checks use the default zone.
     */
    public static String getWeekTag(String strDate, String format, HashMap<String, String> redundancyTagMap) {
        if (isToday(strDate, format))      return redundancyTagMap.get("Today");
        if (isYesterday(strDate, format))  return redundancyTagMap.get("Yesterday");

        DateFormat fm = new SimpleDateFormat(format, Locale.getDefault());
        String weekday = "";

        try {
            Date date = fm.parse(strDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            switch (calendar.get(Calendar.DAY_OF_WEEK)){
                case Calendar.SUNDAY:
                    weekday = redundancyTagMap.get("SUN");
                    break;
                case Calendar.MONDAY:
                    weekday = redundancyTagMap.get("MON");
                    break;
                case Calendar.TUESDAY:
                    weekday = redundancyTagMap.get("TUE");
                    break;
                case Calendar.WEDNESDAY:
                    weekday = redundancyTagMap.get("WED");
                    break;
                case Calendar.THURSDAY:
                    weekday = redundancyTagMap.get("THU");
                    break;
                case Calendar.FRIDAY:
                    weekday = redundancyTagMap.get("FRI");
                    break;
                case Calendar.SATURDAY:
                    weekday = redundancyTagMap.get("SAT");
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return weekday;
    }


    public static boolean isTodayByCalendar(Calendar calendar) {
        Calendar now = Calendar.getInstance();
        // The passed calendar's fields are read in its own zone, while today's fields come from
        // the default zone.
        return    calendar.get(Calendar.YEAR)  == now.get(Calendar.YEAR)
               && calendar.get(Calendar.MONTH) == now.get(Calendar.MONTH)
               && calendar.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isToday(String strDate, String format) {
        DateFormat fm = new SimpleDateFormat(format, Locale.getDefault());

        try {
            Date date = fm.parse(strDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            Calendar now = Calendar.getInstance();
            return     calendar.get(Calendar.YEAR)  == now.get(Calendar.YEAR)
                    && calendar.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                    && calendar.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isYesterday(String strDate, String format) {
        DateFormat fm = new SimpleDateFormat(format, Locale.getDefault());

        try {
            Date date = fm.parse(strDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            Calendar yesterday = Calendar.getInstance();
            // Going back through Calendar.add makes the first of a month compare against the last
            // day of the previous month, and the first of January against the previous year.
            yesterday.add(Calendar.DAY_OF_MONTH,-1);
            return     calendar.get(Calendar.YEAR)  == yesterday.get(Calendar.YEAR)
                    && calendar.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH)
                    && calendar.get(Calendar.DAY_OF_MONTH) == yesterday.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getMeterWarrantyDate() {
        String dateFormat = DateFormatUtils.formatDateWithSlash;
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());

        Calendar cal = Calendar.getInstance();
        // The warranty ends five years and one day from today, printed as "yyyy/MM/dd".
        cal.add(Calendar.YEAR, 5);
        cal.add(Calendar.DAY_OF_MONTH, +1);
        return sdf.format(cal.getTime());
    }

    /**
     * Works like getCustomUTCFormat, but the caller gives the output pattern. The input is local
     * wall time and the output is the same instant in UTC, or "" on a parse failure.
     */
    public static String getOutputCustomUTCFormat(String strDate, String inputformat, String outputformat) {
        String transformFormat = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputformat, Locale.getDefault());
        SimpleDateFormat newSimpleDateFormat = new SimpleDateFormat(outputformat, Locale.getDefault());
        newSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date transformDate = simpleDateFormat.parse(strDate);
            transformFormat = newSimpleDateFormat.format(transformDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return transformFormat;
    }
}
