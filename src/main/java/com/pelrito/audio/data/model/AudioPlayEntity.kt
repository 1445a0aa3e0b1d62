package com.pelrito.audio.data.model

/**
 * 音频播放数据
 */
data class AudioPlayEntity(val id:Int,val episodeId:Int,val url:String,
                           val duration:Int,val validTime:Int,val expiryTime:Long)
