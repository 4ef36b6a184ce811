/*
 * Room converters for submission data. DynamicView and DynamicViewSection lists and
 * SubmissionDetail and AssignmentData objects are stored as JSON text, and SyncStatus is stored as
 * its enum name. Unlike the other converter classes, the JSON writers here return SQL NULL for a
 * null value instead of the text null.
 */
package com.brirotec.app.data.local.converter

import android.net.Uri
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.brirotec.app.core.common.UriTypeConverter
import com.brirotec.app.core.constants.SyncStatus
import com.brirotec.app.data.remote.model.AssignmentData
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.data.remote.model.DynamicViewSection
import com.brirotec.app.data.remote.model.SubmissionDetail

class SubmissionConverters {

    /**
     * Registers UriTypeConverter for Uri, so any Uri nested in these objects is written and read
     * through that adapter.
     */
    var gson: Gson = GsonBuilder().registerTypeAdapter(Uri::class.java, UriTypeConverter()).create()

    @TypeConverter
    fun stringToDynamicViewList(data: String?): List<DynamicView>? {
        if (data == null) {
            return null
        }
        val objectType = object : TypeToken<List<DynamicView>?>() {}.type
        return gson.fromJson(data, objectType)
    }

    @TypeConverter
    fun dynamicViewListToString(someObjects: List<DynamicView>?): String? {
        if (someObjects == null) {
            return null
        }
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun stringToDynamicViewSectionList(data: String?): List<DynamicViewSection>? {
        if (data == null) {
            return null
        }
        val objectType = object : TypeToken<List<DynamicViewSection>?>() {}.type
        return gson.fromJson(data, objectType)
    }

    @TypeConverter
    fun dynamicViewSectionListToString(someObjects: List<DynamicViewSection>?): String? {
        if (someObjects == null) {
            return null
        }
        return gson.toJson(someObjects)
    }

    /**
     * Stores the constant's name, so renaming a SyncStatus constant changes the text written for
     * new rows while older rows keep the old name.
     */
    @TypeConverter
    fun syncStatusToString(someObjects: SyncStatus): String {
        return someObjects.name
    }

    @TypeConverter
    fun stringToSyncStatus(someObjects: String): SyncStatus {
        // A name that matches no constant, such as one left behind by a renamed constant, reads
        // back as Undefine instead of throwing.
        return try {
            SyncStatus.valueOf(someObjects)
        } catch (e: Exception) {
            SyncStatus.Undefine
        }
    }

    @TypeConverter
    fun submissionDetailToString(someObjects: SubmissionDetail?): String? {
        if (someObjects == null) {
            return null
        }
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun stringToSubmissionDetail(data: String?): SubmissionDetail? {
        if (data == null) {
            return null
        }
        val objectType = object : TypeToken<SubmissionDetail?>() {}.type
        return gson.fromJson(data, objectType)
    }

    @TypeConverter
    fun assignmentDataToString(someObjects: AssignmentData?): String? {
        if (someObjects == null) {
            return null
        }
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun stringToAssignmentData(data: String?): AssignmentData? {
        if (data == null) {
            return null
        }
        val objectType = object : TypeToken<AssignmentData?>() {}.type
        return gson.fromJson(data, objectType)
    }
}
