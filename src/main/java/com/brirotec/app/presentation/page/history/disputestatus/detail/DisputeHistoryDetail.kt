/*
 * Converts a dispute status response into the UI model that the detail dialog reads, and formats
 * nullable response timestamps for display. The mapper copies fields one to one, with two
 * exceptions: the reject reason passes through toDashIfEmpty, and expiredAt is stored under the
 * name revisionLimit. formatDate is used by the dialog for the submission, last-revision and
 * attendance dates.
 */
package com.brirotec.app.presentation.page.history.disputestatus.detail

import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.data.remote.model.DisputeStatusResponse

/**
 * revisionLimit here is the response's expiredAt. The dialog shows the revision-limit row only
 * when this value is non-empty.
 */
fun DisputeStatusResponse.toDisputeStatusUiModel(): DisputeStatusUiModel {
    return DisputeStatusUiModel(
        attendanceId = this.attendanceId,
        createdAt = this.createdAt,
        disputedStatus = this.disputedStatus,
        id = this.id,
        notes = this.notes,
        requestedStatus = this.requestedStatus,
        supportingDocs = this.supportingDocs,
        updatedAt = this.updatedAt,
        attendanceDate = this.attendanceDate,
        workingType = this.workingType,
        status = this.status,
        rejectReason = this.rejectReason.toDashIfEmpty,
        revisionLimit = this.expiredAt
    )
}

/**
 * Null and "" both return "-" without reaching DateHelper. Any other value is parsed with the
 * time-zone response pattern and rendered as DATE_TIME_MONTH.
 */
fun String?.formatDate(): String? {
    return if (this.isNullOrEmpty()) {
        "-"
    } else {
        DateHelper.convertResponseTimeToString(
            this,
            DatePattern.DATE_TIME_MONTH,
            ResponsePattern.WITH_TIME_ZONE
        )
    }
}
