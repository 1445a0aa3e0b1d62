package com.bradavan.lazycat.bean

import serialization.JsonField

/**
 * Every field defaults to an empty string, so no-argument construction works.
 */
data class OrderFormModel(

    @JsonField("order_fee")
    val order_fee: String = "",
    @JsonField("channel_id")
    val channel_id: String = "",
    @JsonField("type")
    val type: String = "",
    @JsonField("user_coupon_id")
    val user_coupon_id: String = ""
)
