/*
 * Holds a list of episodes under data with total and total_amount values; each field defaults to
 * empty or zero.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

data class CatalogModel(
    @Json(name = "data") val data: List<EpisodeModel> = emptyList(),
    @Json(name = "total") val total: Int = 0,
    @Json(name = "total_amount") val totalAmount: Int = 0,
)
