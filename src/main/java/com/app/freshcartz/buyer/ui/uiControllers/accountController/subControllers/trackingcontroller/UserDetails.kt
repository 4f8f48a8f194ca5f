/*
 * Holds a user's id, image, name, type, seller flag and phone, all kept as strings.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.trackingcontroller

data class UserDetails (
    val user_id         :String,
    val user_image      :String,
    val user_name       :String,
    val user_type       :String,
    val is_user_seller  :String,
    val user_phone      :String
)
