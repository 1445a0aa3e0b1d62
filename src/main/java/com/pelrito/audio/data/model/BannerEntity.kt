/*
 * Declares the banner record that BannerEntityJsonAdapter reads and writes. All five fields are
 * non-null, so each one must be present in the JSON.
 */
package com.pelrito.audio.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BannerEntity (
        @Json(name = "id")
        var id: Int,
        @Json(name = "cover")
        var cover: String,
        @Json(name = "title")
        var title: String,
        @Json(name = "count")
        var count: Int,
        @Json(name = "category")
        var category: String)
