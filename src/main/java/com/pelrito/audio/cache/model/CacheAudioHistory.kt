/*
 * Pairs one CacheAudio with one CacheHistory; as a plain class, equality is by reference.
 */
package com.pelrito.audio.cache.model

class CacheAudioHistory(
    var audioInfo: CacheAudio,
    var cacheHistory: CacheHistory
)
