/*
 * Mutable holder of WeChat Pay parameters, all strings including timestamp, each defaulting to
 * empty so an instance can be built without arguments.
 */
package com.pelrito.audio.data.model

class WechatPayEntity(var appid: String = "",
                      var mchId: String = "",
                      var nonceStr: String = "",
                      var prepayId: String = "",
                      var sign: String = "",
                      var timestamp: String = "",
                      var packageValue: String = "") {}
