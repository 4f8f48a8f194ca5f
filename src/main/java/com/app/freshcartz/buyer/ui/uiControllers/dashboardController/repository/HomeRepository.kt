/*
 * Wraps three Retrofit endpoints (product search, dashboard and favourite products) and reports
 * each asynchronous result to a ResponseHandler. Each result carries the caller's integer tag, so
 * one handler can tell requests apart. Every method enqueues its call, then sends a 2xx response
 * to onSuccess, and sends either a non-2xx status or a transport failure to onFailur as an
 * Exception. Only search keeps state: it holds the most recent search call, so starting a new
 * search cancels the previous one.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.FavoriteProduct
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.ProductSearch
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Instances can come from injection or from getInstance, and each one holds its own API interface
 * and search call, so a new search cancels only an earlier search made through the same instance.
 */
class HomeRepository @Inject constructor() {
    /**
     * Holds the in-flight search so the next searchProduct call can cancel it; it stays null until
     * the first search.
     */
    private var searchCall: Call<ProductSearch>? = null
    /**
     * Built at construction time; the !! throws if MyApplication.getInstances() returns null.
     */
    private val apiInterface: APIInterface = APIClient.getClient(MyApplication.getInstances()!!).create(APIInterface::class.java)

    companion object {
        private var holder: HomeRepository? = null

        // Creates the holder on the first call and returns that same instance afterwards, so it
        // never returns null despite the nullable type.
        fun getInstance(): HomeRepository? {
            if (holder == null) {
                holder = HomeRepository()
            }
            return holder
        }
    }

    fun searchProduct(tag: Int, keyword: String?, lat: String?, lng: String?, address: String?, listner: ResponseHandler?) {
        // Only the latest search request is kept running
        if (searchCall != null) searchCall!!.cancel()

        // Cancelling the earlier call makes Retrofit report it through onFailure, which skips the
        // listener for a search that was replaced.
        searchCall = apiInterface.searchProducts(keyword, lat, lng, address)
        searchCall!!.enqueue(object : Callback<ProductSearch> {
            override fun onResponse(call: Call<ProductSearch>, response: Response<ProductSearch>) {
                if (listner != null) {
                    // isSuccessful means an HTTP status in 200..299; a 404, for example, goes to
                    // onFailur carrying the response's status message.
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<ProductSearch>, t: Throwable) {
                if (call.isCanceled) return
                // The failed call is cancelled before the failure is passed to the listener.
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    fun getDashboard(tag: Int, guesttoken: String, listner: ResponseHandler?) {
        // The !! throws if the interface yields no call, before anything is enqueued.
        val call: Call<DashBoard> = apiInterface.getDashboard(guesttoken)!!
        call.enqueue(object : Callback<DashBoard> {
            override fun onResponse(call: Call<DashBoard>, response: Response<DashBoard>) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<DashBoard>, t: Throwable) {
                // Unlike search, there is no cancelled check here, so every failure reaches the
                // listener.
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }


    fun getFavoriteProducts(tag: Int, page: String, shopdId: String, listner: ResponseHandler?) {
        // page and shopdId are passed to the endpoint as strings, unchanged.
        val call: Call<FavoriteProduct> = apiInterface.getFavoriteProducts(page, shopdId)!!
        call.enqueue(object : Callback<FavoriteProduct> {
            override fun onResponse(call: Call<FavoriteProduct>, response: Response<FavoriteProduct>) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<FavoriteProduct>, t: Throwable) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }
}
