/*
 * Carries a QQ openid and access token for a login request, plus a device id.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

data class AuthQQModel(
    @Json(name = "openid")
    val openId: String,

    @Json(name = "access_token")
    val accessToken: String,

    @Json(name = "device_id")
    val deviceId: String = ""
)
