/*
 * Converts CatalogEntity to and from a JSON object with Moshi, reading the data list through a
 * List<EpisodeEntity> adapter. An absent key falls back to the class default, but a key that is
 * present with a JSON null is rejected. toJson always writes all three keys, with totalAmount
 * under the JSON name total_amount.
 */
package com.pelrito.audio.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CatalogEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CatalogEntity>() {
  /**
   * The order here fixes the selectName indices 0 to 2. The totalAmount value is matched by its
   * JSON name total_amount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "total", "total_amount")

  /**
   * Built for the parameterized type List<EpisodeEntity>. nonNull rejects a null list, and each
   * element is read by whatever EpisodeEntity adapter Moshi resolves.
   */
  private val listOfEpisodeEntityAdapter: JsonAdapter<List<EpisodeEntity>> =
      moshi.adapter<List<EpisodeEntity>>(Types.newParameterizedType(List::class.java,
      EpisodeEntity::class.java)).nonNull()

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

  override fun toString(): String = "GeneratedJsonAdapter(CatalogEntity)"

  override fun fromJson(reader: JsonReader): CatalogEntity {
    var data: List<EpisodeEntity>? = null
    var total: Int? = null
    var totalAmount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = listOfEpisodeEntityAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'data' was null at ${reader.path}")
        1 -> total = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'total' was null at ${reader.path}")
        2 -> totalAmount = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'totalAmount' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A default instance supplies the fallbacks. For {"total":5}, the result is data =
    // emptyList(), total = 5 and totalAmount = 0.
    val result = CatalogEntity()
    return result.copy(
        data = data ?: result.data,
        total = total ?: result.total,
        totalAmount = totalAmount ?: result.totalAmount
    )
  }

  override fun toJson(writer: JsonWriter, value: CatalogEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfEpisodeEntityAdapter.toJson(writer, value.data)
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.name("total_amount")
    intAdapter.toJson(writer, value.totalAmount)
    writer.endObject()
  }
}
