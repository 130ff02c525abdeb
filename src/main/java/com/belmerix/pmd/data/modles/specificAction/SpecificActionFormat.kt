/*
 * Carries an action type and a Gson JsonObject payload as a Parcelable, with the JSON parcelled as
 * text.
 */
package com.belmerix.pmd.data.modles.specificAction

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.JsonObject

data class SpecificActionFormat(
    val type: String,
    val data: JsonObject
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // The JsonObject is written as its JSON text, which createFromParcel parses back after
        // reading the type.
        parcel.writeString(data.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpecificActionFormat> {
        override fun createFromParcel(parcel: Parcel): SpecificActionFormat {
            // The text read back is parsed into a JsonObject, so missing data throws here.
            return SpecificActionFormat(
                parcel.readString()!!,
                Gson().fromJson(parcel.readString(), JsonObject::class.java)
            )
        }

        override fun newArray(size: Int): Array<SpecificActionFormat?> {
            return arrayOfNulls(size)
        }
    }
}
