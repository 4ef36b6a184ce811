package com.brirotec.app.data.worker

import androidx.test.core.app.ApplicationProvider
import android.net.Uri
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.brirotec.app.core.constants.SyncStatus
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.data.remote.model.JsonSchemaRule
import com.brirotec.app.data.remote.model.UiSchemaRule
import com.brirotec.app.data.repository.SubmissionRepository
import com.brirotec.standin.backend.StandInBackend
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C6/F4 offline queue: task submissions kept in Room are posted by the sync worker, failed ones stay marked Failed. */
@RunWith(RobolectricTestRunner::class)
class PostSubmissionsWorkerTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * JUnit builds a new instance per test, so every test gets its own folder and answer files
     * never carry over.
     */
    private val data = Files.createTempDirectory("standin").toFile()
    private val defaultData = StandInBackend.dataDir
    /** The repository as the app's Koin container builds it (app Room database, Retrofit clients on the real hosts). */
    private val repository: SubmissionRepository = GlobalContext.get().get()

    @Before
    fun setUp() {
        StandInBackend.dataDir = data
        StandInBackend.start()
        StandInBackend.reset()
    }

    @After
    fun tearDown() {
        StandInBackend.dataDir = defaultData
    }

    /** Saves one offline task submission and runs the worker as the task history screen enqueues it. */
    private fun queueAndSync(status: Int = 200, answer: String = SUBMITTED, files: List<DynamicView> = emptyList()): WorkInfo.State {
        // The answer is rewritten on every call, so the status and body passed in decide how this
        // run's post is answered.
        File(data, "api.workhub.example/POST/v1/submissions.json").apply { parentFile.mkdirs() }.writeText(answer)
        // The .status file beside the .json sets the HTTP status code. The rejection test uses
        // 422; the others use 200.
        File(data, "api.workhub.example/POST/v1/submissions.status").writeText("$status")
        // One text field answered "Toko Maju", which the first test looks for in the posted body.
        // Any file fields passed in are appended after it.
        val field = DynamicView("store_name", JsonSchemaRule("Store", "string"), UiSchemaRule(), true, value = "Toko Maju")
        runBlocking { repository.savePostTaskSubmission(0, 7, 31, "Store visit", null, 5, null, null, listOf(field) + files, emptyList(),
            1_760_000_000_000, 106.8, -6.2, SyncStatus.Undefine, false) }
        // Robolectric leaves applicationInfo.processName null, so GreedyScheduler would take this for a
        // secondary process and never start the work: name the default process as the app's own
        runCatching { WorkManager.initialize(context, Configuration.Builder().setDefaultProcessName(context.packageName).build()) }
        // runCatching above absorbs the error that WorkManager.initialize throws once WorkManager
        // has already been initialised in this process.
        val request = OneTimeWorkRequest.Builder(PostSubmissionsWorker::class.java).build()
        WorkManager.getInstance(context).enqueue(request)
        // Polls up to 300 times with 100 ms pauses, about 30 seconds in all. Each round idles the
        // main looper so that work posted there can run.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = WorkManager.getInstance(context).getWorkInfoById(request.id).get()?.state
            // Returns as soon as the work reaches any finished state, and each test asserts which
            // one it needs.
            if (state?.isFinished == true) return state
            Thread.sleep(100)
        }
        // Reached only if the work is still unfinished after all 300 rounds.
        error("worker did not finish")
    }

    @Test
    fun queuedSubmissionIsPostedAndRemoved() {
        assertEquals(WorkInfo.State.SUCCEEDED, queueAndSync())

        val body = StandInBackend.requests("v1/submissions").single { it.method == "POST" }.bodyText
        // The body must carry the submission id 31 given to savePostTaskSubmission, the field's
        // answer and the latitude -6.2.
        assertTrue(body, body.contains("\"submission_id\":31") && body.contains("\"store_name\":\"Toko Maju\"") && body.contains("\"lat\":-6.2"))
        // After a successful post, the submission is gone from the local queue.
        assertTrue(runBlocking { repository.getPostTaskSubmissions() }.isEmpty())
    }

    @Test
    fun rejectedSubmissionStaysQueuedAsFailed() {
        // The worker's final state is not asserted here. What matters is the status left on the
        // stored submission.
        queueAndSync(422, """{"detail":"invalid","message":"invalid answer","payload":null}""")

        assertEquals(SyncStatus.Failed, runBlocking { repository.getPostTaskSubmissions() }.single().status)
    }

    @Test
    fun submissionWhoseFileIsNotLinkedStaysQueuedForRetry() {
        // Answers the PUT to v1/submissions/files with a 500, so linking the photo to the
        // submission fails.
        File(data, "api.workhub.example/PUT/v1/submissions/files/_.json").apply { parentFile.mkdirs() }
            .writeText("""{"detail":"down","message":"server error","payload":null}""")
        File(data, "api.workhub.example/PUT/v1/submissions/files/_.status").writeText("500")
        // Unlike the photo in the last test, this one carries a remote URL and fileId 44 instead
        // of a local fileUri.
        val photo = DynamicView("shelf_photo", JsonSchemaRule("Shelf", "string"), UiSchemaRule(uiWidget = "photo"), true,
            value = "https://file.workhub.example/files/44/shelf.jpg", fileId = 44)
        // The worker still ends SUCCEEDED even though linking the file failed.
        assertEquals(WorkInfo.State.SUCCEEDED, queueAndSync(files = listOf(photo)))

        val kept = runBlocking { repository.getPostTaskSubmissions() }.single()
        // The post itself was accepted, so the kept row holds the id 501 from SUBMITTED, yet its
        // status is Failed.
        assertEquals(SyncStatus.Failed to 501, kept.status to kept.agent_submission_id)
        // The kept row is deleted so it does not show up in later tests' queue checks.
        runBlocking { repository.deletePostTaskSubmission(kept.id) }
    }

    @Test
    fun submissionWhoseFileUploadFailsIsMarkedFailed() {
        // The fileUri names a file that does not exist in the cache folder.
        val photo = DynamicView("shelf_photo", JsonSchemaRule("Shelf", "string"), UiSchemaRule(uiWidget = "photo"), true,
            fileUri = Uri.fromFile(File(context.cacheDir, "missing-shelf.jpg")))
        queueAndSync(files = listOf(photo))

        // the upload reports its error on the main thread after the worker has finished
        fun kept() = runBlocking { repository.getPostTaskSubmissions() }.single()
        // Waits up to 100 rounds of 100 ms for the status to turn Failed, idling the main looper
        // each round so the late error can be handled.
        var waits = 0
        while (kept().status != SyncStatus.Failed && waits++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val kept = kept()
        assertEquals(SyncStatus.Failed, kept.status)
        runBlocking { repository.deletePostTaskSubmission(kept.id) }
    }

    private companion object {
        const val SUBMITTED = """{"id":501,"agent_id":9,"status":"pending","rejected_reason_schema":null,"answer_schema":{},
            "created_at":"2025-10-09T08:53:20.000000+0000","updated_at":null,"deleted_at":null}"""
    }
}
