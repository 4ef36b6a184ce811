/*
 * Loads one page of task report assignments for the partner held in the state and reduces the
 * outcome into the list. As an Orbit intent body, it reads the state, runs a first reduce and
 * calls the repository, taking only the first emission of its flow. It then reduces either the
 * loaded page or a failure, and a failure also posts an error side effect.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import com.brirotec.app.core.extension.data_type.isNullOrDefault
import com.brirotec.app.domain.model.ReportAssignmentForTypeEnum
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerTaskListViewModelFetchTaskReportClosure(
    private val refresh: Boolean,
    private val model: PartnerTaskListViewModel,
    private val date: String
) : suspend (SimpleSyntax<PartnerTaskListState, PartnerTaskListEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerTaskListState, PartnerTaskListEffect>) {
        with(syntax) {
            // A refresh starts from an empty list, otherwise the next page is appended
            val existingList = if (refresh) null else state.taskReports
            runCatching {
                reduce(PartnerTaskListViewModelFetchTaskReportClosure1x1x1)
                // A missing partner or partner id ends the block with null, and that null still
                // goes down the success path.
                val partnerItemUiModel = state.partnerItemUiModel ?: return@runCatching null
                val partnerId = partnerItemUiModel.id ?: return@runCatching null
                // skip is the count already loaded, so with 40 reports shown the request asks for
                // the next 20 starting at 40, while a refresh always asks from 0.
                model.taskReportRepository.getTaskReportAssignmentList(
                    date = date,
                    limit = 20,
                    skip = (existingList ?: listOf()).size,
                    assignmentFor = ReportAssignmentForTypeEnum.Partner,
                    partnerId = partnerId,
                    isDefaultAssignment = state.intentData.partnerAttendanceId.isNullOrDefault(0)
                ).first()
            }.onSuccess {
                // existingList was captured before the first reduce, so the merge uses the list as
                // it was when the intent started.
                reduce(PartnerTaskListViewModelFetchTaskReportClosure1x2x1(existingList, it))
            }.onFailure {
                reduce(PartnerTaskListViewModelFetchTaskReportClosure1x3x1)
                postSideEffect(PartnerTaskListEffect.ShowError(it))
            }
        }
    }
}
