/*
 * Keeps the state of a sales task report detail screen in an Orbit MVI container, where each
 * public method runs as an intent that reduces a copy of the current state. Two toggles flip
 * expansion flags. The fetch sets a loading flag, calls the use case, then either stores the
 * detail or clears the flag and posts an error effect.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import androidx.lifecycle.ViewModel
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.task_report.history.HistoryTaskReportDetail
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class HistoryTaskReportSalesDetailViewModel(
    private val historyTaskReportSalesDetailUseCase: HistoryTaskReportSalesDetailUseCase
) : ViewModel(),
    ContainerHost<HistoryTaskReportSalesDetailState, HistoryTaskReportSalesDetailEffect> {

    override val container: Container<HistoryTaskReportSalesDetailState, HistoryTaskReportSalesDetailEffect> =
        container(HistoryTaskReportSalesDetailState())

    /**
     * Each call inverts the flag, so two calls bring it back to where it started.
     */
    fun changeDetailHistoryState() = intent {
        reduce {
            state.copy(
                isDetailHistoryExpanded = !state.isDetailHistoryExpanded
            )
        }
    }

    fun changeDetailSubmissionState() = intent {
        reduce {
            state.copy(
                isDetailSubmissionExpanded = !state.isDetailSubmissionExpanded
            )
        }
    }

    fun fetchTaskReportSubmission(
        submissionId: Int
    ) = intent {
        // A throw from either the loading reduce or the use case call goes to onFailure.
        runCatching {
            reduce {
                state.copy(
                    isLoadingGeneral = true
                )
            }
            historyTaskReportSalesDetailUseCase.fetchTaskReportSubmission(submissionId)
        }.onSuccess {
            // Here it is the detail returned by the use case for submissionId.
            reduce {
                state.copy(
                    isLoadingGeneral = false,
                    historyTaskReportDetail = it
                )
            }
        }.onFailure {
            // Only the loading flag changes, so any previously loaded detail stays in state while
            // the error effect is posted.
            reduce {
                state.copy(
                    isLoadingGeneral = false
                )
            }
            postSideEffect(
                HistoryTaskReportSalesDetailEffect.ShowError(
                    ResultState.Error(
                        exception = it
                    )
                )
            )
        }
    }
}
