/*
 * Shows the task reports for one branch and shift and opens the form that matches each report's
 * digital form type. The starting branch, shift and names come from intent extras written by
 * generateIntent. onCreate sets the view model filter to today's date and loads the list only
 * after that filter job completes. Filter and form requests go to the view model, which answers
 * with side effects that this activity turns into screen launches. Forms and drafts report back
 * through one shared launcher, which reloads the list and sets isEdit so the back handler can
 * return RESULT_OK.
 */
package com.brirotec.app.presentation.page.task_report.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.util.DateUtil
import com.brirotec.app.domain.model.DigitalFormType
import com.brirotec.app.domain.model.TaskReport
import com.brirotec.app.presentation.dialog.ErrorStateDialog
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.SalesReportFormActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.StockReportFormActivity
import com.brirotec.app.presentation.page.task_report.draft.TaskReportDraftActivity
import com.brirotec.app.presentation.page.task_report.list.filter.TaskReportListFilterActivity
import com.brirotec.app.presentation.page.task_report.submission.TaskReportSubmissionActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.Locale

class  TaskReportListActivity : AppCompatActivity() {
    /**
     * Only refreshCallbackLauncher sets this, when a launched screen reports a change; once true
     * it stays true, so leaving by back always returns RESULT_OK to the caller.
     */
    private var isEdit: Boolean = false

    internal val viewModel by viewModel<TaskReportListViewModel>()

    private val errorDialog by lazy { ErrorStateDialog(this) {} }

    /**
     * Read lazily so the intent is touched only once the activity is running; a missing extra
     * gives 0, the same value generateIntent writes for a null id.
     */
    private val branchId by lazy {
        intent.getIntExtra(BRANCH_ID, 0)
    }

    private val shiftId by lazy {
        intent.getIntExtra(SHIFT_ID, 0)
    }

    private val locationName by lazy {
        intent.getStringExtra(LOC_NAME) ?: ""
    }

