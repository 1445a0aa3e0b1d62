/*
 * Mutable key/value string record with an id and a numeric exp field.
 */
package com.pelrito.audio.cache.model

data class CacheSet(
    var id: Int = 0,
    var key: String = "",
    var value: String = "",
    var exp: Long = 0L//过期时间
)
