/*
 * Gives the UI three shipping address requests as LiveData: loading the address list, marking one
 * address default, and deleting one. Each request method calls the repository singleton with the
 * shipping address tag and a callback. On success the callback casts the response body into that
 * request's MutableLiveData. On failure, all three requests post an OnError to the one shared
 * error LiveData with the same tag.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.shippingaddressController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.shippingaddressController.repository.ShippingAddressRepository
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

class ShippingAddressViewModel: ViewModel(){
var shippingaddressResponse = MutableLiveData<ShippingAddressResponse>()
    var shippingaddressError = MutableLiveData<OnError>()
    var setDefaultAddressResponse = MutableLiveData<CommonData>()

    /**
     * Exposes the error field declared just below as read-only LiveData.
     */
    fun onError(): LiveData<OnError> {
        return error
    }
     var error = MutableLiveData<OnError>()

    fun shipping(){
        // The !! on getInstance() throws NullPointerException if the repository instance is null.
        ShippingAddressRepository.getInstance()!!.shippingaddress( Constants.TAG_SHIPPING_ADDRESS,object:
            ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                // Setting value, not postValue, needs this callback to run on the main thread; a
                // null body fails the cast to the non-null type.
                shippingaddressResponse.value = response.body() as ShippingAddressResponse
            }
            override fun onFailur(t: Exception?) {
                // The message joins "error code", the TAG_WALLET value and t's message, which
                // prints as null when t or its message is null.
                error.value = OnError(Constants.TAG_WALLET, "error code ${Constants.TAG_WALLET} ${t?.message}")

            }
        })
    }

    /**
     * Returns the address list LiveData that shipping() fills.
     */
    fun onwalletUpdate():LiveData<ShippingAddressResponse>{
        return shippingaddressResponse
    }

    fun setDefaultShippingAddress( addressId:String) {

        // The address id goes to the repository unchanged as a string.
        ShippingAddressRepository.getInstance()!!.setDefaultAddress(Constants.TAG_SHIPPING_ADDRESS,addressId, object :
            ResponseHandler {
            override fun onSuccess(tag: Int, response: Response<*>) {

                setDefaultAddressResponse.value= response.body() as CommonData
            }

            override fun onFailur(t: Exception?) {
                error.value =
                    OnError( Constants.TAG_WALLET, "error code ${Constants.TAG_WALLET} ${t?.message}")
            }
        })
 }

    /**
     * Observers of this LiveData get the CommonData from the set default address request.
     */
    fun onDefaultAddressUpdate() : LiveData<CommonData> {
        return setDefaultAddressResponse
    }

    var deleteAddressResponse = MutableLiveData<CommonData>()


    /**
     * The delete result goes to deleteAddressResponse, and a failure goes to the shared error
     * LiveData.
     */
    fun deleteAddress(Id:String) {

        ShippingAddressRepository.getInstance()!!.deleteAddress(Constants.TAG_SHIPPING_ADDRESS,Id, object :
            ResponseHandler {
            override fun onSuccess(tag: Int, response: Response<*>) {

                deleteAddressResponse.value= response.body() as CommonData
            }

            override fun onFailur(t: Exception?) {
                error.value =
                    OnError( Constants.TAG_WALLET, "error code ${Constants.TAG_WALLET} ${t?.message}")
            }
        })
    }

    fun onDeleteAddressUpdate() : LiveData<CommonData> {
        return deleteAddressResponse
    }
 }
