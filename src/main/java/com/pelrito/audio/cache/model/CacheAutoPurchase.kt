/*
 * Auto-purchase setting for a uid, with the flag defaulting to false.
 */
package com.pelrito.audio.cache.model

data class CacheAutoPurchase(
    var id: Int = 0,
    var uid: Int = 0,
    var autoPurchase: Boolean = false
)
