/*
 * Room converters that store WorkRelation and BankAccount values as JSON text through Gson and
 * parse them back when rows are read.
 */
package com.brirotec.app.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brirotec.app.data.remote.model.BankAccount
import com.brirotec.app.data.remote.model.WorkRelation

class AccountConverters {

    var gson = Gson()

    @TypeConverter
    fun stringToWorkRelation(data: String?): WorkRelation? {
        if (data == null) {
            return null
        }
        val objectType = object : TypeToken<WorkRelation?>() {}.type
        return gson.fromJson(data, objectType)
    }

    /**
     * Gson writes a null object as the text null, not SQL NULL. Reading that text back through the
     * matching parser also yields null.
     */
    @TypeConverter
    fun workRelationToString(someObjects: WorkRelation?): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun stringToBackAccount(data: String?): BankAccount? {
        if (data == null) {
            return null
        }
        val objectType = object : TypeToken<BankAccount?>() {}.type
        return gson.fromJson(data, objectType)
    }

    @TypeConverter
    fun bankAccountToString(someObjects: BankAccount?): String {
        return gson.toJson(someObjects)
    }
}
