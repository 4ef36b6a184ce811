/*
 * Defines the Room table row for an unfinished task report: its agent, task and form, the drafted
 * notes and answers held as strings, and when drafting began and last changed. A companion factory
 * builds a row, defaulting any field not given.
 */
package com.brirotec.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, an id of 0 lets Room assign the key on insert, so new drafts keep the
 * default. The first drafting time is stored both as text and as a Long of milliseconds.
 */
@Entity(tableName = "draft_task_report")
data class DraftTaskReportEntity(
     @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val agent_id: Int,
    val task_id: Int,
    val draft_notes: String,
    val answer_schema: String,
    val first_drafted_at: String,
    val last_drafted_at: String,
    val first_drafted_at_in_millis: Long,
    val report_date: String,
    val shift_id: Int?,
    val digital_form_id: Int,
    val work_location: String?,
    val schedule: String?,
    val session_id: String?,
    val form_title: String?,
    val note_images: String,
    val digital_form_type: String?,
    val start_filling_at: String?,
    val branch_id: Int?,
    ){

    companion object{
        fun dummy(
            id: Int = 0,
            agent_id: Int = 0,
            draft_notes: String = "",
            answer_schema: String = "",
            first_drafted_at: String = "",
            last_drafted_at: String = "",
            first_drafted_at_in_millis: Long = 0,
            shift_id: Int? = 5,
            report_date: String = "",
            task_id: Int = 0,
            digital_form_id: Int = 0,
            work_location: String? = "",
            schedule: String? = "",
            sessionId: String? = "",
            form_title: String? = "",
            noteImages: String = "",
            digitalFormType: String = "",
            start_filling_at: String? = ""
        ): DraftTaskReportEntity {
            // Arguments pass by position in constructor order. branch_id is not a parameter, so
            // every row built here gets 0, while shift_id defaults to 5 rather than null.
            return DraftTaskReportEntity(
                id,
                agent_id,
                task_id,
                draft_notes,
                answer_schema,
                first_drafted_at,
                last_drafted_at,
                first_drafted_at_in_millis,
                report_date,
                shift_id,
                digital_form_id,
                work_location,
                schedule,
                sessionId,
                form_title,
                noteImages,
                digitalFormType,
                start_filling_at,
                branch_id = 0,
            )
        }
    }

}
