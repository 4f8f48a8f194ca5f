/*
 * Fetches offers and rewards from the API and reports each result to a caller-supplied
 * ResponseHandler. Both methods enqueue a Retrofit call, so they return before any result arrives.
 * A 2xx response goes to onSuccess with the caller's tag, while any other status or a transport
 * error goes to onFailur. The API interface is built in init, which needs MyApplication.instances
 * to be set, and callers can inject an instance or share the one from getInstance.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController.repositroy

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController.OffersResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController.RewardsResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RewardsRepository @Inject constructor() {
    private var apiInterface: APIInterface?
    fun fetchOffers(tag: Int, listner: ResponseHandler?) {
        val call: Call<OffersResponse> = apiInterface!!.fetchOffers()!!
        call.enqueue(object : Callback<OffersResponse> {
            override fun onResponse(call: Call<OffersResponse>, response: Response<OffersResponse>) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        // Non-2xx statuses arrive here carrying only the HTTP reason phrase, not
                        // the body.
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }
            override fun onFailure(call: Call<OffersResponse>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }

    /**
     * Same flow as fetchOffers, but for the rewards endpoint and RewardsResponse.
     */
    fun reward(tag: Int, listner: ResponseHandler?) {
        val rewards: Call<RewardsResponse> = apiInterface!!.getRewards()!!
        rewards.enqueue(object : Callback<RewardsResponse> {
            override fun onResponse(call: Call<RewardsResponse>, response: Response<RewardsResponse>) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }
            override fun onFailure(call: Call<RewardsResponse>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }
    init {
        apiInterface = APIClient.getClient(MyApplication.instances!!).create(APIInterface::class.java)
    }

    companion object {
        private var holder: RewardsRepository? = null
        /**
         * Creates the shared instance on the first call and returns that same object afterwards;
         * it is separate from instances made through the injected constructor.
         */
        fun getInstance(): RewardsRepository {
                if (holder == null) {
                    holder = RewardsRepository()
                }
                return holder as RewardsRepository
            }
    }

}
