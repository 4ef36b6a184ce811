/*
 * Shows a month-by-month shift schedule that the user steps through with previous and next
 * buttons. Each step picks a month from the list the view model generates, works out that month's
 * first and last instant, formats them and asks the view model for working days. The shifts
 * LiveData is observed once in setup, and each successful reply is mapped over the selected month
 * and its range and given to the adapter. The month fields are written by updateMonth and read
 * later by the response handler.
 */
package com.brirotec.app.presentation.page.job.shift

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.util.CalendarViewUtil
import com.brirotec.app.core.extension.data_type.removeTime
import com.brirotec.app.core.extension.data_type.setToEndTime
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.BranchMonthlyShift
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.ActivityMonthlyShiftBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class MonthlyShiftActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Builds a plain Intent with no extras, so the screen always opens on the starting month.
         */
        fun generateIntent(context: Context) = Intent(context, MonthlyShiftActivity::class.java)
    }

    /**
     * Lazy, so the layout is inflated on first access in onCreate, when layoutInflater is
     * available.
     */
    val viewBinding: ActivityMonthlyShiftBinding by lazy { ActivityMonthlyShiftBinding.inflate(layoutInflater) }
    override fun setToolbar(): Toolbar = viewBinding.baseToolbar.toolbar

    private val viewModel: MonthlyShiftViewModel by viewModel()

    private val shiftAdapter by lazy { MonthlyShiftAdapter() }

    /**
     * updateMonth reads months[indexMonth] without a check, so the generated list must hold at
     * least four entries for the starting index.
     */
    private var months = arrayListOf<Calendar>()
    // Index 3 is the month on which the "scroll to today" button is shown
    private var indexMonth: Int = 3
    private var selectedMonth = Calendar.getInstance()
    private var startMonthDate = Calendar.getInstance()
    private var endMonthDate = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setup()
    }

    private fun setup() {
        viewBinding.baseToolbar.toolbar.title = getString(R.string.text_monthly_shift_title)
        initListener()
        viewModel.shifts.observe(this, ::branchShiftsResponse)

        // The list must be assigned before updateMonth, which indexes into it.
        months = viewModel.generateMonth()
        updateMonth()

        viewBinding.rvShift.adapter = shiftAdapter
    }

    private fun initListener() {
        viewBinding.ivPrevMonth.setOnClickListener(this)
        viewBinding.ivNextMonth.setOnClickListener(this)
        viewBinding.buttonScrollToday.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when(view) {
            viewBinding.ivPrevMonth -> {
                // The bounds checks keep indexMonth between 0 and months.size - 1, so clicks at
                // either end do nothing.
                if (indexMonth > 0) {
                    indexMonth--
                    updateMonth()
                }
            }
            viewBinding.ivNextMonth -> {
                if (indexMonth < months.size-1) {
                    indexMonth++
                    updateMonth()
                }
            }
            viewBinding.buttonScrollToday -> {
                // Uses today's day of the month plus one as the list position; on the 15th, for
                // example, it scrolls to position 16.
                val index = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)+1
                scrollCurrentDate(index)
            }
        }
    }

    private fun updateMonth() {
        selectedMonth = months[indexMonth]

        startMonthDate = CalendarViewUtil.getFirstLastMonth(selectedMonth, true)
        endMonthDate = CalendarViewUtil.getFirstLastMonth(selectedMonth, false)

        // Both bounds are changed in place after getFirstLastMonth, so the range sent to the
        // server depends on this order.
        startMonthDate.removeTime()
        endMonthDate.setToEndTime()

        viewBinding.buttonScrollToday.setVisible(indexMonth == 3)
        viewBinding.textActiveMonth.text = DateHelper.convertDateToString(selectedMonth.time, DatePattern.MONTH_PREVIEW)

        val startDate = DateHelper.convertDateToString(startMonthDate.time, DatePattern.POST_DATE_TIME)
        val endDate = DateHelper.convertDateToString(endMonthDate.time, DatePattern.POST_DATE_TIME)
        // Every month change sends a new request, and its reply comes back through
        // branchShiftsResponse.
        viewModel.getWorkingDays(startDate, endDate)
    }

    private fun branchShiftsResponse(shiftsResponse: ResultState<List<BranchMonthlyShift>?>) {
        when (shiftsResponse) {
            is ResultState.Success -> {
                shiftsResponse.data?.let {
                    // Only the first branch's shifts are used, and an empty list passes null
                    // shifts. A null data field leaves the adapter unchanged.
                    val shifts = if (it.isNotEmpty()) it[0].shifts else null
                    // The month and range fields are read when the response arrives; the view model
                    // drops a reply to an older request, so they are those of the month asked for.
                    val shift = viewModel.mappingShiftData(
                        selectedMonth,
                        startMonthDate,
                        endMonthDate,
                        shifts
                    )
                    shiftAdapter.setItem(shift)
                }
            }

            is ResultState.Error -> {
                // A bad request (400) is silently ignored
                if (shiftsResponse.errorCode != 400) {
                    handleError(shiftsResponse)
                }
            }
            else -> {}
        }
    }

    private fun scrollCurrentDate(index: Int) {
        // Waits 500 ms before the smooth scroll, and does not check the position against the
        // adapter's item count.
        viewBinding.rvShift.postDelayed({
            viewBinding.rvShift.smoothScrollToPosition(index)
        }, 500)
    }
}
