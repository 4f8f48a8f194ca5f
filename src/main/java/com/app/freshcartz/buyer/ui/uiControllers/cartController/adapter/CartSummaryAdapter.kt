/*
 * Declares an empty class with no members, supertype or behaviour.
 */
package com.app.freshcartz.buyer.ui.uiControllers.cartController.adapter

class CartSummaryAdapter
