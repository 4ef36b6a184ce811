/*
 * Lets the user pick a work location, a shift schedule and a report date to filter daily task
 * reports, then sends the choice back to the calling screen. The launching intent seeds the view
 * model with a branch, shift and date. The activity renders every state the view model emits and
 * reacts to its one-off effects, which fetch results, open dialogs, report errors or finish with
 * the result. Pickers and dialogs only call view model methods, and the forms are redrawn from the
 * state that comes back. Error dialog responses can log the user out by clearing stored session
 * values and cancelling all WorkManager work.
 */
package com.brirotec.app.presentation.page.task_report.list.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.work.WorkManager
import com.brirotec.app.R
import com.brirotec.app.core.base.TrackingManager
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.extension.data_type.ErrorHandler
import com.brirotec.app.core.extension.data_type.getToDashIfEmpty
import com.brirotec.app.core.extension.data_type.getToNullIfEmpty
import com.brirotec.app.core.extension.data_type.handleErrorCode
import com.brirotec.app.core.extension.data_type.handleThrowable
import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.core.extension.view.setSpannableColor
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.ActivityTaskReportListFilterBinding
import com.brirotec.app.presentation.dialog.DateTimePickerDialog
import com.brirotec.app.presentation.dialog.DropDownDialog
import com.brirotec.app.presentation.dialog.DropDownDialogInterface
import com.brirotec.app.presentation.dialog.ErrorStateDialog
import com.brirotec.shared.navigator.AuthNavigator
import com.brirotec.shared.navigator.provideLoginIntent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe
import java.util.Calendar
import java.util.Date

/**
 * Takes part in the app's error handling as an ErrorHandler, showing session, connection and data
 * errors through one shared ErrorStateDialog.
 */
