/*
 * Screen for filing a reimbursement claim with notes, an amount and up to five photos picked from
 * the device. On submit, the view model checks the input. The picked files are then uploaded while
 * the loading dialog shows progress. When the upload callback finishes, a request built from the
 * returned URLs is posted. The result comes back through the observed postReimbursement stream
 * into handleResponse. The files list of local paths is shared by picking, removal, the photo
 * adapter and the upload. One ReimburseTracking object is filled in step by step and read by the
 * load, success and failure analytics events.
 */
package com.brirotec.app.presentation.page.reimburse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.ReimbursementPostResponse
import com.brirotec.app.data.remote.model.ReimbursementRequest
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.data.tracking.ReimburseTracking
import com.brirotec.app.databinding.ActivityReimburseBinding
import com.brirotec.app.presentation.adapter.LeaveRequestPhotoAdapter
import com.brirotec.app.presentation.dialog.SubmissionDialog
import com.brirotec.app.presentation.page.dashboard.DashboardActivity
import java.io.File
import java.net.HttpURLConnection
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReimburseActivity : BaseActivity(), View.OnClickListener,
    MultipartUploadFile.FileUploaderCallback {
    companion object {
        /**
         * Builds an explicit intent with no extras, so the screen needs no input to start.
         */
        fun generateIntent(context: Context): Intent {
            return Intent(context, ReimburseActivity::class.java)
        }
    }

    /**
     * Nullable so onDestroy can drop the view tree; every access goes through ?. and does nothing
     * once it is cleared.
     */
    private var binding: ActivityReimburseBinding? = null
    private val viewModel by viewModel<ReimburseViewModel>()
    /**
     * Created when the activity object is constructed. Both the success dialog and the
     * upload-failure retry dialog use this one instance.
     */
    private val dialog = SubmissionDialog(this)

    private lateinit var photoAdapter: LeaveRequestPhotoAdapter
    /**
     * Set only in startUploadingPhoto, so submitReimbursementData must not run before a submit has
     * happened, or reading it throws.
     */
    private lateinit var notes: String
    /**
     * Holds the amount text with grouping commas removed, so "1,250,000" is stored as "1250000"
     * and can be passed to toLong when the request is built.
     */
    private lateinit var amount: String

    /**
     * Absolute paths resolved from the picked URIs, limited to five by handlePickedData; the
     * adapter, removal and upload all work on this list.
     */
    private val files: MutableList<String> = mutableListOf()

    /**
     * Shared analytics fields; each step fills in only its own part, and the event methods read
     * whatever is set at that moment.
     */
    var reimburseTracking: ReimburseTracking = ReimburseTracking()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflation must come before setContentView, which otherwise would receive a null root.
        addBinding()

        setContentView(binding?.root)

        setupView()

        // Every emitted result, success or error, is routed to handleResponse; observing with the
        // activity ties delivery to its lifecycle.
        viewModel.postReimbursement.observe(this) {
            handleResponse(it)
        }
    }

    override fun setToolbar(): Toolbar? {
        return binding?.baseToolbar?.toolbar
    }

    private fun addBinding() {
        if (binding == null) {
            binding = ActivityReimburseBinding.inflate(layoutInflater)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clearBinding()
    }

    private fun clearBinding() {
        if (binding != null) {
            binding = null
        }
    }

    override fun onClick(view: View?) {
        // Matches the clicked view by identity: the submit button starts validation and upload,
        // and the upload button opens the picker.
        when {
            view == binding?.buttonSubmit -> {
                startUploadingPhoto()
            }
            view == binding?.buttonUploadImage -> {
                pickPhoto()
            }
        }
    }

    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        // Upload failure closes the progress and offers a retry dialog that uploads the same files
        // again.
        loadingDialog.hideDialogWithProgress()
        showErrorDialog()
    }

    override fun onFinish(
        responses: Array<UploadImageResponseV1?>,
        key: Pair<String, String>?
    ) {
        // Runs after the uploads complete; responses may hold nulls, which submitReimbursementData
        // skips.
        loadingDialog.hideDialogWithProgress()
        submitReimbursementData(responses)
    }

    override fun onProgressUpdate(
        currentPercent: Int,
        totalPercent: Int,
        fileNumber: Int
    ) {
        // Only the overall percent is shown; the per-file percent and file number are not used.
        loadingDialog.updateDialogWithProgress(
            totalPercent,
            getString(R.string.label_uploading_images),
            ""
        )
    }

    private fun setupView() {
        // The page-load event is recorded only when an account is available.
        viewModel.getAccount()?.let {
            initReimburseLoad(it)
        }
        binding?.baseToolbar?.toolbar?.title = getString(R.string.start_form_reimburse)
        binding?.buttonSubmit?.setOnClickListener(this)
        binding?.buttonUploadImage?.setOnClickListener(this)
        binding?.editTextTotalPrice?.addTextChangedListener(onTextChangedListener())
        // The adapter's remove callback hands back a position in files.
        photoAdapter = LeaveRequestPhotoAdapter { id ->
            removePhotoFromList(id)
        }
        binding?.rvPhotoList?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding?.rvPhotoList?.adapter = photoAdapter
    }

    private fun submitReimbursementData(responses: Array<UploadImageResponseV1?>) {
        // Collects the URLs of the non-null responses in order, so three uploads with a null
        // middle response give two URLs.
        val uploadedImages = mutableListOf<String>()
        for (response in responses) {
            response?.also { it ->
                uploadedImages.add(it.url)
            }
        }

        viewModel.postReimbursement(
            ReimbursementRequest(
                viewModel.getClientId()?.toIntOrNull() ?: 0,
                notes,
                amount.toLong(),
                uploadedImages,
            )
        )
    }

    private fun startUploadingPhoto() {
        // Notes and amount are captured here and reused by retries from the error dialog, which go
        // through onFinish again. Edits made after a submit are only sent once submit is pressed
        // again.
        notes = binding?.editTextNotes?.text.toString()
        amount = binding?.editTextTotalPrice?.text.toString().replace(",", "")
        if (viewModel.isReadyToSubmit(amount, notes, files)) {
            loadingDialog.showDialogWithProgress(false)
            // The activity is passed as the callback, so progress, finish and error come back to
            // the overrides above.
            viewModel.uploadPhoto(getPickedFiles(), this)
        } else {
            // The view model decides validity; here only the message is chosen. An invalid note
            // gets its own text, and any other failure gets the generic fill-the-form text.
            val message = when {
                !viewModel.isCorrectReason(notes) -> {
                    getString(R.string.label_notes_invalid)
                }
                else -> {
                    getString(R.string.label_fill_the_form)
                }
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

            // Every validation failure is tracked with this same fixed reason.
            reimburseTracking.failedReason = "Empty form is exist"
            eventReimburseSubmitFailed(reimburseTracking)
        }

    }

    private fun handleResponse(it: ResultState<ReimbursementPostResponse?>) {
        // Branch id and timestamp are refreshed first, so the success and failure events carry the
        // time the response arrived.
        initReimburseEventSubmit()
        when (it) {
            is ResultState.Success -> {
                showSuccessDialog()
                // The request id is stored only when the response carries a reimbursement;
                // otherwise the success event sends an empty string.
                it.data?.reimbursement?.let { reimbursement ->
                    reimburseTracking.requestId = reimbursement.id.toString()
                }
                eventReimburseSubmitSuccess(reimburseTracking)
            }
            is ResultState.Error -> {
                when (it.errorCode) {
                    // Only HTTP 400 responses are read for a detail code; every other error goes
                    // to the inherited handleError.
                    HttpURLConnection.HTTP_BAD_REQUEST -> {
                        // The same detail string both picks the dialog and is recorded as the
                        // failure reason.
                        getErrorDetail(it) { detail ->
                            badRequestCallback(detail, it)

                            reimburseTracking.failedReason = detail
                            eventReimburseSubmitFailed(reimburseTracking)

                        }
                    }
                    else -> {
                        handleError(it)
                    }
                }
            }
        }
    }

    private fun badRequestCallback(detail: String, error: ResultState.Error) {
        // Three known detail codes show the denial dialog, which closes the screen; any other
        // detail falls back to the generic error handling.
        when (detail) {
            "CHECK_IN_REQUIRED",
            "NOT_BELONGS",
            "AGENT_HAVE_PENDING_OR_APPROVED_REQUEST_ON_THIS_SESSION" -> {
                badRequestDialog()
            }
            else -> {
                handleError(error)
            }
        }

    }

    private fun badRequestDialog() {
        // If errorStateDialog is null, nothing is shown and the screen stays open.
        errorStateDialog?.showSubmissionRequestDenied { finish() }
    }

    private fun removePhotoFromList(selectedIndex: Int) {
        if (files.isEmpty()) {
            return
        }

        // The index comes from the adapter, which is then given the whole list again to redraw.
        files.removeAt(selectedIndex)
        photoAdapter.setItem(files)
    }

    private fun pickPhoto() {
        // The picker opens only when the storage permission check returns true.
        if (Permission.checkPermissionStorage(this, 0)) {
            openGallery()
        }
    }

    private fun getPickedFiles(): Array<File> {
        // Wraps each stored path in a File, keeping list order.
        return Array<File>(files.size) { i -> File(files[i]) }
    }

    private fun openGallery() {
        // On API 19 and above the document picker is used; older versions use the generic content
        // chooser.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent(Intent.ACTION_OPEN_DOCUMENT)
        } else {
            Intent(Intent.ACTION_GET_CONTENT)
        }
        intent.type = "image/*"
        // With multiple selection allowed, results arrive either as clipData or as a single data
        // URI, and handlePickedData covers both.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        galleryLauncher.launch(intent)

    }

    /**
     * Registered in a property initializer, so registration happens before the activity starts, as
     * the result API requires.
     */
    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                handlePickedData(result.data)
                // The adapter is refreshed only when at least one path is stored.
                if (files.isNotEmpty()) {
                    photoAdapter.setItem(files)
                }
            }
        }

    private fun handlePickedData(dataIntent: Intent?) {
        dataIntent?.run {
            if (dataIntent.clipData != null) {
                val itemCount = dataIntent.clipData!!.itemCount
                // The limit applies to the whole batch: with 3 stored and 3 picked, 6 exceeds 5,
                // so all three are rejected and none are added.
                if (files.size + itemCount > 5) {
                    Toast.makeText(
                        this@ReimburseActivity,
                        getString(R.string.text_maximum_picked_photo),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                for (i in 0 until itemCount) {
                    val imageUri: Uri = dataIntent.clipData!!.getItemAt(i).uri
                    setImageFilePath(imageUri)
                }
            } else {
                val filesFromOthersProvider = dataIntent.data
                // A single pick follows the same rule; once five paths are stored, any further
                // pick is rejected.
                if (files.size + 1 > 5) {
                    Toast.makeText(
                        this@ReimburseActivity,
                        getString(R.string.text_maximum_picked_photo),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // A URI that cannot be resolved is skipped with a toast in setImageFilePath, so
                // the list can grow by fewer items than were picked.
                filesFromOthersProvider?.let {
                    setImageFilePath(it)
                }
            }
        }

    }

    private fun setImageFilePath(uri: Uri) {
        // FileUtil turns the content URI into a file path; null means no path could be found, and
        // nothing is added.
        var realPath = FileUtil.getRealPath(
            this@ReimburseActivity,
            uri
        )
        if (realPath != null) {
            files.add(realPath!!)
        } else {
            Toast.makeText(
                this@ReimburseActivity,
                getString(R.string.label_file_not_found),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun showSuccessDialog() {
        dialog.showDialog(
            R.drawable.ic_illustration_upload_file,
            getString(R.string.submission_title_success),
            getString(R.string.submission_leave_message_success),
            buttonCloseText = getString(R.string.text_im_understand)
        ) {
            // Opens the dashboard with the history navigation id and the value 5, then closes this
            // form.
            startActivity(
                DashboardActivity.generateIntent(
                    this,
                    R.id.navigation_history,
                    5
                )
            )
            // Finishing here keeps the back button from returning to the submitted form.
            finish()
        }
    }

    private fun showErrorDialog() {
        dialog.showDialog(
            R.drawable.ic_illustration_upload_file_failed,
            getString(R.string.submission_title_fail),
            getString(R.string.submission_leave_message_fail),
            buttonCloseText = getString(R.string.text_resend)
        ) {
            // A retry uploads all picked files again; when that finishes, the notes and amount
            // stored at the first submit are posted.
            viewModel.uploadPhoto(
                getPickedFiles(),
                this
            )
        }
    }

    private fun onTextChangedListener(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The listener is removed while the text is rewritten; otherwise setText would
                // call afterTextChanged again, recursively.
                binding?.editTextTotalPrice?.removeTextChangedListener(this)
                try {
                    // Strips commas, parses the digits and reformats them with US grouping, so
                    // typing "12345" shows "12,345". The cursor is then moved to the end.
                    var originalString = s.toString()
                    if (originalString.contains(",")) {
                        originalString = originalString.replace(",".toRegex(), "")
                    }
                    val longval = originalString.toLong()
                    val formatter: DecimalFormat =
                        NumberFormat.getInstance(Locale.US) as DecimalFormat
                    formatter.applyPattern("#,###,###,###")
                    val formattedString: String = formatter.format(longval)

                    binding?.editTextTotalPrice?.setText(formattedString)
                    binding?.editTextTotalPrice?.setSelection(binding?.editTextTotalPrice?.text?.length ?: 0)

                } catch (nfe: NumberFormatException) {
                    nfe.printStackTrace()
                }
                binding?.editTextTotalPrice?.addTextChangedListener(this)
            }
        }
    }

    private fun initReimburseEventSubmit() {
        reimburseTracking.branchId = viewModel.getCurrentBranchId()
        // Timestamp uses the "dd:MM:yyyy HH:mm:ss" pattern, with colons also between day, month
        // and year.
        reimburseTracking.date =
            DateHelper.convertDateToString(Date(), "dd:MM:yyyy HH:mm:ss")
    }

    private fun initReimburseLoad(account: Account) {
        // Fills the agent fields once at load; the later submit events reuse them and only refresh
        // branch and date.
        reimburseTracking.agentId = account.id
        reimburseTracking.agentName = account.name
        reimburseTracking.phoneNumber = account.phone_number
        reimburseTracking.branchId = viewModel.getCurrentBranchId()
        reimburseTracking.date =
            DateHelper.convertDateToString(Date(), "dd:MM:yyyy HH:mm:ss")
        eventReimburseLoad(reimburseTracking)
    }

    private fun eventReimburseLoad(
        reimburseTracking: ReimburseTracking
    ) {
        val prop = hashMapOf<String, Any?>()
        prop["Agent ID"] = reimburseTracking.agentId
        prop["Agent Name"] = reimburseTracking.agentName
        prop["Phone Number"] = reimburseTracking.phoneNumber
        prop["Branch ID"] = reimburseTracking.branchId
        prop["Date"] = reimburseTracking.date ?: ""
        trackingManager.record("Reimburse Page Loaded", prop)
    }

    private fun eventReimburseSubmitSuccess(
        reimburseTracking: ReimburseTracking
    ) {
        val prop = hashMapOf<String, Any?>()
        // The agent id is converted to a string here, while the load and failure events send the
        // raw value.
        prop["Agent ID"] = reimburseTracking.agentId.toString()
        prop["Agent Name"] = reimburseTracking.agentName
        prop["Phone Number"] = reimburseTracking.phoneNumber
        prop["Branch ID"] = reimburseTracking.branchId
        prop["Date"] = reimburseTracking.date ?: ""
        prop["Reimburse Request Id"] = reimburseTracking.requestId ?: ""
        trackingManager.record("Reimburse Request Success", prop)
    }

    private fun eventReimburseSubmitFailed(
        reimburseTracking: ReimburseTracking
    ) {
        val prop = hashMapOf<String, Any?>()
        prop["Agent ID"] = reimburseTracking.agentId
        prop["Agent Name"] = reimburseTracking.agentName
        prop["Phone Number"] = reimburseTracking.phoneNumber
        prop["Branch ID"] = reimburseTracking.branchId
        prop["Date"] = reimburseTracking.date ?: ""
        // Holds either the validation message or the server's 400 detail, whichever was set last.
        prop["Failed Reason"] = reimburseTracking.failedReason ?: ""
        trackingManager.record("Reimburse Request Failed", prop)
    }




}
