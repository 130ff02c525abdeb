/*
 * Holds the clinic id, server id and patient name passed together to one use case.
 */
package com.belmerix.pmd.data.usecase.bg_readings

data class UploadResultByCheckDuplicateUseCaseParameters(
    val clinicId: String,
    val serverID: String,
    val patientName: String
)
