/*
 * Turns a measurement time into a meal-relative period index, using a configurable daily schedule
 * with separate weekday and weekend times. It also converts between that index, its string code, a
 * coarse period, a before/after mark and localized display text. getPeriodIndexWithMeasureMark
 * places the wake-up, meal and bed times on the measurement's own calendar day and stores that
 * day's midnight in checkZeroGlobal. The private window helpers read that midnight to handle
 * windows that wrap past it, so they only work once that method has set it. The other mapping
 * methods are plain switches that hold no state.
 */
package com.belmerix.bionimeutils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MarkPeriod {
    /**
     * Schedule times as four-digit HHmm strings such as "0730". They are appended to a yyyyMMdd
     * date and parsed as yyyyMMddHHmm, so any other shape makes that parse fail.
     */
    private String wakeUpTime, breakfastTime, lunchTime, dinnerTime, bedTime, wakeUpTimeWeekend, breakfastTimeWeekend, lunchTimeWeekend, dinnerTimeWeekend, bedTimeWeekend;
    private final long convertFourHoursToMillis = 4 * 60 * 60 * 1000;  //四小時轉毫秒
    private final long convertOneHoursToMillis = 1 * 60 * 60 * 1000;   //一小時轉毫秒
    /**
     * Length of one day, used to move a window edge forward or back by a day when it crosses
     * midnight.
     */
    private final long convertTwentyFourHoursToMillis = 24 * 60 * 60 * 1000; //24小時轉毫秒
    /**
     * Midnight at the start of the day being classified. It is set by
     * getPeriodIndexWithMeasureMark and stays null until then, so the private window helpers
     * depend on that method running first.
     */
    private Date checkZeroGlobal = null;

    /**
     * Measurement marks passed to getPeriodIndexWithMeasureMark and named by getMarkName.
     * MARK_STAT has no branch in the classifier, so it yields 0 there.
     */
    public static final int MARK_NONE = 0;//未分餐
    public static final int MARK_AFTER = 1;//餐後
    public static final int MARK_BEFORE = 2; //餐前
    public static final int MARK_STAT = 3;

    /**
     * Coarse periods that ignore before/after. getPeriod produces them and getPeriodName names
     * them.
     */
    public static final int PERIOD_BEDTIME = 0;

    public static final int PERIOD_BREAKFAST = 1;
    public static final int PERIOD_LUNCH = 2;
    public static final int PERIOD_DINNER = 3;
    public static final int PERIOD_OTHERS = 4;
    public static final int PERIOD_MIDNIGHT = 5; //凌晨
    public static final int PERIOD_WAKEUP = 6; //起床後

    /**
     * Fine-grained period indices returned by getPeriodIndexWithMeasureMark and getPeriodIndex.
     * getPeriodCode maps each one to the string code below.
     */
    public static final int MARK_PERIOD_NONE = 0;
    public static final int MARK_PERIOD_WAKE_UP = 1;
    public static final int MARK_PERIOD_BEFORE_BREAKFAST = 2;
    public static final int MARK_PERIOD_AFTER_BREAKFAST = 3;
    public static final int MARK_PERIOD_BEFORE_LUNCH = 4;
    public static final int MARK_PERIOD_AFTER_LUNCH = 5;
    public static final int MARK_PERIOD_BEFORE_DINNER = 6;
    public static final int MARK_PERIOD_AFTER_DINNER = 7;
    public static final int MARK_PERIOD_BEDTIME = 8;
    public static final int MARK_PERIOD_MIDNIGHT = 9; //凌晨


    /**
     * Codes paired one to one with the MARK_PERIOD_ indices by getPeriodIndex and getPeriodCode.
     */
    public static final String MARK_PERIOD_BEFORE_BREAKFAST_CODE = "B_AC";
    public static final String MARK_PERIOD_AFTER_BREAKFAST_CODE = "B_PC";
    public static final String MARK_PERIOD_BEFORE_LUNCH_CODE = "L_AC";
    public static final String MARK_PERIOD_AFTER_LUNCH_CODE = "L_PC";
    public static final String MARK_PERIOD_BEFORE_DINNER_CODE = "D_AC";
    public static final String MARK_PERIOD_AFTER_DINNER_CODE = "D_PC";
    public static final String MARK_PERIOD_WAKE_UP_CODE = "Wakeup";
    public static final String MARK_PERIOD_BEDTIME_CODE = "BedTime";
    public static final String MARK_PERIOD_MIDNIGHT_CODE = "Midnight";


    /**
     * Names returned by getPeriodName and matched as case labels in getPeriodNameAndMark.
     */
    public static final String Bedtime = "Bedtime";
    public static final String Breakfast = "Breakfast";
    public static final String Lunch = "Lunch";
    public static final String Dinner = "Dinner";
    public static final String Others = "Others";
    public static final String WakeUp = "WakeUp";
    public static final String Midnight = "Midnight";

    /**
     * "NONE" is the fallback for periods and codes, while "None" is the fallback mark name, so the
     * two differ only in case.
     */
    public static final String None = "NONE";
    public static final String after = "After";
    public static final String before = "Before";
    public static final String stat = "Stat";
    public static final String none = "None";


    /**
     * Leaves every schedule time null. A null concatenated to a date gives text ending in "null",
     * so classification then fails to parse and returns 0.
     */
    public MarkPeriod() {
    }

    /**
     * Reformats each of the ten schedule values with the "HH:mm" and "HHmm" patterns so they can
     * be appended to a yyyyMMdd date string.
     */
    public MarkPeriod(RegularDailySchedule regularDailySchedule) {
        wakeUpTime = DateFormatUtils.getCustomDateFormat(regularDailySchedule.getWakeup(), "HH:mm", "HHmm");
        breakfastTime = DateFormatUtils.getCustomDateFormat(regularDailySchedule.getBreakfast(), "HH:mm", "HHmm");
        lunchTime = DateFormatUtils.getCustomDateFormat(regularDailySchedule.getLunch(), "HH:mm", "HHmm");
        dinnerTime = DateFormatUtils.getCustomDateFormat(regularDailySchedule.getDinner(), "HH:mm", "HHmm");
        bedTime = DateFormatUtils.getCustomDateFormat(regularDailySchedule.getBedtime(), "HH:mm", "HHmm");
        wakeUpTimeWeekend = DateFormatUtils.getCustomDateFormat(regularDailySchedule.getWakeup_weekend(), "HH:mm", "HHmm");
        breakfastTimeWeekend = DateFormatUtils.getCustomDateFormat(regularDailySchedule.getBreakfast_weekend(), "HH:mm", "HHmm");
        lunchTimeWeekend = DateFormatUtils.getCustomDateFormat(regularDailySchedule.getLunch_weekend(), "HH:mm", "HHmm");
        dinnerTimeWeekend = DateFormatUtils.getCustomDateFormat(regularDailySchedule.getDinner_weekend(), "HH:mm", "HHmm");
        bedTimeWeekend = DateFormatUtils.getCustomDateFormat(regularDailySchedule.getBedtime_weekend(), "HH:mm", "HHmm");
    }

    /**
     * Stores the strings unchanged, so callers must already pass HHmm values such as "1230".
     */
    public MarkPeriod(String wakeUpTime, String breakfastTime, String lunchTime, String dinnerTime, String bedTime, String wakeUpTimeWeekend, String breakfastTimeWeekend, String lunchTimeWeekend, String dinnerTimeWeekend, String bedTimeWeekend) {
        this.wakeUpTime = wakeUpTime;
        this.breakfastTime = breakfastTime;
        this.lunchTime = lunchTime;
        this.dinnerTime = dinnerTime;
        this.bedTime = bedTime;
        this.wakeUpTimeWeekend = wakeUpTimeWeekend;
        this.breakfastTimeWeekend = breakfastTimeWeekend;
        this.lunchTimeWeekend = lunchTimeWeekend;
        this.dinnerTimeWeekend = dinnerTimeWeekend;
        this.bedTimeWeekend = bedTimeWeekend;
    }

    /**
     * Takes a yyyyMMddHHmm timestamp and a MARK_ value and returns a MARK_PERIOD_ index.
     * MARK_BEFORE only yields before-meal indices, MARK_AFTER only after-meal ones, and MARK_NONE
     * can also yield wake-up, bedtime or midnight. Any other mark, or any parse failure, returns
     * 0.
     */
    public int getPeriodIndexWithMeasureMark(String inputDate, int mark) {
        SimpleDateFormat yMdSdf = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat yMdHmSdf = new SimpleDateFormat("yyyyMMddHHmm");
        Date now;
        Calendar cDay = Calendar.getInstance();
        Calendar cYesterday = Calendar.getInstance();
        Date zero, wakeUp, breakFast, lunch, dinner, bedTime;
        int periodPosition = 0;

        try {
            // Every parse happens before the mark branches, so a ParseException always leaves
            // periodPosition at 0.
            now = yMdHmSdf.parse(inputDate);
            cDay.setTime(now); //此日期
            cYesterday.setTime(now);
            cYesterday.add(Calendar.DATE, -1); //前一日

            // Saturday and Sunday use the weekend schedule. The check looks at the measurement's
            // date in the default Calendar time zone.
            boolean isHoliday = ((cDay.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) || (cDay.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY));

            String strDate = yMdSdf.format(cDay.getTime()); //今天

            if (isHoliday) {
                wakeUp = yMdHmSdf.parse(strDate + wakeUpTimeWeekend);
                breakFast = yMdHmSdf.parse(strDate + breakfastTimeWeekend);
                lunch = yMdHmSdf.parse(strDate + lunchTimeWeekend);
                dinner = yMdHmSdf.parse(strDate + dinnerTimeWeekend);
                bedTime = yMdHmSdf.parse(strDate + bedTimeWeekend);
            } else {
                // 今天
                wakeUp = yMdHmSdf.parse(strDate + wakeUpTime);
                breakFast = yMdHmSdf.parse(strDate + breakfastTime);
                lunch = yMdHmSdf.parse(strDate + lunchTime);
                dinner = yMdHmSdf.parse(strDate + dinnerTime);
                bedTime = yMdHmSdf.parse(strDate + this.bedTime);
            }

            // Midnight of the measurement day. Every schedule Date is on this day, so late times
            // like 23:30 are not moved to the next day here, and the window helpers handle the
            // wrap.
            zero = yMdHmSdf.parse(strDate + "0000");
            // This must happen before any isIn*Section call, because those helpers read the field.
            checkZeroGlobal = zero;  //global變數

            // Each later match overwrites an earlier one, so where meal windows overlap, the later
            // meal wins.
            if (mark == MARK_BEFORE) {

                // The total section spans one hour before to four hours after the meal time. With
                // lunch at 12:00 and dinner at 15:00, a 14:30 reading matches both, and dinner's
                // check runs last, giving BEFORE_DINNER.
                if (isInTotalSection(now, breakFast))
                    periodPosition = MARK_PERIOD_BEFORE_BREAKFAST;
                if (isInTotalSection(now, lunch))
                    periodPosition = MARK_PERIOD_BEFORE_LUNCH;
                if (isInTotalSection(now, dinner))
                    periodPosition = MARK_PERIOD_BEFORE_DINNER;

                // The first two branches keep the value they already have. In the third, && binds
                // tighter than ||, so any time in dinner's 1–4 hour after-window forces
                // BEFORE_DINNER whatever was set before.
                if (isInAfterSection(now, breakFast) && periodPosition == MARK_PERIOD_BEFORE_BREAKFAST)
                    periodPosition = MARK_PERIOD_BEFORE_BREAKFAST;
                else if (isInAfterSection(now, breakFast) && periodPosition == MARK_PERIOD_BEFORE_LUNCH)
                    periodPosition = MARK_PERIOD_BEFORE_LUNCH;
                else if (isInAfterSection(now, lunch) && periodPosition == MARK_PERIOD_BEFORE_DINNER || isInAfterSection(now, dinner))
                    periodPosition = MARK_PERIOD_BEFORE_DINNER;


                // Inside the day's meal span but outside every meal window, the time is given to
                // the next meal by comparing it with the meal times.
                if (isInMealSection(now, breakFast, dinner)) {
                    //用餐區間
                    if (!isInTotalSection(now, breakFast) && !isInTotalSection(now, lunch) && !isInTotalSection(now, dinner)) {
                        // Any time at or after lunch, including after dinner, counts as before
                        // dinner.
                        if (isAfterPeriod(now, dinner) || isAfterPeriod(now, lunch))
                            periodPosition = MARK_PERIOD_BEFORE_DINNER;
                        else {
                            // Before breakfast, the value is set only once wake-up has passed.
                            // Otherwise the earlier value stays.
                            if (!isAfterPeriod(now, breakFast)) {
                                if (isAfterPeriod(now, wakeUp))//wakeUp後設定breakFast餐前
                                    periodPosition = MARK_PERIOD_BEFORE_BREAKFAST;
                            } else //breakFast 後設定午餐餐前
                                periodPosition = MARK_PERIOD_BEFORE_LUNCH;
                        }
                    }

                }
                // Outside the meal span, the code decides between night (before dinner) and
                // morning (before breakfast) by comparing with the middle of the sleep period.
                if (!isInMealSection(now, breakFast, dinner)) {
                    //非用餐區間
                    long middleNightTime;
                    // Example with bed 23:00 and wake 07:00: one hour to midnight plus seven hours
                    // after it is eight hours. Half of that is four, giving 03:00 the next day,
                    // which the check below moves back to 03:00 on this day.
                    if (bedTime.getTime() > wakeUp.getTime()) { //當天的睡覺時間大於起床時間 ex: 23:00 --> 07:00
                        long nextMidnightMillis = zero.getTime() + convertTwentyFourHoursToMillis; //隔天零點
                        middleNightTime = bedTime.getTime() + (nextMidnightMillis - bedTime.getTime() + (wakeUp.getTime() - zero.getTime())) / 2;
                        if (middleNightTime >= zero.getTime() + convertTwentyFourHoursToMillis)//middleNightTime 在明天過12點
                            middleNightTime = middleNightTime - convertTwentyFourHoursToMillis; //移到今天
                    } else {        //當天的睡覺時間小於起床時間 ex: 01:00 --> 07:00
                        // Example with bed 01:00 and wake 07:00: 07:00 minus half of six hours
                        // gives 04:00.
                        middleNightTime = wakeUp.getTime() - (wakeUp.getTime() - bedTime.getTime()) / 2;
                    }
                    boolean isNight;
                    // Example with a middle of 03:00, breakfast at 07:00 and dinner at 18:00:
                    // 23:00 is at or after breakfast, so it is night, and 02:00 is before the
                    // middle, so it is night. 05:00 is neither, so it is morning. The next two
                    // branches use the same test as each other.
                    if (dinner.getTime() > breakFast.getTime() && breakFast.getTime() > middleNightTime)
                        isNight = (middleNightTime > now.getTime()) || (now.getTime() >= breakFast.getTime());
                    else if (middleNightTime > dinner.getTime() && dinner.getTime() > breakFast.getTime())
                        isNight = (middleNightTime > now.getTime()) && (now.getTime() > dinner.getTime());
                    else
                        isNight = (middleNightTime > now.getTime()) && (now.getTime() > dinner.getTime());
                    // A night reading is tied to the previous dinner, and an early reading to the
                    // coming breakfast.
                    periodPosition = isNight ? MARK_PERIOD_BEFORE_DINNER : MARK_PERIOD_BEFORE_BREAKFAST;
                }
            } else if (mark == MARK_AFTER) { //餐後

                // Readings one to four hours after each meal are marked after that meal. The meals
                // are checked in day order, so later meals win overlaps.
                if (isInAfterSection(now, breakFast))
                    periodPosition = MARK_PERIOD_AFTER_BREAKFAST;
                if (isInAfterSection(now, lunch))
                    periodPosition = MARK_PERIOD_AFTER_LUNCH;
                if (isInAfterSection(now, dinner))
                    periodPosition = MARK_PERIOD_AFTER_DINNER;

                // The first hour after a meal also counts as after that meal, and it overrides the
                // 1–4 hour matches above.
                if (isInMiddleSection(now, breakFast))
                    periodPosition = MARK_PERIOD_AFTER_BREAKFAST;
                if (isInMiddleSection(now, lunch))
                    periodPosition = MARK_PERIOD_AFTER_LUNCH;
                if (isInMiddleSection(now, dinner))
                    periodPosition = MARK_PERIOD_AFTER_DINNER;

                // A reading in the hour before breakfast or lunch goes to after breakfast. A
                // reading in the hour before dinner goes to after lunch, which is the previous
                // meal.
                if (isInBeforeSection(now, breakFast) || isInBeforeSection(now, lunch))
                    periodPosition = MARK_PERIOD_AFTER_BREAKFAST;
                else if (isInBeforeSection(now, dinner))
                    periodPosition = MARK_PERIOD_AFTER_LUNCH;

                if (isInMealSection(now, breakFast, dinner)) {
                    //用餐區間
                    if (!isInTotalSection(now, breakFast) && !isInTotalSection(now, lunch) && !isInTotalSection(now, dinner)) {
                        // Gaps are given to the meal that came before. After dinner, a reading
                        // counts only while it is before bedtime, and otherwise the earlier value
                        // stays.
                        if (isBeforePeriod(now, breakFast) || isBeforePeriod(now, lunch))
                            periodPosition = MARK_PERIOD_AFTER_BREAKFAST;
                        else if (isBeforePeriod(now, dinner))
                            periodPosition = MARK_PERIOD_AFTER_LUNCH;
                        else if (isBeforePeriod(now, bedTime))
                            periodPosition = MARK_PERIOD_AFTER_DINNER;
                    }
                }

                // Uses the same middle-of-sleep split as the before-meal branch, but chooses
                // between after dinner and after breakfast.
                if (!isInMealSection(now, breakFast, dinner)) {
                    //非用餐區間
                    long middleNightTime;
                    if (bedTime.getTime() > wakeUp.getTime()) { //當天的睡覺時間大於起床時間 ex: 23:00 --> 07:00
                        long nextMidnightMillis = zero.getTime() + convertTwentyFourHoursToMillis; //隔天零點
                        middleNightTime = bedTime.getTime() + (nextMidnightMillis - bedTime.getTime() + (wakeUp.getTime() - zero.getTime())) / 2;
                        if (middleNightTime >= zero.getTime() + convertTwentyFourHoursToMillis) //在明天過12點
                            middleNightTime = middleNightTime - convertTwentyFourHoursToMillis; //移到今天
                    } else {        //當天的睡覺時間小於起床時間 ex: 01:00 --> 07:00
                        middleNightTime = wakeUp.getTime() - (wakeUp.getTime() - bedTime.getTime()) / 2;
                    }
                    boolean isNight;
                    if ((dinner.getTime() > breakFast.getTime()) && (breakFast.getTime() > (middleNightTime)))
                        isNight = (middleNightTime > now.getTime()) || (now.getTime() >= breakFast.getTime());
                    else if (((middleNightTime) > dinner.getTime()) && (dinner.getTime() > breakFast.getTime()))
                        isNight = (middleNightTime > now.getTime()) && (now.getTime() > dinner.getTime());
                    else
                        isNight = (middleNightTime > now.getTime()) && (now.getTime() > dinner.getTime());
                    periodPosition = isNight ? MARK_PERIOD_AFTER_DINNER : MARK_PERIOD_AFTER_BREAKFAST;
                }
            } else if (mark == MARK_NONE) { //無餐無期,即全時段

                // In this mode the before-meal hour and the first hour after a meal both count as
                // before that meal. Only the 1–4 hour window counts as after. The checks run in
                // that order, so the later ones override the earlier ones.
                if (isInAfterSection(now, breakFast))
                    periodPosition = MARK_PERIOD_AFTER_BREAKFAST;
                if (isInAfterSection(now, lunch))
                    periodPosition = MARK_PERIOD_AFTER_LUNCH;
                if (isInAfterSection(now, dinner))
                    periodPosition = MARK_PERIOD_AFTER_DINNER;

                if (isInBeforeSection(now, breakFast))
                    periodPosition = MARK_PERIOD_BEFORE_BREAKFAST;
                if (isInBeforeSection(now, lunch))
                    periodPosition = MARK_PERIOD_BEFORE_LUNCH;
                if (isInBeforeSection(now, dinner))
                    periodPosition = MARK_PERIOD_BEFORE_DINNER;

                // A 12:20 reading with lunch at 12:00 matches lunch's middle section, so it ends
                // as BEFORE_LUNCH.
                if (isInMiddleSection(now, breakFast))
                    periodPosition = MARK_PERIOD_BEFORE_BREAKFAST;
                if (isInMiddleSection(now, lunch))
                    periodPosition = MARK_PERIOD_BEFORE_LUNCH;
                if (isInMiddleSection(now, dinner))
                    periodPosition = MARK_PERIOD_BEFORE_DINNER;

                // Gaps inside the meal span follow the same rules as in the before-meal branch.
                if (isInMealSection(now, breakFast, dinner)) {
                    //用餐區間
                    if (!isInTotalSection(now, breakFast) && !isInTotalSection(now, lunch) && !isInTotalSection(now, dinner)) {
                        if (isAfterPeriod(now, dinner) || isAfterPeriod(now, lunch))
                            periodPosition = MARK_PERIOD_BEFORE_DINNER;
                        else {
                            if (!isAfterPeriod(now, breakFast)) {
                                if (isAfterPeriod(now, wakeUp))//wakeUp後設定breakFast餐前
                                    periodPosition = MARK_PERIOD_BEFORE_BREAKFAST;
                            } else //breakFast 後設定午餐餐前
                                periodPosition = MARK_PERIOD_BEFORE_LUNCH;
                        }
                    }

                }

                if (!isInMealSection(now, breakFast, dinner)) {
                    //非用餐區間
                    long middleNightTime;
                    long middleNight_PlusOne;
                    long middleNight_SubOne;

                    // Besides the middle of sleep, this computes the points one hour on each side
                    // of it. Each of them is moved back a day on its own if it lands past the next
                    // midnight, so their order can differ from the order in time.
                    if (bedTime.getTime() > wakeUp.getTime()) { //當天的睡覺時間大於起床時間 ex: 23:00 --> 07:00
                        long nextMidnightMillis = zero.getTime() + convertTwentyFourHoursToMillis; //隔天零點
                        middleNightTime = bedTime.getTime() + (nextMidnightMillis - bedTime.getTime() + (wakeUp.getTime() - zero.getTime())) / 2;
                        // In the bed-before-wake branch below, no wrap adjustment is made.
                        middleNight_PlusOne = middleNightTime + convertOneHoursToMillis;
                        middleNight_SubOne = middleNightTime - convertOneHoursToMillis;
                        if (middleNightTime >= zero.getTime() + convertTwentyFourHoursToMillis)//middleNightTime 在明天過12點
                            middleNightTime = middleNightTime - convertTwentyFourHoursToMillis; //移到今天
                        if (middleNight_PlusOne >= zero.getTime() + convertTwentyFourHoursToMillis)//middleNight_PlusOne 在明天過12點
                            middleNight_PlusOne = middleNight_PlusOne - convertTwentyFourHoursToMillis; //移到今天
                        if (middleNight_SubOne >= zero.getTime() + convertTwentyFourHoursToMillis)//middleNight_SubOne 在明天過12點
                            middleNight_SubOne = middleNight_SubOne - convertTwentyFourHoursToMillis; //移到今天
                    } else {        //當天的睡覺時間小於起床時間 ex: 01:00 --> 07:00
                        middleNightTime = wakeUp.getTime() - (wakeUp.getTime() - bedTime.getTime()) / 2; //middleNightTime = wakeUp time - (wakeUp time - bed time)/2
                        middleNight_PlusOne = middleNightTime + convertOneHoursToMillis;
                        middleNight_SubOne = middleNightTime - convertOneHoursToMillis;

                    }
                    // One hour after dinner and one hour before breakfast bound the bedtime and
                    // wake-up bands. Each is wrapped into this day, and their relative order,
                    // together with the middle-of-sleep points, picks one of the layouts below.
                    long plusDinnerTime = dinner.getTime() + convertOneHoursToMillis;
                    //只為儲存晚餐後區間
                    long subBreakFastTime = breakFast.getTime() - convertOneHoursToMillis;
                    //只為儲存早餐前區間

                    if (plusDinnerTime >= zero.getTime() + convertTwentyFourHoursToMillis)
                        plusDinnerTime = plusDinnerTime - convertTwentyFourHoursToMillis;
                    if (subBreakFastTime < zero.getTime())
                        subBreakFastTime = subBreakFastTime + convertTwentyFourHoursToMillis;

                    //未落入下列區間者歸為凌晨
                    periodPosition = MARK_PERIOD_MIDNIGHT;
                    // Example with bed 23:00, wake 07:00, breakfast 08:00 and dinner 18:00: the
                    // points are 02:00, 03:00, 04:00, 07:00 and 19:00, so this layout applies.
                    // 02:30 is midnight, 05:00 is wake-up, and 23:30 or 01:00 is bedtime.
                    if ((plusDinnerTime > subBreakFastTime) && (subBreakFastTime > middleNight_PlusOne) && (middleNight_PlusOne > middleNightTime) && (middleNightTime > middleNight_SubOne)) {
                        // The midnight band is inclusive at both ends. Outside it, only the
                        // stretch between the band and one hour before breakfast is wake-up, and
                        // the rest is bedtime.
                        if (!isInMidnight(now.getTime(), middleNight_SubOne, middleNight_PlusOne)) {
                            if (subBreakFastTime > now.getTime() && now.getTime() > middleNight_PlusOne)
                                periodPosition = MARK_PERIOD_WAKE_UP;
                            else
                                periodPosition = MARK_PERIOD_BEDTIME;
                        }
                    } else {
                        // Same layout, but the hour after dinner comes before the whole midnight
                        // band on the clock.
                        if ((subBreakFastTime > middleNight_PlusOne) && (middleNight_PlusOne > middleNightTime) && (middleNightTime > middleNight_SubOne) && (middleNight_SubOne > plusDinnerTime)) {
                            if (!isInMidnight(now.getTime(), middleNight_SubOne, middleNight_PlusOne)) {
                                if (subBreakFastTime > now.getTime() && now.getTime() > middleNight_PlusOne)
                                    periodPosition = MARK_PERIOD_WAKE_UP;
                                else
                                    periodPosition = MARK_PERIOD_BEDTIME;
                            }
                        } else {
                            // Here the whole midnight band comes after the hour after dinner,
                            // which comes after the point one hour before breakfast. Outside the
                            // band, anything from the band's start or before the hour after dinner
                            // is wake-up.
                            if ((middleNight_PlusOne > middleNightTime) && (middleNightTime > middleNight_SubOne) && (middleNight_SubOne > plusDinnerTime) && (plusDinnerTime > subBreakFastTime)) {
                                if (!isInMidnight(now.getTime(), middleNight_SubOne, middleNight_PlusOne)) {
                                    if (middleNight_SubOne <= now.getTime() || now.getTime() < plusDinnerTime)
                                        periodPosition = MARK_PERIOD_WAKE_UP;
                                    else
                                        periodPosition = MARK_PERIOD_BEDTIME;
                                }
                            } else {
                                // Here the upper band edge has wrapped past midnight. This uses
                                // explicit bedtime and wake-up ranges without the isInMidnight
                                // test, and anything outside both ranges stays MIDNIGHT.
                                if ((middleNightTime > middleNight_SubOne) && (middleNight_SubOne > plusDinnerTime) && (plusDinnerTime > subBreakFastTime) && (subBreakFastTime > middleNight_PlusOne)) {
                                    if ((middleNight_SubOne > now.getTime() && now.getTime() >= plusDinnerTime))
                                        periodPosition = MARK_PERIOD_BEDTIME;
                                    else if (subBreakFastTime > now.getTime() && now.getTime() > middleNight_PlusOne)
                                        periodPosition = MARK_PERIOD_WAKE_UP;
                                } else {
                                    // Any other layout uses the same two range tests, with
                                    // MIDNIGHT as the fallback.
                                    if (middleNight_SubOne > now.getTime() && now.getTime() >= plusDinnerTime)
                                        periodPosition = MARK_PERIOD_BEDTIME;
                                    else if (subBreakFastTime > now.getTime() && now.getTime() > middleNight_PlusOne)
                                        periodPosition = MARK_PERIOD_WAKE_UP;
                                }
                            }
                        }
                    }
                }
            }
        } catch (ParseException e) {
            //format error
        }

        // This holds 0 for an unhandled mark or a parse failure.
        return periodPosition;
    }

    /**
     * Maps a PERIOD_ value to its name, or "NONE" for any other value. Switching on a null Integer
     * unboxes it and throws NullPointerException.
     */
    public String getPeriodName(Integer i) {
        String code = None;
        switch (i) {
            case PERIOD_BEDTIME:
                code = Bedtime;
                break;
            case PERIOD_BREAKFAST:
                code = Breakfast;
                break;
            case PERIOD_LUNCH:
                code = Lunch;
                break;
            case PERIOD_DINNER:
                code = Dinner;
                break;
            case PERIOD_MIDNIGHT:
                code = Midnight;
                break;
            case PERIOD_OTHERS:
                code = Others;
                break;
            case PERIOD_WAKEUP:
                code = WakeUp;
                break;
        }
        return code;
    }

    /**
     * Maps a MARK_ value to its name. MARK_NONE and unknown values both give "None".
     */
    public String getMarkName(Integer i) {
        String code = none;
        switch (i) {
            case MARK_AFTER:
                code = after;
                break;
            case MARK_BEFORE:
                code = before;
                break;
            case MARK_STAT:
                code = stat;
                break;
        }
        return code;
    }

    /**
     * Folds before and after into the coarse meal period. MARK_PERIOD_NONE and unknown values give
     * PERIOD_OTHERS.
     */
    public Integer getPeriod(Integer i) {
        Integer code = PERIOD_OTHERS;
        switch (i) {
            case MARK_PERIOD_AFTER_BREAKFAST:
            case MARK_PERIOD_BEFORE_BREAKFAST:
                code = PERIOD_BREAKFAST;
                break;
            case MARK_PERIOD_AFTER_LUNCH:
            case MARK_PERIOD_BEFORE_LUNCH:
                code = PERIOD_LUNCH;
                break;
            case MARK_PERIOD_AFTER_DINNER:
            case MARK_PERIOD_BEFORE_DINNER:
                code = PERIOD_DINNER;
                break;
            case MARK_PERIOD_WAKE_UP:
                code = PERIOD_WAKEUP;
                break;
            case MARK_PERIOD_MIDNIGHT:
                code = PERIOD_MIDNIGHT;
                break;
            case MARK_PERIOD_BEDTIME:
                code = PERIOD_BEDTIME;
                break;
        }
        return code;
    }

    /**
     * Only the six meal indices carry a mark. Wake-up, bedtime, midnight and unknown values give
     * MARK_NONE.
     */
    public Integer getMark(Integer i) {
        Integer code = MARK_NONE;
        switch (i) {
            case MARK_PERIOD_AFTER_BREAKFAST:
            case MARK_PERIOD_AFTER_LUNCH:
            case MARK_PERIOD_AFTER_DINNER:
                code = MARK_AFTER;
                break;
            case MARK_PERIOD_BEFORE_BREAKFAST:
            case MARK_PERIOD_BEFORE_LUNCH:
            case MARK_PERIOD_BEFORE_DINNER:
                code = MARK_BEFORE;
                break;
        }
        return code;
    }

    /**
     * Reverse of getPeriodCode. Matching is exact and case-sensitive, so the period name "Bedtime"
     * does not match the code "BedTime". A null argument throws NullPointerException when the
     * String switch runs.
     */
    public int getPeriodIndex(String measurePeriod) {
        int periodPosition;
        switch (measurePeriod) {
            case MARK_PERIOD_BEDTIME_CODE:
                periodPosition = MARK_PERIOD_BEDTIME;
                break;
            case MARK_PERIOD_BEFORE_BREAKFAST_CODE:
                periodPosition = MARK_PERIOD_BEFORE_BREAKFAST;
                break;
            case MARK_PERIOD_AFTER_BREAKFAST_CODE:
                periodPosition = MARK_PERIOD_AFTER_BREAKFAST;
                break;
            case MARK_PERIOD_BEFORE_LUNCH_CODE:
                periodPosition = MARK_PERIOD_BEFORE_LUNCH;
                break;
            case MARK_PERIOD_AFTER_LUNCH_CODE:
                periodPosition = MARK_PERIOD_AFTER_LUNCH;
                break;
            case MARK_PERIOD_BEFORE_DINNER_CODE:
                periodPosition = MARK_PERIOD_BEFORE_DINNER;
                break;
            case MARK_PERIOD_AFTER_DINNER_CODE:
                periodPosition = MARK_PERIOD_AFTER_DINNER;
                break;
            case MARK_PERIOD_WAKE_UP_CODE:
                periodPosition = MARK_PERIOD_WAKE_UP;
                break;
            case MARK_PERIOD_MIDNIGHT_CODE:
                periodPosition = MARK_PERIOD_MIDNIGHT;
                break;
            default:
                // Any unrecognised code, including "NONE", is read as after breakfast.
                periodPosition = MARK_PERIOD_AFTER_BREAKFAST;

        }
        return periodPosition;

    }

    /**
     * True when now is at least one hour and under four hours after date. With dinner at 22:00,
     * the window runs from 23:00 to 02:00, so on the same day times before 02:00 also match.
     */
    private boolean isInAfterSection(Date now, Date date) {
        //餐後一至四小時內
        boolean b = true;
        // This is the wrap case, where the window starts before the next midnight but ends at or
        // after it. Only the times between the wrapped end and the start are excluded.
        if ((date.getTime() + convertOneHoursToMillis < checkZeroGlobal.getTime() + convertTwentyFourHoursToMillis)
                && (date.getTime() + convertFourHoursToMillis >= checkZeroGlobal.getTime() + convertTwentyFourHoursToMillis)) {
            //跨天的情況
            if ((now.getTime() < date.getTime() + convertOneHoursToMillis)
                    && (now.getTime() >= date.getTime() + convertFourHoursToMillis - convertTwentyFourHoursToMillis))
                b = false;
        } else {
            // Without a wrap, the result is true only when the difference is in [1h, 4h). The
            // negative-difference test is already covered by the under-one-hour test.
            if ((now.getTime() - date.getTime() >= convertFourHoursToMillis) || (now.getTime() - date.getTime() < convertOneHoursToMillis)
                    || (now.getTime() - date.getTime() < 0)) b = false;
        }
        return b;
    }

    /**
     * True when now is in the hour starting at date. With date at 23:30, the window is 23:30 to
     * 00:30, so same-day times before 00:30 match too.
     */
    private boolean isInMiddleSection(Date now, Date date) {
        //用餐後一小時內

        boolean b = true;
        // The wrap case applies when the hour ends at or after the next midnight.
        if (((date.getTime() + convertOneHoursToMillis) >= (checkZeroGlobal.getTime() + convertTwentyFourHoursToMillis))) {
            //跨天的情況
            if ((now.getTime() < date.getTime()) && (now.getTime() >= date.getTime() + convertOneHoursToMillis - convertTwentyFourHoursToMillis))
                b = false;
        } else {
            if ((now.getTime() - date.getTime()) >= convertOneHoursToMillis || now.getTime() - date.getTime() < 0) b = false;
        }
        return b;
    }

    /**
     * True when now is in the hour just before date, from date minus one hour up to date but not
     * including it. With date at 00:30, times before 00:30 and times from 23:30 on the same day
     * match.
     */
    private boolean isInBeforeSection(Date now, Date date) {
        boolean b = true;
        //餐前一小時內
        if (( date.getTime() - convertOneHoursToMillis) < (checkZeroGlobal.getTime())) {
            //餐前一小時落在前一天
            if (now.getTime() >= date.getTime() && now.getTime() < date.getTime() - convertOneHoursToMillis + convertTwentyFourHoursToMillis)
                b = false;
        } else {
            // A difference of exactly one hour is still inside the window, while zero or less is
            // outside.
            if (((date.getTime() - now.getTime()) > convertOneHoursToMillis) ||
                    ((date.getTime() - now.getTime()) <= 0)) b = false;
        }
        return b;
    }

    /**
     * Covers one hour before date to four hours after it, including each wrap handled by the three
     * helpers.
     */
    private boolean isInTotalSection(Date now, Date date) {
        //在三時段據一的區間
        return isInAfterSection(now, date) || isInMiddleSection(now, date) || isInBeforeSection(now, date);
    }

    /**
     * True from one hour before breakfast up to four hours after dinner, not including that end.
     * There is no midnight wrap here, so a dinner late enough for dinner plus four hours to pass
     * midnight still cuts off on the same day's timeline.
     */
    private boolean isInMealSection(Date now, Date bf, Date dinner) {
        //早餐前一小時至晚餐後四小時
        boolean b = true;
        long interPeriod2 = (bf.getTime() - convertOneHoursToMillis);
        if (dinner.getTime() + convertFourHoursToMillis - now.getTime() <= 0 || now.getTime() - interPeriod2 < 0) b = false;
        return b;
    }

    /**
     * Inclusive, so a reading exactly at date counts as after it.
     */
    private boolean isAfterPeriod(Date now, Date date) {
        //判斷now是否在date之後
        return (now.getTime() - date.getTime() >= 0);
    }

    /**
     * Strict, so a reading exactly at date is not before it.
     */
    private boolean isBeforePeriod(Date now, Date date) {
        return (now.getTime() - date.getTime() < 0);
    }


    /**
     * Builds display text from a period name and a mark name using string resources. For the three
     * meals, "After" and "Before" pick the matching resource, and any other mark picks the plain
     * meal name. Mark is read only for meals and must be non-null there. Unknown periods give the
     * none_mark text.
     */
    public static String getPeriodNameAndMark(Context context, String period, String mark) {
        String showName = "";
        switch (period) { //判斷時段Tag
            case Dinner:
                showName = mark.equals(after) ? context.getString(R.string.dinner_after_meal) : mark.equals(before) ? context.getString(R.string.dinner_before_meal) : context.getString(R.string.dinner);
                break;
            case Lunch:
                showName = mark.equals(after) ? context.getString(R.string.lunch_after_meal) : mark.equals(before) ? context.getString(R.string.lunch_before_meal) : context.getString(R.string.lunch);
                break;
            case Breakfast:
                showName = mark.equals(after) ? context.getString(R.string.breakfast_after_meal) : mark.equals(before) ? context.getString(R.string.breakfast_before_meal) : context.getString(R.string.breakfast);
                break;
            case Bedtime:
                showName = context.getString(R.string.bedtime);
                break;
            case Midnight:
                showName = context.getString(R.string.midnight);
                break;
            case Others:
                showName = context.getString(R.string.others);
                break;
            case WakeUp:
                showName = context.getString(R.string.wakeup);
                break;
            default:
                showName = context.getString(R.string.none_mark);
                break;
        }
        return showName;
    }

    /**
     * Both ends are inclusive, so readings exactly one hour from the middle of sleep count as
     * midnight.
     */
    private boolean isInMidnight(long nowMs, long minDayMs, long maxDayMs) {
        return (nowMs >= minDayMs && nowMs <= maxDayMs);
    }

    /**
     * Reverse of getPeriodIndex. MARK_NONE and any unknown index give "NONE", which getPeriodIndex
     * then reads as after breakfast.
     */
    public String getPeriodCode(int position) {
        switch (position) {
            case MARK_PERIOD_WAKE_UP:
                return MarkPeriod.MARK_PERIOD_WAKE_UP_CODE;
            case MARK_PERIOD_BEFORE_BREAKFAST:
                return MarkPeriod.MARK_PERIOD_BEFORE_BREAKFAST_CODE;
            case MARK_PERIOD_AFTER_BREAKFAST:
                return MarkPeriod.MARK_PERIOD_AFTER_BREAKFAST_CODE;
            case MARK_PERIOD_BEFORE_LUNCH:
                return MarkPeriod.MARK_PERIOD_BEFORE_LUNCH_CODE;
            case MARK_PERIOD_AFTER_LUNCH:
                return MarkPeriod.MARK_PERIOD_AFTER_LUNCH_CODE;
            case MARK_PERIOD_BEFORE_DINNER:
                return MarkPeriod.MARK_PERIOD_BEFORE_DINNER_CODE;
            case MARK_PERIOD_AFTER_DINNER:
                return MarkPeriod.MARK_PERIOD_AFTER_DINNER_CODE;
            case MARK_PERIOD_BEDTIME:
                return MarkPeriod.MARK_PERIOD_BEDTIME_CODE;
            case MARK_PERIOD_MIDNIGHT:
                return MarkPeriod.MARK_PERIOD_MIDNIGHT_CODE;
            default:case MARK_NONE:
                return MarkPeriod.None;
        }
    }
}
