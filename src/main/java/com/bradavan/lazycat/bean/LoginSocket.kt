/*
 * Mutable holder for a nullable access token string.
 */
package com.bradavan.lazycat.bean

data class LoginSocket(var accesstoken: String?)
