/*
 * Runs a meter without a UID through one pairing session and two reads. It checks that no UID is
 * written and that each read returns every record on the meter, including those already read.
 * Records here carry a sequence count starting at 0 in place of a ruid.
 */
package com.belmerix.belmerixBLE.security

import com.belmerix.belmerixBLE.MeterSession
import com.belmerix.belmerixBLE.model.NoneSecurityRecord
import com.belmerix.stub.meter.GlucoseMeter
import com.belmerix.stub.meter.GlucoseMeter.Record
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoneSecurityTest {
    @Test
    fun opensTheLinkItselfAndSendsEveryRecordEachTime() {
        val meter = GlucoseMeter.none("00:11:22:33:44:AA")
            .addRecord(Record(72, "202401020730").marker(1)).addRecord(Record(180, "202401020730").marker(3).temperature(true))

        // No UID: "pairing" reads the meter's settings only
        val pair = MeterSession(meter, 4242, isPair = true)
        assertEquals(0, pair.records().size)
        // Only these two actions are kept from the list, and they must come in this order.
        assertEquals(listOf("meter_sync_finish", "disconnected"), pair.actions().filter { it == "meter_sync_finish" || it == "disconnected" })
        // The session's 4242 is not stored on this meter.
        assertEquals(0L, meter.uid)

        // Every record, two in one minute told apart by their sequence
        val read = MeterSession(meter, 4242, isPair = false)
        // Both records fall in the minute 202401020730, so only sequenceCount 0 and 1 keep them
        // apart.
        assertEquals(listOf("72 1 false 202401020730 0", "180 3 true 202401020730 1"),
            read.records().map { it as NoneSecurityRecord }.map { "${it.glucose} ${it.marker} ${it.isTemperature} ${it.measureDateTime} ${it.sequenceCount}" })

        // The records already read come again with a new one
        meter.addRecord(Record(99, "202401030800"))
        // No ruidFromDb is passed, so 72 and 180 come back together with the new 99.
        assertEquals(listOf(72, 180, 99), MeterSession(meter, 4242, isPair = false).records().map { it.glucose })
    }
}
