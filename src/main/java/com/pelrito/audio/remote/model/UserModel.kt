/*
 * Maps user_-prefixed JSON keys onto a user's profile fields; none has a default, so each must be
 * supplied.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

class UserModel(

        @Json(name = "user_id")
        val id: Int,

        @Json(name = "user_nick")
        val name: String,

        @Json(name = "user_avatar")
        val avatar: String,

        @Json(name = "user_mobile")
        val mobile: String,

        @Json(name = "user_coin")
        val coin: Int

)
