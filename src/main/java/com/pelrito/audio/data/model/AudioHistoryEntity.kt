package com.pelrito.audio.data.model

/**
 * 音频播放记录
 */
data class AudioHistoryEntity(var id: Int,
                              var time: Long = 0,
                              var episode_title: String = "",
                              var episode_id: Int = 0,
                              var index: Int = 0)
