/*
 * Builds, without going through the UI, the logged-in state that the main-screen tests start from,
 * and offers helpers they share. open() runs its steps in order: clinic login, operator check,
 * operator login, clinic info and periods, then a patient sync and a list search that sets the
 * current patient. Each step waits for what the previous one wrote to the database. readFromMeter
 * stores unsent meter readings for that patient, and selectReadingsTab finds a tab by its title.
 * await turns a callback call into a wait driven by idleUntil.
 */
package com.belmerix.pmd.ui.module.main

import android.app.Activity
import com.belmerix.belmerixBLE.model.BelmerixBleParameters
import com.belmerix.belmerixBLE.model.NoneSecurityRecord
import com.belmerix.belmerixBLE.model.SoftSecurityRecord
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.RegularDailySchedule
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.network.NetworkController
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.ble_result_parser.NoneResultEntityParser
import com.belmerix.pmd.ble_result_parser.SoftResultEntityParser
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.meter.MeterRepository
import com.belmerix.pmd.data.repository.patient.PatientRepository
import com.belmerix.pmd.data.repository.period.PeriodRepository
import com.belmerix.pmd.data.source.PreferenceRepository
import com.belmerix.pmd.data.usecase.patient_event.DifferenceSetPatientSyncParameters
import com.belmerix.pmd.data.usecase.patient_event.DifferenceSetPatientSyncUseCase
import com.belmerix.pmd.data.usecase.patient_event.GetPatientListUseCase
import com.belmerix.pmd.data.usecase.patient_event.GetPatientListUseCaseParameters
import com.belmerix.pmd.idleUntil
import com.belmerix.stub.server.ClinicServer
import com.google.android.material.tabs.TabLayout
import org.robolectric.RuntimeEnvironment
import java.util.UUID

/**
 * The state the patient workspace starts from, reached through the classes the earlier screens use:
 * nurse01 logged in at democlinic (MedicalLogin, CheckOperator and OperatorLogin presenters), the
 * clinic's patients synced and one of them chosen from the list (PatientEventPresenter, PatientRecentAdapter).
 */
object PatientWorkspace {
    const val CLINIC = "democlinic"

    /**
     * Returns the ClinicServer so callers can read or change what it serves. patientNo is the
     * search term, and single() requires it to match exactly one patient.
     */
    fun open(patientNo: String = "P0001"): ClinicServer {
        val server = ClinicStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseController.getDatabase(app)
        val network = NetworkController.getInstance(app)
        val config = configRepository()
        // The clinic login runs before the configuration is saved with the clinic code.
        await<Result<Unit>> { config.clinicLogin(CLINIC, it) }
        PreferenceRepository.getInstance().saveMedicalLogin(true)
        // The saved configuration is the current one with only its code replaced.
        await<Boolean> { config.setClinicConfiguration(config.clinicConfiguration.apply { code = CLINIC }, it) }
        network.checkOperator(CLINIC, "nurse01")
        // checkOperator takes no callback here, so the wait is on the value it writes; that value
        // later becomes the current operator id.
        idleUntil { db.getConfig("LOGIN_INFO", "checked_operator", "") != "" }
        val uuid = UUID.randomUUID().toString()
        // The same UUID is sent with the login and stored under login/UUID, so the app holds the
        // value the tokens were issued with.
        network.operatorLogin(CLINIC, "nurse01", "nurse01pw", uuid, "1.0.6.31")
        config.setConfig("login", "UUID", uuid)
        // The login call takes no callback either, so the test waits for the access token it
        // writes.
        idleUntil { db.getConfig("DEVICE_INFO", "accessToken", "") != "" }
        await<Result<Unit>> { config.loadClinicInfo(CLINIC, it) }
        await<Result<Unit>> { PeriodRepository(db.providePeriodLocalDataSource(), network.providePeriodRemoteDataSource(), AppExecutors).getLatestPeriod(CLINIC, it) }
        config.setCurrentOperatorId(db.getConfig("LOGIN_INFO", "checked_operator", ""))

        val patients = PatientRepository.getInstance(db.providePatientLocalDataSource(), network.providePatientRemoteDataSource(), AppExecutors)
        val meters = MeterRepository(db.provideMeterLocalDataSource(), network.provideMeterRemoteDataSource(), AppExecutors)
        // Null means no answer yet. Either Success or Error ends the wait, but only Success passes
        // the check.
        var synced: Result<*>? = null
        DifferenceSetPatientSyncUseCase(patients, meters, config)(DifferenceSetPatientSyncParameters(CLINIC)) { synced = it }
        idleUntil { synced is Result.Success || synced is Result.Error }
        check(synced is Result.Success) { "patient sync: $synced" }
        // the synced rows are written in the background: search the list again until the patient shows
        var shown: Result<List<PatientEntity>>? = Result.Loading(listOf())
        idleUntil {
            // A new search is issued only when the last one answered with something other than
            // Success. Setting shown to null marks a search in flight, so no further search starts
            // until it answers.
            if (shown != null && shown !is Result.Success) {
                shown = null
                GetPatientListUseCase(patients).addParameters(GetPatientListUseCaseParameters(patientNo)) { shown = it }
            }
            shown is Result.Success
        }
        // single() fails the setup if the search matched zero patients or several.
        CurrentTask.getInstance().currentPatient = (shown as Result.Success).value.single()
        return server
    }

