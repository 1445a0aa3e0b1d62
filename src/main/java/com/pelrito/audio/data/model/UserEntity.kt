/*
 * Immutable user profile holding id, name, avatar, mobile and an integer coin value.
 */
package com.pelrito.audio.data.model

data class UserEntity(val id: Int, val name: String, val avatar: String, val mobile: String, val coin: Int)
