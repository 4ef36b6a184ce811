/*
 * Room entity storing limit, offset and total per keyName, plus an optional updated_at Long.
 */
package com.brirotec.app.data.local.entity

import androidx.annotation.Keep
import androidx.room.Entity

@Entity(tableName = "metas", primaryKeys = ["keyName"])
@Keep
data class MetaEntity(
	val limit: Int,
	val offset: Int,
	val total: Int,
	var keyName: String = "",
	var updated_at: Long? = null
)
