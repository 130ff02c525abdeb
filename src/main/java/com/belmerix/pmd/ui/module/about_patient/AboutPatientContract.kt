/*
 * Defines the two sides of the about-patient screen: the view shows already formatted patient
 * details, and the presenter loads them. The presenter pushes each section of data to the view by
 * calling these methods.
 */
package com.belmerix.pmd.ui.module.about_patient

import com.belmerix.bionimedatabase.data.model.MeterEntity
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.bumptech.glide.load.model.GlideUrl

interface AboutPatientContract {
    interface View {
        fun showPatientAvatar(url: GlideUrl)

        fun showEditCareInfoButton()

        fun showPatientName(name: String)

        fun showPatientAccount(account: String)

        /**
         * The country flag and local phone number default to null, so callers can show a profile
         * with only the birth date and gender.
         */
        fun showPatientProfile(
            date: String,
            gender: String,
            countryFlagByCountryCode: Int? = null,
            localPhoneNumber: String? = null
        )

        fun showPatientTargetRange(
            diabetesType: String,
            HbA1c: String,
            acRange: String,
            pcRange: String,
            bedtimeRange: String
        )

        fun showPatientPracticeGroup(careArea: List<PatientEntity.CareArea>)

        fun showPatientGlucoseMeter(meterList: List<MeterEntity>)
    }

    interface Presenter {
        fun loadPatientData()

        fun checkEditCareInfoEnable()
    }
}
