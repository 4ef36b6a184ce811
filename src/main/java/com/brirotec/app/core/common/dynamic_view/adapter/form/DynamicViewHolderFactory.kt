package com.brirotec.app.core.common.dynamic_view.adapter.form

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder

/**
 * Builds the view holder for one adapter view type.
 */
@Deprecated("duplicate with :dynamicforms")
interface DynamicViewHolderFactory {
    /**
     * The type argument is a ViewHolderType ordinal, as produced by the adapter's getItemViewType.
     */
    fun createViewHolder(
        version: String,
        parent: ViewGroup,
        type: Int,
        listener: DynamicViewHolderListener,
        fragmentManager: FragmentManager,
        activity: Activity
    ): AbstractViewHolder<*>
}
