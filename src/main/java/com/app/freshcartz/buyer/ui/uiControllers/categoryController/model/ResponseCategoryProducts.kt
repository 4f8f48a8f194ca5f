/*
 * Carries one paged category-products response; every field is nullable and defaults to null.
 */
package com.app.freshcartz.buyer.ui.uiControllers.categoryController.model

data class ResponseCategoryProducts(

	val msg: String? = null,
	val data: Data? = null,
	val total_records: String? = null,
	val page: String? = null,
	val status: Int? = null
)
