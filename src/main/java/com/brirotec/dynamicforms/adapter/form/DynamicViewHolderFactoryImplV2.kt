/*
 * Maps the ordinal of a ViewHolderType back to a concrete view holder through a chain of equality
 * checks. Only the select and file fields vary by version: versions at or below v2.0, as Version
 * orders them, get the older holder, and later versions get the V2 holder. Holders that are not
 * given the listener, fragment manager or activity do not receive them. An ordinal that no branch
 * matches produces an UnsupportedViewHolder rather than an exception.
 */
package com.brirotec.dynamicforms.adapter.form

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.base.ViewHolderType
import com.brirotec.dynamicforms.viewholder.form.CameraSelfieViewHolder
import com.brirotec.dynamicforms.viewholder.form.CheckboxViewHolder
import com.brirotec.dynamicforms.viewholder.form.DateRangeViewHolder
import com.brirotec.dynamicforms.viewholder.form.DateViewHolder
import com.brirotec.dynamicforms.viewholder.form.DropdownViewHolder
import com.brirotec.dynamicforms.viewholder.form.DropdownViewHolderV2
import com.brirotec.dynamicforms.viewholder.form.EditTextCurrencyViewHolder
import com.brirotec.dynamicforms.viewholder.form.EditTextViewHolder
import com.brirotec.dynamicforms.viewholder.form.FileViewHolder
import com.brirotec.dynamicforms.viewholder.form.FileViewHolderV2
import com.brirotec.dynamicforms.viewholder.form.LinearScaleViewHolder
import com.brirotec.dynamicforms.viewholder.form.MapViewHolder
import com.brirotec.dynamicforms.viewholder.form.QRScannerViewHolder
import com.brirotec.dynamicforms.viewholder.form.RadioViewHolder
import com.brirotec.dynamicforms.viewholder.form.SelectMultiViewHolder
import com.brirotec.dynamicforms.viewholder.form.TextAreaViewHolder
import com.brirotec.dynamicforms.viewholder.form.UnsupportedViewHolder
import com.brirotec.shared.commons.Version
import com.brirotec.shared.commons.base.activityresulthandler.ActivityResultHandler

class DynamicViewHolderFactoryImplV2 : DynamicViewHolderFactory {
    override fun createViewHolder(version: String, parent: ViewGroup, type: Int, listener: DynamicViewHolderListener, fragmentManager: FragmentManager, activity: Activity, activityResultHandler: ActivityResultHandler): AbstractViewHolder<*> {
        // Branches are checked top to bottom. Each tests the incoming type against a fixed enum
        // ordinal, so the numbers must match those produced by the adapter's getItemViewType for
        // the same enum.
        return when {
            // With the adapter's default "v2.0", both sides are built from the same string, so
            // DropdownViewHolder is chosen. A version that Version orders above it, such as
            // "v2.1", selects DropdownViewHolderV2.
            type == ViewHolderType.SELECT.ordinal -> if (Version(version) <= Version("v2.0")) DropdownViewHolder.create(parent, listener) else DropdownViewHolderV2.create(parent, listener)
            type == ViewHolderType.SELECTMULTI.ordinal -> SelectMultiViewHolder.create(parent, listener)
            type == ViewHolderType.CURRENCY.ordinal -> EditTextCurrencyViewHolder.create(parent)
            type == ViewHolderType.TEXTAREA.ordinal -> TextAreaViewHolder.create(parent, listener)
            // Only the file holders receive the activity and the result handler, which lets them
            // start pickers and receive the results.
            type == ViewHolderType.FILE.ordinal -> if (Version(version) <= Version("v2.0")) FileViewHolder.create(parent, listener, activity, activityResultHandler) else FileViewHolderV2.create(parent, listener, activity, activityResultHandler)
            (type == ViewHolderType.TIME.ordinal) or (type == ViewHolderType.DATE.ordinal) -> DateViewHolder.create(parent)
            type == ViewHolderType.RADIO.ordinal -> RadioViewHolder.create(parent, listener)
            type == ViewHolderType.TEXT.ordinal -> EditTextViewHolder.create(parent)
            // Only the date-range holder is given the fragment manager.
            type == ViewHolderType.DATERANGE.ordinal -> DateRangeViewHolder.create(parent, listener, fragmentManager)
            type == ViewHolderType.CAMERA.ordinal -> CameraSelfieViewHolder.create(parent, listener)
            type == ViewHolderType.MAP.ordinal -> MapViewHolder.create(parent, listener)
            type == ViewHolderType.LINEAR_SCALE.ordinal -> LinearScaleViewHolder.create(parent, listener)
            type == ViewHolderType.CHECKBOXES.ordinal -> CheckboxViewHolder.create(parent, listener)
            type == ViewHolderType.QRSCANNER.ordinal -> QRScannerViewHolder.create(parent, listener)
            else -> UnsupportedViewHolder.create(parent)
        }
    }
}
