package com.brirotec.app.presentation.page.job.time.self_submission

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.R
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import io.tus.java.client.ProtocolException
import java.net.SocketTimeoutException

/**
 * Maps an upload result to the next step: success continues to uploadSelfieSubmission, and an
 * error becomes a user message or a generic error. Other states are ignored.
 */
internal fun JobTimeSelfieSubmissionActivity.uploadFileResponseNew(
    resultState: ResultState<Array<UploadImageResponseV1>?>
) {
    when (resultState) {
        is ResultState.Success -> {
            if (resultState.data != null) {
                // Only the first uploaded file is used. A null element passes a null id and url.
                val uploadFile = resultState.data[0]
                uploadSelfieSubmission(uploadFile?.id, uploadFile?.url)
            } else {
                // A success without data is treated as an error with a default ResultState.Error.
                handleError(ResultState.Error())
            }
        }

        is ResultState.Error -> {
            hideLoadingDialog()
            resultState.exception?.let { exception ->
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
            val errorMessage: String?
            val eventType: String?

            if (resultState.exception is ProtocolException) {
                val exception = resultState.exception
                // For tus protocol errors, the HTTP status code of the failed connection decides
                // the message.
                val statusCode = exception.causingConnection.responseCode

                when (statusCode) {
                    415 -> {
                        eventType = exception.javaClass.name
                        errorMessage = getString(R.string.text_unsupported_media_type)
                    }

                    408,
                    460 -> {
                        eventType = exception.javaClass.name
                        errorMessage = getString(R.string.text_timeout_uploaded_file)
                    }

                    else -> {
                        eventType = exception.javaClass.name
                        // This is the only branch that can leave errorMessage null, which sends
                        // the result to handleError below.
                        errorMessage = exception.message
                    }
                }
            } else {
                // eventType is null when there is no exception.
                eventType = resultState.exception?.javaClass?.name

                // Example: a non-protocol error with errorCode 460 shows the timeout text, and any
                // other code shows the cannot-be-processed text.
                if (
                    (resultState.exception is SocketTimeoutException)
                    || (resultState.errorCode == 408)
                    || (resultState.errorCode == 460)
                ) {
                    errorMessage = getString(R.string.text_timeout_uploaded_file)
                } else {
                    errorMessage = getString(R.string.text_document_cannot_be_processed)
                }
            }

            // A null message falls back to handleError with the original result state.
            errorMessage?.let {
                showError(errorMessage, eventType)

            } ?: run { handleError(resultState) }
        }

        else -> {}
    }
}