class TaskReportListFilterActivity :
    AppCompatActivity(),
    ErrorHandler {
    private val viewBinding: ActivityTaskReportListFilterBinding
            by lazy { ActivityTaskReportListFilterBinding.inflate(layoutInflater) }
    private val viewModel by viewModel<TaskReportListFilterViewModel>()
    private val authNavigator: AuthNavigator by inject()
    /**
     * Falls back to -1 when the intent has no branch id extra; the value is passed as it is to
     * setWorkLocation in onCreate.
     */
    private val selectedBranchId by lazy {
        intent?.getIntExtra(EXTRA_SELECTED_BRANCH_ID, -1)
    }
    private val selectedBranchName by lazy {
        intent?.getStringExtra(EXTRA_SELECTED_BRANCH_NAME)
    }

    /**
     * The shift id from the intent, with -1 when absent; it is applied only after schedules have
     * been fetched, in handleEffect.
     */
    private val selectedSchedule by lazy {
        intent?.getIntExtra(EXTRA_SELECTED_SHIFT_ID, -1)
    }

    /**
     * Cast from a serializable extra; null when the extra is missing, which leaves the report date
     * field showing its placeholder.
     */
    private val selectedReportDate by lazy {
        intent?.getSerializableExtra(EXTRA_SELECTED_REPORT_DATE) as Date?
    }

    /**
     * Lazily built so the dialog exists only once an error is reported; every button press is
     * routed to onDialogResponse with its request code.
     */
    private val errorStateDialog by lazy { ErrorStateDialog(this) { onDialogResponse(it) } }
    private val trackingManager by inject<TrackingManager>()
    private val sharedPreferences: SharedPreferences by lazy { SharedPreferences(this) }

    companion object {

        const val EXTRA_SELECTED_BRANCH_ID = "selectedBranchId"
        const val EXTRA_SELECTED_BRANCH_NAME = "selectedBranchName"

        const val EXTRA_SELECTED_SHIFT_ID = "selectedShiftId"
        const val EXTRA_SELECTED_SHIFT_NAME = "selectedShiftName"

        const val EXTRA_SELECTED_REPORT_DATE = "selectedReportDate"

        /**
         * Builds the launch intent. The report date defaults to the current time when the call is
         * made, and the branch id defaults to -1.
         */
        fun provideIntent(
            context: Context,
            selectedBranchId : Int = -1,
            selectedBranchName: String? = null,
            selectedReportDate : Date = Calendar.getInstance().time,
            selectedShiftId: Int? = null
        ): Intent {
            return Intent(context, TaskReportListFilterActivity::class.java)
                .putExtra(EXTRA_SELECTED_BRANCH_ID, selectedBranchId)
                .putExtra(EXTRA_SELECTED_REPORT_DATE, selectedReportDate)
                .putExtra(EXTRA_SELECTED_SHIFT_ID, selectedShiftId)
                .putExtra(EXTRA_SELECTED_BRANCH_NAME, selectedBranchName)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setupUI()
        // Starts observing before any request is made, so states and effects from the calls below
        // reach handleState and handleEffect.
        viewModel.observe(this, state = ::handleState, sideEffect = ::handleEffect)
        viewModel.setWorkLocation(selectedBranchId, selectedBranchName)
        viewModel.fetchShifts()
        viewModel.fetchBranches()
        viewModel.selectReportDate(selectedReportDate)
    }


    private fun setupUI() = with(viewBinding) {
        with(toolbar) {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            toolbar.title = getString(R.string.title_filter_daily_task)
        }

        buttonSubmit.setOnClickListener {
            viewModel.submitFilter()
        }

        setupTitleWorkLocation()
        setupIconWorkLocation()
        setupActionWorkLocation()
    }

    /**
     * Runs on every state emission and redraws all three form fields from that state, so the UI
     * always follows the view model.
     */
    internal fun handleState(state: TaskReportListFilterState) = with(state) {
         setupWorkLocation(workLocations, selectedBranchName, selectedBranchId)
        setupSchedule(schedules, selectedShiftName)
        setupReportDate(selectedReportDate)
    }

    internal fun handleEffect(effect: TaskReportListFilterEffect) {
        when (effect) {
            // Schedules must exist before a shift can be marked selected, so the shift id from the
            // intent is applied only once they have loaded.
            TaskReportListFilterEffect.SuccessFetchSchedule -> {
                viewModel.selectSchedule(selectedSchedule)
            }

            is TaskReportListFilterEffect.ShowErrorDialog -> {
                handleError(effect.error)
            }

            is TaskReportListFilterEffect.SuccessFilterTask -> with(effect){
                handleSuccessFilterTask(
                    selectedBranchId = selectedBranchId,
                    selectedShiftId = selectedShiftId,
                    selectedReportDate = selectedReportDate,
                    selectedShiftName = selectedShiftName,
                    selectedBranchName = selectedBranchName
                )
            }

            is TaskReportListFilterEffect.OpenWorkLocationsDialog -> {
                showDropdownSelectWorkLocation(effect.workLocations)
            }
        }
    }

    fun handleError(error: ResultState.Error) {
        error.handleErrorCode(this)
        error.handleThrowable(this)
    }

    /**
     * Returns the filter to the caller using the same extra keys provideIntent reads, plus the
     * shift name, and then closes the screen.
     */
    private fun handleSuccessFilterTask(
        selectedBranchId: Int,
        selectedShiftId: Int?,
        selectedReportDate: Date?,
        selectedShiftName: String?,
        selectedBranchName: String?
    ) {
        val resultIntent = Intent()

        resultIntent.putExtra(EXTRA_SELECTED_BRANCH_ID, selectedBranchId)
        resultIntent.putExtra(EXTRA_SELECTED_REPORT_DATE, selectedReportDate)
        resultIntent.putExtra(EXTRA_SELECTED_SHIFT_ID, selectedShiftId)
        resultIntent.putExtra(EXTRA_SELECTED_SHIFT_NAME, selectedShiftName)
        resultIntent.putExtra(EXTRA_SELECTED_BRANCH_NAME, selectedBranchName)

        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * The view model builds dropdown entries from the branch map, using the selected id to mark
     * the current one. If a branch dialog has been shown, its list is replaced with them, which is
     * how searchBranch results reach an open dialog. Before any dialog is shown, dropdownBranch is
     * null and the update is skipped.
     */
    private fun setupWorkLocation(
        workLocations: Map<Int, String>?,
        selectedWorkLocation: String?,
        selectedWorkId: Int?
    ) {
        setupSelectedWorkLocation(selectedWorkLocation)
        val data = viewModel.generateDropdownValue(workLocations.orEmpty(), selectedWorkId)
        dropdownBranch?.setData(data.toArrayList())
    }

    /**
     * Holds the most recently shown branch dialog so later state updates can refresh its data.
     */
    private var dropdownBranch: DropDownDialog? = null

    private fun setupIconWorkLocation() {
        viewBinding.formWorkLocation.imageView6.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_dropdown)
        )
    }

    private fun setupActionWorkLocation() {
        viewBinding.formWorkLocation.frameValue.setOnClickListener {
            viewModel.openWorkLocationDialog()
        }
    }

    /**
     * Appends an asterisk to the title and colours only that character with red60.
     */
    private fun setupTitleWorkLocation() {
        val formTitle = getString(R.string.title_work_location)
        val formTitleWithAsterisk = "$formTitle*"
        val spannableString = SpannableString(formTitleWithAsterisk)
        spannableString.setSpannableColor(
            "*",
            ContextCompat.getColor(this, R.color.red60)
        )
        viewBinding.formWorkLocation.textTitle.text = spannableString
    }

    private fun setupSelectedWorkLocation(workLocations: List<DropDownValue>) {
        val selectedBranch = workLocations.firstOrNull { it.isSelected }
        with(selectedBranch) {
            viewModel.setWorkLocation(this?.id, this?.value)
        }
    }

    /**
     * Shows the branch name from state, or the select-work-location placeholder when none is
     * chosen.
     */
    private fun setupSelectedWorkLocation(selectedWorkLocation: String?) {
        viewBinding.formWorkLocation.textValue.apply {
            text = selectedWorkLocation ?: getString(R.string.text_select_work_location)
        }
    }

    /**
     * A new dialog is created each time and stored in dropdownBranch. Choosing an entry goes
     * through the list overload of setupSelectedWorkLocation, which hands the branch id and name
     * back to the view model.
     */
    private fun showDropdownSelectWorkLocation(workLocations: List<DropDownValue>) {
        val dropdown = DropDownDialog(
            context = this,
            callback = {
                setupSelectedWorkLocation(it)
            }
        ).apply {
            setLimitShowSearch(0)
        }

        dropdownBranch = dropdown
        val title = getString(R.string.title_work_location)
        val data = ArrayList(workLocations)

        dropdown.show(title, data)
        
        // Asks for branches with no query right after the dialog opens; the results come back
        // through state into setupWorkLocation.
        viewModel.searchBranch(query = null)

        dropdown.listener = (object : DropDownDialogInterface {
            override fun onSearch(value: String) {
                // An empty search text becomes null, so clearing the field asks for the same list
                // as the initial request.
                viewModel.searchBranch(value.getToNullIfEmpty())
            }

            override fun onBottomOfScroll() {}

            override fun onDismiss() {}

        })
    }

    /**
     * Rebuilds the dropdown entries from the schedule map on every state. For example, {3:
     * "Night"} becomes DropDownValue(value = "Night", id = 3). The click listener is then rebound
     * so it always opens the latest list.
     */
    private fun setupSchedule(schedules: Map<Int, String>, selectedShiftName: String?) {
        viewBinding.formSchedule.textTitle.text = getString(R.string.title_schedule)
        setupSelectedSchedule(selectedShiftName)

        val data = mutableListOf<DropDownValue>()
        for ((key, value) in schedules) {
            data.add(DropDownValue(value = value, id = key))
        }

        setupActionSchedule(data)
    }

    /**
     * With a shift chosen, the icon switches to a close icon and tapping it resets the schedule.
     * Otherwise the listener is removed, so tapping the dropdown icon does nothing.
     */
    private fun setupIconSchedule(selectedShiftName: String?) {
        viewBinding.formSchedule.imageView6.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (selectedShiftName.isNullOrEmpty()) R.drawable.ic_dropdown else R.drawable.ic_close
            )
        )

        if (selectedShiftName.isNullOrEmpty().not()) {
            viewBinding.formSchedule.imageView6.setOnClickListener {
                viewModel.resetSchedule()
            }
        } else viewBinding.formSchedule.imageView6.setOnClickListener(null)

    }

    private fun setupActionSchedule(schedules: List<DropDownValue>) {

      viewBinding.formSchedule.frameValue.setOnClickListener {
          showDropdownSelectSchedule(schedules)
      }

    }

    /**
     * Takes the first entry flagged as selected, or null if none is, and passes its id to the view
     * model.
     */
    private fun setupSelectedSchedule(schedules: List<DropDownValue>) {
        val selectedShift = schedules.firstOrNull { it.isSelected }
        viewModel.selectSchedule(selectedShift?.id)
    }

    /**
     * Also refreshes the icon, since its look and click behaviour depend on whether a shift name
     * is present.
     */
    private fun setupSelectedSchedule(selectedShiftName: String?) {
        viewBinding.formSchedule.textValue.apply {
            text = selectedShiftName ?: getString(R.string.text_select_schedule)
            setupIconSchedule(selectedShiftName)
        }
    }

    private fun showDropdownSelectSchedule(schedules: List<DropDownValue>) {
        DropDownDialog(
            context = this,
            callback = {
                setupSelectedSchedule(it)
            }
        ).show(
            title = getString(R.string.title_schedule),
            list = ArrayList(schedules)
        )
    }

    private fun setupReportDate(selectedReportDate: Date?) {
        setupTitleReportDate()
        setupSelectedReportDate(selectedReportDate.formatDate())
        setupActionReportDate()
        setupIconReportDate()
    }

    /**
     * A null date gives null, which makes setupSelectedReportDate show the choose-date
     * placeholder.
     */
    private fun Date?.formatDate(): String? {
        return this?.run {
            DateHelper.convertDateToString(
                date = this,
                targetPattern = DatePattern.DATE
            )
        }
    }

    private fun setupIconReportDate() {

        viewBinding.formReportDate.buttonArrow.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_calendar_2
            )
        )

    }

    /**
     * The picker opens on the date from the launching intent, not on the date currently held in
     * state.
     */
    private fun setupActionReportDate() {
        viewBinding.formReportDate.frameAction.setOnClickListener {
            showDatePickerDialog(selectedReportDate)
        }
    }

    private fun setupTitleReportDate() {
        with(viewBinding) {
            val formTitle = getString(R.string.title_report_date)
            val formTitleWithAsterisk = "$formTitle*"
            val spannableString = SpannableString(formTitleWithAsterisk)
            spannableString.setSpannableColor(
                "*",
                ContextCompat.getColor(this@TaskReportListFilterActivity, R.color.red60)
            )
            formReportDate.textTitle.text = spannableString
        }
    }

    private fun setupSelectedReportDate(selectedDate: String?) {
        viewBinding.formReportDate.textValue.apply {
            text = selectedDate ?: getString(R.string.text_choose_date)
        }
    }

    /**
     * Starts from today unless a date is given. The earliest selectable date is the current time.
     * The callback reads expectedResult, the same Calendar instance handed to the picker, and
     * sends its time to the view model.
     */
    private fun showDatePickerDialog(date: Date?) {
        val expectedResult = Calendar.getInstance()
        date?.run { expectedResult.time = this }
        val builder = DateTimePickerDialog(context = this)
        builder.setValueOfDate(
            calender = expectedResult,
            minDate = Calendar.getInstance().timeInMillis
        ) {
            viewModel.selectReportDate(selectedReportDate = expectedResult.time)
        }

    }

    override fun sessionTimeOut(requestCode: Int) {
        errorStateDialog.showSessionTimeout(requestCode)
    }

    override fun connectionTimeout(requestCode: Int) {
        errorStateDialog.showConnectionTimeout(requestCode)
    }

    override fun getDataError(requestCode: Int, status: String?) {
        errorStateDialog.showGetDataError(requestCode, status)
    }

    /**
     * Records an "API Error" tracking event whose message goes through getToDashIfEmpty. The
     * "Error Code" key is added only when a code is present.
     */
    override fun eventAPIError(message: String?, errorCode: Int?) {
        val event = hashMapOf<String, Any>("Error" to message.getToDashIfEmpty())
        errorCode?.let { event["Error Code"] = it }
        trackingManager.record("API Error", event)
    }

    override fun connectionError(requestCode: Int, status: String?) {
        errorStateDialog.showConnectionError(requestCode, status)
    }

    override fun featureHasGone() {
        errorStateDialog.showFeatureHasGone()
    }

    /**
     * A request code of -1 logs the user out, the other listed code just closes this screen, and
     * any other code is ignored.
     */
    internal fun onDialogResponse(requestCode: Int) {
        when (requestCode) {
            -1 -> logout()
            1148436016 -> finish()
            else -> {}
        }
    }

    /**
     * Cancels background work and clears the session flag, tokens and expiry in shared preferences
     * before opening the login screen. This activity finishes even when no login intent is
     * provided.
     */
    private fun logout() {
        disableWorkManager()
        with(sharedPreferences) {
            setSession(false)
            setAuthToken("")
            setSessionExpired(0L)
            setRefreshToken("")
        }

        val intent = authNavigator.provideLoginIntent(this)
        intent?.let(::startActivity)
        finish()
    }

    private fun disableWorkManager() {
        val workManager = WorkManager.getInstance(this)
        workManager.cancelAllWork()
    }
}
