/*
 * Converts TokenModel to and from JSON: fromJson reads keys in any order, matching names against a
 * fixed option list, and builds the model only after the object closes, while toJson writes both
 * keys in a fixed order.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Built for TokenModel
 */
internal class TokenModelJsonAdapter(moshi: Moshi) : JsonAdapter<TokenModel>() {

  /**
   * The order here drives selectName: 0 means access, 1 means refresh, and any other name returns
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token")

  /**
   * nonNull rejects a JSON null for either token with a JsonDataException.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  override fun fromJson(reader: JsonReader): TokenModel {
    reader.beginObject()
    var access: String? = null
    var refresh: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> access = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'access' was null at ${reader.path}")
        1 -> refresh = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'refresh' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null and throws here; a repeated key keeps its
    // last value.
    return TokenModel(
        access = access ?: throw JsonDataException("Required property 'access' missing at ${reader.path}"),
        refresh = refresh ?: throw JsonDataException("Required property 'refresh' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: TokenModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value.access)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value.refresh)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TokenModel)"
}
