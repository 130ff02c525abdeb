/*
 * Holds the currentCareAreaId and currentOperatorId key strings as Section constants.
 */
package com.belmerix.bionimedatabase.data

object CurrentTaskSection : Section() {

    const val CURRENT_CARE_AREA_ID = "currentCareAreaId"
    const val CURRENT_OPERATOR_ID = "currentOperatorId"

}
