/*
 * Search scopes keyed by integer: care area is 1 and patient list is 2.
 */
package com.belmerix.pmd.data.type

enum class PatientSearchType(val value: Int) {
    CAREAREA(1),
    PATIENTLIST(2)
}
