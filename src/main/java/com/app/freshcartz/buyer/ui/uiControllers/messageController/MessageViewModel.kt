/*
 * Loads the message list and gives the result to observers through LiveData. msg() asks the
 * MessageRepository singleton for the list under TAG_MESSAGE_LIST. Success puts the reply body
 * into msgResponse, read through onmsgUpdate. Failure puts an OnError into msgError, read through
 * onError.
 */
package com.app.freshcartz.buyer.ui.uiControllers.messageController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.messageController.repositroy.MessageRepository
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

class MessageViewModel : ViewModel(){

    var msgResponse = MutableLiveData<MessageListResponse>()
    var msgError=MutableLiveData<OnError>()
    var error=MutableLiveData<OnError>()

    fun onError():LiveData<OnError>{
        return msgError
    }

    fun msg(){


        MessageRepository.getInstance()!!
            .message(Constants.TAG_MESSAGE_LIST, object :ResponseHandler{
                override fun onSuccess(tag: Int, response: Response<*>) {
                    // Setting value directly needs this callback to run on the main thread, and
                    // the cast needs a non-null body of this type.
                    msgResponse.value= response.body() as MessageListResponse
                }

                override fun onFailur(t: Exception?) {

                    // The text is the tag value followed by the exception message, and it reads
                    // null when t or its message is null.
                    msgError.value = OnError(
                        Constants.TAG_MESSAGE_LIST, "error code ${ Constants.TAG_MESSAGE_LIST} ${t?.message}")

                }

            })
    }

    fun onmsgUpdate(): LiveData<MessageListResponse> {
        return msgResponse
    }


}
