/*
 * Lets the user view and edit the account's other data: phone type, BPJS health and employment
 * answers, a Privy ID, and vaccine status with an optional proof image. On create it attaches
 * LiveData observers to the view model, loads the stored data into the form and locks answers the
 * server already holds. Saving validates the vaccine fields, uploads a newly picked local proof
 * image through the multipart callbacks (onProgressUpdate, onFinish, onError), then sends an
 * OtherDataBody built from the widgets. A successful update either finishes at once or, for
 * accounts not eligible for contract signing, first loads the Privy registration detail; a 409
 * from either call shows a duplicate Privy ID dialog.
 */
package com.brirotec.app.presentation.page.account.edit.other_data

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.PhoneOS
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.core.extension.data_type.toYesOrNo
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.remote.model.OtherData
import com.brirotec.app.data.remote.model.OtherDataBody
import com.brirotec.app.data.remote.model.PrivyRegistrationDetail
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.databinding.ActivityEditOtherDataBinding
import com.brirotec.app.presentation.dialog.InformationDialog
import com.brirotec.app.presentation.dialog.SettingDialog
import com.brirotec.app.presentation.dialog.SubmissionDialog
import com.brirotec.app.presentation.widget.BrirotecRadioModel
import java.io.File
import java.util.Locale

class EditOtherDataActivity : BaseActivity(), MultipartUploadFile.FileUploaderCallback, View.OnClickListener {

    companion object {
        fun generateIntent(context: Context): Intent {
            return Intent(context, EditOtherDataActivity::class.java)
        }
    }

    override fun setToolbar(): Toolbar = viewBinding.baseToolbar.toolbar

