/*
 * Drives two Robolectric tests of the change-price flow. The first launches the activity for a
 * result and works its Compose UI only through the semantics tree: it types prices through SetText
 * actions, presses Save through its OnClick action and reads the returned SKU. The second shows
 * the older sheet, recreates its host and checks the sheet is gone. The private helpers search
 * down from the window's decor view for the Compose host, flatten its unmerged semantics tree, and
 * pick nodes by text, by SetText action or by OnClick action. Each helper call reads the tree
 * again, so every assertion sees the nodes as they are after the latest idle.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.ChangePriceDialog
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.ChangePriceListener
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice.ChangePriceActivity
import com.brirotec.start.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** G3 change price: Save stays off until both prices are given; then the SKU goes back with them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ChangePriceTest {
    /**
     * The same application context builds the launch intent and resolves the Save label, so Save
     * is found by its text rather than by an id.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun saveWaitsForBothPricesThenHandsBackTheSku() {
        val sku = SkuDetailUIModel(id = 7, skuName = "Teh Botol", standardPrice = 5000)
        // launchActivityForResult is needed so that scenario.result holds the result code and data
        // once the activity finishes; use closes the scenario at the end.
        ActivityScenario.launchActivityForResult<ChangePriceActivity>(ChangePriceActivity.provideIntent(app, sku)).use { scenario ->
            lateinit var activity: Activity
            // Captures the activity instance so the helpers can walk its window from the test
            // body.
            scenario.onActivity { activity = it }
            val save = app.getString(R.string.action_simpan)
            // The helpers fail on the !! in nodes() until a Compose host exists, so the test waits
            // for the Save label before looking anything up.
            idleUntil { save in texts(activity) }
            // No price typed yet: Save can't be used.
            assertFalse(saveEnabled(activity, save))
            // Editable nodes are taken in tree order. Index 1 gets 4500, which the final check
            // expects as salePrice, and index 0 later gets 5000 as basePrice.
            fields(activity)[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("4500"))
            // Lets delayed work posted after the edit run for 300 ms, so the check that Save is
            // still off is not made too early.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            assertFalse(saveEnabled(activity, save))
            fields(activity)[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("5000"))
            // Once both prices are in, enabling may take several frames, so the test polls instead
            // of asserting once.
            idleUntil { saveEnabled(activity, save) }
            // Invokes the node's OnClick action directly, so no touch position or hit testing is
            // involved.
            saveButton(activity, save).config[SemanticsActions.OnClick].action!!.invoke()
            // scenario.result can only be read after the activity has finished.
            idleUntil { activity.isFinishing }
            val result = scenario.result
            assertEquals(Activity.RESULT_OK, result.resultCode)
            val back = IntentCompat.getParcelableExtra(result.resultData, ChangePriceActivity.EXTRA_SKU, SkuDetailUIModel::class.java)!!
            // id 7 comes back unchanged, basePrice 5000 comes from field 0 and salePrice 4500 from
            // field 1. The 5000 standardPrice passed in is not checked.
            assertEquals(listOf(7, 5000, 4500), listOf(back.id, back.basePrice, back.salePrice))
        }
    }

    /** The older sheet, restored by the system without its listener, closes instead of crashing the screen. */
    @Test
    fun changePaidSheetRestoredWithoutItsListenerCloses() {
        // setup runs create, start and resume, so the fragment manager can show a dialog.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // The listener object passed here is held by the live instance only; the recreate below
        // rebuilds the sheet without it.
        ChangePriceDialog.newInstance(15000, object : ChangePriceListener {}).show(controller.get().supportFragmentManager, "paid")
        ShadowLooper.idleMainLooper()
        controller.recreate()
        ShadowLooper.idleMainLooper()
        // A null lookup by the tag means the restored sheet removed itself.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("paid"))
    }

    /**
     * Returns an empty list when a node has no Text property.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        // Depth-first search for the first view that is a ViewRootForTest, meaning the Compose
        // host. It returns null when no such view exists yet.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Pre-order flattening: each node comes before its descendants, and the index in fields()
        // and the last() in saveButton depend on this order.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // The unmerged tree keeps child texts in their own nodes, so a button's label may sit
        // below the clickable node. This is why saveButton uses allTexts.
        return all(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts(activity: Activity) = nodes(activity).flatMap { it.texts() }

    /**
     * A node counts as a text field when it exposes the SetText action.
     */
    private fun fields(activity: Activity) = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    /**
     * The node's own texts followed by those of all its descendants, recursively.
     */
    private fun SemanticsNode.allTexts(): List<String> = texts() + children.flatMap { it.allTexts() }

    /**
     * Among clickable nodes whose subtree contains the label, last() takes the latest in
     * pre-order. That excludes any clickable ancestor that also contains the label.
     */
    private fun saveButton(activity: Activity, save: String) =
        nodes(activity).last { it.config.getOrNull(SemanticsActions.OnClick) != null && save in it.allTexts() }

    /**
     * Disabled is a marker property, so a button is enabled exactly when the property is absent.
     */
    private fun saveEnabled(activity: Activity, save: String) =
        saveButton(activity, save).config.getOrNull(SemanticsProperties.Disabled) == null
}
