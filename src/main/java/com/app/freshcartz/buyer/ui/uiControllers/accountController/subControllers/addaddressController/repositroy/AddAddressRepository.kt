/*
 * Sends an add-or-update address request to the server and reports the result to a ResponseHandler
 * without blocking the caller. The API interface is built once, in init, from the app-wide client.
 * addaddress then enqueues the call. A successful response goes to onSuccess together with the
 * caller's tag, while an HTTP error or a network failure is wrapped in an Exception and passed to
 * onFailur.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.addaddressController.repositroy

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddAddressRepository @Inject constructor() {

    private var apiInterface: APIInterface? = null

    init {
        apiInterface = APIClient.getClient(MyApplication.instances!!)!!.create(APIInterface::class.java)
    }

    companion object {
        private var holder: AddAddressRepository? = null
        /**
         * Creates the shared instance on the first call and returns that same one afterwards;
         * instances created through injection are separate objects from it.
         */
        fun getInstance(): AddAddressRepository? {
            if (holder == null)
                holder =
                    AddAddressRepository()
            return holder
        }
    }
    fun addaddress(tag: Int, ua_identifier: String?, ua_name: String?,ua_country_id: String?,ua_state_id: String?,ua_city_id: String?,ua_zip:String?,ua_address1:String?,ua_address2:String?,ua_phone:String?,ua_longitude:Double?,ua_latitude: Double?,ua_id: String?,ua_country_phone_code: String?,ua_phone_country_iso_code:String, listner: ResponseHandler?){

        // ua_id must be a non-null numeric string: null throws at the !! and a non-numeric value
        // makes toInt throw, both before any request is sent.
        val call = apiInterface!!.addAddress(ua_identifier,ua_name,ua_country_id,ua_state_id,ua_city_id,ua_zip,ua_address1,ua_address2,ua_phone,ua_longitude,ua_latitude,ua_id!!.toInt(),ua_country_phone_code,ua_phone_country_iso_code)

        call!!.enqueue(object : Callback<CommonData?> {
            override fun onResponse(call: Call<CommonData?>, response: Response<CommonData?>) {


                if (listner != null) {
                    if (response.isSuccessful) {
                        // The tag is passed back so one handler can tell which request this
                        // response answers.
                        listner.onSuccess(tag, response)
                    } else {
                        // For a non-2xx status only the HTTP status message is passed on, not the
                        // response body.
                        listner.onFailur(Exception(response.message()))
                    }
                }

            }
            override fun onFailure(call: Call<CommonData?>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))

            }

        })
    }

}
