/*
 * Pairs an integer code with a text description.
 */
package com.bradavan.lazycat.bean

data class Message(
    val code: Int,
    val desc: String
)
