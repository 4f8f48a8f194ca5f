/*
 * Handles Firebase Cloud Messaging for the buyer app: it registers new device tokens with the
 * backend and turns incoming data pushes into either a language refresh or a tappable system
 * notification. onMessageReceived copies known keys from the push data into instance fields,
 * refreshes the stored unread count, then branches on the type. A LANGUAGE_UPDATED push runs a
 * chain of network calls (language list, then profile, then label file download) that updates the
 * stored language id and code, saves labels, sets the locale and reopens the dashboard. Any other
 * type is mapped by getIntent to a target screen, which showNotification wraps in a PendingIntent
 * and posts on a single high-importance channel.
 */
package com.app.freshcartz.buyer.services

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.data.network.Repository
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController.Language
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController.LanguageResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController.MessageDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.returnrequest.ReturnRequestDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController.RewardsOffersActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.FetchProfileResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.walletController.WalletActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.DownloadLabelFileResponse
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationCountResponse
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderRequestActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Random
import org.json.JSONObject
import retrofit2.Response

/**
 * Service that Firebase invokes for token refreshes and incoming messages; the fields below carry
 * values from onMessageReceived into getIntent and the language-update callbacks.
 */
open class FirebaseService : FirebaseMessagingService() {
    private val TAG = "MyFirebaseToken"
    @RequiresApi(Build.VERSION_CODES.O)
    private val ADMIN_CHANNEL_ID = "Growcer"
    /**
     * These fields are assigned only when the matching key appears in a push's data map, and are
     * then read by getIntent and showNotification.
     */
    var typeOfNotification: String? = ""
    var recordId: String? = ""
    var subRecordId: String? = ""
    var message: String? = ""
    private var notificationCount: String? = ""
    private var notificationId = ""
    /**
     * Assigned at the start of showNotification, which must run before setupNotificationChannels
     * reads it; an earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var notificationManager: NotificationManager
    /**
     * Filled during the language-update flow and later passed to LabelManager when the downloaded
     * labels are saved.
     */
    var languageCode: String? = null
    /**
     * Holds the server's language list so the profile's language id can be resolved to a language
     * code.
     */
    var languageList = ArrayList<Language>()



