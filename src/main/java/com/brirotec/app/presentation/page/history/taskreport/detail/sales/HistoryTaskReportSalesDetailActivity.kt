/*
 * Shows one sales-report submission in Compose. The submission id comes from the intent, the view
 * model's state drives the screen, and errors come back as side effects. onCreate subscribes to
 * the effects, sets the content and only then starts the fetch. The sections are built from small
 * function objects that hold the activity, the view model or the state and call back into
 * copyLink, showSupportingDataDialog and the view model, which is why those members are internal
 * rather than private.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.brirotec.app.R
import com.brirotec.app.core.base.ErrorHandlerImpl
import com.brirotec.app.core.extension.data_type.ErrorHandler
import com.brirotec.app.core.extension.data_type.handleErrorCode
import com.brirotec.app.core.extension.data_type.handleThrowable
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.extension.view.showToast
import com.brirotec.app.presentation.page.history.taskreport.detail.supportingdata.HistoryTaskReportDetailSupportingDataDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Read-only detail of one submitted sales report, opened from the task-report history tab
 * with the submission id; the report comes from GET v1/agent/sku-managements/sales-reports/{id}.
 */
class HistoryTaskReportSalesDetailActivity : AppCompatActivity() {

    private val errorHandler: ErrorHandler by lazy { ErrorHandlerImpl(this) }
    internal val viewModel by viewModel<HistoryTaskReportSalesDetailViewModel>()
    /**
     * Lazy, so the intent is read on first use in onCreate; a missing extra gives 0, and 0 is
     * still fetched.
     */
    private val submissionId by lazy { intent.getIntExtra(EXTRA_SUBMISSION_ID, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscribed before the fetch below, with this activity as the lifecycle owner.
        viewModel.observe(this, sideEffect = HistoryTaskReportSalesDetailActivityOnCreateClosure2(this))

        setContent {
            // collectAsState turns the container state into Compose State; the sections read
            // state.value where they draw, so they redraw when it changes.
            val state = viewModel.collectAsState()
            // Read again on every recomposition, so each section shows the latest report.
            val taskReportDetail = lazy(HistoryTaskReportSalesDetailActivityOnCreateTaskReportDetailClosure1x2x1(state))

            HistoryTaskReportSalesDetailScreen(
                isLoading = state.value.isLoadingGeneral,
                onBackPressed = ::onBackPressed,
                salesItems = taskReportDetail.value?.skus.orEmpty(),
                detailHistory = {
                    DetailHistory(
                        isExpanded = state.value.isDetailHistoryExpanded,
                        status = taskReportDetail.value?.status,
                        submittedDate = taskReportDetail.value?.submittedDateFormatted().toDashIfEmpty,
                        updatedBy = taskReportDetail.value?.updatedByFormatted().toDashIfEmpty,
                        entityName = taskReportDetail.value?.entityName.toDashIfEmpty,
                        onClickIcon = viewModel::changeDetailHistoryState
                    )
                },
                detailSubmission = HistoryTaskReportSalesDetailActivityOnCreateClosure1x3(this, taskReportDetail, state),
                titleSalesItem = HistoryTaskReportSalesDetailActivityOnCreateClosure1x4(this, taskReportDetail),
                salesItem = { SalesItem(it) },
                totalSales = HistoryTaskReportSalesDetailActivityOnCreateClosure1x5(taskReportDetail)
            )
        }

        // Started after setContent, so the first frame draws whatever the initial state holds.
        viewModel.fetchTaskReportSubmission(submissionId)
    }

    internal fun handleEffect(effect: HistoryTaskReportSalesDetailEffect) {
        when (effect) {
            is HistoryTaskReportSalesDetailEffect.ShowError -> {
                // Both handlers run for every error, first by throwable type and then by error
                // code.
                effect.error.handleThrowable(errorHandler)
                effect.error.handleErrorCode(errorHandler)
            }
        }
    }

    internal fun showSupportingDataDialog(images: List<String>, referenceCode: String, notes: String) {
        // The dialog is shown with no tag on this activity's fragment manager.
        HistoryTaskReportDetailSupportingDataDialog.show(images, referenceCode, notes, supportFragmentManager, null)
    }

    /** Puts the training-material link on the clipboard under [label]. */
    internal fun copyLink(label: String, link: String?) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null link is copied as an empty string, and the toast shows either way.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, link.orEmpty()))
        showToast(getString(R.string.text_history_sales_link_copied))
    }

    companion object {
        private const val EXTRA_SUBMISSION_ID = "submissionId"

        /**
         * The id travels as an Int extra under the same key that submissionId reads with
         * getIntExtra.
         */
        fun startActivity(context: Context, submissionId: Int) {
            context.startActivity(
                Intent(context, HistoryTaskReportSalesDetailActivity::class.java)
                    .putExtra(EXTRA_SUBMISSION_ID, submissionId)
            )
        }
    }
}
