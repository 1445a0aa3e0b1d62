/*
 * Holds payment parameters as mutable strings with empty defaults, renaming partnerid to mchId and
 * package to packageValue, since package is a Kotlin keyword.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

class WechatPayModel(
        @Json(name = "appid")
        var appid: String = "",

        @Json(name = "partnerid")
        var mchId: String = "",

        @Json(name = "noncestr")
        var nonceStr: String = "",

        @Json(name = "prepayid")
        var prepayId: String = "",

        @Json(name = "sign")
        var sign: String = "",

        @Json(name = "timestamp")
        var timestamp: String = "",

        @Json(name = "package")
        var packageValue: String = ""
)