    private val shiftName by lazy {
        intent.getStringExtra(SHIFT_NAME) ?: ""
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; registering later throws.
     */
    private val filterResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        handleFilterResult(activityResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val date = LocalDate.now()
        // The same date is formatted twice: once with the display pattern for the preview label
        // and once with the query pattern sent with the request.
        val previewFilterDate = date.format(DateUtil().getDateTimeFormatter(DatePattern.DATE_SIMPLE_MONTH))
        val filterDate = date.format(DateUtil().getDateTimeFormatter(DatePattern.SIMPLE_DATE))

        // setFilter returns a job, which is kept so the first load can wait until the filter is in
        // state.
        val firstFilter = viewModel.setFilter(filterDate, shiftId, branchId, previewFilterDate, locationName, shiftName)

        setContent {
            val state = viewModel.collectAsState()
            TaskReportListScreen(
                state,
                taskItemAction = ::navigateToFormScreen,
                onBackPressed = TaskReportListActivityOnCreateClosure1x4(this),
                draftAction = ::navigateToDraftScreen,
                filterAction = ::filterAction,
                loadNextPage = TaskReportListActivityOnCreateClosure1x5(this),
                TaskReportListActivityOnCreateClosure1x6(this),
                TaskReportListActivityOnCreateClosure1x7(this)
            )
        }

        viewModel.observe(
            this,
            sideEffect = TaskReportListActivityOnCreateClosure2(this)
        )

        // Loading only after the filter job finishes makes the first fetch use today's seeded
        // filter instead of the view model's initial state.
        firstFilter.invokeOnCompletion { viewModel.getDailyTask(true) }

        // This callback replaces the default back handling, so it must call finish itself;
        // setResult has to come before finish for the caller to receive it.
        onBackPressedDispatcher.addCallback {
            if(isEdit) setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Maps each view model effect to a UI action. Error shows a dialog, filter effects open the
     * filter screen, and the three submission effects open the form that matches the report type.
     */
    internal fun handleSideEffect(effect: TaskReportListEffect) {
        when(effect) {
            is TaskReportListEffect.Error -> {
                // The throwable's message is shown when it has text. A null throwable, a null
                // message or an empty message all become "", which ifEmpty replaces with the
                // generic failure text.
                errorDialog.showDialog(
                    image = ContextCompat.getDrawable(this, R.drawable.ic_lost_connection),
                    title = getString(R.string.dialog_failed_get_data_title),
                    desc = (effect.throwable?.message ?: "").ifEmpty { getString(R.string.dialog_failed_get_data_message) }
                )
            }

            is TaskReportListEffect.OpenFilterActivity -> {
                handleOpenFilterActivity(
                    effect.branchId,
                    effect.shiftId,
                    effect.dateQuery,
                    effect.locName
                )
            }

            is TaskReportListEffect.NavigateTaskReportSubmission -> {
                // The helpers take branchId in different places: here it comes right after
                // shiftId, while the stock and sales helpers take it last. Check the order when
                // changing these calls.
                navigateTaskReportSubmission(
                    effect.taskReport,
                    effect.shiftId,
                    effect.branchId,
                    effect.dateQuery,
                    effect.locName,
                    effect.shiftName
                )
            }

            is TaskReportListEffect.NavigateStockReportSubmission -> {
                navigateStockReportSubmission(
                    effect.taskReport,
                    effect.shiftId,
                    effect.dateQuery,
                    effect.locName,
                    effect.shiftName,
                    effect.branchId
                )
            }

            is TaskReportListEffect.NavigateSalesReportSubmission -> {
                navigateSalesReportSubmission(
                    effect.taskReport,
                    effect.shiftId,
                    effect.dateQuery,
                    effect.locName,
                    effect.shiftName,
                    effect.branchId
                )
            }
        }
    }

    /**
     * The draft screen shares the refresh launcher, so changes made from drafts also reload this
     * list.
     */
    internal fun navigateToDraftScreen() {
        refreshCallbackLauncher.launch(TaskReportDraftActivity.generateIntent(this, branchId))
    }

    // Result code 3 is also treated as a change that needs a refresh
    private var refreshCallbackLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK || activityResult.resultCode == 3) {
            // Any other result code, such as a cancel, leaves the list and isEdit unchanged.
            isEdit = true
            viewModel.getDailyTask(true)
        }
    }

    internal fun navigateToFormScreen(taskReport: TaskReport) {
        // Only Custom, Sales and Stock lead anywhere; a tap on a report with any other form type
        // does nothing.
        when (taskReport.digitalFormType) {
            DigitalFormType.Custom -> navigateToTaskReportSubmission(taskReport)
            DigitalFormType.Sales -> navigateToSalesReportSubmission(taskReport)
            DigitalFormType.Stock -> navigateToStockReportSubmission(taskReport)
            else -> {}
        }
    }

    /**
     * These wrappers only ask the view model to navigate; the screen is launched later, when the
     * matching side effect comes back to handleSideEffect.
     */
    private fun navigateToTaskReportSubmission(taskReport: TaskReport) {
        viewModel.navigateTaskReportSubmission(taskReport)
    }

    private fun navigateToSalesReportSubmission(taskReport: TaskReport) {
        viewModel.navigateSalesReportSubmission(taskReport)
    }

    private fun navigateToStockReportSubmission(taskReport: TaskReport) {
        viewModel.navigateStockReportSubmission(taskReport)
    }

    internal fun filterAction() {
        viewModel.openFilterActivity()
    }

    /**
     * Converts the view model's filter values into the Date and ids that the filter screen
     * expects. A null branch becomes -1, and the shift id and location name are passed on
     * unchanged, even when null.
     */
    private fun handleOpenFilterActivity(branchId: Int?, shiftId: Int?, dateQuery: String?, locName: String?) {
        lateinit var currentDate: Date
        val date = dateQuery?.let {
            // The pattern must match the query format used by setFilter; a string that doesn't
            // match makes parse throw a ParseException instead of returning null.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            sdf.parse(it)
        }

        // When dateQuery is null, the current date and time are used instead.
        currentDate = date ?: Calendar.getInstance().time

        filterResult.launch(
            TaskReportListFilterActivity.provideIntent(
                this,
                branchId ?: -1,
                locName,
                currentDate,
                shiftId
            )
        )
    }

    /**
     * Only RESULT_OK applies a new filter; a cancelled filter screen keeps the current list and
     * filter.
     */
    private fun handleFilterResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val data = activityResult.data
            // Missing ids fall back to -1. For example, a result with no data gives -1 for both
            // the branch id and the shift id, and empty strings for every name and date passed to
            // setFilter.
            val selectedBranchId = data?.getIntExtra("selectedBranchId", -1) ?: -1
            val selectedBranchName = data?.getStringExtra("selectedBranchName")
            val selectedShiftId = data?.getIntExtra("selectedShiftId", -1) ?: -1
            val selectedShiftName = data?.getStringExtra("selectedShiftName")
            // The date comes back as a Serializable extra and is cast back to Date; a missing
            // extra casts to null.
            val selectedReportDate = data?.getSerializableExtra("selectedReportDate") as Date?
            val selectedReportDateString = selectedReportDate?.let {
                // This pattern must stay the same as the one handleOpenFilterActivity parses, or
                // reopening the filter screen fails to read the date back.
                DateHelper.convertDateToString(it, "yyyy-MM-dd")
            }

           val previewReportDate = selectedReportDate?.let {
                DateHelper.convertDateToString(it, "dd MMM yyyy")
            }

            viewModel.setFilter(
                selectedReportDateString ?: "",
                selectedShiftId,
                selectedBranchId,
                previewReportDate ?: "",
                selectedBranchName ?: "",
                selectedShiftName ?: ""
            ).invokeOnCompletion {
                // Reloads once the new filter is in state so the list matches it without a manual refresh.
                viewModel.getDailyTask(true)
            }
        }
    }

    /**
     * Opens a custom report form for a new submission, so draftId is always null. The date string
     * arrives as the report date and the shift name as the schedule.
     */
    private fun navigateTaskReportSubmission(
        taskReport: TaskReport,
        shiftId: Int?,
        branchId: Int?,
        shiftDateString: String?,
        locationName: String?,
        shiftName: String?
    ) {
        refreshCallbackLauncher.launch(
            TaskReportSubmissionActivity.generateIntent(
                context = this,
                assignmentId = taskReport.id,
                workLocation = locationName,
                shiftId = shiftId,
                schedule = shiftName,
                reportDateString = shiftDateString,
                draftId = null,
                branchId = branchId
            )
        )
    }

    /**
     * Opens the stock form for a new submission with no draft; the shift id is passed as the
     * form's locId.
     */
    private fun navigateStockReportSubmission(
        taskReport: TaskReport,
        shiftId: Int?,
        shiftDateString: String?,
        locationName: String?,
        shiftName: String?,
        branchId: Int?
    ) {
        refreshCallbackLauncher.launch(
            StockReportFormActivity.generateIntent(
                context = this,
                allocationId = taskReport.id,
                branchId = branchId,
                locName = locationName,
                locId = shiftId,
                shiftName = shiftName,
                shiftDate = shiftDateString,
                draftId = null
            )
        )
    }

    /**
     * Same argument mapping as the stock form, but through SalesReportFormActivity.provideIntent.
     */
    private fun navigateSalesReportSubmission(
        taskReport: TaskReport,
        shiftId: Int?,
        shiftDateString: String?,
        locationName: String?,
        shiftName: String?,
        branchId: Int?
    ) {
        refreshCallbackLauncher.launch(
            SalesReportFormActivity.provideIntent(
                context = this,
                allocationId = taskReport.id,
                branchId = branchId,
                locName = locationName,
                locId = shiftId,
                shiftName = shiftName,
                shiftDate = shiftDateString,
                draftId = null
            )
        )
    }

    companion object {
        private const val BRANCH_ID = "BRANCH_ID"
        private const val SHIFT_NAME = "SHIFT_NAME"
        private const val SHIFT_ID = "SHIFT_ID"
        private const val LOC_NAME = "LOC_NAME"

        /**
         * Builds the intent this activity reads. Null ids are stored as 0 and null names as empty
         * strings, the same values the lazy properties use when an extra is missing, so both cases
         * end up the same.
         */
        fun generateIntent(
            context: Context,
            branchId: Int?,
            shiftId: Int?,
            locName: String?,
            shiftName: String?
        ) = Intent(context, TaskReportListActivity::class.java).apply {
            putExtra(BRANCH_ID, branchId ?: 0)
            putExtra(SHIFT_ID, shiftId ?: 0)
            putExtra(LOC_NAME, locName ?: "")
            putExtra(SHIFT_NAME, shiftName ?: "")
        }
    }
}
