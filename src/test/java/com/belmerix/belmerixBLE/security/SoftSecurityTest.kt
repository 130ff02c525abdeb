/*
 * Pairs a soft-security stub meter and then reads it with and without a stored ruid. The checks
 * are that pairing stores the UID and reads nothing, and that a read skips records at or below
 * ruidFromDb. One meter object is used in all four sessions, so a record added later joins its
 * list and is numbered after the others.
 */
package com.belmerix.belmerixBLE.security

import com.belmerix.belmerixBLE.MeterSession
import com.belmerix.belmerixBLE.model.SoftSecurityRecord
import com.belmerix.stub.meter.GlucoseMeter
import com.belmerix.stub.meter.GlucoseMeter.Record
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SoftSecurityTest {
    @Test
    fun pairsThenSendsTheRecordsNotSentYetOnly() {
        val meter = GlucoseMeter.soft("00:11:22:33:44:99")
            .addRecord(Record(72, "202401020730").marker(1)).addRecord(Record(180, "202401021200").marker(3).temperature(true))

        // Pairing gives the meter the UID (through the hello's random bytes) and reads no records
        val pair = MeterSession(meter, 4242, isPair = true)
        // Unlike the full-security sequence, no brand-name read comes between the pairing finish
        // and the model read.
        assertEquals(listOf("connecting", "ble_bonding", "ble_pair_finish", "get_model_name", "get_firmware_version", "meter_sync_finish",
            "disconnected"), pair.actions())
        // The session's 4242 reaches the stub as its UID.
        assertEquals(4242L, meter.uid)

        val read = MeterSession(meter, 4242, isPair = false)
        // The ruids run 1 and 2 in the order the records were added.
        assertEquals(listOf("72 1 false 202401020730 1", "180 3 true 202401021200 2"),
            read.records().map { it as SoftSecurityRecord }.map { "${it.glucose} ${it.marker} ${it.isTemperature} ${it.measureDateTime} ${it.ruid}" })

        // All sent: no new records
        val again = MeterSession(meter, 4242, isPair = false, ruidFromDb = 2)
        assertEquals(0, again.records().size)
        // With nothing left to send, the progress event still reports 100 percent.
        assertEquals(100.0, again.events.first { it.action!!.endsWith("syncing") }.getDoubleExtra("percent", 0.0), 0.0)

        // A new one: the records already sent are not sent again
        meter.addRecord(Record(99, "202401030800"))
        // The added record is the third on the meter, so its ruid is 3, the only one above the
        // stored 2.
        assertEquals(listOf("99 3"), MeterSession(meter, 4242, isPair = false, ruidFromDb = 2).records().map { it as SoftSecurityRecord }.map { "${it.glucose} ${it.ruid}" })
    }
}
