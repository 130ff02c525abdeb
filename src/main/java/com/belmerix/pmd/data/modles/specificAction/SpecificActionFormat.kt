package com.belmerix.pmd.data.modles.specificAction

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonObject

data class SpecificActionFormat(
    val type: String,
    val data: JsonObject
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as type then data; createFromParcel reads them back in this same order.
        parcel.writeString(type)
        parcel.writeValue(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpecificActionFormat> {
        override fun createFromParcel(parcel: Parcel): SpecificActionFormat {
            // The value read back is cast to JsonObject, so null or another type throws here.
            return SpecificActionFormat(
                parcel.readString()!!,
                parcel.readValue(SpecificActionFormat::class.java.classLoader) as JsonObject
            )
        }

        override fun newArray(size: Int): Array<SpecificActionFormat?> {
            return arrayOfNulls(size)
        }
    }
}
