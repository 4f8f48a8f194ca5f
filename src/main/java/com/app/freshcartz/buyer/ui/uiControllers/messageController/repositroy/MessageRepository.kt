/*
 * Wraps the messaging endpoints of APIInterface: replying on a return request, sending a message
 * in a thread, and fetching return-request messages, a thread's messages by page and the message
 * list. Each method builds a Retrofit call, enqueues it asynchronously and reports back through a
 * ResponseHandler. On a successful HTTP status the listener gets the caller's tag together with
 * the whole Response; otherwise it gets an Exception. The only state is one API proxy, shared by
 * every call.
 */
package com.app.freshcartz.buyer.ui.uiControllers.messageController.repositroy

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController.MessageDetailResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController.OrderReturnMessagesResponse
import com.app.freshcartz.buyer.ui.uiControllers.messageController.MessageListResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Can be built by injection or obtained through getInstance; the two paths give separate objects.
 */
class MessageRepository @Inject constructor() {
    /**
     * Built once, when the object is constructed; if MyApplication.getInstances() returns null,
     * the !! throws and construction fails.
     */
    private var apiInterface: APIInterface? =
        APIClient.getClient(MyApplication.getInstances()!!).create(APIInterface::class.java)

    /**
     * Posts a reply on the order return request; the result arrives later through listner, not as
     * a return value.
     */
    fun sendReplyForReturn(tag: Int, orrmsg_orrequest_id: String?, orrmsg_msg: String?, listner: ResponseHandler?) {
        val call = apiInterface!!.sendReply(orrmsg_orrequest_id, orrmsg_msg)
        // enqueue returns at once, and Retrofit calls exactly one of the two callbacks below when
        // the request finishes.
        call!!.enqueue(object : Callback<CommonData?> {
            override fun onResponse(call: Call<CommonData?>, response: Response<CommonData?>) {
                // With a null listner the response is dropped without notice.
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        // A non-2xx status lands here, and the exception carries only the HTTP
                        // status message, not the body.
                        listner.onFailur(Exception(response!!.message()))
                    }
                }
            }

            override fun onFailure(call: Call<CommonData?>, t: Throwable) {
                // Cancels the already failed call before reporting, so the same call object is not
                // reused.
                call.cancel()
                if (listner != null) {
                    // localizedMessage may be null, so the exception can reach the listener with
                    // no message.
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }


    /**
     * Sends message_text into the thread given by thread_id and message_id, and reports the
     * CommonData response in the same way as sendReplyForReturn.
     */
    fun messagesent(tag: Int, thread_id: String?, message_id: String?, message_text: String?, listner: ResponseHandler?) {
        val call = apiInterface!!.sendMessage(thread_id, message_id, message_text)
        call!!.enqueue(object : Callback<CommonData?> {
            override fun onResponse(call: Call<CommonData?>, response: Response<CommonData?>) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(Exception(response!!.message()))
                    }
                }
            }

            override fun onFailure(call: Call<CommonData?>, t: Throwable) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }


    /**
     * page is passed straight to the API and may be null; paging rules are left to the server.
     */
    fun fetchReturnRequestMessages(tag: Int, orrequest_id: String?, page: Int?, listner: ResponseHandler?) {
        val callRetrun: Call<OrderReturnMessagesResponse?>? = apiInterface!!.getReturnRequestMessagesSearch(orrequest_id, page)
        callRetrun!!.enqueue(object : Callback<OrderReturnMessagesResponse?> {
            override fun onResponse(call: Call<OrderReturnMessagesResponse?>, response: Response<OrderReturnMessagesResponse?>) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<OrderReturnMessagesResponse?>, t: Throwable) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }


    /**
     * Loads one page of the thread given by thread_id; a tag lets one listener tell this reply
     * apart from the other requests it started.
     */
    fun messagedeatil(tag: Int, thread_id: String?, page: Int?, listner: ResponseHandler?) {
        val call: Call<MessageDetailResponse?>? = apiInterface!!.messageDetail(thread_id, page)
        call!!.enqueue(object : Callback<MessageDetailResponse?> {
            override fun onResponse(call: Call<MessageDetailResponse?>, response: Response<MessageDetailResponse?>) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<MessageDetailResponse?>, t: Throwable) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Takes no arguments besides tag and the listener, and fetches the message list in one
     * request.
     */
    fun message(tag: Int, listner: ResponseHandler?) {
        val callMessage: Call<MessageListResponse?>? = apiInterface!!.message()
        callMessage!!.enqueue(object : Callback<MessageListResponse?> {
            override fun onResponse(call: Call<MessageListResponse?>, response: Response<MessageListResponse?>) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<MessageListResponse?>, t: Throwable) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }


    companion object {
        /**
         * Empty until the first getInstance call, after which the same object is returned every
         * time.
         */
        private var holder: MessageRepository? = null

        // Lazily created shared instance
        fun getInstance(): MessageRepository? {
                // The check and the assignment are not synchronized.
                if (holder == null) {
                    holder = MessageRepository()
                }
                return holder
            }
    }
}
