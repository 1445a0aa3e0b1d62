/*
 * Holds an access and a refresh token string; Moshi looks up the generated TokenModelJsonAdapter
 * for it.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenModel(

        @Json(name = "access_token")
        val access: String,

        @Json(name = "refresh_token")
        val refresh: String

)
