package com.app.freshcartz.buyer.ui.uiControllers.shopsController.fragments

import android.os.Handler
import android.widget.AutoCompleteTextView
import android.widget.ImageView

import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.Product
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.viewmodel.ShopsViewModel
import com.google.android.material.tabs.TabLayout

/**
 * Top-level state is shared by every fragment instance and lasts as long as the process.
 */
private var model: ShopsViewModel? = null
private val productsList = mutableListOf<Product.Data.Product>()

private var total_record: Int = 0
private var PAGE: Int = 1
private var loading = true
private lateinit var tabLay: TabLayout
private lateinit var handler: Handler
private lateinit var imgClose: ImageView
private lateinit var searchField: AutoCompleteTextView
private var KEYWORD: String = ""
/**
 * Private to this file, so it does not clash with the ContactShopFragment keys of the same name.
 */
private const val ARG_PARAM1 = "shopId"
private const val ARG_PARAM2 = "param2"

private var arrayListCat: ArrayList<String>? = null
private var brandArrayList: ArrayList<String>? = null
private var BrandCatId: String = ""
private var priceMin: String = ""
private var priceMax: String = ""
private var shortType : String = ""
private var filterApplied: Boolean? = false
private var isClearfilter: Boolean? = false
