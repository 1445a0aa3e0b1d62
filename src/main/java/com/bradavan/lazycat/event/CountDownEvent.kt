/*
 * Immutable event carrying one required flag, isStop.
 */
package com.bradavan.lazycat.event

data class CountDownEvent(val isStop: Boolean)
