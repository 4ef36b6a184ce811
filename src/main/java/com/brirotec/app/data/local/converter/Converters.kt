/*
 * Room converters that turn lists, a generic map and several remote model objects into JSON text
 * with Gson and back, and store Uri values as their string form. Each read method returns null for
 * a NULL column. Otherwise it hands the text to Gson with a TypeToken naming the full generic
 * type, so element types survive erasure. Malformed JSON makes Gson throw out of the read.
 */
package com.brirotec.app.data.local.converter

import android.net.Uri
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brirotec.app.data.remote.model.PaymentInfo
import com.brirotec.app.data.remote.model.ProjectAssignment
import com.brirotec.app.data.remote.model.QuestionSchema
import com.brirotec.app.data.remote.model.RejectedReasonSchema
import com.brirotec.app.data.remote.model.Shift

class Converters {

    var gson = Gson()

    @TypeConverter
    fun stringToStringList(data: String?): List<String>? {
        if (data == null) {
            return null
        }
        val objectType = object : TypeToken<List<String?>?>() {}.type
        return gson.fromJson(data, objectType)
    }

    /**
     * A null list is written as the text null rather than SQL NULL, and an empty list is written
     * as [].
     */
    @TypeConverter
    fun stringListToString(someObjects: List<String>?): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun stringToDoubleList(data: String?): List<Double?>? {
        if (data == null) {
            return null
        }
        // Elements may be null, so [1.5,null] reads back as a two-element list whose second entry
        // is null.
        val objectType = object : TypeToken<List<Double?>?>() {}.type
        return gson.fromJson(data, objectType)
    }

    @TypeConverter
    fun doubleListToString(someObjects: List<Double?>?): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun stringToHashMap(data: String?): Map<Any, Any>? {
        if (data == null) {
            return null
        }
        // With Any as key and value type, Gson reads keys as strings and JSON numbers as Double.
        // Storing mapOf("n" to 1) writes {"n":1} and reads back "n" mapped to 1.0.
        val objectType = object : TypeToken<Map<Any, Any>?>() {}.type
        return gson.fromJson(data, objectType)
    }

    @TypeConverter
    fun hashMapToString(someObjects: Map<Any, Any>?): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun stringToShiftList(data: String?): List<Shift>? {
        if (data == null) {
            return null
        }
        val objectType = object : TypeToken<List<Shift>?>() {}.type
        return gson.fromJson(data, objectType)
    }

    @TypeConverter
    fun shiftListToString(someObjects: List<Shift>?): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun stringToProjectAssignment(data: String?): ProjectAssignment? {
        if (data == null) {
            return null
        }
        val objectType = object : TypeToken<ProjectAssignment?>() {}.type
        return gson.fromJson(data, objectType)
    }

    @TypeConverter
    fun projectAssignmentToString(someObjects: ProjectAssignment?): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun stringToPaymentInfo(data: String?): PaymentInfo? {
        if (data == null) {
            return null
        }
        val objectType = object : TypeToken<PaymentInfo?>() {}.type
        return gson.fromJson(data, objectType)
    }

    @TypeConverter
    fun paymentInfoToString(someObjects: PaymentInfo?): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun stringToQuestionSchema(data: String?): QuestionSchema? {
        if (data == null) {
            return null
        }
        val objectType = object : TypeToken<QuestionSchema?>() {}.type
        return gson.fromJson(data, objectType)
    }

    @TypeConverter
    fun questionSchemaToString(someObjects: QuestionSchema?): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun stringToRejectedReasonSchema(data: String?): RejectedReasonSchema? {
        if (data == null) {
            return null
        }
        val objectType = object : TypeToken<RejectedReasonSchema?>() {}.type
        return gson.fromJson(data, objectType)
    }

    @TypeConverter
    fun rejectedReasonSchemaToString(someObjects: RejectedReasonSchema?): String {
        return gson.toJson(someObjects)
    }

    /**
     * Unlike the JSON pairs in this class, the Uri pair keeps a null Uri as SQL NULL. The stored
     * text is exactly Uri.toString(), which Uri.parse turns back into a Uri.
     */
    @TypeConverter
    fun stringToUri(data: String?): Uri? {
        if (data == null) {
            return null
        }
        return Uri.parse(data)
    }

    @TypeConverter
    fun uriToString(someObjects: Uri?): String? {
        return someObjects?.toString()
    }
}
