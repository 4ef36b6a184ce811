/*
 * Drives FilePreviewActivity under Robolectric and reads its Compose screen through the semantics
 * tree instead of through views. open builds the activity from its own provideIntent factory.
 * nodes walks the view hierarchy to the Compose root and flattens its unmerged semantics tree;
 * texts and click both read that flat list. One case opens a URL with a fragment and edit rights,
 * then deletes. The other opens a bare URL without edit rights and expects the see-note action but
 * no delete.
 */
package com.brirotec.app.presentation.page.filepreview

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.start.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** G2 helper: a picked file opens in the preview with its notes (from the URL fragment); delete hands RESULT_DELETE back. */
@RunWith(RobolectricTestRunner::class)
class FilePreviewActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The theme is set on the built activity before setup runs onCreate, so it is in place when
     * the screen first inflates.
     */
    private fun open(url: String, isEdit: Boolean): Activity =
        Robolectric.buildActivity(FilePreviewActivity::class.java, FilePreviewActivity.provideIntent(app, url, isEdit))
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    @Test
    fun showsFileAndNotesAndDeletes() {
        val activity = open("https://file.workhub.example/files/report.pdf#Rak%20kosong", isEdit = true)
        // The percent-encoded fragment must show decoded, with %20 read as a space. The wait also
        // lets Compose settle its first frame before texts are read.
        idleUntil { "Rak kosong" in texts(activity) }
        val shown = texts(activity)
        assertTrue(shown.toString(), "report.pdf" in shown)
        assertTrue(app.getString(R.string.title_download) in shown)

        click(activity, app.getString(R.string.button_delete))
        // shadowOf exposes the code passed to setResult, which the caller would receive as its
        // activity result.
        assertEquals(FilePreviewActivity.RESULT_DELETE, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutNotesOrEditOffersSeeNoteButNoDelete() {
        val activity = open("https://file.workhub.example/files/photo.jpg", isEdit = false)
        // Waiting on the see-note label proves the screen has composed, so the absence of delete
        // checked next is meaningful.
        idleUntil { app.getString(R.string.button_see_note) in texts(activity) }
        assertFalse(app.getString(R.string.button_delete) in texts(activity))
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        // Depth-first, children in index order; the first ViewRootForTest found is the Compose
        // host that owns the semantics tree.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The !! fails the test at once if no Compose content is attached. The unmerged tree keeps
        // each text on its own node instead of folding it into its clickable parent.
        val root = find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(root)
    }

    /**
     * A node may carry several Text entries; nodes without text contribute nothing through
     * orEmpty.
     */
    private fun texts(activity: Activity) =
        nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(activity: Activity, text: String) {
        fun hasText(n: SemanticsNode): Boolean =
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || n.children.any { hasText(it) }
        // In pre-order the innermost clickable holding the text comes after its ancestors, so last
        // picks it. If nothing matches, for example when delete is not offered, last throws
        // NoSuchElementException.
        nodes(activity).last { it.config.getOrNull(SemanticsActions.OnClick) != null && hasText(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
