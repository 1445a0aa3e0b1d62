/*
 * Holds a string key/value pair with an Int id and a Long exp; equality compares all four.
 */
package com.pelrito.audio.data.model

data class CacheEntity (
        val id: Int,
        val key:String,
        val value:String,
        val exp:Long)
