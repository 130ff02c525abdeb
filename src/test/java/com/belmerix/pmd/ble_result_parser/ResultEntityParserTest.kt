package com.belmerix.pmd.ble_result_parser

import com.belmerix.belmerixBLE.model.BelmerixBleParameters
import com.belmerix.belmerixBLE.model.FullSecurityRecord
import com.belmerix.belmerixBLE.model.NoneSecurityRecord
import com.belmerix.belmerixBLE.model.SoftSecurityRecord
import com.belmerix.belmerixBLE.utils.SecurityLevel
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimeutils.RegularDailySchedule
import com.belmerix.pmd.MeterJobSetup
import com.belmerix.pmd.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Meter records to readings as the collect screens save them: times, marks, and the records the database has already. */
@RunWith(RobolectricTestRunner::class)
class ResultEntityParserTest {
    private val db get() = MeterJobSetup.db
    private val patient = PatientEntity(meterSNList = listOf(), account = "", serverID = "pt-9", name = "Ann", acLow = 80, acHigh = 130, pcLow = 90, pcHigh = 180)
    private val schedule = RegularDailySchedule("")
    private val params = BelmerixBleParameters.Builder(4242, 4242, false, false, BelmerixBleParameters.Unit.MG_DL).build()

    private fun save(result: ResultEntity) {
        db.provideResultLocalDataSource().insertMeasureResult(result.also { it.patientUID = patient.serverID })
        idleUntil { db.provideResultLocalDataSource().isRecordHadExist(result.key) }
    }

    @Test
    fun recordsBecomeReadingsAndOnesAlreadyStoredAreToldApart() {
        // Full: seconds from the ruid; a stored ruid, a missing UID and a future time are flagged
        params.securityLevel = SecurityLevel.FULL_SECURITY
        fun full(uid: Long, ruid: Int, glucose: Int, time: String) =
            FullResultEntityParser(params, FullSecurityRecord("GM572A00001", "GM572", uid, ruid, 1, glucose, false, false, 31, time), 3, schedule, db, patient).parser()
        val reading = full(4242, 1, 250, "202401020730")
        assertEquals("2024-01-02 07:30:01 1 0 GM572A0000120240102073001250", "${reading.measureTime} ${reading.mark} ${reading.errCode} ${reading.key}")
        save(reading)
        assertEquals(3, full(4242, 1, 250, "202401020730").errCode)
        assertEquals(4, full(0, 2, 120, "202401021200").errCode)
        assertEquals(2, full(4242, 3, 120, "209901021200").errCode)

        // Soft: the same reading at the same time again gives nothing to save
        params.securityLevel = SecurityLevel.SOFT_SECURITY
        fun soft(glucose: Int, meter: String = "GM782A00001") = SoftResultEntityParser(params, SoftSecurityRecord(meter, "GM782", 1, 3, glucose, glucose > 600, false, false, 31, "202401050800"), 1, schedule, db, patient).parser()
        val high = soft(650)!!
        assertEquals(1, high.hi)
        save(high)
        assertNull(soft(650))
        // another meter's reading of the same value at the same time is a reading of its own
        assertNotNull(soft(650, "GM782A00002"))

        // None: no ruid; two readings in one minute differ by their sequence, one read again keeps its key
        fun none(sequence: Int) = NoneResultEntityParser(params, NoneSecurityRecord("GM232A00001", "GM232", sequence, 1, 90, false, false, false, "202401060900"), schedule, patient).parser()
        assertEquals(none(0).key, none(0).key)
        assertNotEquals(none(0).key, none(1).key)
        assertEquals("2024-01-06 09:00:01", none(1).measureTime)
    }
}
