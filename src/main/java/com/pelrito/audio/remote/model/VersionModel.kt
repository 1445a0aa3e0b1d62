/*
 * Describes an app version; every field defaults to empty or zero, and the JSON key version fills
 * versionCode.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

class VersionModel(

        @Json(name = "note")
        val note: String = "",

        @Json(name = "url")
        val url: String = "",

        @Json(name = "hash")
        val hash: String = "",

        @Json(name = "minVersionCode")
        val minVersionCode: Int = 0,

        @Json(name = "version")
        val versionCode: Int = 0,

        @Json(name = "version_name")
        val versionName: String = ""

)
