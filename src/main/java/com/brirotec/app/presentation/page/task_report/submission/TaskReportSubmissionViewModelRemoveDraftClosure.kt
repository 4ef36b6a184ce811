/*
 * Deletes a saved draft report by id through the use case and wraps the outcome in a Result, so
 * both success and failure clear the loading flag. The afterSubmit flag controls what the user
 * sees. When it is false, loading is shown beforehand and a success dialog afterwards. When it is
 * true, both are skipped. A failure always posts an error dialog, whatever afterSubmit is.
 */
package com.brirotec.app.presentation.page.task_report.submission

import com.brirotec.app.data.remote.model.ResultState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Orbit: Remove draft the report.
 * */
@Suppress("TooGenericExceptionCaught")
internal class TaskReportSubmissionViewModelRemoveDraftClosure(
    private val afterSubmit: Boolean,
    private val viewModel: TaskReportSubmissionViewModel,
    private val draftId: Int,
) : suspend (SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) {
        with(syntax) {
            // Catching Throwable turns any error from the delete call into a failure result
            // instead of letting it escape the intent.
            val result: Result<Unit> = try {
                if (!afterSubmit) {
                    reduce { state.copy(isLoadingGeneral = true) }
                }
                viewModel.taskReportUseCase.deleteDraftTaskReportSubmission(draftId = draftId)
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result
                .onSuccess {
                    reduce { state.copy(isLoadingGeneral = false) }
                    if (!afterSubmit) {
                        postSideEffect(TaskReportSubmissionEffect.ShowSuccessDeleteDraftDialog)
                    }
                }
                .onFailure { throwable ->
                    reduce { state.copy(isLoadingGeneral = false) }
                    postSideEffect(
                        TaskReportSubmissionEffect.ShowErrorDialog(
                            ResultState.Error(exception = throwable),
                        ),
                    )
                }
        }
    }
}
