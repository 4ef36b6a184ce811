/*
 * A screen for editing one record of supporting documents: six file slots, four of which also
 * carry an expiry date. The screen fills the slots and dates from the SupportingDoc passed in the
 * intent. Picking a file stores its local path in the slot that openFile names. On save, local
 * paths are uploaded one at a time through the view model, with this activity as the callback, and
 * each is replaced by the returned URL. Once no local path is left, the body is posted, and
 * success closes the screen with RESULT_OK.
 */
package com.brirotec.app.presentation.page.account.edit.supporting_data

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.SupportingDoc
import com.brirotec.app.data.remote.model.SupportingDocBody
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.databinding.ActivityEditSupportingDataBinding
import com.brirotec.app.presentation.dialog.SettingDialog
import com.brirotec.app.presentation.dialog.SubmissionDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class EditSupportingDataActivity : BaseActivity(), View.OnClickListener, MultipartUploadFile.FileUploaderCallback {

    companion object {
        /**
         * The extra key "data" must match the key that onCreate reads back with
         * getParcelableExtra.
         */
        fun generateIntent(context: Context, supportingDoc: SupportingDoc?) = Intent(context, EditSupportingDataActivity::class.java).apply {
            putExtra("data", supportingDoc)
        }
    }

    /**
     * Each id is the key used in the upload map and in the pair passed to the upload callbacks,
     * and setFileValue matches on it to find the slot to update.
     */
    enum class SupportingDataView(val id: String) {
        SIMC("1"),
        SIMA("2"),
        SIMB1("3"),
        SKCK("4"),
        STNK("5"),
        CV("6")
    }

    override fun setToolbar(): Toolbar? = viewBinding.baseToolbar.toolbar

    private val viewModel: EditSupportingDataViewModel by viewModel()
    private lateinit var  viewBinding: ActivityEditSupportingDataBinding
    private var supportingDocs: SupportingDoc? = null
    /**
     * This is set in openGallery just before the picker launches and is read when the result
     * arrives, so it ties each picked file to the slot that opened the picker.
     */
    private var openFile: SupportingDataView?=  null

    /**
     * The launcher is registered while the activity is being constructed, before onCreate. A
     * cancelled or failed pick has a result code other than RESULT_OK and leaves the slots
     * unchanged.
     */
    private val galleryLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data
            handlePickedData(data)
        }
    }

    private val submissionDialog = SubmissionDialog(this)
    private val settingDialog = SettingDialog(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityEditSupportingDataBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // If the extra is missing, this stays null: every slot and date starts empty, and the
        // posted body carries a null agentId.
        supportingDocs = intent.getParcelableExtra("data")
        setView()
        setSupportingDataView()
    }

    override fun onClick(view: View?) {
        when(view) {
            viewBinding.buttonSave -> { submit() }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkSessionId()
    }

    private fun setView() {
        viewBinding.baseToolbar.toolbar.title = getString(R.string.supporting_data_title)
        viewBinding.buttonSave.setOnClickListener(this)
        viewBinding.fileSimC.onPickFile = {
            pickPhoto(SupportingDataView.SIMC, it.typeFile, it.extraType)
        }
        viewBinding.fileSimA.onPickFile = {
            pickPhoto(SupportingDataView.SIMA, it.typeFile, it.extraType)
        }
        viewBinding.fileSimB1.onPickFile = {
            pickPhoto(SupportingDataView.SIMB1, it.typeFile, it.extraType)
        }
        viewBinding.fileSKCK.onPickFile = {
            pickPhoto(SupportingDataView.SKCK, it.typeFile, it.extraType)
        }
        viewBinding.fileSTNK.onPickFile = {
            pickPhoto(SupportingDataView.STNK, it.typeFile, it.extraType)
        }
        viewBinding.fileCV.onPickFile = {
            pickPhoto(SupportingDataView.CV, it.typeFile, it.extraType)
        }
        // Each value the view model posts goes to dataResponse, which either closes the screen or
        // hands the error to handleError.
        viewModel.postData.observe(this) {
            dataResponse(it)
        }

        viewModel.getSessionId()

    }

    private fun setSupportingDataView() {
        // toNullIfEmpty turns an empty URL into null, so getUploadFile treats that slot as empty
        // and not as a file waiting to upload.
        viewBinding.fileSimA.file = supportingDocs?.typeADrivingLicenseImageUrl?.toNullIfEmpty
        viewBinding.fileSimC.file = supportingDocs?.typeCDrivingLicenseImageUrl?.toNullIfEmpty
        viewBinding.fileSimB1.file = supportingDocs?.typeB1DrivingLicenseImageUrl?.toNullIfEmpty
        viewBinding.fileSKCK.file = supportingDocs?.policeClearanceCertificateImageUrl?.toNullIfEmpty
        viewBinding.fileSTNK.file = supportingDocs?.vehicleRegistrationCertificateImageUrl?.toNullIfEmpty
        viewBinding.fileCV.file = supportingDocs?.curriculumVitaeUrl?.toNullIfEmpty

        // Only four documents have expiry dates; STNK and CV have none to fill.
        supportingDocs?.typeADrivingLicenseExpirationDate?.let {
            viewBinding.calendarSimA.setCalendar(DateHelper.convertStringToDate(it))
        }
        supportingDocs?.typeCDrivingLicenseExpirationDate?.let {
            viewBinding.calendarSimC.setCalendar(DateHelper.convertStringToDate(it))
        }
        supportingDocs?.typeB1DrivingLicenseExpirationDate?.let {
            viewBinding.calendarSimB1.setCalendar(DateHelper.convertStringToDate(it))
        }
        supportingDocs?.policeClearanceCertificateExpirationDate?.let {
            viewBinding.calendarSKCK.setCalendar(DateHelper.convertStringToDate(it))
        }
    }

    private fun pickPhoto(fileView: SupportingDataView, fileType: String? = "", extraType: Array<String>? = null) {
        // The picker opens only when the storage permission check passes; otherwise nothing
        // happens here.
        if (Permission.checkPermissionStorage(this, 0)) {
            openGallery(fileView, fileType, extraType)
        }
    }

    private fun openGallery(fileView: SupportingDataView, fileType: String?, extraType: Array<String>? = null) {
        openFile = fileView
        // The result comes from the system document picker. fileType sets the main MIME filter,
        // extraType adds more accepted types, and multiple selection is turned off.
        val pick = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = fileType
            extraType?.let { putExtra(Intent.EXTRA_MIME_TYPES, it) }
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        }
        galleryLauncher.launch(pick)
    }

    private fun handlePickedData(dataIntent: Intent?) {
        dataIntent?.let {
            // If clipData is present, each item is written to the same slot, so with several items
            // the last one wins. Otherwise the single data URI is used.
            it.clipData?.let { point ->
                for (i in 0 until point.itemCount) {
                    setImageFilePath(point.getItemAt(i).uri)
                }
            } ?: run {
                it.data?.let { point ->
                    setImageFilePath(point)
                }
            }
        }
    }

    private fun setImageFilePath(uri: Uri) {
        // Files larger than 2 MB are rejected before compression
        if (FileUtil.getFileSizeInMB(this, uri) > 2.0f) return errorMaxFileSize()
        // The MIME type and path come from the compressed URI, not the original. For example, a
        // 2.5 MB pick is rejected above, while a 1.8 MB pick goes on to compression.
        val contentUri = FileUtil.compressFile(this, uri)
        val realPath = FileUtil.getRealPath(this, contentUri)
        val fileType = FileUtil.getMimeType(this, contentUri)
        // A missing MIME type shows the same max file size toast as an oversized file.
        if(fileType.isNullOrEmpty()){
            errorMaxFileSize()
        } else if (realPath != null) {
            // If openFile is null, the id is null, no branch in setFileValue matches, and nothing
            // is stored.
            setFileValue(openFile?.id, realPath)
        } else {
            Toast.makeText(
                this,
                this.getString(R.string.label_file_not_found),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun errorMaxFileSize() {
        Toast.makeText(this, getString(R.string.all_max_file_size), Toast.LENGTH_SHORT).show()
    }

    private fun setFileValue(viewId: String?, value: String?) {
        // An id that matches no slot is ignored without error.
        when(viewId) {
            SupportingDataView.SIMC.id -> {
                viewBinding.fileSimC.file = value
            }
            SupportingDataView.SIMA.id -> {
                viewBinding.fileSimA.file = value
            }
            SupportingDataView.SIMB1.id -> {
                viewBinding.fileSimB1.file = value
            }
            SupportingDataView.SKCK.id -> {
                viewBinding.fileSKCK.file = value
            }
            SupportingDataView.STNK.id -> {
                viewBinding.fileSTNK.file = value
            }
            SupportingDataView.CV.id -> {
                viewBinding.fileCV.file = value
            }
        }
    }

    private fun submit() {
        checkUploadFile()
    }

    private fun checkUploadFile() {
        // This drives the save chain. It uploads the first pending file, and onFinish calls back
        // into this method, until getUploadFile returns null and the form is posted. For example,
        // with local files in SIMC and CV, SIMC uploads first, then CV, then the post is sent.
        return getUploadFile()?.let {
            uploadFile(it)
        } ?: run {
            submitForm()
        }
    }

    private fun submitForm() {
        viewModel.postSupportingDocs(generatePostBody())
    }

    private fun dataResponse(resultState: ResultState<SupportingDoc?>) {
        if (resultState is ResultState.Success) {
            finishWithResult()
        } else if (resultState is ResultState.Error) {
            handleError(resultState)
        }
    }

    /**
     * The arguments are positional, so their order must match the SupportingDocBody constructor.
     * STNK and CV pass only a file and no date.
     */
    private fun generatePostBody() =
        SupportingDocBody(
            supportingDocs?.agentId,
            viewBinding.calendarSimC.getValue(),
            viewBinding.fileSimC.file,
            viewBinding.calendarSimA.getValue(),
            viewBinding.fileSimA.file,
            viewBinding.calendarSimB1.getValue(),
            viewBinding.fileSimB1.file,
            viewBinding.calendarSKCK.getValue(),
            viewBinding.fileSKCK.file,
            viewBinding.fileSTNK.file,
            viewBinding.fileCV.file
        )

    // Returns the first picked file that is still local and not yet uploaded
    private fun getUploadFile(): Map.Entry<String, String?>? {
        // mutableMapOf keeps insertion order, so uploads always go in the order SIMC, SIMA, SIMB1,
        // SKCK, STNK, CV.
        val mapUpload = mutableMapOf<String, String?>()
        mapUpload[SupportingDataView.SIMC.id] = viewBinding.fileSimC.file
        mapUpload[SupportingDataView.SIMA.id] = viewBinding.fileSimA.file
        mapUpload[SupportingDataView.SIMB1.id] = viewBinding.fileSimB1.file
        mapUpload[SupportingDataView.SKCK.id] = viewBinding.fileSKCK.file
        mapUpload[SupportingDataView.STNK.id] = viewBinding.fileSTNK.file
        mapUpload[SupportingDataView.CV.id] = viewBinding.fileCV.file

        // A slot is pending when it holds a value that isFileExistsFromServer does not recognize,
        // meaning it is a local path.
        return mapUpload.entries.firstOrNull { it.value != null && FileUtil.isFileExistsFromServer(it.value ?: "").not() }
    }

    private fun uploadFile(selectedFile: Map.Entry<String, String?>) {
        // The pair carries the slot id and its local path, and it comes back in onFinish and
        // onError to identify the slot.
        viewModel.uploadPhoto(arrayOf(File(selectedFile.value?: "")), Pair(selectedFile.key, selectedFile.value ?: ""), this, )
        // The progress dialog is shown after the upload starts; onError and onFinish both hide it.
        loadingDialog.showDialogWithProgress(false)
    }

    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        // The retry dialog is skipped if the activity is already finishing. Retrying restarts from
        // the first slot that is still pending.
        if (isFinishing.not())
            showErrorUploadDialog()
    }

    override fun onFinish(
        responses: Array<UploadImageResponseV1?>,
        key: Pair<String, String>?
    ) {
        loadingDialog.hideDialogWithProgress()
        // Null responses and null URLs are dropped, and the first URL left, or null if none,
        // becomes the slot's new value.
        val dataFile = responses.mapNotNull { it?.url }
        key?.let { setFileValue(it.first, dataFile.firstOrNull()) }
        // This continues the upload chain with the next pending slot, or posts the form if none
        // remain.
        checkUploadFile()
    }

    override fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int) {
        // Only the overall percentage is shown; the per-file percent and the file number are not
        // used.
        loadingDialog.updateDialogWithProgress(
            totalPercent,
            getString(R.string.label_uploading_images),
            ""
        )
    }

    private fun showErrorUploadDialog() {
        submissionDialog.showErrorUploadFile {
            checkUploadFile()
        }
    }

    private fun finishWithResult() {
        // RESULT_OK tells the caller that the documents were saved.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        // The original document is compared with a body built from the current views; only a
        // change triggers the confirmation dialog.
        if (viewModel.isCheckChangeData(supportingDocs, generatePostBody())) {
            confirmationBack()
        } else {
            finish()
        }
    }

    private fun confirmationBack() {
        // The first callback is empty, so that choice keeps the screen open; the second callback
        // closes it without saving.
        settingDialog.cancelChangingDialog({
        }, {
            finish()
        })
    }
}
