/*
 * Carries only the nickname, serialized under user_nick, for a user update.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

class UserUpdateModel(

        @Json(name = "user_nick")
        val nick: String

)
