/*
 * Models one category, whose child_list can nest more categories, so the items form a tree.
 */
package com.app.freshcartz.buyer.ui.uiControllers.categoryController.model

/**
 * Only is_last_child has no default, so every construction must pass it.
 */
data class CategoriesItem(
    val prodcat_image: String = "",
    val prodcat_id: String = "",
    val is_last_child: Boolean,
    val prodcat_name: String = "",
    val prodcat_description: String = "",
    val prodcat_parent: String = "",
    var child_list: ArrayList<CategoriesItem>? = null,

    ) {
}
