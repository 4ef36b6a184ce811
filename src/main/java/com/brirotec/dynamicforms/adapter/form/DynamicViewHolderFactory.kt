/*
 * Turns a view type number, a version string and the adapter's shared Android objects into a view
 * holder. DynamicViewAdapter calls it from onCreateViewHolder with the ordinal that
 * getItemViewType returned.
 */
package com.brirotec.dynamicforms.adapter.form

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.shared.commons.base.activityresulthandler.ActivityResultHandler

interface DynamicViewHolderFactory {
    fun createViewHolder(version: String, parent: ViewGroup, type: Int, listener: DynamicViewHolderListener, fragmentManager: FragmentManager, activity: Activity, activityResultHandler: ActivityResultHandler): AbstractViewHolder<*>
}
