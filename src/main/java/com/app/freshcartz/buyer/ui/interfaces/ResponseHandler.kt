/*
 * Network callbacks: an integer tag with a Retrofit response, or a nullable exception.
 */
package com.app.freshcartz.buyer.ui.interfaces

import retrofit2.Response

interface ResponseHandler {
    fun onSuccess(tag: Int, response: Response<*>)

    fun onFailur(t: Exception?)
}
