/*
 * Converts an EpisodeEntity to and from a JSON object. Unlike the course adapters, fromJson treats
 * only id as required. It builds the entity from id alone and then copies it, filling each absent
 * field with the same default the data class declares. A key that is present but null is still
 * rejected by the nonNull delegates. Unknown keys are skipped. toJson writes all seven fields in
 * the same order as options and refuses a null entity.
 */
package com.pelrito.audio.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EpisodeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodeEntity>() {

    /**
     * Each name's position is the branch number in fromJson, running from 0 for id to 6 for free.
     */
    private val options = JsonReader.Options.of("id", "title", "price", "cover", "index", "duration", "free")

    private val intAdapter = moshi.adapter(Int::class.java).nonNull()
    private val stringAdapter = moshi.adapter(String::class.java).nonNull()
    /**
     * A JSON null for free makes this delegate throw, so only true or false is accepted when the
     * key is present.
     */
    private val booleanAdapter = moshi.adapter(Boolean::class.java).nonNull()

    override fun fromJson(reader: JsonReader): EpisodeEntity? {
        var id: Int? = null
        var title: String? = null
        var price: Int? = null
        var cover: String? = null
        var index: Int? = null
        var duration: Int? = null
        var free: Boolean? = null



        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch assigns exactly one local, and a repeated key simply overwrites the
            // earlier value.
            when (reader.selectName(options)) {

                0 -> id = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
                2 -> price = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'price' was null at ${reader.path}")
                3 -> cover = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'cover' was null at ${reader.path}")
                4 -> index = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'index' was null at ${reader.path}")
                5 -> duration = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'duration' was null at ${reader.path}")
                6 -> free = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'free' was null at ${reader.path}")



                else -> {
                    // The unknown key's value is consumed so the loop continues at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only a missing id throws here; the other fields take the literal defaults below. For
        // example, {"id":5,"free":true} gives title "", price 0, cover "", index 0, duration 0 and
        // free true. These fallbacks repeat the constructor defaults, so changing a default in
        // EpisodeEntity means updating it here as well.
        return EpisodeEntity(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        ).copy(
            title = title ?: "",
            price = price?: 0,
            cover = cover ?: "",
            index = index ?: 0,
            duration =duration ?:0,
            free = free?: false
        )
    }

    /**
     * Every field is written, including default values, so reading the output back yields an equal
     * EpisodeEntity.
     */
    override fun toJson(writer: JsonWriter, entity: EpisodeEntity?) {
        if (entity == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()

            writer.name("id")
            intAdapter.toJson(writer, entity.id)
            writer.name("title")
            stringAdapter.toJson(writer, entity.title)
            writer.name("price")
            intAdapter.toJson(writer, entity.price)
            writer.name("cover")
            stringAdapter.toJson(writer, entity.cover)
            writer.name("index")
            intAdapter.toJson(writer, entity.index)
            writer.name("duration")
            intAdapter.toJson(writer, entity.duration)
            writer.name("free")
            booleanAdapter.toJson(writer, entity.free)


            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(EpisodeEntity)"
}
