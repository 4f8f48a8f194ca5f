package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.fragments

/**
 * File-private keys; their distinct values keep the two entries apart.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
