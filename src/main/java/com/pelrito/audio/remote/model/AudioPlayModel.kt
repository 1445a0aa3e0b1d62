package com.pelrito.audio.remote.model

import com.squareup.moshi.b_2

/**
 * Property duration is annotated with play_time, the only name here that differs from its
 * property.
 */
data class AudioPlayModel(@b_2(a = "id") val id: Int = 0,
                          @b_2(a = "episode_id") val episodeId: Int = 0,
                          @b_2(a = "url") val url: String = "",
                          @b_2(a = "play_time") val duration: Int = 0,
                          @b_2(a = "valid_time") val validTime: Int = 0,
                          @b_2(a = "expiry_time") val expiryTime: Long = 0)
