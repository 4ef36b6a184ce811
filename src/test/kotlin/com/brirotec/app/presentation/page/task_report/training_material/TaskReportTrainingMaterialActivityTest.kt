/*
 * Covers the training material screen in two ways. One test builds the activity from its own
 * intent factory, with no banner and an HTML description, and reads the rendered description view.
 * The other registers no backend responses with standIn, takes the training view model from Koin,
 * and checks that the loader state is reset after the request ends in an error.
 */
package com.brirotec.app.presentation.page.task_report.training_material

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.page.training_material.TrainingMaterialViewModel
import com.brirotec.start.idleUntil
import com.brirotec.start.standIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** G2 helper: the training material of a form shows its HTML description as text (no banner given). */
@RunWith(RobolectricTestRunner::class)
class TaskReportTrainingMaterialActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun showsDescriptionFromHtml() {
        val intent = TaskReportTrainingMaterialActivity.generateIntent(app, null, "<p>Foto <b>rak</b> depan</p>")
        val controller = Robolectric.buildActivity(TaskReportTrainingMaterialActivity::class.java, intent)
        // The theme has to be set before setup runs onCreate and inflates the layout.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // The HTML tags are dropped from the shown text; trim removes surrounding whitespace the
        // HTML conversion may leave.
        assertEquals("Foto rak depan", activity.findViewById<TextView>(R.id.textDesc).text.toString().trim())
    }

    /** A training request the backend refuses (no training for the project: 404) hides the loader again. */
    @Test
    fun refusedTrainingHidesTheLoader() {
        // No responses are registered, so the training request cannot succeed.
        standIn()
        val viewModel: TrainingMaterialViewModel = GlobalContext.get().get()
        viewModel.getTraining(5, 1)
        // Waits for the error result before reading the loader, which would otherwise be checked
        // too early.
        idleUntil { viewModel.training.value is ResultState.Error }
        assertEquals(LoaderState.OnLoading(false), viewModel.loader.value)
    }
}
