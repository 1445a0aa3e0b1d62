/*
 * Mutable user profile record whose fields all default to zero or empty strings.
 */
package com.pelrito.audio.cache.model

data class CacheUser(

    var uid: Int = 0,
    var nick: String = "",
    var balance: Int = 0,
    var avatar: String = "",
    var phone: String = "",
)
