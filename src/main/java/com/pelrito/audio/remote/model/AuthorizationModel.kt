/*
 * Pairs the token from the JSON key authorization with the user record.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.Json

class AuthorizationModel(
    @Json(name = "authorization")
    val token: TokenModel,

    @Json(name = "user")
    val user: UserModel
)
