/*
 * Covers task drafts: a draft written straight through the app's SubmissionRepository from Koin
 * must appear in the draft list for project 7 and, when tapped, start the sectioned form with that
 * draft's id; the notes screen must refuse a blank note and return a typed one as its result. The
 * repository write runs in runBlocking before the list is launched, so the list finds a stored
 * draft on its first load. Each test launches its screen with ActivityScenario, waits on what it
 * shows and then reads the shadow's started intent or result.
 */
package com.brirotec.app.presentation.page.job.task

import android.app.Activity
import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.data.repository.SubmissionRepository
import com.brirotec.app.presentation.page.job.task.submission.draft.JobTaskSubmissionDraftActivity
import com.brirotec.app.presentation.page.job.task.submission.draft.notes.DraftNotesActivity
import com.brirotec.app.presentation.page.job.task.submission_section.TaskSubmissionSectionActivity
import com.brirotec.start.idleUntil
import com.brirotec.start.screenOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F5: a saved task draft is listed for its project and resumes the form; draft notes can't be saved blank. */
@RunWith(RobolectricTestRunner::class)
class TaskDraftTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun savedDraftIsListedAndResumesTheForm() {
        val repository = GlobalContext.get().get<SubmissionRepository>()
        runBlocking {
            // The second argument is the text the list row must show; the answers JSON nests
            // q_name under store, the same shape the sectioned form submits.
            repository.saveDraftSubmission(7, "Closed shop", """{"store":{"q_name":"Toko"}}""", "2026-12-10T08:00:00+07:00",
                "2026-12-10T08:00:00+07:00", null, "", "{}", System.currentTimeMillis(), "2026-12-10T07:55:00+07:00")
        }
        lateinit var activity: JobTaskSubmissionDraftActivity
        // onActivity runs synchronously, so activity is assigned before the wait below.
        ActivityScenario.launch<JobTaskSubmissionDraftActivity>(JobTaskSubmissionDraftActivity.generateIntent(app, 7, null)).onActivity { activity = it }
        idleUntil { activity.findViewById<RecyclerView>(R.id.recycler_draft).findViewHolderForAdapterPosition(0) != null }
        val item = activity.findViewById<RecyclerView>(R.id.recycler_draft).findViewHolderForAdapterPosition(0)!!.itemView
        // screenOf(item) is also the failure message, so a miss shows what the row did display.
        assertTrue(screenOf(item).toString(), screenOf(item).any { "Closed shop" in it })

        item.performClick()
        val resumed = shadowOf(activity).nextStartedActivity
        assertEquals(TaskSubmissionSectionActivity::class.java.name, resumed.component?.className)
        // The expected id is read back from the repository because the stored id is assigned on
        // save; single also fails if project 7 holds more than one draft.
        assertEquals(repository.let { runBlocking { it.getDraftSubmissions(7) }.single().id }, resumed.getIntExtra("draftId", 0))
    }

    @Test
    fun blankNotesAreRefusedAndTypedNotesGoBackToTheForm() {
        lateinit var activity: DraftNotesActivity
        ActivityScenario.launch<DraftNotesActivity>(DraftNotesActivity.provideIntent(app)).onActivity { activity = it }
        activity.findViewById<android.view.View>(R.id.button_save).performClick()
        // The refusal text must appear on screen while the screen stays open.
        idleUntil { screenOf(activity.window.decorView).any { app.getString(R.string.text_cannot_empty) in it } }
        assertTrue(!activity.isFinishing)

        activity.findViewById<com.brirotec.app.presentation.widget.CustomEditText>(R.id.et_note).setText("Closed shop")
        activity.findViewById<android.view.View>(R.id.button_save).performClick()
        idleUntil { activity.isFinishing }
        // A typed note comes back with RESULT_OK under EXTRA_DRAFT_NOTES.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Closed shop", shadowOf(activity).resultIntent.getStringExtra(DraftNotesActivity.EXTRA_DRAFT_NOTES))
    }
}
