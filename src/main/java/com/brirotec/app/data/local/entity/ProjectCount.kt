/*
 * Room entity keeping assignment target, finished and unfinished totals per key_name, its primary
 * key.
 */
package com.brirotec.app.data.local.entity

import androidx.annotation.Keep
import androidx.room.Entity

@Entity(tableName = "project_counts", primaryKeys = ["key_name"])
@Keep
data class ProjectCount(
	var key_name: String = "",
	val total_assignment_target: Int,
	val total_finished_assignment: Int,
	val total_unfinished_assignment: Int
)
