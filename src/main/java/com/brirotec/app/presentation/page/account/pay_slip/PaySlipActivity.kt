/*
 * Shows a refreshable list of pay slips loaded through PaySlipViewModel and downloads a pay slip
 * when the user taps it. Results arrive on viewModel.data and pass through dataResponse: successes
 * go to the adapter and errors go to handleError. The adapter calls back through PayslipDelegate
 * for "show more" and for item taps. A tap starts a DownloadManager download and stores its id in
 * downloadId. The receiver, registered in onCreate and unregistered in onDestroy, matches each
 * completion broadcast against that id, then opens the file or reports the failure.
 */
package com.brirotec.app.presentation.page.account.pay_slip

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.constants.TrackingCons
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.PaySlipModel
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.ActivityPaySlipBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaySlipActivity : BaseActivity(), PaySlipListAdapter.PayslipDelegate {
    companion object {
        fun generateIntent(context: Context): Intent {
            return Intent(context, PaySlipActivity::class.java)
        }
    }

    private lateinit var viewBinding: ActivityPaySlipBinding
    private val adapter = PaySlipListAdapter(this)
    private val viewModel by viewModel<PaySlipViewModel>()
    private val downloadManager by lazy {
        getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }
    /**
     * Id of the latest download started here. It is null until a download starts, or when the
     * tapped item had no payslipUrl. A newer download overwrites it, so the receiver ignores
     * completion of an earlier one.
     */
    private var downloadId: Long? = null
    private val onDownloadComplete = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // getLongExtra returns -1 when the extra is missing, so id is never actually null. The
            // comparison with downloadId is what filters out unrelated or id-less broadcasts.
            val id: Long? =
                intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            id?.let {
                if (it == downloadId) {
                    val cursor: Cursor = downloadManager.query(
                        DownloadManager.Query().setFilterById(id)
                    )
                    // moveToFirst is false when the download row no longer exists, for example
                    // after the user removed it. Then no message is shown, but the cursor is still
                    // closed below.
                    if (cursor.moveToFirst()) {
                        val columnIndex: Int =
                            cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        // Statuses other than successful or failed, such as pending, running or
                        // paused, fall through with no message.
                        when (cursor.getInt(columnIndex)) {
                            DownloadManager.STATUS_SUCCESSFUL -> {
                                Toast.makeText(
                                    this@PaySlipActivity,
                                    getString(R.string.all_download_completed),
                                    Toast.LENGTH_SHORT
                                ).show()
                                // COLUMN_LOCAL_URI holds the downloaded file's location as a URI
                                // string, which is parsed back into a Uri for FileUtil.openFile.
                                val fileName =
                                    cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                                val source = Uri.parse(fileName)
                                FileUtil.openFile(context, source)
                            }
                            DownloadManager.STATUS_FAILED -> {
                                // The numeric COLUMN_REASON is appended in parentheses, for
                                // example an HTTP status such as 404, so the message reads
                                // "<failed text> (404)".
                                Toast.makeText(
                                    this@PaySlipActivity,
                                    getString(R.string.all_download_failed) + " (${
                                        cursor.getInt(
                                            cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                                        )
                                    })",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    // Reached whether or not a row was found, so the cursor is released on both
                    // paths.
                    cursor.close()
                }
            }
        }
    }

    override fun setToolbar() = viewBinding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPaySlipBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The adapter is attached and the empty-state texts are set before the observers and the
        // first load start.
        setupView()

        viewModel.data.observe(this) {
            dataResponse(it)
        }

        viewModel.loader.observe(this) {
            handleLoader(it)
        }

        getPaySlip()
        // The registration must stay paired with the unregisterReceiver in onDestroy.
        // Unregistering a receiver that was never registered throws IllegalArgumentException.
        registerReceiver(onDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(onDownloadComplete)
    }

    private fun getPaySlip() {
        viewModel.getPaySlips(isShowMore = false)
    }

    private fun setupView() {
        viewBinding.refreshPage.setColorSchemeResources(R.color.blue)
        viewBinding.refreshPage.setOnRefreshListener {
            getPaySlip()
            // The swipe spinner is hidden at once rather than when the request finishes; loading
            // feedback comes from viewModel.loader instead.
            viewBinding.refreshPage.isRefreshing = false
        }

        viewBinding.recyclerPaySlip.adapter = adapter
        setupEmptyState()
    }

    /**
     * Any ResultState subtype other than Success or Error is ignored here.
     */
    private fun dataResponse(resultState: ResultState<BaseResponse<PaySlipModel>>) {
        if (resultState is ResultState.Success) {
            showPaySlip(resultState.data)
        } else if (resultState is ResultState.Error) {
            handleError(resultState)
        }
    }

    private fun showPaySlip(data: BaseResponse<PaySlipModel>?) {
        trackPaySlipLoaded()
        // isEmpty is true for a null response, a null list or an empty list.
        val isEmpty = data?.data.isNullOrEmpty()
        if (!isEmpty) {
            // More pages exist while fewer items are held than meta.total. For example, 10 of 25
            // gives true and 25 of 25 gives false. A missing total counts as 0, which gives false.
            val isShowMore = (data?.data?.size ?: 0) < (data?.meta?.total ?: 0)
            data?.data?.let { adapter.setPayslips(it, isShowMore) }
        }
        // When the result is empty the adapter keeps its previous list, but the list view is
        // hidden behind the empty state.
        viewBinding.emptyState.root.setVisible(isEmpty)
        viewBinding.recyclerPaySlip.setVisible(!isEmpty)
    }

    private fun setupEmptyState() {
        viewBinding.emptyState.textEmptyTitle.text = getString(R.string.payslip_empty_title)
        viewBinding.emptyState.textEmptyDesc.text = getString(R.string.payslip_empty_desc)
    }

    private fun downloadPayslip(paySlipModel: PaySlipModel) {
        // When the storage permission check returns false, nothing is downloaded and downloadId
        // keeps its previous value.
        if (Permission.checkPermissionStorage(this, 3)) {
            Toast.makeText(this, getString(R.string.all_downloading), Toast.LENGTH_SHORT).show()
            // A null payslipUrl sets downloadId to null, so a completion broadcast for an earlier
            // download is no longer matched.
            downloadId = paySlipModel.payslipUrl?.let { viewModel.downloadFile(downloadManager, it) }
        }
    }

    override fun onShowMore() {
        viewModel.getPaySlips(isShowMore = true)
    }

    override fun onClickedItem(item: PaySlipModel) {
        downloadPayslip(paySlipModel = item)
    }

    /**
     * DeprecationLevel.ERROR makes any call to this empty method a compile error.
     */
    @Deprecated(
        message = "since v2.14.0 we decide to remove access to payslip detail page " +
            "and replace it with download payslip directly from list page",
        replaceWith = ReplaceWith("downloadPayslip(paySlipModel)"),
        level = DeprecationLevel.ERROR
    )
    private fun navToPaySlipDetail(paySlipModel: PaySlipModel) {
    }

    private fun trackPaySlipLoaded() {
        val account = viewModel.account
        val property = TrackingCons.generateProperty(account)
        // Branch and payroll group properties are added only when the account and the field are
        // non-null.
        account?.branch_id?.let { property["Branch ID"] = it }
        account?.payrollGroupId?.let { property["Payroll group Id"] = it }
        getTrackingManager().record("Slip Gaji Homepage Loaded", property)
    }
}
