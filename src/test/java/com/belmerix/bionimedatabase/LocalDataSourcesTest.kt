/*
 * Checks the database controller's local data sources against one real database. It covers
 * configuration, measure results and the queries built on them, patients, meters, error and
 * battery rows, remarks, operators and periods. Many source calls write on a background executor.
 * The tests therefore either wait through await, which captures a callback's answer, or poll with
 * idleUntil until a read shows the write. Results come from the result helper: its defaults are
 * source 2, status 0, not deleted, no control solution, one meter serial and glucose 120, and each
 * case overrides only the fields it needs.
 */
package com.belmerix.bionimedatabase

import com.belmerix.bionimedatabase.data.model.ConfigEntity
import com.belmerix.bionimedatabase.data.model.ErrorRecordEntity
import com.belmerix.bionimedatabase.data.model.MeterBatteryEntity
import com.belmerix.bionimedatabase.data.model.MeterEntity
import com.belmerix.bionimedatabase.data.model.OperatorEntity
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimedatabase.data.model.PeriodEntity
import com.belmerix.bionimedatabase.data.model.ReadingsRawData
import com.belmerix.bionimedatabase.data.model.RemarkEntity
import com.belmerix.bionimedatabase.data.model.RemarkFile
import com.belmerix.bionimedatabase.data.model.RemarkHistory
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimedatabase.event.DBEvent
import com.belmerix.bionimedatabase.event.action.DatabaseAction
import com.belmerix.pmd.idleUntil
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread

/** The local data sources the screens call, on the database MyApplication opens, and the queries they rest on. */
@RunWith(RobolectricTestRunner::class)
class LocalDataSourcesTest {
    /**
     * The class uses one database instance and never builds a new one, so clear must empty it
     * before each test.
     */
    private val db = DatabaseController.getDatabase(RuntimeEnvironment.getApplication())

    /** The database singleton outlives each test's app, so every test starts from empty tables. */
    @Before
    fun clear() = thread { db.clearDatabase() }.join()

