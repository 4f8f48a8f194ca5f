/*
 * Holds a country id and name, made Parcelable so it can be passed in a Bundle. The parcel
 * constructor must read the fields in the same order writeToParcel writes them, id and then name.
 * A null name in the parcel throws on the !!.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController

import android.os.Parcel
import android.os.Parcelable

data class Country(
    val id: Int,
    val name: String
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
