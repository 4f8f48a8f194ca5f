/*
 * Holds one state as an id and a name, and lets it travel inside an Android Parcel, such as an
 * Intent extra, by writing and reading those two fields in a fixed order.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController

import android.os.Parcel
import android.os.Parcelable

data class State(
    val id: Int,
    val name: String,
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, int then string; a null name in the
     * parcel throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State {
            return State(parcel)
        }

        override fun newArray(size: Int): Array<State?> {
            return arrayOfNulls(size)
        }
    }
}
