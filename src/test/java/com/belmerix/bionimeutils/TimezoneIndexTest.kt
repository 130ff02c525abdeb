package com.belmerix.bionimeutils

import com.belmerix.belmerixBLE.utils.TimeZoneUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

/** The zone index the app writes to the meter comes back from the meter's records as a zone of the same offset. */
class TimezoneIndexTest {
    @Test
    fun zoneIndexWrittenToTheMeterReadsBackAsTheSameOffset() {
        val device = TimeZone.getDefault()
        try {
            for (id in listOf("Asia/Taipei", "UTC", "America/Sao_Paulo", "Pacific/Pago_Pago", "Pacific/Kiritimati")) {
                TimeZone.setDefault(TimeZone.getTimeZone(id))
                val stored = TimezoneIndex.getTimezone(TimeZoneUtils.getTimeZoneIndex())
                assertEquals(id, TimeZone.getTimeZone(id).rawOffset, TimeZone.getTimeZone(stored).rawOffset)
            }
        } finally {
            TimeZone.setDefault(device)
        }
    }
}