    /**
     * Readings a meter handed over and that are not uploaded yet (times "yyyyMMddHHmm" to glucose),
     * stored as CollectBLEPresenter.saveSoftRecordToDB (soft security, which asks for the duplicate
     * check) or saveNoneRecordToDB (no security) stores them.
     */
    fun readFromMeter(sn: String, soft: Boolean, vararg readings: Pair<String, Int>) {
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseController.getDatabase(app)
        val results = db.provideResultLocalDataSource()
        val patient = CurrentTask.getInstance().currentPatient
        // Readings are parsed in mg/dL for the current patient's uid.
        val parameters = BelmerixBleParameters(patient.uid, 1, true, false, BelmerixBleParameters.Unit.MG_DL)
        val schedule = RegularDailySchedule(patient.regularDailySchedule)
        // Counting pending uploads before inserting lets the wait below detect exactly the rows
        // added here.
        val before = results.getShouldUploadResult(patient.serverID).size
        // The soft parser receives the reading's 1-based position twice, once inside the record
        // and once as an argument.
        readings.forEachIndexed { i, (time, glucose) ->
            val result = if (soft) SoftResultEntityParser(parameters, SoftSecurityRecord(sn, "GM700S", i + 1, 1, glucose, false, false, false, 0, time), i + 1, schedule, db, patient).parser()!!
            else NoneResultEntityParser(parameters, NoneSecurityRecord(sn, "GM550", 0, 1, glucose, false, false, false, time), schedule, patient).parser()
            result.patientUID = patient.serverID
            result.testName = patient.name
            // Each row is tied to the patient's server id and name and is marked with updateStatus
            // 0 before it is inserted.
            result.updateStatus = 0
            // Soft records are always inserted, leaving the duplicate check to the flag set below;
            // unsecured records are skipped when their key is already stored.
            if (soft || !results.isRecordHadExist(result.key)) results.insertMeasureResult(result)
        }
        idleUntil { results.getShouldUploadResult(patient.serverID).size == before + readings.size }
        if (soft) await<Boolean> { configRepository().setNeedCheckDuplicatePatientResult(true, it) }
    }

    /** Taps the readings' tab of that title where the build's flavour puts it (the China flavour puts the table first). */
    fun selectReadingsTab(main: Activity, title: Int) {
        var tab: TabLayout.Tab? = null
        // The tab layout may be missing, or have no titled tabs yet, until the fragment inflates,
        // so the search repeats until a tab with that title exists.
        idleUntil {
            val tabs = main.findViewById<TabLayout>(R.id.tabBGReadings)
            tab = tabs?.let { (0 until it.tabCount).map { i -> it.getTabAt(i)!! }.firstOrNull { t -> t.text?.toString() == main.getString(title) } }
            tab != null
        }
        tab!!.select()
    }

    /**
     * Wires the config repository to the app database's config source and the network controller's
     * clinic remote source.
     */
    fun configRepository(): ConfigRepository {
        val app = RuntimeEnvironment.getApplication()
        return ConfigRepository.getInstance(DatabaseController.getDatabase(app).provideConfigLocalDataSource(), NetworkController.getInstance(app).provideClinicRemoteDataSource(), AppExecutors)
    }

    /** Runs an app call that answers through a callback, and waits for its answer. */
    fun <T> await(call: ((T) -> Unit) -> Unit): T {
        // NONE is a private sentinel, so a callback answering null still ends the wait; the
        // identity check keeps any real answer distinct from it.
        var answer: Any? = NONE
        call { answer = it }
        idleUntil { answer !== NONE }
        // A Result.Error answer fails at once and shows its content. Any other answer, including a
        // false Boolean, is returned.
        @Suppress("UNCHECKED_CAST")
        return (answer as T).also { check(it !is Result.Error) { "failed: $it" } }
    }

    private val NONE = Any()
}
