/*
 * Exposes the notification list, single-read and read-all results to the UI as LiveData, fed by
 * the shared NotificationRepository. Each fetch or read method starts an asynchronous repository
 * call with a ResponseHandler. On success the handler casts the body to the expected type and
 * stores it in that operation's own MutableLiveData. Failures from all three operations go to the
 * single notificationError stream that onError returns. Observers subscribe through the getters or
 * the two properties, then call the fetch or read methods, and results arrive later rather than as
 * return values.
 */
package com.app.freshcartz.buyer.ui.uiControllers.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.notification.repository.NotificationRepository
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

class NotificationViewModel : ViewModel() {
    /**
     * Holds the latest page of notifications, and each successful fetch replaces the previous
     * value instead of appending to it.
     */
    var notificationResponse: MutableLiveData<NotificationResponse> = MutableLiveData()
    var readNotificationResponse: MutableLiveData<NotificationReadAllResponse> = MutableLiveData()
    var readAllNotificationResponse: MutableLiveData<NotificationReadAllResponse> = MutableLiveData()
    var notificationError: MutableLiveData<OnError> = MutableLiveData()
    var error: MutableLiveData<OnError> = MutableLiveData()


    /**
     * This is the shared failure channel, since the failure handlers of all three operations write
     * here with the same tag, so this stream alone does not show which call failed.
     */
    fun onError(): LiveData<OnError> {
        return notificationError
    }

    fun fetchNotifications(requestType: String, page: String, notificationListing: String) {
        NotificationRepository.instance!!
            .callNotifications(Constants.TAG_WALLET, requestType, page, notificationListing, object :
                ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    // Assigning value rather than posting it requires this callback to arrive on
                    // the main thread.
                    notificationResponse.value = response.body() as NotificationResponse
                }

                override fun onFailur(t: Exception?) {
                    // The message is "error code <TAG_WALLET> " plus the exception text, and a
                    // null message becomes the literal text "null" because toString is called on
                    // the nullable result.
                    notificationError.value = OnError(
                        Constants.TAG_WALLET,
                        "error code ${Constants.TAG_WALLET} " + t?.message.toString()
                    )
                }
            })
    }

    fun readNotifications(requestType: String, notification_id: String) {
        NotificationRepository.instance!!
            .readNotifications(Constants.TAG_WALLET, requestType, notification_id, object :
                ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    readNotificationResponse.value = response.body() as NotificationReadAllResponse
                }

                override fun onFailur(t: Exception?) {
                    notificationError.value = OnError(
                        Constants.TAG_WALLET,
                        "error code ${Constants.TAG_WALLET} " + t?.message.toString()
                    )
                }
            })
    }

    fun readAllNotifications() {
        NotificationRepository.instance!!
            .readAllNotifications(Constants.TAG_WALLET, object :
                ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    readAllNotificationResponse.value = response.body() as NotificationReadAllResponse
                }

                override fun onFailur(t: Exception?) {
                    notificationError.value = OnError(
                        Constants.TAG_WALLET,
                        "error code ${Constants.TAG_WALLET} " + t?.message.toString()
                    )
                }
            })
    }

    fun getAllNotifications(): LiveData<NotificationResponse> {
        return notificationResponse
    }

    fun getReadAllNotifications(): LiveData<NotificationReadAllResponse> {
        return readAllNotificationResponse
    }

    fun getReadNotifications(): LiveData<NotificationReadAllResponse> {
        return readNotificationResponse
    }
    /**
     * JvmName renames the generated getter, which would otherwise be getReadNotifications() and
     * clash on the JVM with the function of that name above.
     */
    val readNotifications @JvmName("readNotificationsValue") get() = getReadNotifications()
    val readAllNotifications @JvmName("readAllNotificationsValue") get() = getReadAllNotifications()

}
