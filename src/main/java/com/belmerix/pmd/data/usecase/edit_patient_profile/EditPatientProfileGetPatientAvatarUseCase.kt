/*
 * Resolves a patient avatar into a GlideUrl by delegating to the injected network controller,
 * whose members this class also exposes through interface delegation.
 */
package com.belmerix.pmd.data.usecase.edit_patient_profile

import com.belmerix.network.INetworkController
import com.belmerix.pmd.data.usecase.UseCase
import com.bumptech.glide.load.model.GlideUrl

class EditPatientProfileGetPatientAvatarUseCase(networkController: INetworkController) :
    UseCase<EditPatientProfileGetPatientAvatarParameters, GlideUrl>(), INetworkController by networkController {
    override fun execute(params: EditPatientProfileGetPatientAvatarParameters, result: (GlideUrl) -> Unit) {
        // The callback is invoked directly inside execute with loadPatientAvatar's return value,
        // and no failure handling happens here.
        result(loadPatientAvatar(params.clinicID, params.serverID))
    }
}
