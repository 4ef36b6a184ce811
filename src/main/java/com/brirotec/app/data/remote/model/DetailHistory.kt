/*
 * Holds one history detail as immutable values: status, dates, rejection text, paired key and
 * value strings for the detail rows, photo strings, button flags and attendance entries.
 */
package com.brirotec.app.data.remote.model

/**
 * As a data class it gets value-based equals, hashCode and copy. The last seven parameters have
 * defaults, so callers may omit them. ableToDispute, createdAt, createdBy and attendances start
 * non-null even though their types allow null.
 */
data class DetailHistory(
    val revisionLimit: String?,
    val firstTitle: String,
    val id: String,
    val requestId: Int?,
    val status: String,
    val submissionDate: String?,
    val lastRevisionDate: String?,
    val lastUpdateDate: String?,
    val rejectionReasonHeader: String?,
    val rejectionReason: String?,
    val detailHeaderKV: String,
    val detailSubmissionFirstKey: String,
    val detailSubmissionSecondKey: String,
    val detailSubmissionThirdKey: String?,
    val detailSubmissionFourthKey: String?,
    val detailSubmissionFirstValue: String,
    val detailSubmissionSecondValue: String,
    val detailSubmissionThirdValue: String?,
    val detailSubmissionFourthValue: String?,
    val fourthTitle: String,
    val detailFifthKey: String?,
    val detailSixthKey: String?,
    val detailSeventhKey: String?,
    val detailFifthValue: String?,
    val detailSixthValue: String?,
    val detailSeventhValue: String?,
    val photoList: List<String>,
    val shouldShowButton: Boolean,
    val enableButton: Boolean,
    val historyResource: String,
    val approvalType: String?,
    val clientNotes: String?,
    val type: String?,
    val isNeedUpdateStatus: Boolean = false,
    val shiftName: String? = null,
    val ableToDispute: Boolean? = false,
    val createdAt: String? = "",
    val createdBy: String? = "",
    val attendances: List<AttendancesDetail>? = listOf(),
    val isForDisputeStatus: Boolean = false
)
