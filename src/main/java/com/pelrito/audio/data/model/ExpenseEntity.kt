/*
 * Wraps a mutable list of expense details together with total and nextId integers.
 */
package com.pelrito.audio.data.model

class ExpenseEntity(var data: MutableList<ExpenseDetailEntity>,
                    var total: Int,
                    var nextId: Int) {}
