package com.pelrito.audio.data.model

/**
 * 音频和音频播放记录
 */
class AudioAndHistoryEntity(
    val audioInfo: AudioInfoEntity,
    val history: AudioHistoryEntity
)
