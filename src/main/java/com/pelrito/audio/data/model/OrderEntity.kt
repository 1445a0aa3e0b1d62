/*
 * Mutable pair of string identifiers, id and orderId, with no defaults.
 */
package com.pelrito.audio.data.model

class OrderEntity(var id: String,
                  var orderId: String) {
}
