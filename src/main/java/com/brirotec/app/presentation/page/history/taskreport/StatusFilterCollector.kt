/*
 * Turns each emitted resource of system enum groups into side effects for the history task report
 * screen. Error and success both hide the loading dialog first. Error then reports the failure,
 * while success opens the status filter with the options of the group matching type, preselecting
 * the statuses already in the current filter state.
 */
package com.brirotec.app.presentation.page.history.taskreport

import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status
import com.brirotec.app.data.remote.model.general.SystemEnumModel
import com.brirotec.app.data.remote.model.general.SystemEnumType
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/** Collects the SystemEnum status list and posts OpenStatusFilter, falling back to the static filters when the list is empty. */
internal class StatusFilterCollector(
    private val syntax: SimpleSyntax<HistoryTaskReportState, HistoryTaskReportEffect>,
    private val model: HistoryTaskReportViewModel,
    private val type: SystemEnumType
) : FlowCollector<Resource<List<SystemEnumModel>>> {
    override suspend fun emit(value: Resource<List<SystemEnumModel>>) {
        // Other statuses post nothing, so the loading dialog is left unchanged.
        when (value.status) {
            Status.ERROR -> {
                syntax.postSideEffect(HistoryTaskReportEffect.ShowLoadingDialog(false))
                val errorResultState = ResultState.Error(
                    errorCode = value.error?.code(),
                    exception = value.exception
                )
                syntax.postSideEffect(HistoryTaskReportEffect.ShowErrorGeneral(errorResultState))
            }

            Status.SUCCESS -> {
                syntax.postSideEffect(HistoryTaskReportEffect.ShowLoadingDialog(false))
                // A null data list or no group matching type.value gives an empty list, which
                // makes the static filters the options.
                val systems = value.data?.firstOrNull { it.type == type.value }?.values.orEmpty()
                val options = systems.ifEmpty { model.loadStaticFilters() }
                val selected = syntax.state.filter.status
                syntax.postSideEffect(HistoryTaskReportEffect.OpenStatusFilter(options, selected))
            }

            else -> { /* ignore */ }
        }
    }
}
