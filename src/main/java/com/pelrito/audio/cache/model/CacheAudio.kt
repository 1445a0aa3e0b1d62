/*
 * Mutable audio record whose fields all have defaults, so a no-argument constructor exists.
 */
package com.pelrito.audio.cache.model

data class CacheAudio(
    var id: Int = 0,
    var title: String = "",
    var cover: String = "",
    var count: Int = 0,
    var firstEpisodeId: Int = 0,
    var category: String = "",
    var caption:String = "",
    var purchase_count:Int = 0
)
