/*
 * Room entity for the post_time_submission table, one row per timed submission with type,
 * check_with, code, optional file fields, coordinates and a SyncStatus.
 */
package com.brirotec.app.data.local.entity

import android.net.Uri

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brirotec.app.core.constants.SyncStatus

/**
 * The file fields, agent_submission_id and status are var, so they can be set after creation;
 * storing the Uri needs a Room type converter.
 */
@Entity(tableName = "post_time_submission")
class PostTimeSubmissionEntity(
	@PrimaryKey(autoGenerate = true)
	val id: Long,
	val project_id: Int,
	val agent_id: Int,
	var agent_submission_id: Int? = null,
	val submission_id: Int,
	val title: String,
	val agent_shift_id: Int?,
	val type: String,
	val check_with: String,
	val code: String,
	var fileId: Int?,
	var fileUri: Uri?,
	var fileUrl: String?,
	val longitude: Double,
	val latitude: Double,
	val submit_time: Long,
	var status: SyncStatus
)
