/*
 * Requests wallet data through the shared WalletRepository and exposes the outcome as LiveData. A
 * successful body lands in walletResponse, which is read through onwalletUpdate. Failures land in
 * walletError, which is read through onError.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.walletController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.walletController.repository.WalletRepository
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

class WalletViewModel : ViewModel() {
    var walletResponse = MutableLiveData<WalletResponse>()
    var walletError = MutableLiveData<OnError>()
    var error = MutableLiveData<OnError>()

    fun onError(): LiveData<OnError> {
        return walletError
    }

    /**
     * Every request is tagged with Constants.TAG_WALLET. The callback fires later, so this returns
     * before either LiveData changes.
     */
    fun wellet(keyword: String, debit_credit_type: String?, date_from: String, date_to: String, page: String, requestType: String) {
        val walletRepository = WalletRepository.getInstance()!!
        walletRepository.wallet(
            Constants.TAG_WALLET,
            keyword,
            debit_credit_type,
            date_from,
            date_to,
            page,
            requestType,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    walletResponse.value = response.body() as WalletResponse
                }

                override fun onFailur(t: Exception?) {
                    // The text holds the tag number and the exception's message, which renders as
                    // null when t or its message is null.
                    walletError.value = OnError(Constants.TAG_WALLET, "error code ${Constants.TAG_WALLET} ${t?.message}")
                }

            })

    }


    fun onwalletUpdate(): LiveData<WalletResponse> {
        return walletResponse
    }

}
