/*
 * Pushes locally queued time submissions and task submissions to the server, then removes the
 * local rows that are fully synced. doWork handles time submissions first, then task submissions.
 * For time rows, a first pass marks every row that is not Synced or Syncing as Syncing and retries
 * file linking for rows already Synced. After that, postForEachTimeSubmissions takes the first
 * Syncing row, and each post calls back into it, so rows are handled one at a time. Task rows are
 * walked in a single loop that uploads a pending file or posts the row. Progress is shared only
 * through the repository rows and their SyncStatus.
 */
package com.brirotec.app.data.worker

import android.content.Context
import android.os.Bundle
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.TimeZoneValue
import com.brirotec.app.core.constants.SyncStatus
import com.brirotec.app.core.extension.data_type.isCheckIn
import com.brirotec.app.core.shared.upload.FileUploaderFactory
import com.brirotec.app.core.shared.upload.FileUploaderType
import com.brirotec.app.core.shared.upload.tus.FileUploadTusData
import com.brirotec.app.data.local.entity.PostSubmissionEntity
import com.brirotec.app.data.local.entity.PostTimeSubmissionEntity
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.data.remote.model.PostSubmissionBody
import com.brirotec.app.data.remote.model.TimeSubmissionBody
import com.brirotec.app.data.remote.model.UpdateSubmissionFileBody
import com.brirotec.app.data.repository.SubmissionRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response
import java.util.Date

/**
 * A WorkManager coroutine worker that gets its repository from Koin, so it needs a Koin context
 * that can supply SubmissionRepository.
 */
