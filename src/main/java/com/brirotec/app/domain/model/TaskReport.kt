/*
 * Models a report task's daily submission limit and sent count, and derives a badge from them:
 * label text plus drawable, Compose color and color-resource styling. A limit of 0 means no limit.
 * The four style methods share one three-way rule and must change together. The closing mapper
 * builds tasks from an API page.
 */
@file:JvmName("TaskReportKt")

package com.brirotec.app.domain.model

import androidx.compose.ui.graphics.Color
import com.brirotec.app.R
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.TaskReportAssignmentResponse

data class TaskReport(
    val id: Int,
    val title: String,
    val digitalFormId: Int,
    val submissionLimitPerDay: Int,
    val numberOfSubmissions: Int,
    val digitalFormType: DigitalFormType
) {
    /**
     * With limit 5, count 2 gives Terkirim 2/5 and count 5 gives Selesai 5/5. With limit 0, count
     * 3 gives Terkirim 3.
     */
    fun provideTargetText(): String {
        return if (submissionLimitPerDay > 0 && numberOfSubmissions < submissionLimitPerDay) {
            "Terkirim $numberOfSubmissions/$submissionLimitPerDay"
        } else if (submissionLimitPerDay in 1..numberOfSubmissions)
            "Selesai $numberOfSubmissions/$submissionLimitPerDay"
        else "Terkirim $numberOfSubmissions"
    }

    fun provideTargetBackground(): Int {
        // Limit 0 becomes Int.MAX_VALUE, so any count from 1 up is in progress. Count 0 always
        // falls to the last case, even when the text reads Terkirim 0/5.
        val localSubmissionLimitPerDay: Int = if (submissionLimitPerDay == 0) Int.MAX_VALUE else submissionLimitPerDay
        return when {
            numberOfSubmissions in 1 until localSubmissionLimitPerDay -> R.drawable.bg_solid_orange5_radius_6dp
            // Only reachable with a positive limit that is met or exceeded, for example limit 3
            // and count 3.
            submissionLimitPerDay in 1..numberOfSubmissions -> R.drawable.bg_solid_green60_radius_6dp
            else -> R.drawable.bg_solid_red5_radius_6dp
        }
    }

    /**
     * Same rule as provideTargetBackground, returning Compose colors instead of a drawable.
     */
    fun provideTargetBackgroundColor(): Color {
        val localSubmissionLimitPerDay: Int = if (submissionLimitPerDay == 0) Int.MAX_VALUE else submissionLimitPerDay
        return when {
            numberOfSubmissions in 1 until localSubmissionLimitPerDay -> Colors.orange5
            submissionLimitPerDay in 1..numberOfSubmissions -> Colors.green60
            else -> Colors.red5
        }
    }

    fun provideTargetTextColor(): Color {
        val localSubmissionLimitPerDay: Int = if (submissionLimitPerDay == 0) Int.MAX_VALUE else submissionLimitPerDay
        return when {
            numberOfSubmissions in 1 until localSubmissionLimitPerDay -> Colors.orange50
            submissionLimitPerDay in 1..numberOfSubmissions -> Colors.white
            else -> Colors.red60
        }
    }

    fun provideTargetTextColorRes(): Int {
        val localSubmissionLimitPerDay: Int = if (submissionLimitPerDay == 0) Int.MAX_VALUE else submissionLimitPerDay
        return when {
            numberOfSubmissions in 1 until localSubmissionLimitPerDay -> R.color.orange50
            submissionLimitPerDay in 1..numberOfSubmissions -> R.color.white
            else -> R.color.red60
        }
    }

    companion object {
        /**
         * All-default instance with zero limit and zero count, so it renders the last styling case
         * with the text Terkirim 0.
         */
        fun dummy(
            id: Int = 0,
            title: String = "",
            digitalFormId: Int = 0,
            submissionLimitPerDay: Int = 0,
            numberOfSubmissions: Int = 0,
            digitalFormType: DigitalFormType = DigitalFormType.Custom
        ): TaskReport {
            return TaskReport(
                id = id,
                title = title,
                digitalFormId = digitalFormId,
                submissionLimitPerDay = submissionLimitPerDay,
                numberOfSubmissions = numberOfSubmissions,
                digitalFormType = digitalFormType
            )
        }
    }
}

/**
 * Keeps total as it is. Null ids and counts become 0, and a null title becomes empty.
 */
fun BaseResponseData<TaskReportAssignmentResponse>.toTaskReports(): TaskReports {
    return TaskReports(
        total,
        data.map {
            // A null type skips toDigitalFormType and goes straight to orDefault.
            TaskReport(
                id = it.id ?: 0,
                title = it.title.orEmpty(),
                digitalFormId = it.digitalFormId ?: 0,
                submissionLimitPerDay = it.submissionLimitPerDay ?: 0,
                numberOfSubmissions = it.numberOfSubmissions ?: 0,
                digitalFormType = with(DigitalFormType) { it.digitalFormType?.toDigitalFormType().orDefault() }
            )
        }
    )
}
