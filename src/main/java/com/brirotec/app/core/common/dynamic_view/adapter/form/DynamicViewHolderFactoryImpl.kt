package com.brirotec.app.core.common.dynamic_view.adapter.form

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.base.ViewHolderType
import com.brirotec.app.core.common.dynamic_view.view_holder.form.CameraSelfieViewHolder
import com.brirotec.app.core.common.dynamic_view.view_holder.form.CheckboxViewHolder
import com.brirotec.app.core.common.dynamic_view.view_holder.form.DateRangeViewHolder
import com.brirotec.app.core.common.dynamic_view.view_holder.form.DateViewHolder
import com.brirotec.app.core.common.dynamic_view.view_holder.form.DropdownViewHolder
import com.brirotec.app.core.common.dynamic_view.view_holder.form.DropdownViewHolderV2
import com.brirotec.app.core.common.dynamic_view.view_holder.form.EditTextCurrencyViewHolder
import com.brirotec.app.core.common.dynamic_view.view_holder.form.EditTextViewHolder
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolder
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2
import com.brirotec.app.core.common.dynamic_view.view_holder.form.LinearScaleViewHolder
import com.brirotec.app.core.common.dynamic_view.view_holder.form.MapViewHolder
import com.brirotec.app.core.common.dynamic_view.view_holder.form.QRScannerViewHolder
import com.brirotec.app.core.common.dynamic_view.view_holder.form.RadioViewHolder
import com.brirotec.app.core.common.dynamic_view.view_holder.form.SelectMultiViewHolder
import com.brirotec.app.core.common.dynamic_view.view_holder.form.TextAreaViewHolder
import com.brirotec.shared.commons.Version

/**
 * Maps view type ordinals to the form's view holders; the form version picks the older or newer
 * dropdown and file holders (up to v2.0 the older ones).
 */
@Deprecated("duplicate with :dynamicforms")
class DynamicViewHolderFactoryImpl : DynamicViewHolderFactory {
    override fun createViewHolder(
        version: String,
        parent: ViewGroup,
        type: Int,
        listener: DynamicViewHolderListener,
        fragmentManager: FragmentManager,
        activity: Activity
    ): AbstractViewHolder<*> {
        val isV2OrOlder = Version(version) <= Version("v2.0")
        return when (ViewHolderType.entries.getOrNull(type)) {
            ViewHolderType.SELECT -> if (isV2OrOlder) DropdownViewHolder.create(parent, listener) else DropdownViewHolderV2.create(parent, listener)
            ViewHolderType.SELECTMULTI -> SelectMultiViewHolder.create(parent, listener)
            ViewHolderType.CURRENCY -> EditTextCurrencyViewHolder.create(parent)
            ViewHolderType.TEXTAREA -> TextAreaViewHolder.create(parent, listener)
            ViewHolderType.FILE -> if (isV2OrOlder) FileViewHolder.create(parent, listener, activity) else FileViewHolderV2.create(parent, listener, activity)
            ViewHolderType.TIME, ViewHolderType.DATE -> DateViewHolder.create(parent)
            ViewHolderType.RADIO -> RadioViewHolder.create(parent, listener)
            ViewHolderType.DATERANGE -> DateRangeViewHolder.create(parent, listener, fragmentManager)
            ViewHolderType.CAMERA -> CameraSelfieViewHolder.create(parent, listener)
            ViewHolderType.MAP -> MapViewHolder.create(parent, listener)
            ViewHolderType.LINEAR_SCALE -> LinearScaleViewHolder.create(parent, listener)
            ViewHolderType.CHECKBOXES -> CheckboxViewHolder.create(parent, listener)
            ViewHolderType.QRSCANNER -> QRScannerViewHolder.create(parent, listener)
            // TEXT and the other plain inputs (number, email, password, phone number) are text
            // fields, as the components mapper renders any unlisted widget.
            else -> EditTextViewHolder.create(parent)
        }
    }
}
