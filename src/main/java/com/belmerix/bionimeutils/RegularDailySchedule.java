package com.belmerix.bionimeutils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A patient's daily schedule as stored in PatientEntity.regularDailySchedule, for example
 * {wake_up_time:"07:00";breakfast_time:"08:00";...;bed_time_weekend:"22:00"}: unquoted keys,
 * ";" between pairs and "HH:mm" values. Android's JSONObject reads this form. A key that is
 * missing or empty, or a string that cannot be read at all (such as "" for a patient without a
 * schedule), takes the app's default schedule time, the one PatientListCallback stores for new
 * patients.
 */
public class RegularDailySchedule {

    private final String jsonString;
    private final String wakeup, breakfast, lunch, dinner, bedtime;
    private final String wakeup_weekend, breakfast_weekend, lunch_weekend, dinner_weekend, bedtime_weekend;

    public RegularDailySchedule(String jsonString) {
        this.jsonString = jsonString;
        JSONObject json;
        try {
            json = new JSONObject(jsonString == null ? "" : jsonString);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        wakeup = read(json, "wake_up_time", "07:00");
        breakfast = read(json, "breakfast_time", "08:00");
        lunch = read(json, "lunch_time", "12:00");
        dinner = read(json, "dinner_time", "18:30");
        bedtime = read(json, "bed_time", "23:00");
        wakeup_weekend = read(json, "wake_up_time_weekend", "06:00");
        breakfast_weekend = read(json, "breakfast_time_weekend", "07:00");
        lunch_weekend = read(json, "lunch_time_weekend", "12:00");
        dinner_weekend = read(json, "dinner_time_weekend", "18:00");
        bedtime_weekend = read(json, "bed_time_weekend", "22:00");
    }

    private static String read(JSONObject json, String key, String defaultTime) {
        String value = json.optString(key, "");
        return value.isEmpty() ? defaultTime : value;
    }

    /**
     * The string this schedule was read from, unchanged.
     */
    public String getJsonString() {
        return jsonString;
    }

    public String getWakeup() {
        return wakeup;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public String getLunch() {
        return lunch;
    }

    public String getDinner() {
        return dinner;
    }

    public String getBedtime() {
        return bedtime;
    }

    public String getWakeup_weekend() {
        return wakeup_weekend;
    }

    public String getBreakfast_weekend() {
        return breakfast_weekend;
    }

    public String getLunch_weekend() {
        return lunch_weekend;
    }

    public String getDinner_weekend() {
        return dinner_weekend;
    }

    public String getBedtime_weekend() {
        return bedtime_weekend;
    }
}
