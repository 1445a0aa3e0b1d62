package com.pelrito.audio.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.d_2
import com.squareup.moshi.g
import com.squareup.moshi.m
import com.squareup.moshi.o

class AudioInfoModelJsonAdapter(
    moshi: o
) : JsonAdapter<AudioInfoModel>() {

    /**
     * Positions in this list match the numbered branches in fromJson, so reorder them only
     * together.
     */
    private val options: g.a_2 =
        g.a_2.a("id", "title", "cover", "count", "category", "first_episode_id", "caption", "purchase_count", "detail_desc")

    private val intAdapter: JsonAdapter<Int> = moshi.a(Int::class.java).nonNull()

    private val stringAdapter: JsonAdapter<String> = moshi.a(String::class.java).nonNull()

    override fun fromJson(reader: g): AudioInfoModel {
        reader.c()

        // Each value stays null until its key is read, which separates absent keys from values
        // equal to a default.
        var id: Int? = null
        var title: String? = null
        var cover: String? = null
        var count: Int? = null
        var category: String? = null
        var firstEpisodeId: Int? = null
        var caption: String? = null
        var purchaseCount: Int? = null
        var detailDesc: String? = null

        // If a key repeats, the later value overwrites the earlier one.
        while (reader.e()) {
            when (reader.a(options)) {
                -1 -> {
                    // Any key not in options takes this branch, and its value is discarded rather
                    // than stored.
                    reader.g()
                    reader.n()
                }
                // An explicit null throws even for properties that have defaults; only a missing
                // key falls back to the default.
                0 -> id = intAdapter.fromJson(reader) ?: throw d_2("Non-null value 'id' was null at ${reader.o()}")
                1 -> title = stringAdapter.fromJson(reader) ?: throw d_2("Non-null value 'title' was null at ${reader.o()}")
                2 -> cover = stringAdapter.fromJson(reader) ?: throw d_2("Non-null value 'cover' was null at ${reader.o()}")
                3 -> count = intAdapter.fromJson(reader) ?: throw d_2("Non-null value 'count' was null at ${reader.o()}")
                4 -> category = stringAdapter.fromJson(reader) ?: throw d_2("Non-null value 'category' was null at ${reader.o()}")
                5 -> firstEpisodeId = intAdapter.fromJson(reader) ?: throw d_2("Non-null value 'firstEpisodeId' was null at ${reader.o()}")
                6 -> caption = stringAdapter.fromJson(reader) ?: throw d_2("Non-null value 'caption' was null at ${reader.o()}")
                7 -> purchaseCount = intAdapter.fromJson(reader) ?: throw d_2("Non-null value 'purchaseCount' was null at ${reader.o()}")
                8 -> detailDesc = stringAdapter.fromJson(reader) ?: throw d_2("Non-null value 'detailDesc' was null at ${reader.o()}")
            }
        }
        reader.d()

        // Only 'id' is required; missing properties fall back to the model defaults
        return AudioInfoModel(
            id = id ?: throw d_2("Required property 'id' missing at ${reader.o()}"),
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

    override fun toJson(writer: m, value_: AudioInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, defaults included, so the output always carries all nine
        // keys.
        writer.c()
        // These key names mirror options, so update both when adding or renaming a property.
        writer.b("id")
        intAdapter.toJson(writer, value_.id)
        writer.b("title")
        stringAdapter.toJson(writer, value_.title)
        writer.b("cover")
        stringAdapter.toJson(writer, value_.cover)
        writer.b("count")
        intAdapter.toJson(writer, value_.count)
        writer.b("category")
        stringAdapter.toJson(writer, value_.category)
        writer.b("first_episode_id")
        intAdapter.toJson(writer, value_.firstEpisodeId)
        writer.b("caption")
        stringAdapter.toJson(writer, value_.caption)
        writer.b("purchase_count")
        intAdapter.toJson(writer, value_.purchaseCount)
        writer.b("detail_desc")
        stringAdapter.toJson(writer, value_.detailDesc)
        writer.d()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AudioInfoModel)"
}
