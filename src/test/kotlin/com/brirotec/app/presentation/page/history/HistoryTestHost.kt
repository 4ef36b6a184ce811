/*
 * Shared helpers for the history tests. They provide an activity that hosts one history fragment,
 * a reset for StandInBackend's data folder, and readers that find an activity's Compose root and
 * work on its semantics tree. A test typically shows a tab with HistoryTabHost.show and waits with
 * idleUntilShown or idleUntil. It then reads with composeTexts and taps with clickText. Tests that
 * switch data folders call restoreStandInData in @After.
 */
package com.brirotec.app.presentation.page.history

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.idleUntil
import java.io.File
import org.robolectric.Robolectric

/** Hosts one History tab as the dashboard does (its fragments need a BaseActivity). */
class HistoryTabHost : BaseActivity() {
    companion object {
        /**
         * The theme is set before setup runs onCreate. windowFocusChanged(true) gives the window
         * focus. commitNow adds the tab synchronously into the content frame, so the caller can
         * start waiting on it at once.
         */
        fun show(tab: Fragment): HistoryTabHost = Robolectric.buildActivity(HistoryTabHost::class.java)
            .apply { get().setTheme(R.style.AppTheme) }.setup().windowFocusChanged(true).get()
            .apply { supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow() }
    }
}

/** Gives the stand-in its shared data folder back (other tests read stubs/backend/data). */
fun restoreStandInData() {
    // If the standin.data system property is unset, dataDir is left unchanged.
    System.getProperty("standin.data")?.let { StandInBackend.dataDir = File(it) }
}

/**
 * Idles until [done]; a Compose screen measures its lazy lists when drawn, and Robolectric does not draw,
 * so each round asks the Compose views of [activity] for a layout pass instead.
 */
fun idleUntilShown(activity: Activity, done: () -> Boolean) = idleUntil {
    // Only Compose roots are asked for a layout. Other groups are descended into, while a
    // ViewRootForTest's own children are not walked.
    fun layout(v: View) { if (v is ViewRootForTest) v.view.requestLayout() else (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { layout(g.getChildAt(it)) } } }
    layout(activity.window.decorView)
    done()
}

/** The history tests' reading of Compose screens: the texts they show, and a tap on a text. */
internal fun composeNodes(activity: Activity): List<SemanticsNode> {
    fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
    // Returns an empty list when no Compose root exists yet, so composeTexts yields nothing and a
    // wait keeps polling.
    return find(activity.window.decorView)?.let { all(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
}

internal fun composeTexts(activity: Activity) =
    composeNodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Taps the innermost clickable node around the node showing [text]. */
internal fun clickText(activity: Activity, text: String) {
    val nodes = composeNodes(activity)
    // last takes the final match in pre-order, the deepest or latest node showing the text. It
    // throws if no node shows it.
    var node: SemanticsNode? = nodes.last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    // Climbs parents until one has an OnClick. If none does, node ends as null and the !! below
    // fails.
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}
