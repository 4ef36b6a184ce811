/*
 * The molecule holders reach the host screen only through this contract. TaskSubmissionAdapter
 * copies its callback into each holder it creates, and a holder calls back here when its field
 * needs a dialog, a picker, another screen or a new section target.
 */
package com.brirotec.app.presentation.adapter

import android.content.Intent
import com.brirotec.app.data.remote.model.DynamicView

/**
 * What the json schema V1 form molecules (adapter/molecule) ask of the screen that hosts the form:
 * to build the form's pickers, open the file chooser for a field, upload a field's file again,
 * pick a location and take the picked one back, open another screen, and recompute the section a
 * choice jumps to. Opening a screen and the section jump do nothing unless the screen overrides
 * them (a form without sections has no jumps).
 */
@Deprecated("This class is only support for json schema V1, @since v2.7.0 This feature is no longer in maintenance", level = DeprecationLevel.WARNING)
interface FormInterface {
    fun setupForm()

    fun showFileDialog(widget: String, key: String)

    fun resendFile(data: DynamicView)

    /**
     * Both location widgets share one molecule, so the flag tells which kind asked.
     */
    fun showLocation(data: DynamicView, isFixLocation: Boolean)

    /** The location picker's result (extra "locationData"), or null when it was cancelled. */
    fun locationData(intent: Intent?)

    fun openActivity(intent: Intent) = Unit

    fun updateSectionTarget() = Unit
}
