package com.app.freshcartz.buyer.ui.uiControllers.categoryController

/**
 * Key strings, private to this file.
 */
private const val ARG_PARAM1 = "id_"
private const val CATEGORY_ID = "cat_id"
