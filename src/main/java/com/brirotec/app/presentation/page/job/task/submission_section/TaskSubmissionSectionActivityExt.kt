/*
 * Applies one upload result to the matching dynamic view, found by section and component name from
 * the result's extra. A success copies the first returned item's url and id into the view and ends
 * loading. An error is sent to Crashlytics, turned into a message and shown on the view. The
 * adapter row is then refreshed, and checkUploadBatch runs after every outcome, including states
 * that change nothing.
 */
package com.brirotec.app.presentation.page.job.task.submission_section

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.R
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.UploadImageResponseV1

import io.tus.java.client.ProtocolException

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

fun TaskSubmissionSectionActivity.uploadFileResponseNew(
  resultState: ResultState<Array<UploadImageResponseV1>?>
) {
  when(resultState) {
    is ResultState.Success -> {
      // Extra is either the component name or a (section name, component name) pair
      var proceedWith = Pair<String, String>(currentSection, "${resultState.extra}")

      val extra = resultState.extra
      // Pair elements are untyped, so both go through string templates, and a null element becomes
      // the text "null".
      if (extra is Pair<*, *>) {
        proceedWith = Pair<String, String>(
          "${extra.first}", "${extra.second}"
        )
      }

      val currentData = dataSection
        .firstOrNull {
          it.sectionName == proceedWith.first
        }

      currentData?.let { res ->
        res.dynamicViews.firstOrNull {
          it.componentName == proceedWith.second
        }?.also { dynamicView ->
          dynamicView.value = resultState.data?.get(0)?.url
          dynamicView.preview = resultState.data?.get(0)?.url
          dynamicView.isOnLoading = false
          dynamicView.fileId = resultState.data?.get(0)?.id
          dynamicView.fileUri = null
        }

        // The row is refreshed whenever the section is found, even if no view in it matched.
        questionAdapter.updateItem(proceedWith.second)
      }
    }
    is ResultState.Error -> {
      resultState.exception?.let {
        FirebaseCrashlytics.getInstance().recordException(it)
      }

      // The first matching branch wins, and a ProtocolException is judged by its HTTP response
      // code before the generic errorCode check. For example, code 415 gives the unsupported-media
      // text, while 408 or 460 give the timeout text.
      val errorMessage = when {
        resultState.exception is SSLException -> getString(R.string.text_error_network)
        resultState.exception is UnknownHostException -> getString(R.string.text_error_network)
        resultState.exception is ProtocolException -> {
          when (resultState.exception.causingConnection.responseCode) {
            408, 460 -> getString(R.string.text_timeout_uploaded_file)
            415 -> getString(R.string.text_unsupported_media_type)
            else -> resultState.exception.message
          }
        }
        resultState.exception is SocketTimeoutException
            || resultState.errorCode == 408
            || resultState.errorCode == 460 -> getString(R.string.text_timeout_uploaded_file)
        else -> getString(R.string.text_document_cannot_be_processed)
      }

      val extra = resultState.extra
      // A plain component name is marked in place within the current section, and a (section
      // name, component name) pair within its own section; any other extra goes to general error
      // handling.
      if (extra is String || extra is Pair<*, *>) {
        // Example: an extra of "photo" targets (currentSection, "photo"), and ("A", "photo")
        // targets section A.
        val failedSection = if (extra is Pair<*, *>) "${extra.first}" else currentSection
        val widget = if (extra is Pair<*, *>) "${extra.second}" else "$extra"
        dataSection
          .firstOrNull {
            it.sectionName == failedSection
          }
          ?.let { section ->
            section.dynamicViews.firstOrNull {
              it.componentName == widget
            }?.also {
              it.isError = true
              it.isOnLoading = false
              it.errorValue = errorMessage
            }
            questionAdapter.updateItem(widget)
          }
      } else {
        handleError(resultState)
      }
    }
    else -> {}
  }

  checkUploadBatch()
}
