/*
 * Models one audio item's summary, read from snake_case JSON keys: its identity, title, cover,
 * counts, category, first episode, caption and detail text.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use AudioInfoModelJsonAdapter, and id has no default, so it is the
 * only required constructor argument.
 */
@JsonClass(generateAdapter = true)
data class AudioInfoModel(@Json(name = "id") val id: Int,
                          @Json(name = "title") val title: String = "",
                          @Json(name = "cover") val cover: String = "",
                          @Json(name = "count") val count: Int = 0,
                          @Json(name = "category") val category: String = "",
                          @Json(name = "first_episode_id") val firstEpisodeId: Int = 0,
                          @Json(name = "caption") val caption: String = "",
                          @Json(name = "purchase_count") val purchaseCount: Int = 0,
                          @Json(name = "detail_desc") val detailDesc: String = "")
