/*
 * Glucose row for one date whose map groups raw readings under integer keys.
 */
package com.belmerix.pmd.data.modles

import com.belmerix.bionimedatabase.data.model.ReadingsRawData
import java.util.Date

class ReadingsTableGlucose(date: Date) : ReadingsTableData(date) {
    val periodResultMap: HashMap<Int, ArrayList<ReadingsRawData>> = HashMap()
}
