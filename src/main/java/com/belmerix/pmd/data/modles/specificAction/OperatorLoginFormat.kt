/*
 * Carries an operator, domain and institute code between Android components as a Parcelable,
 * passing the domain through HttpUrlHelper.checkUrl on every construction.
 */
package com.belmerix.pmd.data.modles.specificAction

import android.os.Parcel
import android.os.Parcelable

import com.belmerix.network.helper.HttpUrlHelper

data class OperatorLoginFormat(
    val operator: String,
    var domain: String,
    val instituteCode: String
) : Parcelable {
    init {
        // This also runs on copy() and in createFromParcel, so an unparcelled domain is passed
        // through checkUrl a second time.
        domain = HttpUrlHelper.checkUrl(domain)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel.
        parcel.writeString(operator)
        parcel.writeString(domain)
        parcel.writeString(instituteCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperatorLoginFormat> {
        override fun createFromParcel(parcel: Parcel): OperatorLoginFormat {
            return OperatorLoginFormat(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OperatorLoginFormat?> {
            return arrayOfNulls(size)
        }
    }
}
