/*
 * Shows a bottom sheet that lists monthly shift schedules in a RecyclerView, with the current
 * month's entry expanded. The adapter lives as long as this object, so setData fills the same list
 * whether it runs before or after showDialog. showDialog closes any sheet that is still showing
 * and builds a new one around that adapter. When scrolling reaches the bottom of the list, the
 * constructor's itemClickListener is called.
 */
package com.brirotec.app.presentation.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.app.core.common.RecyclerViewScrollListener
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.data.remote.model.BranchMonthlyShift
import com.brirotec.app.databinding.DialogWorkingDaysScheduleBinding
import com.brirotec.app.presentation.adapter.workingdays.WorkingMonthsScheduleAdapter
import java.util.Calendar
import java.util.Date

class WorkingDaysScheduleDialog(
  val activity: Activity,
  private val itemClickListener: () -> Unit,
) : RecyclerViewScrollListener.Listener {

  /**
   * Nullable so showDialog can find and dismiss a previous sheet before replacing it.
   */
  private var bottomDialog: BottomSheetDialog? = null
  private val adapter: WorkingMonthsScheduleAdapter = WorkingMonthsScheduleAdapter()

  fun showDialog() {
    if (bottomDialog?.isShowing == true) {
      bottomDialog?.dismiss()
    }

    bottomDialog = BottomSheetDialog(activity)
    val bindingDialog = DialogWorkingDaysScheduleBinding.inflate(LayoutInflater.from(activity))
    bottomDialog?.setContentView(bindingDialog.root)
    bottomDialog?.show()
    bottomDialog?.fullExpanded(bindingDialog.root)

    val layoutManager = LinearLayoutManager(activity)

    bindingDialog.apply {
      recyclerViewWorkingDays.run {
        this.layoutManager = layoutManager
        // This object receives the scroll callbacks; only the bottom-of-list one does anything.
        addOnScrollListener(RecyclerViewScrollListener(layoutManager, this@WorkingDaysScheduleDialog))
        adapter = this@WorkingDaysScheduleDialog.adapter
      }

      buttonClose.setOnClickListener {
        bottomDialog?.dismiss()
      }
    }
  }

  override fun onTopOffListMessage() { }

  override fun onMiddleOffListMessage() { }

  /**
   * Each bottom-of-list report from RecyclerViewScrollListener calls the caller's lambda.
   */
  override fun onBottomOffListMessage() {
    itemClickListener()
  }

  /**
   * Parses data.month with the SIMPLE_SECOND_TIME_ZONE pattern and compares only the
   * Calendar.MONTH fields (0-based), so an item dated in March matches whenever today is in March.
   */
  private fun isCurrentMonth(data: BranchMonthlyShift): Boolean {
    val currentCalender = Calendar.getInstance()
    val calender = Calendar.getInstance()

    currentCalender.time = Date()
    calender.time = DateHelper.convertResponseTimeToDate(data.month, ResponsePattern.SIMPLE_SECOND_TIME_ZONE)

    val currentMonth = currentCalender.get(Calendar.MONTH)
    val selectedMonth = calender.get(Calendar.MONTH)

    return currentMonth == selectedMonth
  }

  fun setData(data: List<BranchMonthlyShift>) {
    // Sets isExpanded on the caller's own items, then gives the adapter a new mutable list that
    // holds those same item objects.
    data.forEach { it.isExpanded = isCurrentMonth(it) }
    adapter.setItem(data.toMutableList())
  }
}
