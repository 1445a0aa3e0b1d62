package com.pelrito.audio.data.model

/**
 * 音频信息
 */
data class AudioInfoEntity(val id: Int,
                           val title: String = "",
                           val cover: String = "",
                           val count: Int = 0,
                           val category: String = "",
                           val firstEpisodeId: Int,
                           val caption: String = "",
                           val purchaseCount: Int = 0,
                           val detailDesc: String = "")
