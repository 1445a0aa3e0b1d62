/*
 * Holds one page of EpisodeEntity records with two counts. Every field has a default, so JSON keys
 * may be omitted.
 */
package com.pelrito.audio.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogEntity (
    @Json(name = "data")
    val data: List<EpisodeEntity> = emptyList(),
    @Json(name = "total")
    val total: Int = 0,
    @Json(name = "total_amount")
    val totalAmount: Int = 0
)
