/*
 * Plain data holder pairing an integer with an array of purchase ids.
 */
package com.bradavan.lazycat.bean.lazy

data class SubscribeBean(val int: Int, val purchase_ids: IntArray)
