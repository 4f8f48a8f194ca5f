/*
 * Callback that receives a product id, a quantity and a boolean flag.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController

interface AddInterface {
    fun addedOnclick(productId:Int,quanty:Int,fromCurrency:Boolean)
}
