/*
 * Handles the patient-info response: on a success code it maps the returned PatientInfo into a
 * PatientEntity, writes it through the patient local data source and posts a sticky success event
 * carrying the entity from that update's completion lambda. A system-error code posts a plain
 * failure event with the server's message instead. The private helpers each turn one response
 * field into the string or number form the entity constructor takes. The entity is built in one
 * positional constructor call, so the argument order must match PatientEntity's parameters.
 */
package com.belmerix.network.callback

import android.content.Context
import android.util.Log

import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.network.APICode
import com.belmerix.network.callback.base.BaseCallback
import com.belmerix.network.event.OverallNetworkEvent
import com.belmerix.network.extension.toGlobalResponseObject
import com.belmerix.network.model.Patient.CareArea
import com.belmerix.network.model.Patient.DailySchedule
import com.belmerix.network.model.Patient.PatientInfo
import com.belmerix.network.model.global.GlobalResponseAny

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Response

/**
 * The context is kept as a property because onSuccess needs it to reach the database after the
 * response arrives.
 */
class PatientInfoCallback<T : GlobalResponseAny>(private val context: Context) : BaseCallback<T>(context) {
    private val TAG = "PatientInfoCallback"

    override fun onSuccess(call: Call<T>, response: Response<T>) {
        val body = response.body()
        val event = OverallNetworkEvent()
        // Stays null when the response carries no data, and then no database write and no event
        // happen.
        var patientEntity: PatientEntity? = null

        // Only SUCCESS and SYSTEMERROR are acted on; any other result code, or a null body, posts
        // nothing from here.
        if (body?.result == APICode.SUCCESS) {
            val patientInfo = body.toGlobalResponseObject(PatientInfo::class.java).data
            patientInfo?.let {
                // Arguments are positional, so reordering them or PatientEntity's parameters
                // silently swaps fields; the empty strings and the trailing zero are passed as
                // they are.
                patientEntity = PatientEntity(
                    "",
                    it.birthday,
                    it.firstName,
                    it.lastName,
                    it.name,
                    it.gender,
                    getAge(it.birthday),
                    it.height,
                    it.weight,
                    "",
                    getBedID(it.careAreas),
                    it.uid,
                    it.pairMeters,  // Pair Meters
                    getRegularDailySchedule(it.dailySchedule),
                    it.puid,
                    it.type.toString(),
                    it.account,
                    checkAccountPhone(it.accountPhone),
                    it.phone.areaCode,
                    it.phone.number,
                    it.target.hba1c,
                    it.target.acLow,
                    it.target.acHigh,
                    it.target.pcLow,
                    it.target.pcHigh,
                    it.target.bedTimeLow,
                    it.target.bedTimeHigh,
                    0,
                    patientInfo.careAreas.convertCareArea()
                )
            }

            // The success event is posted inside the update's completion lambda, so subscribers
            // get it only once that lambda runs, and postSticky keeps it for subscribers that
            // register later.
            patientEntity?.let { patient ->
                DatabaseController.getDatabase(context).providePatientLocalDataSource()
                    .updatePatient(patient) {
                        event.action = "com.belmerix.network.patient_info_success"
                        event.body = patient
                        EventBus.getDefault().postSticky(event)
                    }
            }
        } else if (body?.result == APICode.SYSTEMERROR) {
            // Posted with post rather than postSticky, so only subscribers registered at this
            // moment receive the failure.
            event.action = "com.belmerix.network.patient_info_fail"
            event.body = body.errorMessage
            EventBus.getDefault().post(event)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        super.onFailure(call, t)
        Log.d(TAG, "onFailure message => ${t.message}")
    }

    /**
     * Builds a brace-delimited, semicolon-separated list of key:"HH:MM" pairs, weekday times first
     * and weekend ones after; for example, a wakeUpTime of "0630" becomes wake_up_time:"06:30".
     */
    private fun getRegularDailySchedule(dailySchedule: DailySchedule): String {
        val wakeupTime = addColon(dailySchedule.wakeUpTime)
        val breakFastTime = addColon(dailySchedule.breakfastTime)
        val lunchTime = addColon(dailySchedule.lunchTime)
        val dinnerTime = addColon(dailySchedule.dinnerTime)
        val sleepTime = addColon(dailySchedule.bedTime)

        val wakeUpTimeWeekend = addColon(dailySchedule.wakeUpTimeWeekend)
        val breakfastTimeWeekend = addColon(dailySchedule.breakfastTimeWeekend)
        val lunchTimeWeekend = addColon(dailySchedule.lunchTimeWeekend)
        val dinnerTimeWeekend = addColon(dailySchedule.dinnerTimeWeekend)
        val bedTimeWeekend = addColon(dailySchedule.bedTimeWeekend)

        return "{wake_up_time:\"${wakeupTime}\";breakfast_time:\"${breakFastTime}\";lunch_time:\"${lunchTime}\";dinner_time:\"${dinnerTime}\";bed_time:\"${sleepTime}\";wake_up_time_weekend:\"${wakeUpTimeWeekend}\";breakfast_time_weekend:\"${breakfastTimeWeekend}\";lunch_time_weekend:\"${lunchTimeWeekend}\";dinner_time_weekend:\"${dinnerTimeWeekend}\";bed_time_weekend:\"${bedTimeWeekend}\"}"
    }

    /**
     * Returns whole years since the birthday, or 0 for an empty string; the millisecond value is
     * set first and is then replaced by the yyyyMMdd parse, so "19900615" is read as June 15 1990.
     */
    private fun getAge(birthday: String): Int {
        if (birthday.isEmpty())
            return 0
        val now = Calendar.getInstance()
        val dob = Calendar.getInstance()
        val dobStringToTime = birthday.toLong()
        dob.timeInMillis = dobStringToTime
        val sdf = SimpleDateFormat("yyyyMMdd")
        try {
            // A successful parse overwrites the time that was set from the millisecond value just
            // above.
            dob.time = sdf.parse(birthday)!!
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            // Any other failure keeps the time set from the millisecond value
        }

        val year1 = now.get(Calendar.YEAR)
        val year2 = dob.get(Calendar.YEAR)
        var age = year1 - year2
        val month1 = now.get(Calendar.MONTH)
        val month2 = dob.get(Calendar.MONTH)
        // Subtracts a year when today's month and day come before the birth month and day, e.g.
        // April 10 against June 15 gives the year difference minus 1.
        if (month1 < month2 ||
                (month1 == month2 && now.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--
        }
        return age
    }

    /**
     * Expects at least four characters in HHmm form, so "0730" becomes "07:30"; shorter strings
     * throw StringIndexOutOfBoundsException and any characters past the fourth are dropped.
     */
    private fun addColon(time: String): String = time.substring(0, 2) + ":" + time.substring(2, 4)

    /**
     * The first care area's title becomes the bed ID, and an empty list gives an empty string.
     */
    private fun getBedID(careAreas: List<CareArea>): String =
        if (careAreas.isNotEmpty()) careAreas.first().title else ""

    /**
     * Copies each care area's name and title into the entity's own CareArea type, keeping the list
     * order.
     */
    private fun List<CareArea>.convertCareArea(): List<PatientEntity.CareArea> =
        this.map { PatientEntity.CareArea(it.name, it.title) }

    /**
     * Null becomes an empty string, so the entity never receives a null account phone.
     */
    private fun checkAccountPhone(accountPhone: String?): String =
        if (accountPhone != null) accountPhone else ""
}
