package com.pelrito.audio.remote.model

import com.squareup.moshi.b_2

/**
 * Every property has a default, so a no-argument constructor is also available.
 */
data class AudioDescModel(@b_2(a = "type") val type: String = "",
                          @b_2(a = "value") val value: String = "",
                          @b_2(a = "width") val width: Int = 0,
                          @b_2(a = "height") val height: Int = 0,
                          @b_2(a = "text_size") val textSize: Int = 0,
                          @b_2(a = "text_color") val textColor: String = "")
