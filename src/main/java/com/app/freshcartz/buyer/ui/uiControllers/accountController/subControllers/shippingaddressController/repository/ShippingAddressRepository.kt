/*
 * Sends three address requests through a Retrofit proxy and reports each outcome asynchronously to
 * a ResponseHandler. Every method enqueues a call on the shared apiInterface. A 2xx response goes
 * to onSuccess with the caller's tag and the raw Response. Any other status goes to onFailur as an
 * Exception carrying the HTTP message, and a transport error cancels the call and goes to onFailur
 * with the throwable's message. With a null listener the result is dropped. Instances come from
 * injection or from the lazily created one in getInstance.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.shippingaddressController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.shippingaddressController.ShippingAddressResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShippingAddressRepository @Inject constructor() {

    private var apiInterface: APIInterface? = null

    init {
        // Built once per instance; MyApplication.instances must be set before construction or the
        // !! throws.
        apiInterface = APIClient.getClient(MyApplication.instances!!).create(APIInterface::class.java)
    }

    /**
     * The tag is passed back unchanged so one handler can tell which request answered.
     */
    fun deleteAddress(tag : Int , addressId: String?, listner: ResponseHandler?) {
        val call = apiInterface!!.deleteAddressApi(addressId)
        call!!.enqueue(object : Callback<CommonData> {
            override fun onResponse(call: Call<CommonData>, response: Response<CommonData>) {
                if (listner != null) {
                    // Only HTTP 200-299 counts as success; a 404, for example, reaches onFailur
                    // with its status message.
                    if (response.isSuccessful)
                        listner.onSuccess(tag, response)
                    else listner.onFailur(Exception(response.message()))
                }
            }

            override fun onFailure(call: Call<CommonData>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }

    fun setDefaultAddress(tag : Int , addressId: String?, listner: ResponseHandler?) {
        val call = apiInterface!!.setDefaultAddress(addressId)
        call!!.enqueue(object : Callback<CommonData> {
            override fun onResponse(call: Call<CommonData>, response: Response<CommonData>) {
                if (listner != null) {
                    if (response.isSuccessful)
                        listner.onSuccess(tag, response)
                    else listner.onFailur(Exception(response.message()))
                }
            }

            override fun onFailure(call: Call<CommonData>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }

    /**
     * Fetches the address list; routing matches deleteAddress, but the body type is
     * ShippingAddressResponse.
     */
    fun shippingaddress(tag: Int, listner: ResponseHandler?) {
        val call = apiInterface!!.shippingAddress()
        call!!.enqueue(object : Callback<ShippingAddressResponse> {
            override fun onResponse(call: Call<ShippingAddressResponse>, response: Response<ShippingAddressResponse>) {
                if (listner != null) {
                    if (response.isSuccessful)
                        listner.onSuccess(tag, response)
                    else listner.onFailur(Exception(response.message()))
                }
            }

            override fun onFailure(call: Call<ShippingAddressResponse>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }


    companion object {
        private var holder: ShippingAddressRepository? = null
        /**
         * Creates the shared instance on first call and reuses it afterward; it is separate from
         * injected instances.
         */
        fun getInstance(): ShippingAddressRepository {
                if (holder == null) {
                    holder = ShippingAddressRepository()
                }
                return holder!!
            }
    }

}
