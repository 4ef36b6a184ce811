/*
 * Caches system enum entries: read all of them or those for one key, bulk-replace them on key
 * conflict, or clear the table.
 */
package com.brirotec.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirotec.app.data.local.entity.SystemEnumEntity

@Dao
interface SystemEnumDao {

    @Query(value = "SELECT * FROM systemenum")
    suspend fun getSystemEnums(): List<SystemEnumEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(submissions: List<SystemEnumEntity>)

    /**
     * Only rows whose `key` equals typeKey exactly are returned, ordered by the value column.
     */
    @Query(value = "SELECT * FROM systemenum Where `key` = :typeKey Order By value ASC")
    suspend fun getSystemEnumsByTypeKey(typeKey: String): List<SystemEnumEntity>

    @Query(value = "DELETE FROM systemenum")
    suspend fun deleteAllSystemEnums()
}
