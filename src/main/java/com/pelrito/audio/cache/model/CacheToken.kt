/*
 * Access and refresh token strings held together with the uid they belong to.
 */
package com.pelrito.audio.cache.model

data class CacheToken(
    var uid: Int = 0,
    var accessToken: String = "",
    var refreshToken: String = ""
)
