/*
 * Handles a failure of the task report flow by posting a stopped loader state and then publishing
 * the exception as a ResultState.Error on _projectList. Nothing is emitted to the collector.
 */
package com.brirotec.app.presentation.page.job

import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.domain.model.TaskReports
import kotlinx.coroutines.flow.FlowCollector

class JobViewModelFetchTaskReportClosure1x1(
    private val model: JobViewModel
) : suspend (FlowCollector<TaskReports>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<TaskReports>, e: Throwable) {
        with(model) {
            loaderState.postValue(LoaderState.OnLoading(false))
            _projectList.postValue(
                ResultState.Error(
                    exception = e,
                )
            )
        }
    }
}
