/*
 * Immutable access and refresh token pair; isEmpty is true when either token is blank or
 * whitespace-only.
 */
package com.pelrito.audio.data.model

data class TokenEntity(val accessToken: String,
                       val refreshToken: String){
    fun isEmpty(): Boolean{
        return accessToken.isBlank() || refreshToken.isBlank()
    }
}
