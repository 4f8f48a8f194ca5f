/*
 * Sends contact-us and request-data forms to the server through a Retrofit `APIInterface` that is
 * built once per repository from the application-wide client. Both methods enqueue the call
 * asynchronously and report back through a `ResponseHandler`. An HTTP 2xx response goes to
 * `onSuccess` with the caller's `tag`. Any other status, or a transport error, goes to `onFailur`.
 * If the listener is null, the outcome is dropped.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.contactusController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactusRepository @Inject constructor() {

    private var apiInterface: APIInterface? = APIClient.getClient(MyApplication.instances!!)
        .create(APIInterface::class.java)

    fun contactus(
        tag: Int,
        name: String?,
        email: String?,
        edphone: String?,
        message: String?,
        listner: ResponseHandler?
    ) {
        // The caller's tag is passed back unchanged on success, so one handler can tell which
        // request finished.
        val call: Call<CommonData> = apiInterface!!.contactUs(name, email, edphone, message)!!
        call.enqueue(object : Callback<CommonData> {
            override fun onResponse(call: Call<CommonData>, response: Response<CommonData>) {
                if (listner != null) {
                    // `isSuccessful` only checks for an HTTP 2xx code. The status inside the
                    // `CommonData` body is left for the listener to read.
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(java.lang.Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<CommonData>, t: Throwable) {
                // On a transport failure the call is cancelled before the listener is told, and
                // only the throwable's localized message is passed on.
                call.cancel()
                listner?.onFailur(java.lang.Exception(t.localizedMessage))
            }
        })

    }

    fun requestData(
        tag: Int,
        name: String?,
        email: String?,
        message: String?,
        listner: ResponseHandler?
    ) {
        // Unlike `contactUs`, this call sends email before name and has no phone field.
        val call: Call<CommonData> = apiInterface!!.requestData(email, name, message)!!
        call.enqueue(object : Callback<CommonData> {
            override fun onResponse(call: Call<CommonData>, response: Response<CommonData>) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(java.lang.Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<CommonData>, t: Throwable) {
                call.cancel()
                listner?.onFailur(java.lang.Exception(t.localizedMessage))
            }
        })

    }

    companion object {
        private var holder: ContactusRepository? = null
        val instance: ContactusRepository
            get() {
                if (holder == null) {
                    holder = ContactusRepository()
                }
                return holder!!
            }
    }
}
