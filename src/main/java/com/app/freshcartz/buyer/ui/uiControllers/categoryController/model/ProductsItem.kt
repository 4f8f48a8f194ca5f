/*
 * Holds one product's listing values, mostly as nullable strings; only options has no default, so
 * every caller must pass it.
 */
package com.app.freshcartz.buyer.ui.uiControllers.categoryController.model

/**
 * Price, favourite, cart quantity and special-price fields are var and can be changed in place;
 * is_favorite starts as the string "0", not null.
 */
data class ProductsItem(


	var selprod_id: String? = null,
	var is_favorite: String = "0",
	val user_name: String? = null,
	val product_image: String? = null,
	var old_price: String? = null,
	val selprod_stock: String? = null,
	val brand_name: String? = null,
	val product_veg_status: String? = null,
	var product_price: String? = null,
	val shop_name: String? = null,
	val product_name: String? = null,
	val brand_id: String? = null,
	val selprod_min_order_qty: String? = null,
	var cartItemQty:String?=null,
	var discounted_price:String? = null,
	val shop_id: String? = null,
	val prodcat_id: String? = null,
	val product_id: String? = null,
	var special_price_found: String? = null,
	val options :List<OptionsItem>,
	val prodcat_name: String? = null
)
