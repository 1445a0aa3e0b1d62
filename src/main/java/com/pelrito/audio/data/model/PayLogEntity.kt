/*
 * Wraps a mutable list of payment log details together with total and nextId integers.
 */
package com.pelrito.audio.data.model

class PayLogEntity(var data: MutableList<PayLogDetailEntity>,
                   var total: Int,
                   var nextId: Int) {}
