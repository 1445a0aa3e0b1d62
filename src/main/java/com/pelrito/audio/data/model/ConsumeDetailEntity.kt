/*
 * Plain mutable holder for one record; it has no JSON annotations and uses reference equality.
 */
package com.pelrito.audio.data.model

class ConsumeDetailEntity (
        var id: Int,
        var episodeId: Int,
        var amount: Int,
        var timestamp: Int,
        var title: String,
        var index: Int)
