/*
 * Shows testimonials page by page in a RecyclerView. onCreate requests page 1 through
 * HomeViewModel and observes its LiveData; each successful response adds the page to
 * testomonialList, records the total and refreshes the adapter. A scroll listener asks for the
 * next page when the user scrolls down, fewer items are held than the total, and no request is
 * pending. The loading flag is cleared when a request is sent and set again when a successful
 * response arrives, so only one page request runs at a time.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter.TestomonialAdapter
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.TestomonialModel
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.viewModel.HomeViewModel
import com.app.freshcartz.buyer.utils.Constants

class TestomonialActivity : BaseActivity() {

    private lateinit var model: HomeViewModel
    var layoutManager: LinearLayoutManager?=null
    /**
     * Total from the server; stays 0 until the first successful response.
     */
    var total_record = 0
    var page = 1
    /**
     * True means no page request is pending, so the scroll listener may send the next one.
     */
    var loading = true
    /**
     * The adapter is built on this same list, so items added later show after
     * notifyDataSetChanged.
     */
    val testomonialList = ArrayList<TestomonialModel.Data.Testomonial>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_testomonial)
        model = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        findViewById<TextView>(R.id.toolbar_text).text = intent?.getStringExtra("name")
        findViewById<ImageView>(R.id.back).setOnClickListener {finish()    }
        showProgress()
        model.testomonialListingApi(page.toString())
        setScrollListener()
        model.onFetchTestomonialList().observe(this, Observer {
            try {
                hideProgress()
                if (it.status == Constants.SUCCESS) {
                    loading = true
                    // Page 1 replaces the list, so a repeated first page does not duplicate items.
                    if (page == 1) {
                        testomonialList.clear()
                    }

                    testomonialList.addAll(it.data.list)
                    total_record = it.data.total_records.toInt()

                       // The layout manager and adapter are built once; later pages refresh the
                       // existing adapter, which holds all items loaded so far.
                       setAdapter(testomonialList)

                }
            } catch (e: Exception) {
                System.out.print(e);
            }
        })
    }

    private fun setAdapter(list: ArrayList<TestomonialModel.Data.Testomonial>) {
        // Finding an adapter and a layout manager means the list was already set up, so only a
        // refresh is needed.
        val existing = findViewById<RecyclerView>(R.id.testomonialListRv)?.adapter
        if (existing != null && layoutManager != null) {
            existing.notifyDataSetChanged()
            return
        }
        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.testomonialListRv)?.layoutManager = layoutManager
        val adapter = TestomonialAdapter(list)
        findViewById<RecyclerView>(R.id.testomonialListRv).adapter = adapter

    }
    private fun setScrollListener() {
        findViewById<RecyclerView>(R.id.testomonialListRv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can request more pages.
                if (dy > 0) { // check for scroll down
                    val totalItemCount = layoutManager?.itemCount!!

                    if (loading) {
                        // For example, with total_record 25 and 10 items loaded, page 2 is
                        // requested; once 25 are loaded, no more requests are sent.
                        if (totalItemCount < total_record) {
                            loading = false
                            page++
                            model.testomonialListingApi(page.toString())
                        }
                    }

                }

            }
        })
    }
}
