/*
 * Holds the purchase figures for one item as JSON fields, each defaulting to zero so it can be
 * built without arguments.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

data class AudioPurchaseModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "purchase_count") val purchaseCount: Int = 0,
    @Json(name = "paid_count") val paidCount: Int = 0,
    @Json(name = "price") val price: Int = 0,
    @Json(name = "purchase_price") val purchasePrice: Int = 0
)
