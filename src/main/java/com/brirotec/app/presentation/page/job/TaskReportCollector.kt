/*
 * Collects task reports and, if any tasks exist, fetches the assignment list for the given branch,
 * date and shift into _taskReport. An empty report ends loading with a null _taskReport. A failure
 * ends loading with an error on _projectList and an empty list.
 */
package com.brirotec.app.presentation.page.job

import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.domain.model.TaskReports
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.single

class TaskReportCollector(
    private val model: JobViewModel,
    private val scope: CoroutineScope,
    private val date: String?,
    private val branchId: Int,
    private val shiftId: Int?
) : FlowCollector<TaskReports> {

    override suspend fun emit(reports: TaskReports) {
        with(model) {
            if (reports.tasks.isEmpty()) {
                loaderState.postValue(LoaderState.OnLoading(false))
                _taskReport.postValue(null)
                return
            }

            kotlin.runCatching {
                // The null date is thrown inside runCatching so that it takes the same failure
                // path as a failed request.
                if (date == null) throw UnsupportedOperationException("Date is not available")

                taskReportUseCase.getTaskReportAssignmentList(
                    branchId,
                    date,
                    5,
                    0,
                    shiftId
                ).single()
            }.onSuccess {
                loaderState.postValue(LoaderState.OnLoading(false))
                _taskReport.postValue(it.tasks)
            }.exceptionOrNull()?.let {
                loaderState.postValue(LoaderState.OnLoading(false))
                _projectList.postValue(
                    ResultState.Error(
                        exception = it,
                    )
                )
                _taskReport.postValue(emptyList())
            }
        }
    }
}
