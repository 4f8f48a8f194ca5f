/*
 * Nested data classes model a paged testimonial response: a status and message wrap a Data object
 * holding one page of Testimonial entries with its page number and page count.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model

data class TestomonialModel(
    val data: Data,
    val msg: String,
    val status: Int
){
    /**
     * total_records is a String while page and pageCount are Ints, so convert it before comparing
     * or doing arithmetic with them.
     */
    data class Data(
        val list: List<Testomonial>,
        val page: Int,
        val pageCount: Int,
        val total_records: String
    ){
        data class Testomonial(
            val testimonial_active: Int,
            val testimonial_added_on: String,
            val testimonial_deleted: Int,
            val testimonial_id: Int,
            val testimonial_identifier: String,
            val testimonial_image_updated_on: String,
            val testimonial_text: String,
            val testimonial_title: String,
            val testimonial_user_name: String,
            val user_image: String
        )
    }
}
