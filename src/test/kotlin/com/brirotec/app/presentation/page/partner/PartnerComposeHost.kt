/*
 * Finds and drives Compose nodes of an activity's screen for the partner tests. It reuses
 * ComposeScreen's node and text lists and matches nodes by their test tag.
 */
package com.brirotec.app.presentation.page.partner

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.brirotec.app.presentation.page.task_report.ComposeScreen

/** The partner screens' Compose content as a user meets it: shown texts, taps and typing by test tag. */
object PartnerComposeHost {
    fun nodes(activity: Activity): List<SemanticsNode> = ComposeScreen.nodes(activity)

    fun texts(activity: Activity) = ComposeScreen.texts(activity)

    /**
     * first throws NoSuchElementException when no node carries the tag.
     */
    fun tagged(activity: Activity, tag: String) = nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /**
     * Calls the node's OnClick action directly, as a tap would; the !! fails when that action has
     * no lambda.
     */
    fun tap(activity: Activity, tag: String) = tagged(activity, tag).config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Because && binds tighter than ||, a node matches in two cases: it carries the tag itself, or
     * its parent carries the tag and the node has a SetText action.
     */
    fun type(activity: Activity, tag: String, text: String) =
        nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.TestTag) == tag || n.parent?.config?.getOrNull(SemanticsProperties.TestTag) == tag && n.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}