    /**
     * Sends each refreshed FCM token to the backend with request tag 2 and the app's device type;
     * success only prints a line and failures are ignored.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Repository.instance!!.sendToken(2, token, Constants.DEVICE_TYPE.toString(),
            object :
                ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    println("token sent to server")
                }

                override fun onFailur(t: java.lang.Exception?) {

                }
            })

    }

    @SuppressLint("LongLogTag", "NewApi")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d("Push Recieved", "" + remoteMessage.data)
        Log.d("data keys", "" + remoteMessage.data.keys)
        Log.d("data values", "" + remoteMessage.data.values)
        // Keys are matched by exact string equality; unrecognised keys are skipped and a later
        // duplicate key would overwrite an earlier value.
        for ((key, value) in remoteMessage.data) {
            if (key.equals("type")) {
                typeOfNotification = value
            }
            if (key.equals("record_id")) {
                recordId = value
            }
            if (key.equals("message")) {
                message = value
            }
            if (key.equals("sub_record_id")) {
                subRecordId = value
            }
            if (key.equals("notification_count")) {
                notificationCount = value
            }
            if (key.equals("notification_id")) {
                notificationId = value
            }
            if (key.equals("language_update")) {
                // The value is not stored; the type field drives the language update.
            }

        }
        // The unread count is refreshed for every push, before branching, whatever its type.
        callGetNotificationApiForCount()

        // A language-update push never posts a visible notification, and it does nothing at all
        // unless the user is logged in.
        if (typeOfNotification.equals("LANGUAGE_UPDATED")) {
            if (DataHolder.Instance!!.isLoggedIn()) {
                Repository.instance!!.language(Constants.TAG_LANGUAGE, object : ResponseHandler {
                    override fun onSuccess(tag: Int, response: Response<*>) {

                        var response = response.body() as LanguageResponse

                        // A null language list becomes empty, so the lookup loop below runs zero
                        // times and the stored lang_code is left as it was.
                        this@FirebaseService.languageList = response.languages ?: ArrayList()

                        Repository.instance!!.fetchProfile(Constants.TAG_EDIT_PROFILE,
                            object :
                                ResponseHandler {
                                override fun onSuccess(tag: Int, response: Response<*>) {

                                    var response = response.body() as FetchProfileResponse
                                    // Status is converted to an int for the success check but
                                    // compared with equals in the branches below.
                                    if(response.status.toInt() == Constants.SUCCESS){
                                        // Work continues only when the profile carries a language
                                        // id that differs from the stored lang_id, so repeated
                                        // pushes for the same language change nothing.
                                        if (!response.data.user_language_id.isNullOrEmpty()) {
                                            if (DataHolder.Instance!!.getStore(this@FirebaseService.applicationContext)
                                                    .getString("lang_id") != response.data.user_language_id
                                            ) {
                                                val languageId = response.data.user_language_id
                                                // Saved to the store first because
                                                // callFileDownloadAPI reads lang_id back from it.
                                                DataHolder.Instance!!.getStore(this@FirebaseService.applicationContext)
                                                    .saveString("lang_id", languageId)

                                                DataHolder.Instance
                                                    ?.setLanguageId(languageId);

                                                // Linear search: the profile id is parsed as an
                                                // integer and compared with each language_id, for
                                                // example "3" matches the entry whose language_id is
                                                // 3; the first match supplies the code and ends the
                                                // loop, and if nothing matches lang_code keeps its
                                                // earlier stored value.
                                                for (i in 0 until languageList.size) {
                                                    if (languageList[i].language_id == languageId!!.toInt()) {
                                                        languageCode =
                                                            languageList[i].language_code
                                                        DataHolder.Instance!!
                                                            .getStore(applicationContext)
                                                            .saveString("lang_code", languageCode)
                                                        break
                                                    }
                                                }
                                                // Called only after lang_id and lang_code are
                                                // stored, since the download reads both from the
                                                // store.
                                                this@FirebaseService.callFileDownloadAPI()
                                            }
                                        }
                                    }else{
                                        // On a non-success status, LOGIN_AGAIN opens the login
                                        // screen and SITE_UNDER_MAINTAINCE opens the maintenance
                                        // screen; any other status is ignored.
                                        if (response.status.equals(Constants.LOGIN_AGAIN)) {
                                            Utils.startLoginActivity(applicationContext)

                                        } else if (response.status.equals(Constants.SITE_UNDER_MAINTAINCE)) {
                                            Utils.showSiteUnderMaintainceActivity(
                                                applicationContext
                                            )
                                        }
                                    }

                                }
                                override fun onFailur(t: Exception?) {
                                }
                            })

                    }

                    override fun onFailur(t: Exception?) {
                    }

                })
            }
        } else {
            // Every other type goes through getIntent, with the stored "app_name" value as the
            // title and the pushed message as the body.
            val intent = getIntent(typeOfNotification, recordId, notificationId, subRecordId)
            showNotification(intent, DataHolder.Instance!!.getStore(this).getString("app_name"), message)
        }
    }


    /**
     * Asks the backend for the unread notification count and stores it in PrefStore under
     * "NotificationCount"; failures are ignored and exceptions while saving are caught and
     * printed.
     */
    private fun callGetNotificationApiForCount() {
        Repository.instance!!.callNotificationCount(
            Constants.TAG_WALLET,
            "1", "1",
            Constants.NOTIFICATIONS_COUNT,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    val countResponse = response.body() as NotificationCountResponse
                    if (response.isSuccessful) {
                        try {
                            PrefStore(applicationContext)
                                .saveString(
                                    "NotificationCount",
                                    countResponse.data.notification_count
                                )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailur(t: java.lang.Exception?) {
                }

            })
    }

    /**
     * Requests the label file for the stored lang_id and lang_code; both are read with !!, so this
     * must run only after both have been saved, as in the language-update flow.
     */
    internal fun callFileDownloadAPI() {
        Repository.instance!!.getDownloadLangURL(
            DataHolder.Instance!!.getStore(this).getString("lang_id")!!,
            DataHolder.Instance!!.getStore(this).getString("lang_code")!!,
            "0",
            Constants.TAG_CONFIG, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    val response1 = response.body() as DownloadLabelFileResponse
                    if (response.isSuccessful) {
                        try {
                            val response =
                                response.body() as DownloadLabelFileResponse
                            // A null label map skips saving, the locale change and the dashboard
                            // restart.
                            if (response.data.labels != null) {
                                val labelMap = response.data.labels as Map<String, String>
                                // The label map is wrapped in a JSONObject so LabelManager can
                                // persist it with the code held in languageCode.
                                val json = JSONObject(labelMap as Map<*, *>)
                                // When the map contains a "status" key, neither the labels nor the
                                // timestamp are saved, though the locale and dashboard steps below
                                // still run.
                                if (!json.has("status")) {
                                    LabelManager(application).saveData(
                                        application,
                                        json,
                                        languageCode
                                    )
                                    DataHolder.Instance!!.getStore(application)
                                        .saveString("time_stamp", response.data.timestamp)
                                }
                                //setting app language
                                val mapp = MyApplication.Companion
                                // The locale is taken from the stored lang_code rather than the
                                // languageCode field.
                                mapp.setLocale(
                                    applicationContext,
                                    DataHolder.Instance!!.getStore(applicationContext)
                                        .getString("lang_code")!!
                                )
                                // Guest users get their temporary cart token cleared and the
                                // dashboard opens with cart set to true; logged-in users get
                                // false.
                                if (PrefStore(applicationContext).isLoginByGuestUser()) {
                                    PrefStore(applicationContext).saveCartTempToken("")
                                    startDashboardActivity(true)

                                } else {
                                    startDashboardActivity(false)
                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

                override fun onFailur(t: Exception?) {
                }

            })

    }


    /**
     * Opens the dashboard from the service; NEW_TASK is needed because the context is not an
     * Activity, and CLEAR_TOP removes activities above an existing dashboard.
     */
    fun startDashboardActivity(isCartExist: Boolean) {
        startActivity(
            Intent(this, DashboardActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("cart", isCartExist)
        )
    }


    /**
     * Maps a push type to the screen to open and returns null for a null or unrecognised type,
     * which makes showNotification post nothing. The checks are separate ifs, but each compares
     * against different strings, so at most one assigns the intent. For example, type "TXN" yields
     * a WalletActivity intent with only notificationId attached.
     */
    @SuppressLint("LongLogTag")

    fun getIntent(
        type: String?,
        recordId: String?,
        notificationId: String,
        subRecordId: String?
    ): Intent? {
        var intent: Intent? = null
        if (type != null) {
            // The first comparison uses the type parameter and the rest use the typeOfNotification
            // field; onMessageReceived passes that same field, so they agree on that path.
            if (type.equals("BUYER_ORDER_STATUS") || typeOfNotification.equals("BUYER_ORDER") ||
                typeOfNotification.equals(
                    "ORDER_CANCELLED"
                ) ||
                typeOfNotification.equals("ORDER_PAYMENT_STATUS")
                || typeOfNotification.equals("ORDER_PACKED")
                || typeOfNotification.equals("ORDER_AMENDMENTS")
            ) {
                // Order-status, cancellation, payment, packing and amendment pushes all open the
                // order detail screen for recordId as orderId.
                intent = Intent(this, OrderDetailActivity::class.java)
                    .putExtra("orderId", recordId)
                    .putExtra("notificationId", notificationId + "")
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            }
            if (typeOfNotification.equals("ORDER_CANCELLATION_REQUEST") || typeOfNotification.equals(
                    "CANCELLATION_REQUEST_STATUS"
                )
            ) {
                // Order-level and item-level cancellation pushes both open the request list,
                // carrying only the notification id.
                intent = Intent(this, OrderRequestActivity::class.java)
                    .putExtra("notificationId", notificationId + "")
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            if (typeOfNotification.equals("ORDER_ITEM_CANCELLED") || typeOfNotification.equals(
                    "ORDER_ITEM_CANCELLATION_REQUESTED"
                )
            ) {
                intent = Intent(this, OrderRequestActivity::class.java)
                    .putExtra("notificationId", notificationId + "")
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            if (typeOfNotification.equals("BUYER_RETURN_REQUEST")) {
                // Return-request pushes pass recordId as request_id.
                intent = Intent(this, ReturnRequestDetailActivity::class.java)
                    .putExtra("notificationId", notificationId + "")
                    .putExtra("request_id", recordId + "")
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            if (typeOfNotification.equals("REWARD_POINTS")) {
                // DEFAULT_PAGE 1 is passed to the rewards screen along with the notification id.
                intent = Intent(this, RewardsOffersActivity::class.java)
                    .putExtra("DEFAULT_PAGE", 1)
                    .putExtra("notificationId", notificationId + "")
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            if (typeOfNotification.equals("MESSAGE")) {
                // A message push opens the thread given by recordId, with subRecordId as the
                // message id.
                intent = Intent(this, MessageDetailActivity::class.java)
                    .putExtra("threadId", recordId)
                    .putExtra("messageId", subRecordId)
                    .putExtra("notificationId", notificationId)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            if (typeOfNotification.equals("MESSAGE_RETURN_REQUEST")) {
                // For return-request messages the thread and message ids are empty and recordId
                // goes in the orrequest_id extra instead.
                intent = Intent(this, MessageDetailActivity::class.java)
                    .putExtra("threadId", "")
                    .putExtra("messageId", "")
                    .putExtra("orrequest_id", recordId)
                    .putExtra("notificationId", notificationId)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            if (typeOfNotification.equals(
                    "FUNDS_WITHDRAWAL_REQUEST_CHANGED") || typeOfNotification.equals(
                    "TXN")
            ) {
                intent = Intent(this, WalletActivity::class.java)
                    .putExtra("notificationId", notificationId)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            if (typeOfNotification.equals("BUYER_REVIEW")) {
                 // Review pushes also open order detail, with empty date and shop extras and
                 // ItemSelected set to true.
                 intent = Intent(this@FirebaseService, OrderDetailActivity::class.java)
                    .putExtra("orderId", recordId)
                    .putExtra("OrderDate", "")
                    .putExtra("shopId", "")
                    .putExtra("notificationId", notificationId + "")
                    .putExtra("ItemSelected",true)
                 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            }

        }
        return intent
    }

    /**
     * Wraps the intent in a PendingIntent and posts it on the admin channel; a null intent returns
     * before anything is built.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun showNotification(intent: Intent?, title: String?, message: String?) {
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val myRandom = Random()
        // The random request code, from 0 to 543253, keeps one notification's PendingIntent from
        // usually matching another's, so an earlier notification keeps its own target extras.
        val pendingIntentIdent = myRandom.nextInt(543254)
        var resultPendingIntent: PendingIntent? = null
        if (intent == null) return
        // Android 12 and later get an immutable PendingIntent; older versions use
        // FLAG_UPDATE_CURRENT, which replaces the extras of any matching PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resultPendingIntent =
                PendingIntent.getActivity(this, pendingIntentIdent, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            resultPendingIntent = PendingIntent.getActivity(
                this,
                pendingIntentIdent /* Request code */,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is created on every post; creating it again with the same id does
                // not add a second channel.
                setupNotificationChannels()
            }

            if (resultPendingIntent != null) {
                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                // Auto-cancel removes the notification once it is tapped, and the default
                // notification sound is set on the builder.
                val notificationBuilder = NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
                    .setSmallIcon(notificationIcon)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(resultPendingIntent)
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // The notification id comes from uptime in milliseconds truncated to an int, so
                // separate pushes normally get distinct ids and stack rather than replace each
                // other.
                notificationManager.notify(SystemClock.uptimeMillis().toInt(), notificationBuilder.build())
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates the high-importance admin channel with red lights and vibration, using name and
     * description from string resources; this depends on the notificationManager field set by
     * showNotification.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun setupNotificationChannels() {

        val adminChannelName: CharSequence = getString(R.string.notifications_admin_channel_name)
        val adminChannelDescription: String =
            getString(R.string.notifications_admin_channel_description)
        val adminChannel: NotificationChannel
        adminChannel =
            NotificationChannel(ADMIN_CHANNEL_ID, adminChannelName, NotificationManager.IMPORTANCE_HIGH)
        adminChannel.description = adminChannelDescription
        adminChannel.enableLights(true)
        adminChannel.lightColor = Color.RED
        adminChannel.enableVibration(true)
        notificationManager.createNotificationChannel(adminChannel)
    }

    /**
     * Small icon used by every notification posted here.
     */
    private val notificationIcon: Int
        get() {
           return R.mipmap.ic_launcher_round
        }
}
