/*
 * Carries a Wechat authorization code and a device id as JSON.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

class AuthWechatModel(
    @Json(name = "auth_code")
    val authCode: String,

    @Json(name = "device_id")
    val deviceId: String = ""
)
