/*
 * Sets the high and low display flags of a glucose result, choosing its threshold pair from
 * displayMark and displayPeriod, and answers whether a result is high, low or normal. calGoal
 * writes displayHi and displayLo into the entity, and the three queries read them along with the
 * stored hi and lo flags.
 */
package com.belmerix.pmd.helper

import com.belmerix.bionimedatabase.data.model.ResultEntity
import kotlin.math.max
import kotlin.math.min

object GlucoseGoalHelper {
    @JvmStatic
    fun calGoal(resultEntity: ResultEntity) {
        // Mark 1 uses the pc range; mark 2, or mark 0 with period 6, uses the ac range; mark 0
        // with period 4 or 5 uses the widest range; mark 0 with period 0 uses the bed range. Any
        // other combination leaves the display flags unchanged.
        val isBedTimeMark = resultEntity.displayMark == 1
        val isAfterMealMark = resultEntity.displayMark == 2
        val isWakeUpMark =
            resultEntity.displayMark == 0 && resultEntity.displayPeriod == 6
        val isPostPrandialMark = resultEntity.displayMark == 0 &&
                (resultEntity.displayPeriod == 4 || resultEntity.displayPeriod == 5)
        val isHiBedTimeMealMark = resultEntity.displayMark == 0 && resultEntity.displayPeriod == 0


        if (isBedTimeMark) {
            checkIsShowDisplayHi(
                resultEntity.glucoseValue,
                resultEntity.pcHi,
                resultEntity.pcLo,
                resultEntity
            )
        } else if (isAfterMealMark || isWakeUpMark) {
            checkIsShowDisplayHi(
                resultEntity.glucoseValue,
                resultEntity.acHi,
                resultEntity.acLo,
                resultEntity
            )
        } else if (isPostPrandialMark) {
            // Takes the highest upper bound and the lowest lower bound of the three ranges; with
            // highs 180/160/140 and lows 70/80/90 the range is 70..180, so a reading of 185 is
            // flagged high.
            val displayHi =
                max(resultEntity.bedHi, max(resultEntity.pcHi, resultEntity.acHi))
            val displayLo = min(resultEntity.bedLo, min(resultEntity.pcLo, resultEntity.acLo))
            checkIsShowDisplayHi(resultEntity.glucoseValue, displayHi, displayLo, resultEntity)
        } else if (isHiBedTimeMealMark) {
            checkIsShowDisplayHi(
                resultEntity.glucoseValue,
                resultEntity.bedHi,
                resultEntity.bedLo,
                resultEntity
            )
        }
    }

    private fun checkIsShowDisplayHi(
        measure: Int,
        hi: Int,
        lo: Int,
        resultEntity: ResultEntity
    ) {
        // Bounds are inclusive: a reading equal to hi or lo is neither high nor low, and both
        // flags are cleared.
        if (measure > hi) {
            resultEntity.displayHi = 1
            resultEntity.displayLo = 0
        } else if (measure < lo) {
            resultEntity.displayHi = 0
            resultEntity.displayLo = 1
        } else {
            resultEntity.displayHi = 0
            resultEntity.displayLo = 0
        }
    }

    /**
     * @return boolean [true: 高血糖 ; false: 非高血糖]
     */
    @JvmStatic
    fun isHyperGlucose(resultEntity: ResultEntity): Boolean {
        // True when either the stored hi/lo pair or the display pair marks the reading as high.
        return resultEntity.hi == 1 && resultEntity.lo == 0 || resultEntity.displayHi == 1 && resultEntity.displayLo == 0
    }

    /**
     * @return boolean [true: 低血糖 ; false: 非低血糖]
     */
    @JvmStatic
    fun isHypoGlucose(resultEntity: ResultEntity): Boolean {
        // True when either flag pair marks the reading as low.
        return resultEntity.lo == 1 && resultEntity.hi == 0 || resultEntity.displayLo == 1 && resultEntity.displayHi == 0
    }

    /**
     * @return boolean [true: 血糖正常 ; false: 非血糖正常]
     */
    @JvmStatic
    fun isNormalGlucose(resultEntity: ResultEntity): Boolean {
        // True when either flag pair has both flags clear, so a result can also satisfy one of the
        // other two checks.
        return resultEntity.lo == 0 && resultEntity.hi == 0 || resultEntity.displayLo == 0 && resultEntity.displayHi == 0
    }
}
