/*
 * Contract for finding the patients tied to a list of Bluetooth meters, delivered as patient and
 * meter-name pairs through a callback.
 */
package com.belmerix.pmd.data.usecase.patient_ble

import android.bluetooth.BluetoothDevice
import com.belmerix.bionimedatabase.data.model.PatientEntity

interface ISearchPatientByMeterUseCase {
    fun searchPatientByMeter(isOnline: Boolean, clinicId: String, device: List<BluetoothDevice>, patient: (List<Pair<PatientEntity, String>>) -> Unit)
}
