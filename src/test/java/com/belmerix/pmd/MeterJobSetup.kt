package com.belmerix.pmd

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.network.NetworkController
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.meter.MeterRepository
import com.belmerix.pmd.data.repository.patient.PatientRepository
import com.belmerix.pmd.data.repository.period.PeriodRepository
import com.belmerix.pmd.data.source.PreferenceRepository
import com.belmerix.pmd.data.usecase.patient_event.DifferenceSetPatientSyncParameters
import com.belmerix.pmd.data.usecase.patient_event.DifferenceSetPatientSyncUseCase
import com.belmerix.stub.server.ClinicServer
import com.belmerix.stub.server.ClinicStore
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Shared by the meter-job tests: the state the earlier screens leave, reached through the same app classes they use
 * (clinic code, operator check, operator login, clinic info, periods, the patient list's sync and choice), and a
 * phone with Bluetooth on, its permissions granted and GPS on.
 */
object MeterJobSetup {
    val app get() = RuntimeEnvironment.getApplication() as MyApplication
    val db get() = DatabaseController.getDatabase(app)
    private val network get() = NetworkController.getInstance(app)
    private val config get() = ConfigRepository.getInstance(db.provideConfigLocalDataSource(), network.provideClinicRemoteDataSource(), AppExecutors)

    /** nurse01 logged in at democlinic, the clinic's patients synced as the patient list does; Bluetooth ready. */
    fun loggedInNurse(): ClinicServer {
        val server = ClinicStandIn.start()
        val code = "democlinic"
        await<Unit> { config.clinicLogin(code, it) }                      // MedicalLoginPresenter.checkClinic
        PreferenceRepository.getInstance().saveMedicalLogin(true)           // .saveLogin
        var saved = false
        config.setClinicConfiguration(config.clinicConfiguration.also { it.code = code }) { saved = true }
        idleUntil { saved }
        network.checkOperator(code, "nurse01")                              // CheckOperatorPresenter
        idleUntil { db.getConfig("LOGIN_INFO", "checked_operator", "") != "" }
        network.operatorLogin(code, "nurse01", "nurse01pw", java.util.UUID.randomUUID().toString(), "1.0.6.31")
        idleUntil { db.getConfig("DEVICE_INFO", "accessToken", "") != "" }
        await<Unit> { config.loadClinicInfo(code, it) }                     // OperatorLoginPresenter.getClinicInfo
        config.setCurrentOperatorId(db.getConfig("LOGIN_INFO", "checked_operator", ""))
        await<Unit> { PeriodRepository(db.providePeriodLocalDataSource(), network.providePeriodRemoteDataSource(), AppExecutors).getLatestPeriod(code, it) }
        val patients = PatientRepository.getInstance(db.providePatientLocalDataSource(), network.providePatientRemoteDataSource(), AppExecutors)
        val meters = MeterRepository(db.provideMeterLocalDataSource(), network.provideMeterRemoteDataSource(), AppExecutors)
        var synced: Result<*>? = null                                       // PatientEventPresenter.syncPatientList
        DifferenceSetPatientSyncUseCase(patients, meters, config)(DifferenceSetPatientSyncParameters(code)) { if (it !is Result.Loading) synced = it }
        idleUntil { synced != null }
        check(synced is Result.Success) { "patient sync: $synced" }
        bluetoothReady()
        return server
    }

    /** The patient list's choice (PatientEventPresenter.saveCurrentPatient). */
    fun choosePatient(puid: String): PatientEntity =
        db.providePatientLocalDataSource().getPatient(puid)!!.also { CurrentTask.getInstance().setCurrentPatient(it) }

    /** A meter on the server, bound to a patient (null = free), as an earlier pairing left it. */
    fun serverMeter(server: ClinicServer, sn: String, puid: String?, muid: Int, ruid: Int = 0) = synchronized(server.store()) {
        server.clinic().meters[sn] = ClinicStore.Meter().also { it.sn = sn; it.puid = puid; it.muid = muid; it.ruid = ruid }
    }

    fun bluetoothReady() {
        // Frames wait for the clock (idleFor): the collecting indicator loops for as long as a screen shows it
        ShadowChoreographer.setPaused(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** idleUntil with the clock moving a frame at a time, so that views lay out and animations step. */
    fun framesUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(10)
        }
    }

    private fun <T : Any> await(call: ((Result<T>) -> Unit) -> Unit) {
        var result: Result<T>? = null
        call { result = it }
        idleUntil { result != null }
        check(result is Result.Success) { "$result" }
    }
}
