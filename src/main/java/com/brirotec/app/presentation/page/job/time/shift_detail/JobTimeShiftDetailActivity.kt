/*
 * Shows one project's shift screen. The Project in the intent is fetched again through the view
 * model, and its LiveData streams drive the greeting, the today's-shift card, the on-going shift
 * list and a weekly upcoming list. setupView wires the listeners and adapters first; setup then
 * reads the intent, registers the observers and sends the first request, so the adapters exist
 * before any data arrives. Tapping an on-going shift opens the selfie flow or the time submission
 * flow, depending on the project's attendance method. The project field is replaced by each
 * fetched Project and is read by every navigation and dialog action.
 */
package com.brirotec.app.presentation.page.job.time.shift_detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.extension.data_type.isSelfie
import com.brirotec.app.core.extension.view.setInvisible
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Shift
import com.brirotec.app.data.remote.model.ShiftStatus
import com.brirotec.app.data.remote.model.WeeklyShift
import com.brirotec.app.databinding.ActivityJobTimeShiftDetailBinding
import com.brirotec.app.presentation.dialog.TimeShiftIncomeDialog
import com.brirotec.app.presentation.page.job.time.self_instruction.JobTimeSelfieInstructionActivity
import com.brirotec.app.presentation.page.job.time.submission.JobTimeSubmissionActivity
import com.brirotec.app.presentation.page.project_description.ProjectDescriptionActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date

class JobTimeShiftDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Inflated lazily on first access, so setContentView and the toolbar use the same binding
     * instance.
     */
    private val binding by lazy { ActivityJobTimeShiftDetailBinding.inflate(layoutInflater) }
    private val shiftUpcomingAdapter = ShiftWeekAdapter()
    private val viewModel: JobTimeShiftDetailViewModel by viewModel()
    /**
     * Assigned in setupView because it needs the ::onItemClicked reference; showData fills it with
     * the project's current shifts.
     */
    private lateinit var shiftOnGoingAdapter: ShiftOnGoingAdapter
    /**
     * Set from the intent extra in setup, then overwritten by showData with the fetched copy.
     */
    private lateinit var project: Project
    override fun setToolbar(): Toolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupView()
        setup()
    }

    private fun setup() {
        // Reads the key written by generateIntent. Without it the screen finishes before any
        // observer is registered, so nothing later reads the unset project.
        val projectIntent = intent.getParcelableExtra<Project>("project")
        if (projectIntent == null) {
            finish()
            return
        } else {
            project = projectIntent
        }

        viewModel.project.observe(this) { dataResponse(it) }
        viewModel.shifts.observe(this) { shiftResponse(it) }
        viewModel.loader.observe(this, ::handleLoader)
        // The text keeps its place in the layout but is made invisible whenever the view model
        // emits false.
        viewModel.buttonLoadMore.observe(this) { binding.textLoadMore.setInvisible(!it) }
        // The status value is taken apart as a pair: the status and the next shift time string,
        // which may be null.
        viewModel.shiftStatus.observe(this) { (shiftStatus, nextShiftAt) ->
            handleShiftStatus(
                shiftStatus,
                nextShiftAt
            )
        }

        getProject()
    }

    private fun setupView() {
        binding.frameProjectDescription.setOnClickListener(this)
        binding.frameProjectIncome.setOnClickListener(this)
        binding.textLoadMore.setOnClickListener(this)
        shiftOnGoingAdapter = ShiftOnGoingAdapter(::onItemClicked)
        binding.recyclerViewNextShift.adapter = shiftUpcomingAdapter
        binding.recyclerViewOnGoing.adapter = shiftOnGoingAdapter
    }

    private fun getProject() {
        // Passes 1, the same code that onDialogResponse checks before fetching the project again.
        viewModel.getProject(project.id, 1)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.frameProjectDescription -> navigateToProjectDescription()
            binding.frameProjectIncome -> feeDialog()
            binding.textLoadMore -> loadMoreShifting()
        }
    }

    /**
     * The dialog is built on every tap but shown only when payment info exists; showData already
     * hides the frame otherwise.
     */
    private fun feeDialog() {
        TimeShiftIncomeDialog(this).apply {
            project.payment_info?.let { show(it) }
        }
    }

    private fun loadMoreShifting() {
        // 2 is the request code that an error carries; the view model's paging week decides which
        // week is fetched.
        viewModel.getShifting(project.id, 2)
    }

    /**
     * Only a Success whose data is a Project reaches showData; other Success payloads and states
     * that are not results are ignored.
     */
    private fun dataResponse(it: ResultState<*>) {
        when (it) {
            is ResultState.Success -> if (it.data is Project) showData(it.data)
            is ResultState.Error -> handleError(it)
            else -> Unit
        }
    }

    /**
     * Maps each status to a description string, card color and icon, then sets the date text and
     * text colors. For FREE the card is green with the holiday icon, the on-going list is hidden
     * and the date shows the formatted nextShiftAt. For NO_PROJECT the card is very light grey,
     * the texts use gun_metal and the date is hidden.
     */
    private fun handleShiftStatus(shiftStatus: ShiftStatus, nextShiftAt: String?) {
        val (descRes, backgroundColorRes, drawableImage) = when (shiftStatus) {
            ShiftStatus.ON_SHIFT -> Triple(
                R.string.text_shift_desc_on_going,
                R.color.blue,
                R.drawable.ic_working
            )
            ShiftStatus.DONE -> Triple(
                R.string.text_shift_desc_done,
                R.color.green,
                R.drawable.ic_working_done
            )
            ShiftStatus.FREE -> Triple(
                R.string.text_shift_desc_free,
                R.color.green,
                R.drawable.ic_holiday
            )
            ShiftStatus.NEXT_SHIFT -> Triple(
                R.string.text_shift_desc_next_shift,
                R.color.green,
                R.drawable.ic_working_done
            )
            ShiftStatus.NO_PROJECT -> Triple(
                R.string.text_shift_desc_no_project,
                R.color.very_light_grey,
                R.drawable.ic_no_project_shift
            )
        }
        val recyclerViewVisible = shiftStatus == ShiftStatus.ON_SHIFT
        val textNameColorRes =
            if (shiftStatus != ShiftStatus.NO_PROJECT) R.color.off_white else R.color.gun_metal

        binding.recyclerViewOnGoing.setVisible(recyclerViewVisible)
        val (textDateVisible, textDate) = when (shiftStatus) {
            ShiftStatus.ON_SHIFT -> true to getToday()
            ShiftStatus.DONE -> false to ""
            ShiftStatus.FREE -> true to parseNextShiftDate(nextShiftAt)
            ShiftStatus.NEXT_SHIFT -> true to parseNextShiftDate(nextShiftAt)
            ShiftStatus.NO_PROJECT -> false to ""
        }
        binding.textDate.apply {
            text = textDate
            setVisible(textDateVisible)
        }
        binding.textNameJobOngoing.setTextColor(
            ContextCompat.getColor(
                this,
                textNameColorRes
            )
        )
        // Every description string takes today's date as its argument and is rendered as HTML.
        val html = getString(descRes, getToday())
        binding.textDescJobOngoing.apply {
            text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
            setTextColor(ContextCompat.getColor(this@JobTimeShiftDetailActivity, textNameColorRes))
        }
        binding.imageState.setImageDrawable(ContextCompat.getDrawable(this, drawableImage))
        // The color resource is read as a string and parsed, so it must resolve to a color literal
        // such as #RRGGBB.
        binding.frameJobOnGoing.setCardBackgroundColor(Color.parseColor(resources.getString(backgroundColorRes)))
    }

    /**
     * Code 1 belongs to the project request in getProject, so this runs that fetch again.
     */
    override fun onDialogResponse(requestCode: Int) {
        super.onDialogResponse(requestCode)
        if (requestCode == 1) getProject()
    }

    private fun showData(project: Project) {
        binding.scrollView.setVisible(true)
        this.project = project
        // The name comes from the stored account and may be null; it is inserted into an HTML
        // greeting.
        val name = getSharedPreferences().account?.name
        val html = getString(R.string.text_hello_name, name)
        binding.textNameJobOngoing.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.toolbar.title = project.title
        // Project Payment!
        binding.frameProjectIncome.setVisible(project.payment_info != null)

        // Project Shift Today
        project.current_shifts?.let { shiftOnGoingAdapter.setShifts(it) }
    }

    private fun onItemClicked(shift: Shift) {
        // Selfie attendance goes to the instruction screen; any other method goes straight to the
        // time submission screen.
        if (project.attendance_method.isSelfie()) {
            navigateToSelfieDetail(shift)
        } else {
            navigateToTimeSubmission(shift)
        }
    }

    private fun getToday(): String {
        // Formats the current moment with DateHelper's schedule pattern for display.
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        return DateHelper.dateScheduleFormat(calendar.time)
    }

    /**
     * A null nextShiftAt makes date!! throw; the exception is caught and turned into an empty date
     * string.
     */
    private fun parseNextShiftDate(date: String?): String = try {
        DateHelper.convertResponseTimeToString(date!!, DatePattern.COMPLEX_DATE, ResponsePattern.SIMPLE_SECOND_TIME_ZONE)
    } catch (e: NullPointerException) {
        ""
    }

    private fun shiftResponse(it: ResultState<List<WeeklyShift>>) {
        when (it) {
            is ResultState.Success -> setShifting(it.data)
            is ResultState.Error -> handleError(it)
            else -> Unit
        }
    }

    /**
     * A null list leaves the upcoming adapter unchanged.
     */
    private fun setShifting(shift: List<WeeklyShift>?) {
        shift?.let {
            shiftUpcomingAdapter.setShifts(it)
        }
    }

    private fun navigateToSelfieDetail(shift: Shift) {
        startActivityForResult(
            JobTimeSelfieInstructionActivity.generateIntent(this, project, shift.state, shift.id),
            2
        )
    }

    private fun navigateToProjectDescription() {
        startActivity(ProjectDescriptionActivity.generateIntent(this, project.description, project.id))
    }

    private fun navigateToTimeSubmission(shift: Shift) {
        // When the submission returns RESULT_OK this screen finishes too. A null shift state is
        // sent as an empty string.
        startActivity(JobTimeSubmissionActivity.generateIntent(this, shift.state.orEmpty(), project, shift.id)) { result ->
            if (result.resultCode == Activity.RESULT_OK) finish()
        }
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        super.onNetworkConnectionChanged(isAvailable, type)
        // Views are changed only on the main thread. The offline banner is shown exactly when the
        // connection is unavailable.
        runOnUiThread {
            setOfflineMode(isAvailable)
            binding.offlineStatus.root.setVisible(!isAvailable)
        }
    }

    companion object {
        /**
         * Stores the Project under "project", the key setup reads back with getParcelableExtra.
         */
        fun generateIntent(
            context: Context,
            project: Project
        ): Intent {
            return Intent(context, JobTimeShiftDetailActivity::class.java).apply {
                putExtra("project", project)
            }
        }
    }

}