    lateinit var viewBinding: ActivityEditOtherDataBinding

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the view model must only be touched from one
     * thread; here it is first read on the main thread inside onCreate.
     */
    private val editOtherDataViewModel: EditOtherDataViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        EditOtherDataActivitySpecialInlinedViewModelDefaultClosure2(
            this,
            null,
            EditOtherDataActivitySpecialInlinedViewModelDefaultClosure(this),
            null
        )
    )

    /**
     * Cached by disablePrivyIdWhenEligible in onCreate and read later by dataSubmit to decide
     * whether the Privy registration detail must be fetched after a successful update.
     */
    private var isEligibleForContractSigning: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityEditOtherDataBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setView()
        disablePrivyIdWhenEligible()
    }

    /**
     * The Privy ID field is touched only when Privy registration is enabled, and then it is
     * disabled only if the profile is both eligible and has a work relation type. Example:
     * eligible true but work_relation.type null leaves the field enabled. A null profile counts as
     * not eligible.
     */
    private fun disablePrivyIdWhenEligible() {
        val profile = editOtherDataViewModel.getAccount()
        val isWorkRelationExist = profile?.work_relation?.type != null
        val isEligibleForContractSigning = profile?.isEligibleForContractSigning ?: false
        this.isEligibleForContractSigning =
            isEligibleForContractSigning
        if (editOtherDataViewModel.getPrivyRegistrationEnable()) {
            viewBinding.editTextPrivyId.isEnabled =
                !(isEligibleForContractSigning && isWorkRelationExist)
        }
    }

    override fun onResume() {
        super.onResume()
        editOtherDataViewModel.checkSessionId()
    }

    private fun setView() {
        viewBinding.baseToolbar.toolbar.title = getString(R.string.account_others_data)

        setup()
        editOtherDataViewModel.getSessionId()
        initListener()

    }

    /**
     * Observers are attached before loadOtherData is called, and setOtherData later matches the
     * stored vaccine status against the dropdown values filled in here.
     */
    private fun setup() {

        editOtherDataViewModel.otherData.observe(this) {
            dataOtherData(it)
        }

        editOtherDataViewModel.updateOtherData.observe(this) {
            dataSubmit(it)
        }

        editOtherDataViewModel.privyRegistrationDetail.observe(this) {
            dataPrivyRegistrationDetail(it)
        }

        editOtherDataViewModel.loadOtherData()

        viewBinding.radioPhoneType.apply {
            values = editOtherDataViewModel.getPhoneType(this@EditOtherDataActivity)
        }

        viewBinding.dropdownVaccine.apply {
            values = editOtherDataViewModel.getVaccineDose(this@EditOtherDataActivity)
        }

    }

    private fun initListener() {
        viewBinding.apply {
            // Radio listeners below parse the selected value with toBoolean, which is true only
            // for "true" (ignoring case); these values come from the "$it" strings written in
            // setOtherData.
            dropdownVaccine.onItemSelected(EditOtherDataActivityInitListenerClosure1x1(this))

            radioHaveBpjsKes.onChange(EditOtherDataActivityInitListenerClosure1x2)

            // Answering yes to being registered for BPJS health asks for consent through an
            // information dialog.
            radioToBeRegisteredBpjsKes.onChange {
                if (it.value.toBoolean()) {
                    showConsentBPJSKesSampingan()
                }
            }

            // Answering no to already having BPJS employment asks for consent through an
            // information dialog.
            radioHaveBpjsTk.onChange {
                if (!it.value.toBoolean()) {
                    showConsentBPJSTK()
                }
            }

            radioContinueOldBpjsTk.onChange(EditOtherDataActivityInitListenerClosure1x5)

            fileVaccine.onPickFile = {
                pickPhoto()
            }

            buttonSave.setOnClickListener(this@EditOtherDataActivity)

        }
    }

    /**
     * Second step of saving, reached only from dataSubmit for non-eligible accounts. On success
     * finishState hides the loading dialog itself; on error it is hidden here before a 409 is
     * treated as a duplicate Privy ID and any other error goes to handleError.
     */
    private fun dataPrivyRegistrationDetail(resultState: ResultState<PrivyRegistrationDetail?>) {
        when (resultState) {
            is ResultState.Success -> finishState()

            is ResultState.Error -> {
                this.loadingDialog.hideDialog()
                if (resultState.errorCode == 409) {
                    showDuplicatePrivyIdDialog()
                    return
                }
                handleError(resultState)
            }

            else -> Unit
        }
    }

    private fun dataOtherData(resultState: ResultState<OtherData?>) {
        when (resultState) {
            is ResultState.Success -> setOtherData(resultState.data)

            is ResultState.Error ->
                handleError(resultState)

            else -> Unit
        }
    }

    /**
     * Success branches on the flag cached in onCreate: not eligible means one more request (the
     * Privy registration detail), eligible means the flow ends here. A 409 returns early so
     * handleError is not also shown.
     */
    private fun dataSubmit(resultState: ResultState<Any?>) {
        when (resultState) {
            is ResultState.Success -> {
                if (!isEligibleForContractSigning) {
                    getPrivyRegistrationDetail()
                } else {
                    finishState()
                }
            }

            is ResultState.Error -> {
                this.loadingDialog.hideDialog()
                if (resultState.errorCode == 409) {
                    showDuplicatePrivyIdDialog()
                    return
                }
                handleError(resultState)
            }

            else -> Unit
        }
    }

    /**
     * The activity reports RESULT_OK and closes only after the success dialog's callback runs; the
     * dialog is reached through a nullable reference, so nothing finishes when it is null.
     */
    private fun finishState() {
        this.loadingDialog.hideDialog()
        errorStateDialog?.showSuccessSubmit {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun getPrivyRegistrationDetail() {
        editOtherDataViewModel.loadPrivyRegistrationDetail()
    }

    private val dialog = SubmissionDialog(this)
    private val settingDialog = SettingDialog(this)
    private var otherData: OtherData? = null
    /**
     * Kept in a field because generateBody reads agentId from it and onBackPressed compares it
     * with the current form.
     */
    private fun setOtherData(otherData: OtherData?) {
        this.otherData = otherData

        otherData?.phone_type?.let {
            // The stored phone type is upper-cased independently of the device locale to look up
            // its PhoneOS entry. If no entry matches, the selection is left as it was.
            val phoneOS = PhoneOS.values()
                .firstOrNull { os -> os.name == it.uppercase(Locale.ROOT) } ?: return@let
            // The label comes from the PhoneOS string resource, while the value keeps the raw
            // stored string, so it is sent back unchanged.
            viewBinding.radioPhoneType.selectedValue = 
                BrirotecRadioModel(
                    getString(phoneOS.nameRes),
                    it
                )
            
        }

        // A Boolean answer becomes a localized yes/no label with "true" or "false" as its value.
        otherData?.hasBpjsOfHealth?.let {
            viewBinding.radioHaveBpjsKes.selectedValue = 
                BrirotecRadioModel(
                    it.toYesOrNo(this),
                    "$it"
                )
            
        }

        otherData?.wantToBeRegisteredWithBpjsOfHealthOnSampignan?.let {
            viewBinding.radioToBeRegisteredBpjsKes.selectedValue = 
                BrirotecRadioModel(
                    it.toYesOrNo(this),
                    "$it"
                )
            
        }

        otherData?.hasBpjsOfEmployment?.let {
            viewBinding.radioHaveBpjsTk.selectedValue = 
                BrirotecRadioModel(
                    it.toYesOrNo(this),
                    "$it"
                )
            
        }

        otherData?.wantToContinueOldBpjsOnSampingan?.let {
            viewBinding.radioContinueOldBpjsTk.selectedValue = 
                BrirotecRadioModel(
                    it.toYesOrNo(this),
                    "$it"
                )
            
        }

        otherData?.privyId?.let {
            viewBinding.editTextPrivyId.setText(it)
        }

        // Every entry is compared; if several share the stored status, the last match stays
        // selected. No match leaves the selection untouched.
        viewBinding.dropdownVaccine.values
            .forEach { item ->
                if (otherData?.vaccineStatus == item.value) {
                    viewBinding.dropdownVaccine.selectedValue = item
                }
            }

        // An empty stored URL becomes null, so the file widget shows no file.
        viewBinding.fileVaccine.file = otherData?.vaccineProofImageUrl?.toNullIfEmpty

        // Answers already stored on the server are locked
        viewBinding.radioHaveBpjsKes.setEnable(otherData?.hasBpjsOfHealth == null)
        viewBinding.radioToBeRegisteredBpjsKes.setEnable(otherData?.wantToBeRegisteredWithBpjsOfHealthOnSampignan == null)
        viewBinding.radioHaveBpjsTk.setEnable(otherData?.hasBpjsOfEmployment == null)
        viewBinding.radioContinueOldBpjsTk.setEnable(otherData?.wantToContinueOldBpjsOnSampingan == null)

    }

    private fun showConsentBPJSKesSampingan() {
        val dialog = InformationDialog.newInstance(
            getResFromAttr(R.attr.imgLogoApps),
            getString(R.string.dialog_title_bpjs_kes_sampingan),
            getString(R.string.dialog_desc_bpjs_kes_sampingan),
            getString(R.string.all_i_agree)
        )
        dialog.setOnActionClicked(EditOtherDataActivityShowConsentBPJSKesSampinganClosure)
        dialog.show(supportFragmentManager, "info")
    }

    private fun showConsentBPJSTK() {
        val dialog = InformationDialog.newInstance(
            getResFromAttr(R.attr.imgLogoApps),
            getString(R.string.dialog_title_bpjs_tk),
            getString(R.string.dialog_desc_bpjs_tk),
            getString(R.string.all_i_agree)
        )
        dialog.setOnActionClicked(EditOtherDataActivityShowConsentBPJSTKClosure)
        dialog.show(supportFragmentManager, "info")
    }

    /**
     * Registered during property initialization, which satisfies the rule that result launchers
     * must be registered before the activity is started.
     */
    private var galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                handlePickedData(data)
            }
        }

    private fun openGallery() {
        // KITKAT (API 19) is where ACTION_OPEN_DOCUMENT first exists; older devices fall back to
        // ACTION_GET_CONTENT.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent(Intent.ACTION_OPEN_DOCUMENT)
        } else {
            Intent(Intent.ACTION_GET_CONTENT)
        }
        // MIME type and optional extra MIME types come from the file widget, so the picker offers
        // only what that widget accepts.
        intent.type = viewBinding.fileVaccine.typeFile
        if (viewBinding.fileVaccine.extraType != null) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, viewBinding.fileVaccine.extraType)
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        this.galleryLauncher.launch(intent)
    }

    private fun pickPhoto() {
        // The gallery opens only if the storage permission check passes right away; otherwise
        // nothing is launched from this call.
        if (Permission.checkPermissionStorage(this, 0)) {
            openGallery()
        }
    }

    private fun handlePickedData(dataIntent: Intent?) {
        if (dataIntent != null) {
            // Multiple selection is turned off in openGallery, but if clip data still carries
            // several items, each is processed in turn and the last valid one ends up in the
            // widget.
            if (dataIntent.clipData != null) {
                for (i in 0 until dataIntent.clipData!!.itemCount) {
                    val uri = dataIntent.clipData!!.getItemAt(i).uri
                    setImageFilePath(uri)
                }
            } else if (dataIntent.data != null) {
                val uri = dataIntent.data!!
                setImageFilePath(uri)
            }
        }
    }

    private fun setImageFilePath(uri: Uri) {
        // Size is checked on the original URI before compressing. Example: a 2.5 MB pick is
        // rejected with a toast, while exactly 2 passes because the test is strictly greater.
        if (FileUtil.getFileSizeInMB(this, uri) > 2) { // more than 2MB
            errorMaxFileSize()
            return
        }

        // The compressed copy, not the original, supplies the path and MIME type stored in the
        // widget.
        val uriCompressed = FileUtil.compressFile(this, uri)

        val file = FileUtil.getRealPath(this, uriCompressed)
        val type = FileUtil.getMimeType(this, uriCompressed)
        // A missing MIME type is reported with the same max-size toast; a missing path shows a
        // file-not-found toast instead.
        if (type.isNullOrEmpty()) {
            errorMaxFileSize()
        } else if (file != null) {
            viewBinding.fileVaccine.file = file
        } else {
            Toast.makeText(this, getString(R.string.label_file_not_found), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun errorMaxFileSize() {
        Toast.makeText(this, getString(R.string.all_max_file_size), Toast.LENGTH_SHORT).show()
    }

    /**
     * Wraps the single stored path. The upload paths in checkValidate reach it only after checking
     * that path is non-null.
     */
    private fun getPickedFiles(): Array<File> {
        return arrayOf(
            File(viewBinding.fileVaccine.file)
        )
    }

    /**
     * The retry dialog is skipped when the activity is already finishing, since a dialog cannot be
     * shown then.
     */
    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        this.loadingDialog.hideDialogWithProgress()
        if (!isFinishing) {
            showErrorDialog()
        }
    }

    /**
     * Retrying restarts the upload of the same picked file with this activity as the callback
     * again.
     */
    private fun showErrorDialog() {
        dialog.showErrorUploadFile {
            this.loadingDialog.showDialogWithProgress(false)
            editOtherDataViewModel.uploadPhoto(getPickedFiles(), this)
        }
    }

    /**
     * When several responses arrive, the URL of the last non-null one is kept. Example: [a, null,
     * b] submits b's URL; all null submits with no proof URL.
     */
    override fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
        this.loadingDialog.hideDialogWithProgress()

        var filename: String? = null
        responses.forEach { response ->
            response?.let {
                filename = it.url
            }
        }
        submitOtherData(urlFile = filename)
    }

    /**
     * Only the overall percentage drives the progress dialog; the per-file values are not used.
     */
    override fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int) {
        loadingDialog.updateDialogWithProgress(
            totalPercent, getString(R.string.label_uploading_images), ""
        )
    }

    private fun submitOtherData(urlFile: String?) {
        loadingDialog.showDialog()
        editOtherDataViewModel.updateOtherData(generateBody(urlFile))
    }

    /**
     * Every field comes from the current widget state, and an empty Privy ID is sent as null. The
     * proof URL is supplied by the caller, so the same builder serves both submit and the
     * back-press comparison.
     */
    private fun generateBody(urlFile: String?): OtherDataBody {
        return OtherDataBody(
            agent_id = otherData?.agentId,
            phone_type = viewBinding.radioPhoneType.selectedValue?.value,
            has_bpjs_of_health = viewBinding.radioHaveBpjsKes.selectedValue?.value,
            has_bpjs_of_employment = viewBinding.radioHaveBpjsTk.selectedValue?.value,
            privy_id = viewBinding.editTextPrivyId.getText().toNullIfEmpty,
            want_to_continue_old_bpjs_on_sampingan = viewBinding.radioContinueOldBpjsTk.selectedValue?.value,
            want_to_be_registered_with_bpjs_of_health_on_sampingan = viewBinding.radioToBeRegisteredBpjsKes.selectedValue?.value,
            vaccine_status = viewBinding.dropdownVaccine.selectedValue?.value,
            vaccine_proof_image_url = urlFile
        )
    }


    /**
     * Nothing happens unless a vaccine option is chosen. A non-zero id with a filled file widget
     * uploads a local file first (onFinish then submits) or submits at once when the path is
     * already on the server. If the file widget is not filled, nothing is submitted.
     */
    private fun checkValidate() {
        if (viewBinding.dropdownVaccine.isFill()) {
            if (viewBinding.dropdownVaccine.selectedValue?.id != 0) {
                if (viewBinding.fileVaccine.isFill()) {
                    viewBinding.fileVaccine.file?.let { source ->
                        if (!FileUtil.isFileExistsFromServer(source)) {
                            this.loadingDialog.showDialogWithProgress(false)
                            editOtherDataViewModel.uploadPhoto(getPickedFiles(), this)
                        } else {
                            // A file already on the server is not re-uploaded, and the body is
                            // sent with a null proof URL.
                            submitOtherData(null)
                        }
                    } ?: run {
                        submitOtherData(null)
                    }

                }
            } else {
                // Choosing the entry with id 0 clears the proof file, so the null branch below
                // runs and the form is submitted with no proof URL.
                viewBinding.fileVaccine.file = null
                viewBinding.fileVaccine.file?.let { source ->
                    if (!FileUtil.isFileExistsFromServer(source)) {
                        this.loadingDialog.showDialogWithProgress(false)
                        editOtherDataViewModel.uploadPhoto(getPickedFiles(), this)
                    } else {
                        submitOtherData(null)
                    }
                } ?: run {
                    submitOtherData(null)
                }

            }
        }
    }

    private fun confirmationBack() {
        settingDialog.cancelChangingDialog(EditOtherDataActivityConfirmationBackClosure) { finish() }
    }

    private fun showDuplicatePrivyIdDialog() {
        // The message goes through the dialog's spannableString parameter with desc left null.
        val message = SpannableString(getString(R.string.text_privy_id_registration_duplicate))

        dialog.showDialog(
            imageDrawable = R.drawable.ic_illustration_alert_triangle,
            title = getString(R.string.title_privy_id_duplicate),
            desc = null, spannableString = message,
            cancelable = true,
            callback = EditOtherDataActivityShowDuplicatePrivyIdDialogClosure1x1
        )
    }

    override fun onBackPressed() {
        // The stored proof URL is passed instead of an upload result, so building the comparison
        // body never starts an upload.
        if (editOtherDataViewModel.isChangeData(
                otherData,
                generateBody(otherData?.vaccineProofImageUrl)
            )
        ) {
            confirmationBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // Only the save button is handled; clicks from any other view are ignored.
            viewBinding.buttonSave -> checkValidate()
        }
    }

}
