/*
 * Converts AudioInfoModel to and from a JSON object with snake_case keys. fromJson reads the
 * object's names in one pass and matches each against the options table by index. It decodes
 * values through shared non-null Int and String adapters, then builds the model, filling absent
 * keys with empty strings or zero and failing only when id is missing. toJson writes all nine keys
 * in a fixed order. The order of the options and the branch numbers in fromJson must stay in step.
 */
package com.pelrito.audio.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AudioInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudioInfoModel>() {

    /**
     * Each name's position is its branch number in fromJson, so reordering or inserting a name
     * without renumbering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "cover", "count", "category", "first_episode_id", "caption", "purchase_count", "detail_desc")

    /**
     * nonNull makes a JSON null throw, so an explicit null fails instead of falling back to a
     * default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    override fun fromJson(reader: JsonReader): AudioInfoModel {
        reader.beginObject()

        // Each local stays null until its key is seen, which lets the constructor call below tell
        // an absent key from a present one.
        var id: Int? = null
        var title: String? = null
        var cover: String? = null
        var count: Int? = null
        var category: String? = null
        var firstEpisodeId: Int? = null
        var caption: String? = null
        var purchaseCount: Int? = null
        var detailDesc: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so parsing resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> id = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
                2 -> cover = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'cover' was null at ${reader.path}")
                3 -> count = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'count' was null at ${reader.path}")
                4 -> category = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'category' was null at ${reader.path}")
                5 -> firstEpisodeId = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'firstEpisodeId' was null at ${reader.path}")
                6 -> caption = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'caption' was null at ${reader.path}")
                7 -> purchaseCount = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'purchaseCount' was null at ${reader.path}")
                8 -> detailDesc = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'detailDesc' was null at ${reader.path}")
            }
        }
        // For {"id":5,"count":2} the code below yields title "" and count 2, while {"title":"x"}
        // throws because id is missing.
        reader.endObject()

        // Only 'id' is required; missing properties fall back to the model defaults
        return AudioInfoModel(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            title = title ?: "",
            cover = cover ?: "",
            count = count ?: 0,
            category = category ?: "",
            firstEpisodeId = firstEpisodeId ?: 0,
            caption = caption ?: "",
            purchaseCount = purchaseCount ?: 0,
            detailDesc = detailDesc ?: ""
        )
    }

    /**
     * Every key is written even when it holds a default, so a model parsed from {"id":5} is
     * written back with all nine keys.
     */
    override fun toJson(writer: JsonWriter, value_: AudioInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("cover")
        stringAdapter.toJson(writer, value_.cover)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("first_episode_id")
        intAdapter.toJson(writer, value_.firstEpisodeId)
        writer.name("caption")
        stringAdapter.toJson(writer, value_.caption)
        writer.name("purchase_count")
        intAdapter.toJson(writer, value_.purchaseCount)
        writer.name("detail_desc")
        stringAdapter.toJson(writer, value_.detailDesc)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AudioInfoModel)"
}
