/*
 * Describes one consumption record by id, episode, amount, timestamp and index, with no default
 * values.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

data class ConsumeDetailModel(
    @Json(name = "id") val id: Int,
    @Json(name = "episode_id") val episodeId: Int,
    @Json(name = "amount") val amount: Int,
    @Json(name = "timestamp") val timestamp: Int,
    @Json(name = "title") val orderId: String,
    @Json(name = "index") val index: Int
)
