/*
 * Maps a meter name to a drawable resource by looking for model codes in the first five characters
 * of the name. The checks run in a fixed order, and the first match wins.
 */
package com.belmerix.pmd.helper

import com.belmerix.pmd.R

object MeterIconHelper {
    fun getMeterIcon(meterName: String): Int {
        // The range 0..4 keeps five characters, so a name shorter than five characters throws.
        val subMeterName = meterName.subSequence(0..4).toString()
        // "YDK" shares the 782 icon; a name that matches no code falls back to the ge333 icon.
        return if (isMeterYDK(subMeterName) || isMeter782(subMeterName))
            R.drawable.ic_meter_782
        else if (isMeter282(subMeterName))
            R.drawable.ic_meter_282
        else if (isMeter772(subMeterName))
            R.drawable.ic_meter_772
        else if (isMeter572(subMeterName))
            R.drawable.ic_meter_572
        else
            R.drawable.ic_meter_ge333
    }

    /**
     * Pressed-state icons; this table has no 282 case, so a 282 name gets the ge333 pressed icon.
     */
    fun getPressMeterIcon(meterName: String): Int {
        val subMeterName = meterName.subSequence(0..4).toString()
        return if (isMeterYDK(subMeterName) || isMeter782(subMeterName))
            R.drawable.ic_meter_782_press
        else if (isMeter772(subMeterName))
            R.drawable.ic_meter_772_press
        else if (isMeter572(subMeterName))
            R.drawable.ic_meter_572
        else
            R.drawable.ic_meter_ge333_press
    }

    private fun isMeter782(model: String): Boolean {
        return model.contains("782")
    }

    private fun isMeter282(model: String): Boolean {
        return model.contains("282")
    }

    private fun isMeter772(model: String): Boolean {
        return model.contains("772")
    }

    private fun isMeter572(model: String): Boolean {
        return model.contains("572")
    }
    private fun isMeterYDK(model: String): Boolean {
        return model.contains("YDK")
    }

}
