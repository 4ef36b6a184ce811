/*
 * Drives the partner task list screen through an Orbit container: each public method starts an
 * intent that either reduces PartnerTaskListState or posts a PartnerTaskListEffect for the screen
 * to handle. Several intents hand their work to separate transformer closures; the task report
 * fetch passes this view model and a date to its closure. checkOut reads state.intentData and the
 * partner stored by fetchPartner to build its effect. fetchTimer keeps one intent running for as
 * long as viewModelScope is active.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType.Companion.orUndefined
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.util.DateUtil
import com.brirotec.app.data.repository.TaskReportRepository
import com.brirotec.app.domain.model.TaskReport
import com.brirotec.app.domain.stopwatch.Stopwatch
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class PartnerTaskListViewModel(
    internal val taskReportRepository: TaskReportRepository,
) : ViewModel(), ContainerHost<PartnerTaskListState, PartnerTaskListEffect> {

    /**
     * The container starts from a default PartnerTaskListState, and every reduce replaces it with
     * a modified copy.
     */
    override val container = container<PartnerTaskListState, PartnerTaskListEffect>(PartnerTaskListState())

    fun setIntentData(intent: IntentData) {
        intent(transformer = PartnerTaskListViewModelSetIntentDataClosure(intent))
    }

    fun fetchPartner(partner: PartnerItemUiModel) {
        intent {
            reduce {
                // Only the partner changes here; checkOut later sends this value in the CheckOut
                // effect.
                state.copy(partnerItemUiModel = partner)
            }
        }
    }

    fun back() {
        intent {
            // back does not navigate itself; it only posts PreventBack and leaves the reaction to
            // whoever collects side effects.
            postSideEffect(PartnerTaskListEffect.PreventBack)
        }
    }

    fun updateVisitDuration(visitDuration: String) {
        intent(transformer = PartnerTaskListViewModelUpdateVisitDurationClosure(visitDuration))
    }

    /**
     * Default arguments are evaluated on each call, so calling with no date uses today's date as
     * formatted by fetchTime, and refresh goes to the closure unchanged.
     */
    fun fetchTaskReport(refresh: Boolean = true, date: String = fetchTime()) {
        intent(transformer = PartnerTaskListViewModelFetchTaskReportClosure(refresh, this, date))
    }

    fun fetchTimer() {
        intent {
            // Ticks the timer once per second while the view model is alive
            val stopwatch = Stopwatch()
            while (viewModelScope.isActive) {
                reduce(PartnerTaskListViewModelFetchTimerClosure1x1(stopwatch))
                // delay is cancellable, so cancelling the scope during the wait also ends the
                // loop.
                delay(1000L)
            }
        }
    }

    /**
     * LocalDate.now() uses the system default time zone, so "today" follows the device clock and
     * zone.
     */
    private fun fetchTime(): String =
        LocalDate.now().format(
            DateUtil().getDateTimeFormatter(DatePattern.SIMPLE_DATE),
        )

    fun checkOut() {
        intent {
            val intentData = state.intentData
            // The request type passes through orUndefined before matching; only AddNewPartner
            // posts FinishAddNewPartner, and every other type posts CheckOut.
            when (intentData.partnerAttendanceRequestType.orUndefined()) {
                is PartnerAttendanceRequestType.AddNewPartner -> {
                    postSideEffect(PartnerTaskListEffect.FinishAddNewPartner)
                }
                else -> {
                    // The partner comes from state, so it is whatever fetchPartner last stored, or
                    // the initial state's value if fetchPartner never ran.
                    postSideEffect(
                        PartnerTaskListEffect.CheckOut(
                            isGeofencingOn = intentData.isGeofencingOn,
                            isWithSelfie = intentData.isWithSelfie,
                            defaultRadius = intentData.defaultRadius,
                            partner = state.partnerItemUiModel,
                            partnerAttendanceId = intentData.partnerAttendanceId,
                            partnerNewLocation = intentData.partnerNewLocation,
                        ),
                    )
                }
            }
        }
    }

    fun openTaskReportForm(taskReport: TaskReport) {
        intent(transformer = PartnerTaskListViewModelOpenTaskReportFormClosure(taskReport))
    }

    companion object {
        private const val LIMIT_TASK_REPORT = 20
    }
}
