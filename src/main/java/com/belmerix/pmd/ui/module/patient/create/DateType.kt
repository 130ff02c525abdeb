/*
 * Two ways of entering a date: as a full date, or as an age counted in years.
 */
package com.belmerix.pmd.ui.module.patient.create

enum class DateType(val value: Int) {
    Date(0), YearsOld(1)
}
