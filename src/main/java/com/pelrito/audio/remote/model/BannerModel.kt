/*
 * Describes one banner entry by id, cover, title, count and category; every field has a default
 * value.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

data class BannerModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "cover") val cover: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "count") val count: Int = 0,
    @Json(name = "category") val category: String = ""
)