    /** Runs a data-source call that answers through a callback on the disk executor, and waits for its answer. */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        // The sentinel is the test instance itself, so a callback that answers null still counts
        // as an answer; the identity check below tells the sentinel apart from any real value.
        var answer: Any? = this
        call { answer = it }
        // Blocks until the callback has replaced the sentinel.
        idleUntil { answer !== this }
        // T is erased, so a wrong type argument fails only where the caller uses the value, not
        // here.
        @Suppress("UNCHECKED_CAST")
        return answer as T
    }

    /**
     * The measure, display and UTC times all get the same string, so a query that sorts or filters
     * on any of them sees the same order.
     */
    private fun result(key: String, puid: String, time: String, src: Int = 2, status: Int = 0, deleteTag: Int = 0,
                       cs: Int = 0, periodId: Int = 0, sn: String = "GM7001000001", ruid: Long = 0, glucose: Int = 120) =
        ResultEntity().apply {
            this.key = key; patientUID = puid; measureTime = time; displayTime = time; utcTime = time
            this.src = src; updateStatus = status; this.deleteTag = deleteTag; this.cs = cs; this.periodId = periodId
            meterSN = sn; this.ruid = ruid; glucoseValue = glucose; displayResult = glucose
        }

    /**
     * Uses the callback variant, so the rows are written before the test goes on; the returned row
     * ids are not used.
     */
    private fun insert(vararg results: ResultEntity) =
        await<LongArray> { db.provideResultLocalDataSource().insertMeasureResultListWithCallback(results.toList(), it) }

    @Test
    fun configurationKeepsOneRowPerNameWithTheLatestValue() {
        // A second write to the same section and name replaces the first, and a missing name
        // returns the default passed in.
        db.setConfig("CLINIC_INFO", "code", "democlinic")
        db.setConfig("CLINIC_INFO", "code", "otherclinic")
        assertEquals("otherclinic", db.getConfig("CLINIC_INFO", "code", ""))
        assertEquals("none", db.getConfig("CLINIC_INFO", "unit", "none"))

        val config = db.provideConfigLocalDataSource()
        // This setConfig writes in the background, hence the polling after each write.
        config.setConfig("DEVICE_INFO", "accessToken", "at-1")
        idleUntil { config.getConfig("DEVICE_INFO", "accessToken") == "at-1" }
        config.setConfig("DEVICE_INFO", "accessToken", "at-2")
        idleUntil { config.getConfig("DEVICE_INFO", "accessToken") == "at-2" }

        // The list variant reports success through its callback; it overwrites the token set
        // above, and its server entries feed getServerConfig.
        val saved = await<Boolean> {
            config.setConfig(listOf(ConfigEntity("ServerSection", "server_scheme", "http"), ConfigEntity("ServerSection", "server_uri", "10.0.0.5"),
                ConfigEntity("ServerSection", "server_port", "8443"), ConfigEntity("ServerSection", "server_infix", "1"),
                ConfigEntity("DEVICE_INFO", "accessToken", "at-3")), it)
        }
        assertEquals(true, saved)
        assertEquals("at-3", db.getConfig("DEVICE_INFO", "accessToken", ""))
        val server = config.getServerConfig()
        // A server_infix stored as "1" reads back as enableInfix true.
        assertEquals(listOf("http", "10.0.0.5", "8443", true), listOf(server.scheme, server.uri, server.port, server.enableInfix))
    }

    @Test
    fun resultsStillToUploadAndTheReadingsLists() {
        val periods = db.providePeriodLocalDataSource()
        // Periods 1 and 2 supply the display names that the readings list takes through periodId.
        periods.insertPeriod(PeriodEntity(1, "Before breakfast", "B_AC", 1, 1, 2, true), PeriodEntity(2, "Snack", "SNACK", 2, 4, 0, false))
        // k2 is already uploaded (status 100), k4 is deleted, k5 is a control-solution reading, k3
        // has source 3 and k6 belongs to another patient.
        insert(
            result("k1", "pt-2001", "2024-03-01 08:00:00", src = 2, periodId = 1),
            result("k2", "pt-2001", "2024-03-02 08:00:00", src = 4, periodId = 2, status = 100),
            result("k3", "pt-2001", "2024-03-03 08:00:00", src = 3),
            result("k4", "pt-2001", "2024-03-04 08:00:00", src = 2, periodId = 1, deleteTag = 1),
            result("k5", "pt-2001", "2024-03-05 08:00:00", src = 2, periodId = 1, cs = 1),
            result("k6", "pt-2002", "2024-03-06 08:00:00")
        )
        val results = db.provideResultLocalDataSource()
        // k2 is left out for its status, k4 for its delete tag and k6 for its patient; neither a
        // control-solution reading nor source 3 keeps a result off this list.
        assertEquals(setOf("k1", "k3", "k5"), results.getShouldUploadResult("pt-2001").map { it.key }.toSet())
        // the upload marks a sent reading as the BGReadings upload does, and it drops out of the list
        val sent = results.getShouldUploadResult("pt-2001").first { it.key == "k1" }.apply { updateStatus = 1 }
        // The update runs in the background, so the next line polls until k1 drops out.
        results.updateMeasureResult(sent)
        idleUntil { results.getShouldUploadResult("pt-2001").none { it.key == "k1" } }
        assertEquals(setOf("k3", "k5"), results.getShouldUploadResult("pt-2001").map { it.key }.toSet())

        val list = await<List<ReadingsRawData>> { results.getReadingsRawDataList("pt-2001", it) }
        // Newest first: k5, k2, k1. k3 (source 3), k4 (deleted) and k6 (other patient) are absent.
        assertEquals(listOf("2024-03-05 08:00:00", "2024-03-02 08:00:00", "2024-03-01 08:00:00"), list.map { it.measureTime })
        assertEquals(listOf("Before breakfast", "Snack", "Before breakfast"), list.map { it.periodDisplayName })
        // k1 shows status 1 from the update above, so this list reflects later writes.
        assertEquals(listOf(0, 100, 1), list.map { it.resultUpdateStatus })
        val dynamic = await<List<ReadingsRawData>> { results.getDynamicReadingsTableDataList("pt-2001", it) }
        // Only k1 is listed; k5 differs from it in its control-solution flag and status, and k2 in
        // source, period and status.
        assertEquals(listOf("2024-03-01 08:00:00"), dynamic.map { it.measureTime })
        val static = await<List<ReadingsRawData>> { results.geStaticReadingsTableDataList("pt-2001", it) }
        // Newest first again; k3 appears here although it is missing from the readings list, while
        // k5, k4 and k6 do not.
        assertEquals(listOf("2024-03-03 08:00:00", "2024-03-02 08:00:00", "2024-03-01 08:00:00"), static.map { it.measureTime })

        // the overview and landscape charts: after the start (strictly), not in the future, no control solution
        insert(result("k7", "pt-2001", "2024-02-29 23:59:59"), result("k8", "pt-2999", "2999-01-01 00:00:00"))
        insert(result("k9", "pt-2001", "2999-01-01 00:00:00"), result("k10", "pt-2001", "2024-03-01 00:00:00"))
        // The start time is exclusive, so k10 at exactly 00:00:00 is left out, as are k9 (in the
        // future), k5 (control solution) and k4 (deleted).
        assertEquals(listOf("k3", "k2", "k1"), results.getMeasureResultsByDayBar("pt-2001", "2024-03-01 00:00:00").map { it.key })
    }

    @Test
    fun meterRecordsTheCollectionChecks() {
        val results = db.provideResultLocalDataSource()
        // The ruid order of these three readings (7, 9, 8) differs from their time order; GM2-a is
        // on a second meter.
        insert(
            result("GM1-a", "pt-2001", "2024-03-01 08:00:00", ruid = 7),
            result("GM1-b", "pt-2001", "2024-03-01 09:00:00", ruid = 9),
            result("GM1-c", "pt-2001", "2024-03-02 07:00:00", ruid = 8),
            result("GM2-a", "pt-2001", "2024-03-03 07:00:00", sn = "GM7001000002", ruid = 20)
        )
        // With true the call picks GM1-b, the highest ruid; with false it picks GM1-c, the latest
        // time.
        assertEquals("GM1-b", results.getNewestLegalRecord("pt-2001", "GM7001000001", true)?.key)
        assertEquals("GM1-c", results.getNewestLegalRecord("pt-2001", "GM7001000001", false)?.key)
        // A patient with no readings from that meter gets null.
        assertNull(results.getNewestLegalRecord("pt-2002", "GM7001000001", true))
        // ruid 20 exists only on the other serial, so the ruid check is per meter.
        assertEquals(listOf(true, false), listOf(results.checkRuidExist("GM7001000001", 8), results.checkRuidExist("GM7001000001", 20)))
        assertEquals(listOf(true, false), listOf(results.isRecordHadExist("GM1-a"), results.isRecordHadExist("GM1-z")))

        // a soft-security reading kept locally (not uploaded) and synced back from the server in the same minute with
        // the same glucose: the local copy goes, the synced one and the readings of other minutes stay
        insert(result("soft-local", "pt-2001", "2024-04-01 10:05:12", glucose = 110), result("soft-synced", "pt-2001", "2024-04-01 10:05:40", status = 100, glucose = 110),
            result("soft-next", "pt-2001", "2024-04-01 10:06:00", glucose = 110))
        // The callback receives the number of rows removed.
        assertEquals(1, await<Int> { results.checkSoftSecurityDuplicateResult(it) })
        assertEquals(listOf(false, true, true), listOf("soft-local", "soft-synced", "soft-next").map { results.isRecordHadExist(it) })
    }

    @Test
    fun patientsMetersAndTheirRecordsReadBack() {
        val patients = db.providePatientLocalDataSource()
        // The first patient has one meter and an IC; the third is marked deleted.
        patients.insertPatient(listOf(
            PatientEntity(name = "John Smith", bedID = "12", ic = "A123", serverID = "pt-2001", account = "P0001", meterSNList = listOf("GM7001000001")),
            PatientEntity(name = "Mary Jones", bedID = "3", serverID = "pt-2002", account = "P0002", meterSNList = listOf()),
            PatientEntity(name = "Johanna Gone", serverID = "pt-2009", account = "P0009", meterSNList = listOf(), deleteTag = 1)))
        // insertPatient runs in the background; the test waits on the second patient before
        // reading any of them.
        idleUntil { patients.getPatient("pt-2002") != null }
        assertEquals(listOf("GM7001000001"), patients.getPatient("pt-2001")!!.meterSNList)
        // "john" also matches the deleted patient's name, who is left out; the match ignores case.
        assertEquals(listOf("pt-2001"), patients.getPatientListByKeyword("john").map { it.serverID })
        assertEquals(listOf("pt-2002"), patients.getPatientListByKeyword("P0002").map { it.serverID })
        // The keyword also matches on account and on part of the IC.
        assertEquals(listOf("pt-2001"), patients.getPatientListByKeyword("A12").map { it.serverID })
        // An empty keyword returns every patient not marked deleted, in this order.
        assertEquals(listOf("pt-2002", "pt-2001"), patients.getPatientListByKeyword("").map { it.serverID })

        val meters = db.provideMeterLocalDataSource()
        listOf("GM7001000001" to "pt-2001", "GM7001000003" to "pt-2001", "GM7001000002" to "pt-2002").forEach { (sn, puid) ->
            meters.insertMeter(MeterEntity(sn).apply { this.puid = puid })
        }
        assertEquals(setOf("GM7001000001", "GM7001000003"), meters.getPatientMeterList("pt-2001").map { it.sn }.toSet())
        // the patient sync passes the meters the server lists for the patient, without a callback
        meters.deleteAbandonedMeter("pt-2001", arrayOf("GM7001000001"))
        assertEquals(listOf("GM7001000001"), meters.getPatientMeterList("pt-2001").map { it.sn })
        // An empty array removes the last meter of the patient, and the callback reports 1.
        assertEquals(1, await<Int> { meters.deleteAbandonedMeter("pt-2001", arrayOf(), it) })
        assertEquals(listOf<String>(), meters.getPatientMeterList("pt-2001").map { it.sn })
        // The other patient's meter is untouched.
        assertEquals("pt-2002", meters.getMeter("GM7001000002")?.puid)
        assertEquals("pt-2002", patients.getPatientHadPairMeter("GM7001000002")?.serverID)

        // The row id of the error record becomes the battery row's link to it.
        val errorId = await<Long> { db.provideErrorRecordLocalDataSource().insertErrorRecord(ErrorRecordEntity("GM7001000002", 3, 0, 1, 2, 40, 24.5f, "2024-03-01 08:00:00"), it) }
        // The battery insert has no callback, hence the poll on the raw table below.
        db.provideMeterBatteryLocalDataSource().insertMeterBattery(MeterBatteryEntity(errorId, "GM7001000002", 2.9f, "2024-03-01 08:00:00"))
        // Raw SQL through Room's open helper checks a link that the entities don't expose.
        val sql = MyRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).openHelper.readableDatabase
        idleUntil { sql.query("SELECT errorRecordID, voltage FROM MeterBattery").use { it.count == 1 } }
        sql.query("SELECT e.errorNumber, b.voltage FROM MeterBattery b JOIN ErrorRecord e ON e.id = b.errorRecordID").use {
            assertEquals(true, it.moveToFirst())
            // The join on that id pairs error number 3 with voltage 2.9.
            assertEquals(3 to 2.9f, it.getInt(0) to it.getFloat(1))
        }

        val remarks = db.provideRemarkLocalDataSource()
        val history = listOf(RemarkHistory("op-1", "Nurse One", "Ate late", "2024-03-01 08:00:00", "2024-03-01 07:30:00", 2))
        remarks.insertRemark(
            RemarkEntity(11, "pt-2001", "op-1", "Nurse One", history, listOf(RemarkFile("a.jpg", "http://x/a.jpg")), listOf(), 0, "2024-03-01", "2024-03-01", "2024-03-01 08:00:00", 2),
            RemarkEntity(12, "pt-2001", "op-1", "Nurse One", history, listOf(), listOf(), 1, "2024-03-02", "2024-03-02", "2024-03-02", 2))
        val visible = remarks.getRemarkByPuid("pt-2001")
        assertEquals(listOf(11L), visible.map { it.id })
        // The history and file lists read back equal to what was stored.
        assertEquals(history to "a.jpg", visible[0].remarkHistory to visible[0].images[0].fileName)
    }

    @Test
    fun operatorAndPeriodsReadBack() {
        val operators = db.provideOperatorLocalDataSource()
        // One operator inserted gives one row id.
        assertEquals(1, await<List<Long>> { operators.insertOperator(OperatorEntity("op-1", "nurse01", "Nurse One", 2, "", ""), result = it) }.size)
        assertEquals("nurse01", await<OperatorEntity?> { operators.getOperatorByServerID("op-1", it) }?.account)
        // the operator login screen and the keep-login start read the checked operator from a sticky event
        EventBus.getDefault().removeAllStickyEvents()
        // getOperator answers through a sticky DBEvent on the default bus, not through a return
        // value.
        db.getOperator("op-1")
        idleUntil { EventBus.getDefault().getStickyEvent(DBEvent::class.java) != null }
        val event = EventBus.getDefault().getStickyEvent(DBEvent::class.java)
        assertEquals(DatabaseAction.GET_OPERATOR_DATA, event.action)
        assertEquals("Nurse One", (event.`object` as OperatorEntity).name)

        val periods = db.providePeriodLocalDataSource()
        periods.insertPeriod(PeriodEntity(1, "Before breakfast", "B_AC", 1, 1, 2, true), PeriodEntity(9, "Midnight", "Midnight", 9, 5, 0, true))
        assertEquals("Before breakfast", await<PeriodEntity?> { periods.getPeriod("B_AC", it) }?.displayPeriod)
        // Period 9 is looked up by id and answers with its display name.
        assertEquals("Midnight", await<String?> { periods.getPeriodStringById(9, it) })
        periods.deleteAllPeriod()
        // The read right after deleteAllPeriod does not wait, so the test relies on the delete
        // having run by then.
        assertNull(periods.getPeriod("B_AC"))
    }
}
