/*
 * Has the same JSON fields as BannerEntity plus a caption. It is marked for Moshi code generation,
 * and every field is non-null, so all six keys are required.
 */
package com.pelrito.audio.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CourseDetailEntity (
        @Json(name = "id")
        var id: Int,
        @Json(name = "cover")
        var cover: String,
        @Json(name = "title")
        var title: String,
        @Json(name = "count")
        var count: Int,
        @Json(name = "category")
        var category: String,
        @Json(name = "caption")
        var caption: String
)
