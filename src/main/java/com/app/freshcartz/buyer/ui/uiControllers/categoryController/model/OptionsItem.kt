/*
 * Pairs a nullable String value with a nullable Int key, both defaulting to null.
 */
package com.app.freshcartz.buyer.ui.uiControllers.categoryController.model

data class OptionsItem(
    val value: String? = null,
    val key: Int? = null
) {
}
