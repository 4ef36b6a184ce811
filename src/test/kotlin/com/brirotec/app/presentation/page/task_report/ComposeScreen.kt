/*
 * Reads and taps a Compose screen through its semantics tree. nodes finds the first
 * ViewRootForTest under the decor view, lays it out and flattens the unmerged semantics tree
 * depth-first; texts and click build on it. Every read lays the screen out again, so calls may
 * follow state changes without an explicit draw.
 */
package com.brirotec.app.presentation.page.task_report

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * A Compose screen as a user meets it: shown texts and taps. Robolectric draws nothing, and Compose
 * lays out a changed part whose size can't move the window (a list under a fixed-height slot) only
 * when the view draws; so each read lays the screen out first, as Compose's own test rule does.
 */
object ComposeScreen {
    @OptIn(ExperimentalComposeUiApi::class)
    fun nodes(activity: Activity): List<SemanticsNode> {
        // Depth-first over the view tree; it returns null when no Compose root exists, and the !!
        // below then throws.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val root = find(activity.window.decorView)!!.apply { measureAndLayoutForTest() }
        return all(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Joins the plain Text values with a text field's EditableText, so typed input is found the
     * same way a label is.
     */
    fun textsOf(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)

    fun texts(activity: Activity) = nodes(activity).flatMap { textsOf(it) }

    /**
     * Walks up until a node with OnClick; if none exists up to the root, parent!! throws.
     */
    fun SemanticsNode.clickableParent(): SemanticsNode =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else parent!!.clickableParent()

    /** Taps the first shown node with [text], or the nearest clickable node holding it. */
    fun click(activity: Activity, text: String) {
        // The match is exact against each text, not a substring; when nothing matches, the failure
        // lists every text on the screen.
        nodes(activity).firstOrNull { text in textsOf(it) }.let { checkNotNull(it) { "$text not in ${texts(activity)}" } }
            .clickableParent().config[SemanticsActions.OnClick].action!!.invoke()
    }
}
