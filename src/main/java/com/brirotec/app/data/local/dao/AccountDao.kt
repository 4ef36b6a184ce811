/*
 * Keeps one account row: read the first row, replace it on key conflict, or clear the table.
 */
package com.brirotec.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomWarnings
import com.brirotec.app.data.local.entity.AccountEntity

@SuppressWarnings(RoomWarnings.CURSOR_MISMATCH)
@Dao
interface AccountDao {

    /**
     * With no ORDER BY, the row returned is unspecified if several exist; null when the table is
     * empty.
     */
    @Query(value = "SELECT * FROM accounts limit 1")
    suspend fun getAccount(): AccountEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg account: AccountEntity)

    @Query("DELETE FROM accounts")
    suspend fun deleteAccount()
}
