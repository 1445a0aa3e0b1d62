/*
 * Describes one episode as Moshi maps it from JSON. Only id has no default value, so the JSON must
 * supply it. Every other field falls back to an empty string, zero or false when its key is
 * absent.
 */
package com.pelrito.audio.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpisodeEntity (

    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String = "",
    @Json(name = "price") val price: Int = 0,
    @Json(name = "cover") val cover: String = "",  // 课程封面
    @Json(name = "index") val index: Int = 0,
    @Json(name = "duration") val duration: Int = 0,
    @Json(name = "free") val free: Boolean = false

)
