/*
 * Parses to nested lists of brands, categories (each with one level of children), price entries
 * and sort options, all of which carry state that filter screens change in place.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.filter

/**
 * The isSelected, minSelected, maxSelected and type fields are not sent by the server; the filter
 * screens set them on the cached response.
 */
data class ProductFilters(
    val `data`: Data,
    val msg: String,
    val status: Int
) {
    /**
     * sort_options and Category.children are ArrayList and can be added to in place; the other
     * lists are read-only List views.
     */
    data class Data(
        val brands: List<Brand>,
        val categories: List<Category>,
        val prices: List<Price>,
        val sort_options: ArrayList<SortOption>,
        var type: String
    ) {
        data class Brand(
            val brand_id: String,
            val brand_name: String,
            var isSelected: Boolean
        )

        data class Category(
            val prodcat_id: String,
            val prodcat_name: String,
            val children: ArrayList<Children>,
            var isSelected: Boolean
        ) {
            data class Children(
                val prodcat_id: String,
                val prodcat_name: String,
                var isSelected: Boolean
            )
        }

        /**
         * value stays as server text, while the chosen range is held as floats.
         */
        data class Price(
            val value: String,
            var minSelected: Float,
            var maxSelected: Float
        )

        data class SortOption(
            val key: String,
            val value: String,
            var isSelected: Boolean
        )
    }
}
