/*
 * Converts a CourseDetailEntity to and from a JSON object with six fields: id and count are
 * integers, and cover, title, category and caption are strings. fromJson reads the keys in any
 * order into nullable locals, matching each one by its position in options. It then builds the
 * entity, throwing JsonDataException if any field was null or absent, and skips any keys it does
 * not recognise. toJson writes all six fields in a fixed order and refuses a null entity.
 */
package com.pelrito.audio.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CourseDetailEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CourseDetailEntity>() {

    /**
     * The position of each name here is the branch number used in fromJson's when, so reordering
     * or adding names means renumbering those branches too.
     */
    private val options =JsonReader.Options.of("id",
        "cover",
        "title",
        "count",
        "category",
        "caption")

    /**
     * nonNull makes these delegates fail on a JSON null instead of returning null, so a field
     * given as null is rejected rather than left unset.
     */
    private val intAdapter = moshi.adapter(Int::class.java).nonNull()
    private val stringAdapter = moshi.adapter(String::class.java).nonNull()
    override fun fromJson(reader: JsonReader): CourseDetailEntity? {
        var id: Int? = null
        var cover: String? = null
        var title: String? = null
        var count: Int? = null
        var category: String? = null
        var caption: String? = null

        reader.beginObject()
        while (reader.hasNext()){
            // selectName returns -1 for a name not in options, which sends it to the else branch;
            // if a key appears twice, the later value overwrites the earlier one.
            when(reader.selectName(options)){
                0->{
                    id = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                }
                1->{
                    cover = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'cover' was null at ${reader.path}")
                }
                2->{
                    title = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
                }
                3->{
                    count = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'count' was null at ${reader.path}")
                }
                4->{
                    category = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'category' was null at ${reader.path}")
                }

                5->{
                    caption = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'caption' was null at ${reader.path}")
                }

                else->{
                    // Both the name and its value must be consumed so that the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()

        // The presence checks run only after the whole object is read, so {"id":1} is consumed
        // fully and then fails on the missing 'cover', the first check in argument order.
        return CourseDetailEntity(
          id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
          cover = cover ?: throw JsonDataException("Required property 'cover' missing at ${reader.path}"),
          title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
          count = count ?: throw JsonDataException("Required property 'count' missing at ${reader.path}"),
          category = category ?: throw JsonDataException("Required property 'category' missing at ${reader.path}"),
          caption = caption ?: throw JsonDataException("Required property 'caption' missing at ${reader.path}")


        )
    }

    /**
     * Writes every field unconditionally, so the output always carries all six keys in the order
     * listed in options.
     */
    override fun toJson(writer: JsonWriter, entity: CourseDetailEntity?) {
        if (entity == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        intAdapter.toJson(writer,entity.id)
        writer.name("cover")
        stringAdapter.toJson(writer,entity.cover)
        writer.name("title")
        stringAdapter.toJson(writer,entity.title)
        writer.name("count")
        intAdapter.toJson(writer,entity.count)
        writer.name("category")
        stringAdapter.toJson(writer,entity.category)
        writer.name("caption")
        stringAdapter.toJson(writer,entity.caption)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CourseDetailEntity)"
}
