/*
 * Carries a phone and password for a login request; the phone is written under the JSON key
 * username.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

data class AuthPhoneModel(
    @Json(name = "username")
    val phone: String,

    @Json(name = "password")
    val password: String,

    @Json(name = "device_id")
    val deviceId: String = ""
)
