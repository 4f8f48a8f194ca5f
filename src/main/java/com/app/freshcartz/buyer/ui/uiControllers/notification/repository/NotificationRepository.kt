/*
 * Wraps the Retrofit APIInterface for three notification endpoints: the paged listing, reading a
 * single notification and reading all of them. Each method builds a Call from the interface and
 * enqueues it asynchronously. It then turns Retrofit's two callbacks into the app's
 * ResponseHandler: a successful HTTP status goes to onSuccess with the caller's tag, while an
 * error status or a transport failure goes to onFailur as an Exception that carries only a
 * message. The view model reaches it through the lazily created instance in the companion object,
 * so those callers share one APIInterface.
 */
package com.app.freshcartz.buyer.ui.uiControllers.notification.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationReadAllResponse
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationResponse

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationRepository @Inject constructor() {
    /**
     * Built once per repository at construction, so MyApplication.instances must already be set
     * when the first instance is created, or the !! throws.
     */
    private var apiInterface: APIInterface? = APIClient.getClient(MyApplication.instances!!).create(
        APIInterface::class.java)

    companion object{
        private var holder: NotificationRepository? = null

        // Lazily created shared repository
        val instance: NotificationRepository?
            get() {
                // The first access creates the repository, and later accesses return that same
                // object.
                if (holder == null) {
                    holder = NotificationRepository()
                }
                return holder
            }
    }

fun callNotifications(tag: Int, requestType: String, page: String, notificationCountListing: String, listner: ResponseHandler?) {
    val call =
        apiInterface!!.fetchNotifications(
            requestType,
            page,
            notificationCountListing
        )
    call!!.enqueue(object : Callback<NotificationResponse> {
        override fun onResponse(
            call: Call<NotificationResponse>,
            response: Response<NotificationResponse>
        ) {
            // With a null listener the response is dropped and nobody is told.
            listner?.apply {
                // isSuccessful covers status codes 200 to 299, so a 404, for example, reaches
                // onFailur with the HTTP reason text such as "Not Found" instead of a body.
                if (response.isSuccessful) {
                    onSuccess(tag, response)
                } else {
                    onFailur(Exception(response.message()))
                }
            }
        }

        // Reached when no usable HTTP response came back, such as a network or conversion error,
        // and the call is cancelled before the listener gets the localized message.
        override fun onFailure(call: Call<NotificationResponse>, t: Throwable) {
            call.cancel()
            listner?.apply {
                onFailur(Exception(t.localizedMessage))
            }
        }

    })
}
    /**
     * Same success and failure routing as callNotifications, sending requestType and
     * notification_id to the readNotifications endpoint.
     */
    fun readNotifications(tag: Int, requestType: String,notification_id: String, listner: ResponseHandler?) {

        val call =
            apiInterface!!.readNotifications(requestType, notification_id)
        call!!.enqueue(object : Callback<NotificationReadAllResponse> {
            override fun onResponse(
                call: Call<NotificationReadAllResponse>,
                response: Response<NotificationReadAllResponse>
            ) {
                listner?.apply {
                    if (response.isSuccessful) {
                        onSuccess(tag, response)
                    } else {
                        onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<NotificationReadAllResponse>, t: Throwable) {
                call.cancel()
                listner?.apply {
                    onFailur(Exception(t.localizedMessage))
                }
            }

        })
    }


    /**
     * Sends no request parameters, and the tag is only echoed back through onSuccess because
     * onFailur receives no tag.
     */
    fun readAllNotifications(tag: Int,listner: ResponseHandler?) {
        val call =
            apiInterface!!.readAllNotifications()
        call!!.enqueue(object : Callback<NotificationReadAllResponse> {
            override fun onResponse(
                call: Call<NotificationReadAllResponse>,
                response: Response<NotificationReadAllResponse>
            ) {
                listner?.apply {
                    if (response.isSuccessful) {
                        onSuccess(tag, response)
                    } else {
                        onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<NotificationReadAllResponse>, t: Throwable) {
                call.cancel()
                listner?.apply {
                    onFailur(Exception(t.localizedMessage))
                }
            }

        })
    }
    }
