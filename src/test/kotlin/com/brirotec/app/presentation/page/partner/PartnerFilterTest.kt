/*
 * Exercises PartnerFilterActivity the way the partner list opens it: launched for a result with an
 * optional existing filter. The test reads back the filter returned in the result extra. open
 * stubs two partner stages and launches the activity. tap finds a clickable Compose node whose own
 * or descendant texts include a given string. applied presses the apply button, waits for
 * finishing, checks RESULT_OK and returns the parcelable extra. One test picks a stage from the
 * dialog list and checks the resulting SCIM filter text. The other checks that an existing filter
 * is displayed and handed back unchanged.
 */
package com.brirotec.app.presentation.page.partner

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.presentation.page.partner.PartnerComposeHost.nodes
import com.brirotec.app.presentation.page.partner.PartnerComposeHost.texts
import com.brirotec.app.presentation.page.partner.filter.PartnerFilterActivity
import com.brirotec.app.presentation.page.partner.filter.PartnerFilterUiModel
import com.brirotec.app.presentation.page.partner.filter.PartnerFilterViewModel
import com.brirotec.start.dialogScreen
import com.brirotec.start.idleUntil
import com.brirotec.start.shownDialog
import com.brirotec.start.standIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** H2: the worker narrows the partner list; the filter opens as the list opens it and hands the chosen filter back. */
@RunWith(RobolectricTestRunner::class)
class PartnerFilterTest {
    /**
     * The application context used for the intent and for the strings the buttons show.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Returns both the scenario, for its result, and the live activity, for taps and texts.
     */
    private fun open(filter: PartnerFilterUiModel?): Pair<ActivityScenario<PartnerFilterActivity>, PartnerFilterActivity> {
        standIn("api.workhub.example/GET/v1/agent/partners/stages" to """{"data":[{"stage":"Lead"},{"stage":"Customer"}]}""")
        val scenario = ActivityScenario.launchActivityForResult<PartnerFilterActivity>(PartnerFilterActivity.generateIntent(app, filter))
        lateinit var activity: PartnerFilterActivity
        scenario.onActivity { activity = it }
        return scenario to activity
    }

    /** Taps the field or button that shows [text]. */
    private fun tap(activity: Activity, text: String) {
        // shows checks the node's Text values, then recurses into its children. A clickable
        // container is therefore found by text that an inner node displays.
        fun SemanticsNode.shows(): Boolean = text in config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } || children.any { it.shows() }
        // Calls OnClick on the first clickable node that shows the text; first throws when none
        // does.
        nodes(activity).first { SemanticsActions.OnClick in it.config && it.shows() }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun applied(scenario: ActivityScenario<PartnerFilterActivity>, activity: Activity): PartnerFilterUiModel? {
        // The apply button is found by the filter title string that it displays.
        tap(activity, app.getString(R.string.partner_filter_title))
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        // getParcelableExtra gives null when the extra is absent, which is why applied returns a
        // nullable filter.
        return scenario.result.resultData.getParcelableExtra(PartnerFilterActivity.EXTRA_FILTER)
    }

    @Test
    fun aStageTheBackendServesIsChosenAndTheListGetsItAsItsFilter() {
        val (scenario, activity) = open(null)
        val viewModel = ViewModelProvider(activity)[PartnerFilterViewModel::class.java]
        // defaultStage becomes non-empty once the stages are loaded, and only then is the stage
        // field tapped.
        idleUntil { viewModel.defaultStage.isNotEmpty() }
        tap(activity, app.getString(R.string.step_placeholder))
        idleUntil { "Customer" in dialogScreen().joinToString() }
        val dialog = shownDialog()!!
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // The dialog's RecyclerView is measured and laid out by hand at 1000 by 3000, so its view
        // holders exist. Without a layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        // Position 1 is the second stubbed stage, Customer.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.buttonApply).performClick()
        // The chosen stage must show on the filter screen after the dialog's apply, before the
        // filter itself is applied.
        idleUntil { "Customer" in texts(activity) }

        // With only a stage chosen, the filter expression holds just that stage, quoted.
        assertEquals("stage eq \"Customer\"", applied(scenario, activity)!!.toScimFilter())
    }

    @Test
    fun anExistingFilterIsShownAgainAndHandedBackAsItWas() {
        val existing = PartnerFilterUiModel(selectedStage = "Lead", selectedAgentIds = listOf(3, 4), selectedAgentNames = listOf("Budi", "Sari"),
            selectedProvinceId = 31, selectedProvinceName = "DKI Jakarta", selectedDistrictIds = listOf(7), selectedDistrictNames = listOf("Menteng"),
            selectedLastVisit = 14)
        val (scenario, activity) = open(existing)
        // With agent ids 3 and 4, the agent field shows the first id and its name, then +1 lainnya
        // for the remaining one.
        idleUntil { "3 - Budi, +1 lainnya" in texts(activity) }
        // The last-visit value 14 shows as the plain number.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Lead", "DKI Jakarta", "Menteng", "14")))

        // assertEquals compares the model returned through the extra with the one passed in
        // through the intent.
        assertEquals(existing, applied(scenario, activity))
    }
}
