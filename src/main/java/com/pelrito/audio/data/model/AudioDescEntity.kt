package com.pelrito.audio.data.model

/**
 * 描述下列数据如何绘制
 */
data class AudioDescEntity(
    val type: String = "",

    val value: String = "",

    val width: Int = 0,

    val height: Int = 0,

    val textSize: Int = 0,

    val textColor: String = ""
)
