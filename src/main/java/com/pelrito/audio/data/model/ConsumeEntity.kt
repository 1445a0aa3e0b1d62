/*
 * Pairs a list of ConsumeDetailEntity records with an Int total; plain mutable class.
 */
package com.pelrito.audio.data.model

class ConsumeEntity(
        var data: List<ConsumeDetailEntity>,
        var total: Int
)
