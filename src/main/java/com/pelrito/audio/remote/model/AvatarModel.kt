/*
 * Wraps a single avatar URL read from or written to JSON.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

class AvatarModel(
    @Json(name = "url")
    val url: String
)
