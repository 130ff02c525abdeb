/*
 * Groups a list of results into ReadingsItem entries and per-day header totals in one pass inside
 * the constructor. Consecutive results with the same display date, time zone offset, period and
 * mark share an item. A mark-1 result followed by a mark-2 result of the same date and period
 * joins that item, flagged as paired. addToEntityList files each result into the single, AC or PC
 * list, updates the day counters and records the last state that the next result is compared with.
 * addToReadingsItemList closes the current group. Only neighbouring results are grouped, so input
 * order decides the outcome.
 */
package com.belmerix.pmd.helper;

import com.belmerix.bionimedatabase.data.model.ResultEntity;
import com.belmerix.bionimeutils.DateFormatUtils;
import com.belmerix.bionimedatabase.data.model.ReadingsHeaderData;
import com.belmerix.pmd.data.modles.ReadingsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReadingsItemHelper {
    private List<ReadingsItem> readingsItems;
    private List<ResultEntity> singleList;
    private List<ResultEntity> acList;
    private List<ResultEntity> pcList;
    private String measureDateLast;
    private String timeZoneLast;
    private int periodLast;
    private int markLast;

    /**
     * These day counters reset only when the date or zone offset changes, so they accumulate
     * across all groups of one day.
     */
    private int displayMeasureCounts;
    private int availableMeasureCounts;
    private int totalGlucose;
    /**
     * Keyed by date string plus the raw time zone string; each group closed on a day overwrites
     * the entry with the counts so far, so the last write holds the whole day.
     */
    private HashMap<String, ReadingsHeaderData> headerItemHashMap;

    private boolean isPaired = false;


    public ReadingsItemHelper(List<ResultEntity> list) {
        readingsItems = new ArrayList<>();
        singleList = new ArrayList<>();
        acList = new ArrayList<>();
        pcList = new ArrayList<>();
        measureDateLast = "";
        timeZoneLast = "";
        periodLast = -1;
        markLast = -1;

        displayMeasureCounts = 0;
        availableMeasureCounts = 0;
        totalGlucose = 0;
        headerItemHashMap = new HashMap<>();


        ResultEntity resultEntity;
        String displayTime;
        int displayPeriod;
        String timeZone;
        int displayMark;
        // Example, three results of one day and zone, period 1, marks 1, 2, 1: the first goes to
        // PC, the second pairs into AC, the third closes the paired group and starts its own,
        // which closes as the last result, giving two items and a header count of 3.
        for (int i = 0; i < list.size(); i++) {
            resultEntity = list.get(i);
            displayTime = DateFormatUtils.getCustomDateFormat(resultEntity.getDisplayTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
            timeZone = resultEntity.getTimeZone();
            displayPeriod = resultEntity.getDisplayPeriod();
            displayMark = resultEntity.getDisplayMark();

            // The first result only opens a group; with a single result it is closed at once. An
            // empty list leaves both outputs empty.
            if (i == 0) {
                addToEntityList(resultEntity);
                // 若只有一筆資料
                if (list.size() == 1) {
                    addToReadingsItemList(displayTime, timeZone, displayPeriod, displayMark);
                }
            } else {

                // Both flags compare against the state addToEntityList left from the previous
                // result.
                boolean isSameMeasureDate = (!isMeasureDateChange(displayTime, timeZone) && displayPeriod == periodLast && displayMark == markLast);
                boolean isPairedMeasure = (!isMeasureDateChange(displayTime, timeZone) && displayPeriod == periodLast && markLast == 1 && displayMark == 2);

                if (isSameMeasureDate) {
                    // 新增單筆資料到 List 中
                    addToEntityList(resultEntity);
                } else if (isPairedMeasure) {
                    // ReadingsItem 須將第二筆資料加入至 ReadingsItemList 後再進行新增
                    isPaired = true;
                    addToEntityList(resultEntity);
                } else {
                    // 新增 ReadingsItem 到 ReadingsItemList 中
                    addToReadingsItemList(measureDateLast, timeZoneLast, periodLast, markLast);

                    // 重新設置所有數值
                    if (isMeasureDateChange(displayTime, timeZone)) {
                        displayMeasureCounts = 0;
                        availableMeasureCounts = 0;
                        totalGlucose = 0;
                    }

                    // 新增單筆資料到 List 中
                    addToEntityList(resultEntity);
                }

                // 最後一筆資料
                if (i == list.size() - 1) {
                    if (isPairedMeasure) {
                        // ReadingsItem 須將第二筆資料加入至 ReadingsItemList 後再進行新增
                        isPaired = true;
                    } else {
                        // 重新設置所有數值
                        if (isMeasureDateChange(displayTime, timeZone)) {
                            displayMeasureCounts = 0;
                            availableMeasureCounts = 0;
                            totalGlucose = 0;
                        }
                    }
                    // addToEntityList has already made the last state equal this result, so the
                    // final group is closed with this result's own date, zone, period and mark.
                    addToReadingsItemList(displayTime, timeZone, displayPeriod, displayMark);
                }
            }
        }
    }


    private boolean isMeasureDateChange(String measureDate, String timeZone) {
        return !(measureDate.equals(measureDateLast) && isSameTimeZone(timeZone, timeZoneLast));
    }

    private boolean isSameTimeZone(String timeZoneA, String timeZoneB) {
        long oldOffset = DateFormatUtils.getTimeZoneOffset(timeZoneA);
        long newOffset = DateFormatUtils.getTimeZoneOffset(timeZoneB);
        return oldOffset == newOffset;
    }

    /************************************** add to *************************************/

    /**
     * 新增 ReadingsItem
     */
    private void addToReadingsItemList(String measureDate, String measureTimeZoneOffset, int period, int mark) {
        ReadingsItem readingsItem = new ReadingsItem();
        readingsItem.setMeasureDate(measureDate);
        readingsItem.setMeasureTimeZone(measureTimeZoneOffset);
        readingsItem.setPeriod(period);
        readingsItem.setMark(mark);
        readingsItem.setPaired(isPaired);

        // The item takes the current lists; resetList then gives the helper new ones, so later
        // results never reach this item's lists.
        readingsItem.setSingleEntityList(singleList);
        readingsItem.setAcEntityList(acList);
        readingsItem.setPcEntityList(pcList);

        // 新增 ReadingsItem
        readingsItems.add(readingsItem);

        isPaired = false;
        resetList();

        // displayMeasureDate 存入 headerItemHashMap
        ReadingsHeaderData readingsHeaderItem = new ReadingsHeaderData(displayMeasureCounts, availableMeasureCounts, totalGlucose);
        headerItemHashMap.put(measureDateLast + measureTimeZoneOffset, readingsHeaderItem);
    }

    private void addToEntityList(ResultEntity resultEntity) {

        String displayMeasureDate = DateFormatUtils.getCustomDateFormat(resultEntity.getDisplayTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
        int displayPeriod = resultEntity.getDisplayPeriod();
        int displayMark = resultEntity.getDisplayMark();

        // 依時段與標記分類
        switch (displayPeriod) {
            case 0:
            case 5:
            case 6:
            case 4:
                singleList.add(resultEntity);
                break;
            case 1:
            case 2:
            case 3:
                if (displayMark == 2) {
                    acList.add(resultEntity);
                } else if(displayMark == 1) {
                    pcList.add(resultEntity);
                } else {
                    singleList.add(resultEntity);
                }
                break;
        }


        // 計算當日量測次數、可算次數、平均血糖
        displayMeasureCounts++;
        // Only results whose getHi and getLo are both 0 count as available and add their displayed
        // value to totalGlucose.
        if (resultEntity.getHi() == 0 && resultEntity.getLo() == 0) {
            availableMeasureCounts++;
            totalGlucose += resultEntity.getDisplayResult();
        }

        measureDateLast = displayMeasureDate;
        timeZoneLast = resultEntity.getTimeZone();
        periodLast = displayPeriod;
        markLast = displayMark;
    }

    private void resetList() {
        singleList = new ArrayList<>();
        acList = new ArrayList<>();
        pcList = new ArrayList<>();
    }

    /**
     * Both getters return the live collections, not copies.
     */
    public List<ReadingsItem> getReadingsItems() {
        return readingsItems;
    }

    public HashMap<String, ReadingsHeaderData> getHeaderItemHashMap() {
        return headerItemHashMap;
    }
}
