/*
 * Holds order form fields as strings that Gson maps to and from snake_case JSON keys.
 */
package com.bradavan.lazycat.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so any key may be left out.
 */
data class OrderFormModel(

    @SerializedName("order_fee")
    val order_fee: String = "",
    @SerializedName("channel_id")
    val channel_id: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("user_coupon_id")
    val user_coupon_id: String = ""
)
