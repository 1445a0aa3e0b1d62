/*
 * Mutable record of one expense: id, amount, purchase count, integer timestamp and cover string.
 */
package com.pelrito.audio.data.model

class ExpenseDetailEntity(var id: Int,
                          var amount: Int,
                          var purchaseCount: Int,
                          var timestamp: Int,
                          var cover: String) {}
