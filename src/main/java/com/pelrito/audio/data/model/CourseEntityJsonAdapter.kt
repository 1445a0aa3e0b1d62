/*
 * Converts a CourseEntity to and from a JSON object holding a data array, a total and a next
 * integer. The array elements are decoded by the list adapter that Moshi builds, which passes each
 * element to the adapter that this Moshi instance holds for CourseDetailEntity. All three keys are
 * required and none may be null, while unknown keys are skipped. toJson writes data, total and
 * next in that order.
 */
package com.pelrito.audio.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CourseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CourseEntity>() {

    /**
     * The indexes 0 to 2 here match the branches of the when in fromJson.
     */
    private val options =JsonReader.Options.of("data",
        "total",
        "next")

    /**
     * MutableList::class.java is java.util.List, so this requests Moshi's standard collection
     * adapter for List<CourseDetailEntity>; nonNull rejects a null array, while an empty array
     * gives an empty list.
     */
    private val mutableListOfCourseDetailEntityAdapter = moshi.adapter<List<CourseDetailEntity>>(
        Types.newParameterizedType(
            MutableList::class.java,
            CourseDetailEntity::class.java
        )).nonNull()

    private val intAdapter = moshi.adapter(Int::class.java).nonNull()

    override fun fromJson(reader: JsonReader): CourseEntity? {
        var data: List<CourseDetailEntity>? = null
        var total: Int? = null
        var next: Int? = null

        reader.beginObject()
        while (reader.hasNext()){
            when(reader.selectName(options)){
                0->{
                    // Any error in a single element, such as a missing caption, is thrown from
                    // here and aborts the whole page.
                    data = mutableListOfCourseDetailEntityAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'data' was null at ${reader.path}")
                }
                1->{
                    total = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'total' was null at ${reader.path}")
                }
                2->{
                    next = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'next' was null at ${reader.path}")
                }

                else->{
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()

       // All three properties are required, so {"data":[],"total":0} is read to the end and then
       // throws "Required property 'next' missing".
       return CourseEntity(
           data = data ?: throw JsonDataException("Required property 'data' missing at ${reader.path}"),
           total = total ?: throw JsonDataException("Required property 'total' missing at ${reader.path}"),
           next = next ?: throw JsonDataException("Required property 'next' missing at ${reader.path}")

       )
    }

    /**
     * A null entity throws instead of writing JSON null; each list element is serialised by the
     * same element adapter that fromJson uses.
     */
    override fun toJson(writer: JsonWriter, entity: CourseEntity?) {
      if (entity == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()

        writer.name("data")
        mutableListOfCourseDetailEntityAdapter.toJson(writer,entity.data)
        writer.name("total")
        intAdapter.toJson(writer,entity.total)
        writer.name("next")
        intAdapter.toJson(writer,entity.next)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CourseEntity)"
}