class PostSubmissionsWorker(ctx: Context, params: WorkerParameters) :
    CoroutineWorker(ctx, params), KoinComponent {

    /**
     * Resolved lazily by Koin on first access, which happens inside the try blocks below.
     */
    val repository: SubmissionRepository by inject()

    private val analytics = FirebaseAnalytics.getInstance(ctx)

    /**
     * Both phases catch and report their own exceptions, so a failure while syncing time rows does
     * not stop the task rows from syncing.
     */
    override suspend fun doWork(): Result {
        return try {
            postTimeSubmissions()
            postTaskSubmissions()
            Result.success()
        } catch (ex: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            Result.failure()
        }
    }

    // region postTimeSubmission

    // region populate syncing status and post file
    private suspend fun postTimeSubmissions() {
        try {
            // A row still stored as Synced was posted, but its file was not yet linked to the
            // server id. Such a row is relinked here only when both ids were saved.
            repository.getPostTimeSubmissions().forEach {
                if (it.status == SyncStatus.Synced) {
                    // Handle the case when the first post success, then get id and file id from it
                    val agentSubmissionId: Int? = it.agent_submission_id
                    val fileId: Int? = it.fileId

                    if (agentSubmissionId != null && fileId != null) {
                        updateTimeSubmissionFile(
                            localSubmissionId = it.id,
                            agentSubmissionId = agentSubmissionId,
                            fileId = fileId
                        )
                    }
                } else if (it.status != SyncStatus.Syncing) {
                    // Failed rows, and any other status except Syncing, are reset here so they are
                    // retried on this run.
                    repository.updateStatusTimeSubmission(
                        id = it.id,
                        status = SyncStatus.Syncing
                    )
                }
            }

            // Runs after the marking loop so it sees every row that is due for this run.
            postForEachTimeSubmissions()
        } catch (ex: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

    }

    private suspend fun postForEachTimeSubmissions() {
        try {
            // Uses the comparator's order, so the row it returns decides which submission goes out
            // first.
            val firstSyncingSubmission = repository.getPostTimeSubmissions()
                .filter { it.status == SyncStatus.Syncing }
                .sortedWith(PostSubmissionsWorkerPostForEachTimeSubmissionsInlinedSortedByClosure<PostTimeSubmissionEntity>())
                .run {
                    // Returns null when nothing is Syncing, which ends the chain of posts.
                    if (isNotEmpty()) first() else null
                }

            firstSyncingSubmission?.let {
                // This only starts the upload. Whatever follows the upload is driven by the
                // callback from getTimeSubmissionFileCallback, not by this call.
                if (it.fileUri != null) { // Post file first
                    postTimeSubmissionFile(it)
                } else { // Post collection time
                    postTimeSubmission(it)
                }
            }
        } catch (ex: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }
    // endregion

    // region Post data

    suspend fun postTimeSubmission(submission: PostTimeSubmissionEntity) {
        // Chooses between the check-in and check-out endpoints when the row has no shift id.
        val isCheckIn = submission.type.isCheckIn()
        // submit_time is read as epoch milliseconds and sent as a UTC string that keeps the
        // milliseconds.
        val createdTime = DateHelper.convertDateToString(
            Date(submission.submit_time),
            DatePattern.POST_DATE_TIME_WITH_MS,
            TimeZoneValue.UTC
        )

        // fileUrl is sent with the body, while the file itself is tied to the submission
        // afterwards through fileId.
        val body = TimeSubmissionBody(submission.submission_id, submission.latitude, submission.longitude, submission.type, submission.check_with, submission.code, submission.fileUrl, createdTime)

        // region Post Shift Time Submission
        val response = submission.agent_shift_id?.let {
            // A row with a shift id goes to the shift endpoint with that id; every other row goes
            // to the plain time endpoint.
            repository.postTimeShiftSubmission(it, body)
        } ?: run {
            repository.postTimeSubmission(isCheckIn, body)
        }
        // endregion

        analyticsRecord(response.isSuccessful, "time_base")

        // A Failed row is no longer Syncing, so the next postForEachTimeSubmissions moves past it.
        // The first pass of a later run sets it back to Syncing.
        if (!response.isSuccessful) { // Fail
            recordFailedPostData(response)
            repository.updateStatusTimeSubmission(submission.id, SyncStatus.Failed)
        } else { // Success

            // The server id is saved on the row so that, if the file link below fails, a later
            // first pass can retry the link from the saved ids.
            submission.apply {
                status = SyncStatus.Synced
                agent_submission_id = response.body()?.id
            }

            // Update status of synced
            repository.savePostTimeSubmission(submission)
            // Records a sync of type "time" for the row's project.
            repository.saveSynchronizedStatus(submission.project_id, "time")

            // Completed sync, remove data local
            val fileId = submission.fileId
            // A row with an uploaded file stays stored until the file is linked. A row without one
            // is deleted at once.
            if (fileId != null) {
                // Handle the case when the first post success, then get id and file id from it
                val agentSubmissionId: Int? = response.body()?.id

                // With no id in the response body, the row stays Synced with a null server id, and
                // the first pass skips it.
                if (agentSubmissionId != null) {
                    updateTimeSubmissionFile(
                        localSubmissionId = submission.id,
                        agentSubmissionId = agentSubmissionId,
                        fileId = fileId
                    )
                }
            } else {
                repository.deletePostTimeSubmission(submission.id)
            }
        }

        // Check for more time submission to post
        postForEachTimeSubmissions()
    }

    private fun postTimeSubmissionFile(timeReq: PostTimeSubmissionEntity) {
        val fileUri = timeReq.fileUri
        if (fileUri != null) {
            val callback = getTimeSubmissionFileCallback(
                submission = timeReq
            )
            val dataUpload = FileUploadTusData(
                context = applicationContext,
                fileUri = fileUri,
                callback = callback
            )
            FileUploaderFactory
                .setFileUploaderType(FileUploaderType.TUS_IO)
                .set(dataUpload)
                .start()
        }
    }

    /**
     * Attaches an uploaded file to the server submission. On failure the local row stays Synced,
     * so the next run's first pass tries the link again.
     */
    private suspend fun updateTimeSubmissionFile(
        localSubmissionId: Long,
        agentSubmissionId: Int,
        fileId: Int
    ) {
        val body = UpdateSubmissionFileBody(agentSubmissionId)
        val response = repository.updateSubmissionFile(fileId, body)

        if (!response.isSuccessful) {
            recordFailedPostData(response)
        } else {
            // Success - Clean up local data
            repository.deletePostTimeSubmission(localSubmissionId)
        }
    }
    // endregion
    // endregion

    // region postTaskSubmission

    // region populate syncing status and post file
    private suspend fun postTaskSubmissions() {
        try {
            // Synced rows left over from an earlier run are deleted. Every other row, Failed ones
            // included, is posted again on each run.
            repository.getPostTaskSubmissions().forEach {
                when (it.status) {
                    SyncStatus.Synced -> repository.deletePostTaskSubmission(it.id)
                    else -> { // Start syncing
                        repository.updateStatusTaskSubmission(it.id, SyncStatus.Syncing)
                        // Passes only the id, so postTaskSubmission reloads the row after its
                        // status change.
                        postTaskSubmission(it.id)
                    }
                }
            }
        } catch (ex: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    suspend fun postTaskSubmission(id: Long) {
        try {
            // A null result, meaning no row with this id, makes the call do nothing.
            val firstSyncingSubmission = repository.getPostTaskSubmission(id)

            firstSyncingSubmission?.let {
                // Pending files are those with a fileUri but no fileId yet. Only the first one is
                // uploaded per call.
                val firstFileExist = getSubmissionFiles(it, false).run {
                    if (isNotEmpty()) first() else null
                }

                // postTaskSubmissionFile returns Unit, which is never null, so the run branch is
                // taken only when no pending file exists.
                firstFileExist?.let { _ ->
                    postTaskSubmissionFile(firstFileExist, firstSyncingSubmission)
                }
                ?: run {
                    postTaskSubmission(it)
                }
            }
        } catch (ex: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }
    // endregion

    // region Post Data
    private suspend fun postTaskSubmission(submission: PostSubmissionEntity) {
        // For example, a section "A" with view "q1" = 5 becomes {"A": {"q1": 5}, "long": …, "lat":
        // …}.
        val questionSchema = mutableMapOf<String, Any?>()

        // If questions is not using sections, then lets handle it
        if (!submission.question_schema.isNullOrEmpty()) {
            questionSchema.putAll(convertViewToMapAnswer(submission.question_schema))
        }

        // on the other hand, if questions use sections, lets loop it
        else if (!submission.question_section_schema.isNullOrEmpty()) {
            submission.question_section_schema.forEach {
                questionSchema[it.sectionName] = convertViewToMapAnswer(it.dynamicViews)
            }
        }

        // Add long and lat
        questionSchema["long"] = submission.longitude
        // These keys are written after the answers, so a flat answer whose component is named
        // "long" or "lat" is overwritten.
        questionSchema["lat"] = submission.latitude

        // Formatted in UTC without milliseconds, unlike time submissions.
        val startDate = DateHelper.convertDateToString(Date(submission.submit_time), DatePattern.POST_DATE_TIME, TimeZoneValue.UTC)

        // region Post Task Submission

        val body = when (submission.agent_submission_id) {
            // First try, full data
            null -> PostSubmissionBody(
                submission.submission_id,
                submission.assignment_title_id,
                questionSchema,
                startDate,
                submission.startDate
            )

            // Try update data
            else -> PostSubmissionBody(
                null, // remove submission id
                null, // remove assignment title id
                questionSchema,
                startDate,
                submission.startDate
            )
        }

        // A row with no server id is created with the post api. A row that already has one is sent
        // to the update api with that id, and its body leaves out the submission id and assignment
        // title id.
        val response = when (val agentSubmissionId = submission.agent_submission_id) {
            // For first submit, use post api
            null -> repository.postSubmission(body)

            // For update data, sending it using update api
            else -> repository.updateSubmission(agentSubmissionId, body)
        }
        // endregion

        analyticsRecord(response.isSuccessful, "task_base")

        // The Failed status is picked up and retried by postTaskSubmissions on the next run.
        if (!response.isSuccessful) {
            recordFailedPostData(response)

            repository.updateStatusTaskSubmission(submission.id, SyncStatus.Failed)
        } else {
            // Marked Synced before the files are linked. If the row is never deleted below, the
            // next run's postTaskSubmissions removes it as a Synced row.
            repository.updateStatusTaskSubmission(submission.id, SyncStatus.Synced)

            // Update status of synced
            repository.saveSynchronizedStatus(submission.project_id, "task")

            // region Update file to Server
            val fileExists = getSubmissionFiles(submission, true)
            // Examples of isFilesLinked. A null id with two uploaded files gives false. A null id
            // with no files gives true. Id 42 with one failed link gives false.
            val assignmentSubmissionId = response.body()?.id
            // Without the server id no file can be linked; any file left unlinked keeps the row
            var isFilesLinked = assignmentSubmissionId != null || fileExists.isEmpty()
            if (assignmentSubmissionId != null) fileExists.forEach {
                // We got the file id, now update our final submission
                val fileId = it.fileId ?: 0
                val updateFileBody = UpdateSubmissionFileBody(assignmentSubmissionId)
                val fileResponse = repository.updateSubmissionFile(fileId, updateFileBody)
                // One failed link marks the whole row as unlinked, but the remaining files are
                // still linked.
                if (!fileResponse.isSuccessful) {
                    recordFailedPostData(fileResponse)
                    isFilesLinked = false
                }
            }
            // endregion

            if (isFilesLinked) {
                // Completed sync, remove data local
                repository.deletePostTaskSubmission(submission.id)
            } else {
                // Kept as Failed with the server id, so the retry sends it through the update api
                // and links its files again
                submission.agent_submission_id = assignmentSubmissionId ?: submission.agent_submission_id
                submission.status = SyncStatus.Failed
                repository.savePostTaskSubmission(submission)
            }
        }
    }

    /**
     * Builds the answer map keyed by componentName, so a later view with the same name replaces an
     * earlier one.
     */
    private fun convertViewToMapAnswer(dynamicViews: List<DynamicView>): MutableMap<String, Any?> {
        val aswersMap = mutableMapOf<String, Any?>()
        dynamicViews.forEach { view ->
            when (val value = view.value) {
                is Int, is String, is Boolean, is Float -> aswersMap[view.componentName] = value
                is List<*> -> {
                    // A list value such as [1, 2] becomes ["1", "2"] via toString. Other values,
                    // null included, are stored unchanged.
                    val listValue = mutableListOf<String>()
                    // Stringify all items
                    value.forEach { listValueItem -> listValue.add(listValueItem.toString()) }
                    aswersMap[view.componentName] = listValue
                }
                else -> aswersMap[view.componentName] = view.value
            }
        }

        return aswersMap
    }

    /**
     * With true, this returns views whose file is already uploaded (fileId set). With false, it
     * returns views still waiting to upload (fileUri set, fileId null). It follows the same
     * flat-then-sections priority as postTaskSubmission.
     */
    private fun getSubmissionFiles(submission: PostSubmissionEntity, isSuccessUploaded: Boolean): List<DynamicView> {
        val isFileExistChecker: (DynamicView) -> Boolean = {
            when (isSuccessUploaded) {
                // exist only when success uploaded, fileId must not be null
                true -> it.fileId != null

                // post file only if fileId not exist and fileUri exist
                else -> it.fileUri != null && it.fileId == null
            }
        }

        // Check if questions not use sections
        val questionHasFiles = if (!submission.question_schema.isNullOrEmpty()) {
            submission.question_schema.filter {
                isFileExistChecker(it)
            }
        }
        else if (!submission.question_section_schema.isNullOrEmpty()) { // if questions use sections
            // Files are collected section by section, in section order, so "first" in
            // postTaskSubmission means the earliest pending file in that order.
            mutableListOf<DynamicView>().apply {
                submission.question_section_schema.forEach { section ->
                    addAll(section.dynamicViews.filter { isFileExistChecker(it) })
                }
            }
        } else { // if questions and sections is empty, then return not file exist
            emptyList()
        }

        return questionHasFiles
    }

    /**
     * Starts a TUS upload for one question's file. Continuing the sync after the upload is left to
     * the callback from getTaskSubmissionFileCallback.
     */
    private fun postTaskSubmissionFile(
        dynamicView: DynamicView,
        userSubmission: PostSubmissionEntity
    ) {
        val fileUri = dynamicView.fileUri
        if (fileUri != null) {
            val callback = getTaskSubmissionFileCallback(
                dynamicView = dynamicView,
                submission = userSubmission
            )

            val dataUpload = FileUploadTusData(
                context = applicationContext,
                fileUri = fileUri,
                callback = callback
            )
            FileUploaderFactory
                .setFileUploaderType(FileUploaderType.TUS_IO)
                .set(dataUpload)
                .start()
        }
    }
    // endregion
// endregion

    private fun recordFailedPostData(response: Response<*>) {
        // Reading errorBody can itself throw. When it does, that exception is reported instead of
        // the response details.
        try {
            FirebaseCrashlytics.getInstance().recordException(
                Throwable("Error code: ${response.code()} , Error body: ${response.errorBody()?.string()}")
            )
        } catch (ex: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Logs "success_sync" or "failed_sync" with a "type" parameter, which is "time_base" or
     * "task_base" at the call sites.
     */
    private fun analyticsRecord(isSuccessSync: Boolean, submissionType: String) {
        val event = when (isSuccessSync) {
            true -> "success_sync"
            else -> "failed_sync"
        }

        // Create a bundle with the submission type
        val bundle = Bundle().apply {
            putString("type", submissionType)
        }
        analytics.logEvent(event, bundle)
    }
}
