package com.pelrito.audio.data.model

/**
 * 授权用户信息
 */
class AuthorizationEntity(
    val token: TokenEntity,

    val user: UserEntity
)
