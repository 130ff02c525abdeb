/*
 * Looks up a patient for each Bluetooth meter on the disk IO executor, using the meter's name as
 * the serial for the search. Each successful match is collected with that name into a per-instance
 * synchronized set. The repository and executor members come by delegation, so searchPatientBySn
 * and diskIO belong to the injected objects. The set is cleared at the start of a call. It is
 * copied into a list for the callback when the last meter's entry is handled. Every finished
 * lookup also wakes threads waiting on a lock and condition shared by all instances.
 */
package com.belmerix.pmd.data.usecase.patient_ble

import android.bluetooth.BluetoothDevice
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.IAppExecutors
import com.belmerix.bionimeutilsandroid.logD
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import java.util.Collections
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class SearchPatientByMeterUseCase(patientRepository: IPatientRepository, appExecutors: IAppExecutors) : ISearchPatientByMeterUseCase,
    IPatientRepository by patientRepository,
    IAppExecutors by appExecutors {

    companion object {
        // Shared across all instances
        private val lock = ReentrantLock()
        /**
         * The condition is tied to the shared lock. Await parks threads on it, and signalAll wakes
         * every one of them, across instances.
         */
        private val condition: Condition = lock.newCondition()
    }

    /**
     * Set semantics drop a repeated patient and name pair. The synchronized wrapper guards adds
     * made from lookup callbacks.
     */
    private val synchronizedSet =
        Collections.synchronizedSet(mutableSetOf<Pair<PatientEntity, String>>())

    override fun searchPatientByMeter(
        isOnline: Boolean,
        clinicId: String,
        device: List<BluetoothDevice>,
        patient: (List<Pair<PatientEntity, String>>) -> Unit
    ) {
        // Matches from an earlier call on this instance are discarded before the new search is
        // queued.
        synchronizedSet.clear()
        diskIO.execute {
            for (i in device.indices) {
                val name = device[i].name
            }
            device.forEachIndexed { index, meter ->
                val name = meter.name
                if (name == null) {
                    // A meter without a name has no serial to look up; still report after the last meter.
                    if (index == device.lastIndex) {
                        patient(synchronizedSet.toList())
                    }
                    return@forEachIndexed
                }
                // The meter name is passed as the serial. Only Result.Success values are kept,
                // each paired with the name that found it.
                searchPatientBySn(isOnline, clinicId, name) {
                    if (it is Result.Success) {
                        synchronizedSet.add(it.value to name)
                    }
                    logD("device.Index => $index")
                    // Report the collected matches once the last meter's lookup returns
                    if (index == device.lastIndex) {
                        patient(synchronizedSet.toList())
                    }
                    signalAll()
                }
            }
        }
    }

    /**
     * Blocks the calling thread until signalAll runs. An interrupt is printed, and the method then
     * returns.
     */
    private fun await() {
        lock.withLock {
            try {
                condition.await()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Called once per finished lookup to release any thread blocked in await.
     */
    @Synchronized
    fun signalAll() {
        lock.withLock {
            try {
                condition.signalAll()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }
}
