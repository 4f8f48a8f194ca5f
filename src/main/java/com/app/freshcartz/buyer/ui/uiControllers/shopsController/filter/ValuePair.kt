/*
 * Pairs a filter name with a mutable selected flag that the names adapter flips in place.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.filter

data class ValuePair(val name:String,var isSelected:Boolean)
