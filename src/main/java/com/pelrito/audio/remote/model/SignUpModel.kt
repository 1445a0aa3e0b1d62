/*
 * Holds the mutable fields of a sign-up payload; as a plain class it keeps reference equality and
 * no generated toString.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

class SignUpModel(

        @Json(name = "phone_number")
        var phone: String,

        @Json(name = "password")
        var password: String,

        @Json(name = "user_nick")
        var nickname: String,

        @Json(name = "device_id")
        var deviceId: String,

        @Json(name = "code")
        var code: String

)
