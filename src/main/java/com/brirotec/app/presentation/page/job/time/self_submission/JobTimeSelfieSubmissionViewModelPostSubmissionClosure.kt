/*
 * Records a time submission, then attaches an uploaded file to the submission the server returned,
 * and publishes the outcome to the view model's post data. Both network calls go through the view
 * model's use case in a fixed order, because the file update needs the new submission's id. The
 * supplied coroutine scope is not used.
 */
package com.brirotec.app.presentation.page.job.time.self_submission

import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.TimeSubmissionBody
import com.brirotec.app.data.remote.model.UpdateSubmissionFileBody
import kotlinx.coroutines.CoroutineScope

/**
 * Posts a time submission (shift or check-in/out), then links the uploaded file to it
 * and reports the outcome through the view model's post data.
 */
internal class JobTimeSelfieSubmissionViewModelPostSubmissionClosure(
    private val isShifting: Boolean,
    private val viewModel: JobTimeSelfieSubmissionViewModel,
    private val agentShiftId: Int,
    private val timeSubmissionBody: TimeSubmissionBody,
    private val isCheckIn: Boolean,
    private val fileId: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // When isShifting is set, the shift endpoint is called with agentShiftId; otherwise
            // isCheckIn is passed along with the same body.
            val timeSubmissionResponse = when {
                isShifting -> {
                    viewModel.jobTimeSelfieSubmissionUseCase.postTimeShiftSubmission(
                        agentShiftId,
                        timeSubmissionBody
                    )
                }
                else -> {
                    viewModel.jobTimeSelfieSubmissionUseCase.postTimeSubmission(
                        isCheckIn,
                        timeSubmissionBody
                    )
                }
            }

            // A failed submission stops here, so no file update is attempted; the error carries
            // the status code and raw error body.
            if (!timeSubmissionResponse.isSuccessful) {
                viewModel._postData.postValue(
                    ResultState.Error(
                        errorCode = timeSubmissionResponse.code(),
                        data = timeSubmissionResponse.errorBody()
                    )
                )
                return
            }

            // If the body or its id is missing, agentSubmissionId falls back to 0; a null fileId
            // below also becomes 0, and the update call is still made.
            val filePart = UpdateSubmissionFileBody(
                agentSubmissionId = timeSubmissionResponse.body()?.id ?: 0
            )
            val updateSubmissionFileResponse = viewModel.jobTimeSelfieSubmissionUseCase.updateSubmissionFile(
                fileId = fileId ?: 0,
                uploadSubmissionFileBody = filePart

            )

            // Success carries the file update's body, not the submission's body.
            when {
                updateSubmissionFileResponse.isSuccessful -> viewModel._postData.postValue(
                    ResultState.Success(
                        data = updateSubmissionFileResponse.body())
                )
                else -> viewModel._postData.postValue(
                    ResultState.Error(
                        errorCode = updateSubmissionFileResponse.code(),
                        data = updateSubmissionFileResponse.errorBody()
                    )
                )
            }
        } catch (exception: Exception) {
            // Any Exception thrown by either call is posted as an error that holds only the
            // exception.
            viewModel._postData.postValue(
                ResultState.Error(exception = exception))
        }
    }
}
