/*
 * Holds one described item read from JSON: a type, a value, width and height, text size and text
 * colour.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

/**
 * Every parameter has a default, so the class can be built with no arguments.
 */
data class AudioDescModel(@Json(name = "type") val type: String = "",
                          @Json(name = "value") val value: String = "",
                          @Json(name = "width") val width: Int = 0,
                          @Json(name = "height") val height: Int = 0,
                          @Json(name = "text_size") val textSize: Int = 0,
                          @Json(name = "text_color") val textColor: String = "")
