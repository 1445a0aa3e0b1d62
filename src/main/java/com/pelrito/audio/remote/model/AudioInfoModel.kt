package com.pelrito.audio.remote.model

import com.squareup.moshi.b_2
import com.squareup.moshi.c_2

/**
 * Only id lacks a default, so it must always be supplied; AudioInfoModelJsonAdapter throws when
 * the id key is absent.
 */
@c_2(a = true)
data class AudioInfoModel(@b_2(a = "id") val id: Int,
                          @b_2(a = "title") val title: String = "",
                          @b_2(a = "cover") val cover: String = "",
                          @b_2(a = "count") val count: Int = 0,
                          @b_2(a = "category") val category: String = "",
                          @b_2(a = "first_episode_id") val firstEpisodeId: Int = 0,
                          @b_2(a = "caption") val caption: String = "",
                          @b_2(a = "purchase_count") val purchaseCount: Int = 0,
                          @b_2(a = "detail_desc") val detailDesc: String = "")
