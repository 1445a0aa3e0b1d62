/*
 * Holds one log entry decoded by Moshi from JSON, mapping the snake_case key order_id onto
 * orderId.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

data class PayLogDetailModel(

        @Json(name = "id")
        val id: Int,

        @Json(name = "channel")
        val channel: String,

        @Json(name = "amount")
        val amount: Int,

        @Json(name = "timestamp")
        val timestamp: Int,

        @Json(name = "order_id")
        val orderId: String

)
