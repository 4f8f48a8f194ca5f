/*
 * Holds a cancel reason's key and label, plus mutable selection and entered-text state.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.cancelreordercontroller

data class Data(
    val key: Int,
    val value: String,
    var selected: Boolean,
    var editTextVal:String=""
)
