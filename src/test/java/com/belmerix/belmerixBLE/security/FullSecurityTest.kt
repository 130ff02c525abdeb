/*
 * Drives one stub meter through four MeterSession runs: a pairing, then three reads. After each
 * run it checks the broadcast actions, the records returned and the stub's stored state. The same
 * meter object is used in every session, so the UID and target range written at pairing are still
 * there for the reads, and a record added later joins the same list. ruidFromDb acts as the last
 * record id already stored, and a read returns only records above it.
 */
package com.belmerix.belmerixBLE.security

import com.belmerix.belmerixBLE.MeterSession
import com.belmerix.belmerixBLE.model.ErrorData
import com.belmerix.belmerixBLE.model.FullSecurityRecord
import com.belmerix.stub.meter.GlucoseMeter
import com.belmerix.stub.meter.GlucoseMeter.Record
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FullSecurityTest {
    @Test
    fun pairsThenSendsTheRecordsAfterTheStoredRuidOnly() {
        // The second record is a control-solution reading, and it is still delivered, as the read
        // below shows with isCS true.
        val meter = GlucoseMeter.full("00:11:22:33:44:88").setBattery(90).addErrorRecord(GlucoseMeter.ErrorRecord(4))
            .addRecord(Record(72, "202401020730").marker(0)).addRecord(Record(650, "202401021200").marker(3).controlSolution(true))

        // Pairing bonds, writes the UID and the target range, and reads no records
        val pair = MeterSession(meter, 4242, isPair = true)
        // No record-reading action comes between the firmware read and the sync finish, so this
        // list fails if pairing starts reading records.
        assertEquals(listOf("connecting", "ble_bonding", "ble_pair_finish", "get_brand_name", "get_model_name", "get_firmware_version",
            "meter_sync_finish", "disconnected"), pair.actions())
        assertEquals(4242L, meter.uid)
        // These four values are not set on the stub, so the assertion checks what the pairing
        // session wrote.
        assertArrayEquals(intArrayOf(80, 130, 90, 180), meter.targetRange)

        // Nothing stored yet: every record, then the error records and the battery, then the record-count check
        val read = MeterSession(meter, 4242, isPair = false)
        // Each ruid is the record's 1-based position on the meter, and each record carries the
        // 4242 written at pairing.
        assertEquals(listOf("72 0 false 202401020730 1 4242", "650 3 true 202401021200 2 4242"),
            read.records().map { it as FullSecurityRecord }.map { "${it.glucose} ${it.marker} ${it.isCS} ${it.measureDateTime} ${it.ruid} ${it.uid}" })
        // The error codes and the battery level arrive in one event, found by its action suffix.
        val errors = read.events.first { it.action!!.endsWith("battery_voltage") }
        @Suppress("DEPRECATION")
        assertEquals(listOf(4), errors.getParcelableArrayListExtra<ErrorData>("ten_error_code")!!.map { it.errorNumber })
        assertEquals(90, errors.getIntExtra("battery_voltage", 0))
        // dropLast(1) skips the trailing disconnected action, so the record-count check must come
        // just before it.
        assertEquals("check_record_count", read.actions().dropLast(1).last())

        // Both stored: no new records
        val again = MeterSession(meter, 4242, isPair = false, ruidFromDb = 2)
        assertEquals(0, again.records().size)
        // With ruid 2 stored and two records on the meter, none is left to send, yet the reported
        // progress still reaches 100.
        assertEquals(100.0, again.events.first { it.action!!.endsWith("syncing") }.getDoubleExtra("percent", 0.0), 0.0)

        // A new one: the records already read are not sent again
        meter.addRecord(Record(99, "202401030800"))
        // The added record gets ruid 3, the only ruid above the stored 2.
        assertEquals(listOf(3), MeterSession(meter, 4242, isPair = false, ruidFromDb = 2).records().map { (it as FullSecurityRecord).ruid })
    }
}
