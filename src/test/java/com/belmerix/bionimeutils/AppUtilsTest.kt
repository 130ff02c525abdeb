package com.belmerix.bionimeutils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal
import java.math.RoundingMode

/** Glucose is stored in mg/dL; clinics in mmol/L see and enter it converted. */
class AppUtilsTest {
    @Test
    fun mmolShownAndEnteredAsTheScreensUseIt() {
        // readings, targets and averages on the screens
        assertEquals(listOf("7.2", "5.6", "0.0", "33.3"), listOf(130, 100, 0, 600).map { AppUtils.getMmolString(it) })
        assertEquals(listOf("130", "7.2"), listOf(true, false).map { AppUtils.checkToConvertGlucoseValueUnit(130, it) })
        // a manual test typed in mmol/L is uploaded in mg/dL
        assertEquals(130, AppUtils.getMgdLInt("7.2".toFloat()))
        // every target on the mmol/L wheel (1.2 to 33.3) is stored in mg/dL and shown again as the value picked,
        // both as text and as the wheel entry EditPatientTargetRangePresenter selects (getMmolFloat / 10, half up)
        for (tenths in 12..333) {
            val picked = BigDecimal(tenths).movePointLeft(1)
            val mgdl = AppUtils.getMgdLInt(picked.toFloat())
            assertEquals(picked.toPlainString(), AppUtils.getMmolString(mgdl))
            assertEquals(picked.toFloat(), BigDecimal((AppUtils.getMmolFloat(mgdl) / 10.0f).toDouble()).setScale(1, RoundingMode.HALF_UP).toFloat())
        }
    }
}
