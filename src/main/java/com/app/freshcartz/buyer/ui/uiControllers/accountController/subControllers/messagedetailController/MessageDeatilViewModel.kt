/*
 * Holds the state for a screen that shows either a message thread or the messages of an order
 * return request, and lets the user post a reply. Each fetch or send call gets the
 * MessageRepository singleton and passes it a tag and a ResponseHandler. The handler casts the
 * response body and writes it into a MutableLiveData that the screen observes. Send calls first
 * check the chat box on the binding and stop if it is blank. Otherwise they post
 * Constants.PROGRESS_DIALOG before the request starts. Fetch failures go to error, and send
 * failures go to msgdetailError, which onError() returns.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityMessageDetailBinding
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.messageController.repositroy.MessageRepository
import com.app.freshcartz.buyer.utils.Constants
import retrofit2.Response

class MessageDeatilViewModel: ViewModel() {

    var msgdetailResponse = MutableLiveData<MessageDetailResponse>()
    var orderSearchMsgsResponse = MutableLiveData<OrderReturnMessagesResponse>()
    var msgsendResponse = MutableLiveData<CommonData>()
    var msgReplyResponse = MutableLiveData<CommonData>()
    /**
     * Only the two send methods write here.
     */
    var msgdetailError = MutableLiveData<OnError>()
    /**
     * Both fetch methods write their failures here; onError() does not return this field, so
     * observers must subscribe to it directly.
     */
    var error = MutableLiveData<OnError>()
    var progressDialogLiveData = MutableLiveData<String>()

    fun onError() : LiveData<OnError> {
        return msgdetailError
    }

    fun fetchMessageDetail(thread_id:String,page:Int) {

        val repository = MessageRepository.getInstance()!!
        repository.messagedeatil(Constants.TAG_MESSAGE_DEATAIL_LIST,thread_id,page,object :
            ResponseHandler {
            override fun onSuccess(tag: Int, response: Response<*>) {
                // A null body makes this non-null cast throw inside onSuccess.
                msgdetailResponse.value = response.body() as MessageDetailResponse
            }

            override fun onFailur(t: Exception?) {

                // The text joins the tag and the exception message, so a null exception leaves
                // "null" at the end.
                error.value = OnError(
                    Constants.TAG_MESSAGE_DEATAIL_LIST,
                    "error code ${Constants.TAG_MESSAGE_DEATAIL_LIST} ${t?.message}"
                )
            }
        })

    }

    /**
     * Works like fetchMessageDetail but reuses the detail-list tag, so an OnError tag alone does
     * not tell which fetch failed.
     */
    fun fetchOrderReturnsMessage(orrequest_id:String,page:Int) {
        val repository = MessageRepository.getInstance()!!
        repository.fetchReturnRequestMessages(Constants.TAG_MESSAGE_DEATAIL_LIST,orrequest_id,page,object :
            ResponseHandler {
            override fun onSuccess(tag: Int, response: Response<*>) {
                orderSearchMsgsResponse.value = response.body() as OrderReturnMessagesResponse
            }

            override fun onFailur(t: Exception?) {
                error.value = OnError(
                    Constants.TAG_MESSAGE_DEATAIL_LIST,
                    "error code ${Constants.TAG_MESSAGE_DEATAIL_LIST} ${t?.message}"
                )
            }
        })

    }


    fun onMsgRequestReturnResponse():LiveData<OrderReturnMessagesResponse>{
        return orderSearchMsgsResponse
    }

    fun onmsgdetailUpdate() : LiveData<MessageDetailResponse>{

        return msgdetailResponse
    }

    fun sendmessage(binding: ActivityMessageDetailBinding?, thread_id:String, message_id:String,labelManager: LabelManager,context:Context){

        if (!isValidCredential(binding,labelManager,context)) {
            return
        }
        // This is set only after validation passes, so a blank message shows the field error
        // without a progress dialog.
        progressDialogLiveData.value = Constants.PROGRESS_DIALOG

        val reposiroty = MessageRepository.getInstance()!!
        // The text sent is the trimmed chat box content. The !! cannot fail here, because
        // isValidCredential has already dereferenced the binding.
        reposiroty.messagesent(Constants.TAG_MESSAGE_SEND,thread_id,message_id,binding!!.edchatbox.text.toString().trim(),
            object :ResponseHandler{
                override fun onSuccess(tag: Int, response: Response<*>) {

                    println("successfull "+" $thread_id $message_id ${binding.edchatbox.text.toString().trim()}")

                    msgsendResponse.value=response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    msgdetailError.value= OnError(Constants.TAG_MESSAGE_SEND,"error code ${Constants.TAG_MESSAGE_SEND} ${t?.message}")
                }
            })

    }

    fun sendReplyMessage(
        binding: ActivityMessageDetailBinding?,
        orrmsg_orrequest_id: String,
        orrmsg_msg: String,
        labelManager: LabelManager,
        context: Context
    ){
        if (!isValidCredential(binding,labelManager,context)) {
            return
        }
        progressDialogLiveData.value = Constants.PROGRESS_DIALOG

        val reposiroty = MessageRepository.getInstance()!!
        // Validation checks the chat box, but the text sent is the orrmsg_msg argument, so the
        // caller decides what is actually posted.
        reposiroty.sendReplyForReturn(
            Constants.TAG_MESSAGE_SEND,
            orrmsg_orrequest_id, orrmsg_msg,
            object :ResponseHandler {

            override fun onSuccess(tag: Int, response: Response<*>) {

                println("successfull "+" $orrmsg_orrequest_id $orrmsg_msg ${binding!!.edchatbox.text.toString().trim()}")

                msgReplyResponse.value=response.body() as CommonData
            }

            override fun onFailur(t: Exception?) {
                msgdetailError.value= OnError(Constants.TAG_MESSAGE_SEND,"error code ${Constants.TAG_MESSAGE_SEND} ${t?.message}")
            }
        })
    }


    /**
     * Whitespace counts as empty: "  " trims to length 0 and returns false. A null binding throws
     * at the first dereference.
     */
    private fun isValidCredential(binding: ActivityMessageDetailBinding?,labelManager: LabelManager,context: Context):Boolean{

        if(binding!!.edchatbox.text.toString().trim().length==0){
            binding.edchatbox.requestFocus()
            // The hint is looked up by key in the language whose code is stored under "lang_code".
            binding.edchatbox.error = labelManager.getValueForKey("buyerapp_message_please_enter_message",
                DataHolder.getInstance()!!.getStore(context).getString("lang_code"))

            return false
        }

        // Clearing the error here removes a hint left over from an earlier blank attempt.
        binding.edchatbox.error = null
        return true
    }

}
