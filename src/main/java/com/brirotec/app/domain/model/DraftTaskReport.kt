/*
 * Holds one drafted task report as an immutable, parcelable value and offers a sample instance
 * built from fixed defaults. Answers, note images and every timestamp except
 * firstDraftedAtInMillis are kept as strings, so any parsing of them happens outside this type.
 */
package com.brirotec.app.domain.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every primary-constructor property to the Parcel, so any new field must itself
 * be parcelable. isChecked is the only property with a default, so it is the only one callers may
 * omit.
 */
@Stable
@Parcelize
data class DraftTaskReport(
    val id: Int,
    val agentId: Int,
    val taskId: Int,
    val shiftId: Int?,
    val digitalFormId: Int?,
    val draftNotes: String,
    val answerSchema: String,
    val startFillingAt: String?,
    val firstDraftedAt: String,
    val lastDraftedAt: String,
    val firstDraftedAtInMillis: Long,
    val reportDate: String,
    val isChecked: Boolean = false,
    val workLocation: String?,
    val schedule: String?,
    val sessionId: String?,
    val formTitle: String?,
    val noteImages: String?,
    val digitalFormType: DigitalFormType,
    val branchId: Int?
) : Parcelable {
    companion object {
        /**
         * Every argument has a default, and reportAssignmentDigitalFormId feeds digitalFormId.
         * firstDraftedAtInMillis defaults to 0 whatever the firstDraftedAt string says, so the two
         * agree only if a caller passes both.
         */
        @Stable
        fun dummy(
            firstDraftedAt: String = "2023-02-08T12:12:12.186+07:00[Asia/Jakarta]",
            id: Int = 2,
            shiftId: Int? = 12,
            reportAssignmentDigitalFormId: Int = 123,
            draftNotes: String = "Warung bu Wulan Permata Sari Warung bu Wulan Permata Sari",
            firstDraftedAtInMillis: Long = 0L,
            lastDraftedAt: String = "2023-02-08T12:12:12.186+07:00[Asia/Jakarta]",
            taskId: Int = 1123,
            answerSchema: String = "",
            agentId: Int = 0,
            startFillingAt: String = "2023-02-08T12:12:12.186+07:00",
            reportDate: String = "2023-02-08T12:12:12.186+07:00[Asia/Jakarta]",
            isChecked: Boolean = false,
            workLocation: String? = "Jakarta Selatan",
            schedule: String? = "Pagi (09:00 - 15:00)",
            sessionId: String? = "",
            formTitle: String? = "Survei toko kelontong kby",
            noteImages: String = "",
            digitalFormType: DigitalFormType = DigitalFormType.Custom
        ): DraftTaskReport {
            // Named arguments keep this call correct whatever the constructor order. branchId is
            // always 0 here because dummy takes no parameter for it.
            return DraftTaskReport(
                id = id,
                shiftId = shiftId,
                digitalFormId = reportAssignmentDigitalFormId,
                draftNotes = draftNotes,
                firstDraftedAtInMillis = firstDraftedAtInMillis,
                firstDraftedAt = firstDraftedAt,
                lastDraftedAt = lastDraftedAt,
                taskId = taskId,
                answerSchema = answerSchema,
                agentId = agentId,
                startFillingAt = startFillingAt,
                reportDate = reportDate,
                isChecked = isChecked,
                workLocation = workLocation,
                schedule = schedule,
                sessionId = sessionId,
                formTitle = formTitle,
                noteImages = noteImages,
                digitalFormType = digitalFormType,
                branchId = 0
            )
        }
    }
}
