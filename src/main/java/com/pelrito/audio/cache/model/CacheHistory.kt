/*
 * Listening-history entry; id has no default, so callers must always supply it.
 */
package com.pelrito.audio.cache.model

data class CacheHistory(
    var id: Int,
    var time: Long = 0,
    var episode_title: String = "",
    var episode_id: Int = 0,
    var index: Int = 0
)
