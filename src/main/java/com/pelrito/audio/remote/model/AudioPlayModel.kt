/*
 * Holds playback details for one episode: a URL plus timing values, each defaulting to empty or
 * zero.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

data class AudioPlayModel(@Json(name = "id") val id: Int = 0,
                          @Json(name = "episode_id") val episodeId: Int = 0,
                          @Json(name = "url") val url: String = "",
                          @Json(name = "play_time") val duration: Int = 0,
                          @Json(name = "valid_time") val validTime: Int = 0,
                          @Json(name = "expiry_time") val expiryTime: Long = 0)
