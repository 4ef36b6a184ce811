/*
 * Shows each of the app's dialogs in a Robolectric AppCompatActivity and checks, through their
 * views, what the user sees and what their buttons hand back. Plain dialogs are found with
 * ShadowDialog.getLatestDialog. Fragment dialogs are shown on the activity's fragment manager, and
 * the main looper is idled so their transactions run. Two tests recreate the activity to check
 * that a fragment dialog is restored, and two replace a list's rows to check that no stale rows
 * stay laid out.
 */
package com.brirotec.app.presentation.dialog

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.data.remote.model.Filter
import com.brirotec.app.domain.model.SimpleItem
import com.brirotec.app.presentation.adapter.SimpleItemAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppDialogsTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own activity, already set up to
     * the resumed state.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun filterKeepsOneChoiceAndHandsBackACopyOnApply() {
        val filters = arrayListOf(Filter(true, "Semua", ""), Filter(false, "Disetujui", "approved"), Filter(false, "Ditolak", "rejected"))
        var applied: List<Filter>? = null
        FilterDialog(activity, "Filter") { applied = it }.show(filters)
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerViewFilter)
        // Measuring and laying out the list by hand creates the row view holders that the next
        // click needs.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        // Clicks the second row, "Disetujui", which must take the one selection away from "Semua".
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.buttonApply).performClick()

        // Only "approved" remains selected in the handed-back list, so the first row was
        // deselected.
        assertEquals(listOf("approved"), applied!!.filter { it.isSelected }.map { it.value })
        assertTrue(filters[0].isSelected) // the caller's list is left as it was
        assertFalse(dialog.isShowing)
    }

    @Test
    fun fullScreenResultIsAcknowledgedOnlyByItsButton() {
        var finished = 0
        // The arguments are an icon, a title, the description checked below and the button label.
        val dialog = FullScreenDialog.newInstance(R.drawable.ic_checkbox, "Terkirim", "Laporan terkirim", "Saya mengerti")
        dialog.setDialogListener(object : FullScreenDialog.DialogListener {
            override fun onDialogFinish() { finished++ }
        })
        dialog.show(activity.supportFragmentManager, "result")
        ShadowLooper.idleMainLooper()
        val view = dialog.requireView()
        assertEquals("Laporan terkirim", view.findViewById<TextView>(R.id.text_desc_full_screen_dialog).text.toString())
        // Not cancelable, so back or an outside touch cannot dismiss it; the button is the only
        // way out.
        assertFalse(dialog.isCancelable)

        view.findViewById<View>(R.id.button_full_screen_dialog).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, finished)
        // One click both calls onDialogFinish once and removes the fragment from the manager.
        assertNull(activity.supportFragmentManager.findFragmentByTag("result"))
    }

    @Test
    fun generalDialogButtonRunsItsActionAndCloses() {
        var clicked = false
        GeneralDialog(activity).showDialog(title = "Draf dihapus", buttonText = "Tutup") { clicked = true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Draf dihapus", dialog.findViewById<TextView>(R.id.textTitle).text.toString())
        // With no description given, the description view is hidden.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.textDesc).visibility)
        // The button shows buttonText, and a click runs the lambda and dismisses the dialog.
        dialog.findViewById<TextView>(R.id.buttonTop).apply { assertEquals("Tutup", text.toString()) }.performClick()
        assertTrue(clicked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun imagePreviewSurvivesRecreation() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        PreviewImageDialog.newInstance("", {}, false).show(controller.get().supportFragmentManager, "preview")
        ShadowLooper.idleMainLooper()
        // recreate destroys the activity and builds a new one. Finding the tag afterwards shows
        // the fragment manager restored the dialog as a PreviewImageDialog.
        controller.recreate()
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("preview") is PreviewImageDialog)
    }

    @Test
    fun simpleListSurvivesRecreation() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        SimpleListDialog.newInstance("Jawaban", listOf(SimpleItem("Toko Maju")), SimpleItemAdapter())
            .show(controller.get().supportFragmentManager, "list")
        ShadowLooper.idleMainLooper()
        controller.recreate()
        ShadowLooper.idleMainLooper()
        // The restored dialog must still show the title it was created with.
        val restored = controller.get().supportFragmentManager.findFragmentByTag("list") as SimpleListDialog<*>
        assertEquals("Jawaban", restored.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun simpleListGivenAShorterListShowsOnlyItsRows() {
        val dialog = SimpleListDialog.newInstance("Jawaban", listOf(SimpleItem("A"), SimpleItem("B"), SimpleItem("C")), SimpleItemAdapter())
        dialog.show(activity.supportFragmentManager, "list")
        ShadowLooper.idleMainLooper()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rvItems)
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        // Replaces three laid-out items with one, then lays out again. Only one row may remain.
        dialog.setItems(listOf(SimpleItem("Toko Maju")))
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        assertEquals(1, list.childCount)
    }

    @Test
    fun progressShownTwiceLeavesOnlyTheNewDialogOnScreen() {
        val loading = LoadingDialog(activity)
        loading.showDialogWithProgress(false)
        val first = ShadowDialog.getLatestDialog()
        // The second call must leave the first dialog no longer showing, so at most one progress
        // dialog is visible.
        loading.showDialogWithProgress(false)
        assertFalse(first.isShowing)
        loading.hideDialogWithProgress()
        // hideDialogWithProgress closes the newest dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
