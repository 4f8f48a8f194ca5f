/*
 * Requests rewards and offers through the shared RewardsRepository instance and publishes each
 * result through LiveData for observers. Each request passes a tag and a ResponseHandler. On
 * success, the response body is cast to the expected type and set on rewardResponse or
 * offersResponse. On failure, an OnError with the tag and the exception message is set on
 * rewardError. Both request kinds report failures to rewardError, so observers of onError tell
 * them apart by the tag.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController.repositroy.RewardsRepository
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

 class RewardViewModel : ViewModel {
     var rewardResponse: MutableLiveData<RewardsResponse> = MutableLiveData()
     var offersResponse: MutableLiveData<OffersResponse> = MutableLiveData()
     var rewardError: MutableLiveData<OnError> = MutableLiveData()
     var error: MutableLiveData<OnError> = MutableLiveData()
     constructor()

     /**
      * Read-only view of rewardError, which receives failures from both reward and offersList.
      */
     fun onError(): LiveData<OnError> {
         return rewardError
     }

    fun reward(token: String, dlanguage_id: String, page: String) {
        RewardsRepository.getInstance()!!.reward(
            Constants.TAG_REWARD,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    // setValue must be called on the main thread. The cast to a non-null type
                    // throws if the body is null or of another type.
                    rewardResponse.setValue(response.body() as RewardsResponse)
                }

                override fun onFailur(t: Exception?) {
                    // The text reads "error code <tag> <message>". If t or its message is null,
                    // the concatenation inserts the word null.
                    rewardError.setValue(
                        OnError(
                            Constants.TAG_REWARD,
                            "error code " + Constants.TAG_REWARD + " " + t?.message
                        )
                    )
                }
            })
    }

     fun offersList() {
         RewardsRepository.getInstance()!!.fetchOffers(
             Constants.TAG_OFFERS,
             object : ResponseHandler {
                 override fun onSuccess(tag: Int, response: Response<*>) {
                     // Same cast rule as for rewards: a null or mismatched body throws instead of
                     // posting.
                     offersResponse.setValue(response.body() as OffersResponse)
                 }

                 override fun onFailur(t: Exception?) {
                     rewardError.setValue(
                         OnError(
                             Constants.TAG_OFFERS,
                             "error code " + Constants.TAG_OFFERS + " " + t?.message
                         )
                     )
                 }
             })
     }

     /**
      * Read-only view of rewardResponse for observers of reward results.
      */
     fun onrewardUpdate(): LiveData<RewardsResponse> {
         return rewardResponse
     }
}
