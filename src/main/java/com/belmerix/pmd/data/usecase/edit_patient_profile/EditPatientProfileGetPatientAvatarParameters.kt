/*
 * Carries the clinic and server IDs that the avatar use case passes to loadPatientAvatar.
 */
package com.belmerix.pmd.data.usecase.edit_patient_profile

data class EditPatientProfileGetPatientAvatarParameters(
    val clinicID: String,
    val serverID: String,
)
