/*
 * Declares a sealed set of partner task list effects, so a when over them can cover every case
 * without an else branch; each case holds only the data it carries.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import com.brirotec.app.domain.model.TaskReport
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.data.PartnerNewLocation

sealed interface PartnerTaskListEffect{
    data class ShowError(val throwable: Throwable) : PartnerTaskListEffect
    object PreventBack : PartnerTaskListEffect
    object FinishAddNewPartner : PartnerTaskListEffect
    /**
     * Every field is nullable, so a receiver must handle each value being absent.
     */
    data class CheckOut(
        val isGeofencingOn: Boolean?,
        val isWithSelfie: Boolean?,
        val defaultRadius: Double?,
        val partner: PartnerItemUiModel?,
        val partnerAttendanceId: Int?,
        val partnerNewLocation: PartnerNewLocation?,
    ) : PartnerTaskListEffect
    /**
     * Only the task report is required; both IDs may be null.
     */
    data class OpenTaskReportForm(
        val taskReport: TaskReport,
        val partnerId: Int?,
        val partnerAttendanceId: Int?,
    ) : PartnerTaskListEffect
}
