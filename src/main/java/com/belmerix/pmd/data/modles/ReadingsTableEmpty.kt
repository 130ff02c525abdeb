/*
 * Row for a span with no readings; endDate defaults to now.
 */
package com.belmerix.pmd.data.modles

import java.util.Date

class ReadingsTableEmpty(val startDate: Date, var endDate: Date = Date()) : ReadingsTableData(date = startDate)
