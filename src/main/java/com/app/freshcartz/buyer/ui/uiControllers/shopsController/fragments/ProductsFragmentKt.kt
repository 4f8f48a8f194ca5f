/*
 * Holds mutable top-level state for a products listing: a view model, the accumulated product
 * list, paging counters, the search keyword and the selected filters. Because these are top-level
 * properties, one shared copy lives for the whole process and is reused across fragment instances.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.fragments

import android.os.Handler
import android.widget.AutoCompleteTextView
import android.widget.ImageView

import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.Product
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.viewmodel.ShopsViewModel
import com.google.android.material.tabs.TabLayout

var model: ShopsViewModel? = null
val productsList = mutableListOf<Product.Data.Product>()

var total_record: Int = 0
/**
 * Paging starts at page 1 with loading set to true.
 */
var PAGE: Int = 1
var loading = true
lateinit var tabLay: TabLayout
lateinit var handler: Handler
lateinit var imgClose: ImageView
lateinit var searchField: AutoCompleteTextView
var KEYWORD: String = ""
/**
 * Private top-level constants are visible only in their own file, so these do not clash with
 * ContactShopFragment's ARG_PARAM1 and ARG_PARAM2.
 */
private const val ARG_PARAM1 = "shopId"
private const val ARG_PARAM2 = "param2"

var arrayListCat: ArrayList<String>? = null
var brandArrayList: ArrayList<String>? = null
var BrandCatId: String = ""
var priceMin: String = ""
var priceMax: String = ""
var shortType : String = ""
var filterApplied: Boolean? = false
var isClearfilter: Boolean? = false
