/*
 * Room entity for the post_submission table: each row stores one agent submission for a project,
 * with submit time, coordinates, a SyncStatus, question schemas, assignment data and submission
 * detail.
 */
package com.brirotec.app.data.local.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brirotec.app.core.constants.SyncStatus
import com.brirotec.app.data.remote.model.AssignmentData
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.data.remote.model.DynamicViewSection
import com.brirotec.app.data.remote.model.SubmissionDetail

/**
 * Room generates id on insert when it is 0, and status and agent_submission_id are var so they can
 * change after creation; the list and model columns need Room type converters.
 */
@Keep
@Entity(tableName = "post_submission")
class PostSubmissionEntity(
	@PrimaryKey(autoGenerate = true)
	val id: Long,
	val agent_id: Int,
	val submission_id: Int,
	val project_id: Int,
	val title: String,
	var agent_submission_id: Int?,
	val assignment_title_id: Int?,
	val question_schema: List<DynamicView>?,
	val question_section_schema: List<DynamicViewSection>?,
	val submit_time: Long,
	val longitude: Double,
	val latitude: Double,
	var status: SyncStatus,
	val is_update_submission_type: Boolean,
	val assignmentData: AssignmentData?,
	val submission: SubmissionDetail?,
	val startDate: String? = null
)
