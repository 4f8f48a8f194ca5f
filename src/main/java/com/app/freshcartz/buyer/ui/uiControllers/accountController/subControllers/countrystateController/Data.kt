/*
 * Parcelable value holding an id, a latitude/longitude pair and a name. writeToParcel writes an
 * int, two doubles and a string, and the Parcel constructor reads them back in exactly that order.
 * Changing either side alone would shift every field after the change. The constructor requires a
 * non-null name.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController

import android.os.Parcel
import android.os.Parcelable

data class Data(
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val name: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a Parcelable's factory through the static CREATOR field, so the companion
     * has to keep this name.
     */
    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
