/*
 * Holds one shipping address: contact phone details, two street lines, coordinates as strings,
 * zip, and country, state and city ids and names. It is Serializable, and its companion builds
 * instances from a Parcel, each keeping default field values.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.shippingaddressController

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class ShippingAddressData() :
    Serializable {

    val ua_name: String=""
    val ua_identifier: String=""
    /**
     * ua_id and ua_is_default are var, so callers can change them after construction; most of the
     * other ua_ fields are val.
     */
    var ua_id: Int=0
    var ua_is_default: Int=0
    val  ua_dial_code: String=""
    val ua_phone: String=""
    val ua_phone_country_iso_code: String=""
    val ua_country_phone_code: String=""
    val ua_address1: String=""
    val ua_address2: String=""
    val ua_latitude: String=""
    val ua_longitude: String=""
    val ua_zip: String=""
    val ua_country_id: Int=0
    val country_name: String=""
    val city_name: String=""
    val ua_user_id: Int=0
    val ua_city_id: Int=0
    val ua_state_id: Int=0
    val ua_deleted: Int=0
    /**
     * selected, isEdited and ischecked are mutable flags that start false.
     */
    var selected: Boolean=false
    val state_name: String=""
    val state_code: String=""
    val country_code: String=""
    var isEdited=false
    var ischecked:Boolean=false

    // Nothing is read from the parcel; every field keeps its default value.
    constructor(parcel: Parcel) : this()

    fun describeContents(): Int {
        return 0
    }

    fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<ShippingAddressData> {
        override fun createFromParcel(parcel: Parcel): ShippingAddressData {
            return ShippingAddressData(parcel)
        }

        /**
         * The returned array has the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ShippingAddressData?> {
            return arrayOfNulls(size)
        }
    }

}
