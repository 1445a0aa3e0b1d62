/*
 * Mutable record of one payment log entry: id, channel, amount, integer timestamp and order_id
 * string.
 */
package com.pelrito.audio.data.model

class PayLogDetailEntity(var id: Int,
                         var channel: String,
                         var amount: Int,
                         var timestamp: Int,
                         var order_id: String) {}
