/*
 * Shows a bottom sheet that lists filters through a FilterRecyclerAdapter and returns the edited
 * selection through imageCallback when Apply is pressed. Each show call builds a fresh sheet and
 * binding and works on copies of the given filters made with copy(). Closing through the close
 * icon drops the edits, and clearSelected can reset the selection from outside while the sheet is
 * open.
 */
package com.brirotec.app.presentation.dialog

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.data.remote.model.Filter
import com.brirotec.app.databinding.DialogFilterHistoryBinding
import com.brirotec.app.presentation.adapter.FilterRecyclerAdapter

class FilterDialog(
    private val activity: Activity,
    private val title: String? = null,
    private val imageCallback: (listCopyOfFilter: ArrayList<Filter>) -> Unit,
) {

    /**
     * Assigned on each show call; every call replaces the previous sheet.
     */
    private lateinit var bottomDialog: BottomSheetDialog
    /**
     * Null until the first show, so clearSelected before that does nothing.
     */
    private var adapter: FilterRecyclerAdapter? = null

    fun show(list: ArrayList<Filter>) {

        // The adapter edits these copies; only Apply hands them back.
        val listCopyOfFilter = ArrayList(list.map { it.copy() })

        bottomDialog = BottomSheetDialog(activity)
        val layout = DialogFilterHistoryBinding.inflate(LayoutInflater.from(activity))
        bottomDialog.setContentView(layout.root)

        bottomDialog.fullExpanded(
            content = layout.root,
        )

        adapter = FilterRecyclerAdapter(
            listCopyOfFilter,
        )

        layout.recyclerViewFilter.adapter = adapter

        layout.imageClose.setOnClickListener {
            bottomDialog.dismiss()
        }

        layout.buttonClear.setOnClickListener {
            adapter?.clearSelected()
        }

        layout.buttonApply.setOnClickListener {
            // The sheet is dismissed before the caller receives the copied list.
            bottomDialog.dismiss()
            imageCallback.invoke(listCopyOfFilter)
        }

        // Without a title, the layout keeps its own title text.
        if (title != null) {
            layout.textTitle.apply {
                text = title
            }
        }

        bottomDialog.show()
    }

    fun clearSelected() {
        adapter?.clearSelected()
    }
}
