/*
 * Common base for readings-table rows, each tied to one date.
 */
package com.belmerix.pmd.data.modles

import java.util.Date

abstract class ReadingsTableData(val date: Date)
