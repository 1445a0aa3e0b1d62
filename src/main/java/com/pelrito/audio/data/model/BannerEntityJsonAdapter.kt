/*
 * Converts BannerEntity to and from a JSON object with Moshi. fromJson gathers each known key into
 * a nullable local and skips unknown keys. It builds the entity only after the object is closed,
 * so an absent key fails with a "missing" error once the whole object has been read. toJson writes
 * all five keys in a fixed order, and the int and string delegates are wrapped in nonNull so a
 * JSON null is rejected.
 */
package com.pelrito.audio.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BannerEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerEntity>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches 0 to 4
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "cover", "title", "count",
      "category")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  override fun toString(): String = "GeneratedJsonAdapter(BannerEntity)"

  override fun fromJson(reader: JsonReader): BannerEntity {
    var id: Int? = null
    var cover: String? = null
    var title: String? = null
    var count: Int? = null
    var category: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name that is not in options. A repeated key is read again, and
      // the last value wins.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'id' was null at ${reader.path}")
        1 -> cover = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'cover' was null at ${reader.path}")
        2 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'title' was null at ${reader.path}")
        3 -> count = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'count' was null at ${reader.path}")
        4 -> category = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'category' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is consumed together with its whole value, for example an extra nested
          // array, so reading continues at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties are checked in declaration order. For {"id":1,"cover":"a"}, the first failure is
    // the missing 'title'.
    return BannerEntity(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        cover = cover ?: throw JsonDataException("Required property 'cover' missing at ${reader.path}"),
        title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
        count = count ?: throw JsonDataException("Required property 'count' missing at ${reader.path}"),
        category = category ?: throw JsonDataException(
            "Required property 'category' missing at ${reader.path}")
    )
  }

  /**
   * A null value throws instead of writing a JSON null. The message points callers to nullSafe()
   * for that case.
   */
  override fun toJson(writer: JsonWriter, value: BannerEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("cover")
    stringAdapter.toJson(writer, value.cover)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.endObject()
  }
}
