/*
 * Wraps a list of result entities in an OverallData, exposed as a static method for Java callers.
 */
package com.belmerix.pmd.ui.module.main.overall

import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.pmd.data.modles.overall.OverallData

object OverallStatisticFactory {

    @JvmStatic
    fun createOverallData(resultEntities: List<ResultEntity>): OverallData {
        return OverallData(resultEntities);
    }
}
