/*
 * Holds one page of course entries with its total and next values, mapped by Moshi using the @Json
 * names.
 */
package com.pelrito.audio.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CourseEntity (
    @Json(name = "data") var data: List<CourseDetailEntity>, // 课程列表
    @Json(name = "total") var total: Int, // 总集数
    @Json(name = "next") var next: Int

)
