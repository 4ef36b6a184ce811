/*
 * Builds the upload-finished callbacks that PostSubmissionsWorker hands out, one for task
 * submissions and one for time submissions. Each callback ignores the progress value. When it gets
 * a URL, it takes the URL's last path segment as the file id and fetches that file's info through
 * the repository in a GlobalScope coroutine. It then writes the returned id and URL into the
 * submission, saves it, and asks the worker to post it. When it gets an exception, it records it
 * to Crashlytics and marks the submission Failed.
 */
package com.brirotec.app.data.worker

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.core.constants.SyncStatus
import com.brirotec.app.data.local.entity.PostSubmissionEntity
import com.brirotec.app.data.local.entity.PostTimeSubmissionEntity
import com.brirotec.app.data.remote.model.DynamicView
import java.net.URL
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Returns a callback that fills the file fields of every question whose componentName matches
 * dynamicView's.
 */
fun PostSubmissionsWorker.getTaskSubmissionFileCallback(
    dynamicView: DynamicView,
    submission: PostSubmissionEntity,
): (i: Double, url: URL?, e: Exception?) -> Unit {
    return { _: Double, url: URL?, e: Exception? ->
        url?.let {
            // Last path segment of the uploaded file's URL
            val fileId = it.toString().substring(it.toString().lastIndexOf("/") + 1)
            GlobalScope.launch {
                val response = repository.getUploadFileInfo(fileId)
                // On an unsuccessful response, this callback ends without changing the submission
                // or its status.
                if(!response.isSuccessful) return@launch
                response.body()?.let { fileUploaded ->
                    if (!submission.question_section_schema.isNullOrEmpty()) {
                        // A non-empty question_section_schema takes precedence, and
                        // question_schema is searched only when it is empty. Only the first match
                        // within each section is updated.
                        for (section in submission.question_section_schema!!) {
                            val question = section.dynamicViews.firstOrNull { question ->
                                question.componentName == dynamicView.componentName
                            }
                            question?.apply {
                                fileName = fileUploaded.fileName
                                value = fileUploaded.url
                                preview = fileUploaded.url
                                this.fileId = fileUploaded.id
                                // The local file Uri is cleared because the question now points at
                                // the uploaded copy.
                                fileUri = null
                            }
                        }
                    } else if (!submission.question_schema.isNullOrEmpty()) {
                        val question = submission.question_schema!!.firstOrNull { question ->
                            question.componentName == dynamicView.componentName
                        }
                        question?.apply {
                            fileName = fileUploaded.fileName
                            value = fileUploaded.url
                            preview = fileUploaded.url
                            this.fileId = fileUploaded.id
                            fileUri = null
                        }
                    }
                    // The submission is saved before postTaskSubmission is called, which receives
                    // only the id.
                    repository.savePostTaskSubmission(submission)
                    postTaskSubmission(submission.id)
                }
            }
        }
        // This is checked separately from url, so a call carrying both a URL and an exception runs
        // both branches.
        e?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
            GlobalScope.launch {
                repository.updateStatusTaskSubmission(submission.id, SyncStatus.Failed)
            }
        }
    }
}

/**
 * Returns a callback that stores the uploaded file's id and URL on a time submission and then
 * posts it.
 */
fun PostSubmissionsWorker.getTimeSubmissionFileCallback(
    submission: PostTimeSubmissionEntity
): (i: Double, url: URL?, e: Exception?) -> Unit {
    return { _: Double, url: URL?, e: Exception? ->
        url?.let {
            // Last path segment of the uploaded file's URL
            val fileId = it.toString().substring(it.toString().lastIndexOf("/") + 1)
            GlobalScope.launch {
                val response = repository.getUploadFileInfo(fileId)
                // Unlike the task callback, a failed info request marks the submission Failed.
                if (!response.isSuccessful) {
                    repository.updateStatusTimeSubmission(submission.id, SyncStatus.Failed)
                    return@launch
                }
                response.body()?.let { fileUploaded ->
                    submission.apply {
                        this@apply.fileId = fileUploaded.id
                        fileUrl = fileUploaded.url
                        fileUri = null
                    }
                    repository.savePostTimeSubmission(submission)
                    // The updated entity itself is passed, not just its id.
                    postTimeSubmission(submission)
                }
            }
        }
        e?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
            GlobalScope.launch {
                repository.updateStatusTimeSubmission(submission.id, SyncStatus.Failed)
            }
        }
    }
}
