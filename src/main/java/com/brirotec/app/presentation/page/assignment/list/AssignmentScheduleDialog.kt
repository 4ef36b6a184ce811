/*
 * Shows a list of dates in a fully expanded bottom sheet with a close button. Each call to show
 * builds a new dialog, binding and adapter, so bottomDialog refers only to the latest sheet.
 */
package com.brirotec.app.presentation.page.assignment.list

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.databinding.DialogAssignmentScheduleBinding
import java.util.ArrayList
import java.util.Date

class AssignmentScheduleDialog(private val activity: Activity) {

    /**
     * Assigned in show, which must run before the close listener can dismiss it.
     */
    private lateinit var bottomDialog: BottomSheetDialog

    fun show(list: ArrayList<Date>) {
        bottomDialog = BottomSheetDialog(activity)
        val binding = DialogAssignmentScheduleBinding.inflate(LayoutInflater.from(activity))
        bottomDialog.setContentView(binding.root)
        bottomDialog.fullExpanded(binding.root)

        val adapter = AssignmentScheduleAdapter()
        adapter.setItem(list)
        binding.recyclerView.adapter = adapter

        binding.imageClose.setOnClickListener {
            bottomDialog.dismiss()
        }

        bottomDialog.show()
    }
}
