/*
 * Shows and edits the signed-in user's personal details. Setup observes three view-model streams
 * (account, city pages, submit result), then requests the account. The account fills the form and
 * starts the birth-place city list. Submit runs a chain: validate, then upload each local file one
 * at a time through the FileUploaderCallback methods, then send an AccountBody built from the
 * form. The `file` map holds, per FileUpload id, either a local path waiting for upload or a
 * stored URL. The field listeners recompute whether the save button is enabled.
 */
package com.brirotec.app.presentation.page.account.edit.personal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.Validation
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.mapper.toDropDown
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.AccountBody
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.databinding.ActivityEditPersonalBinding
import com.brirotec.app.presentation.dialog.GeneralSplitButtonDialog
import com.brirotec.app.presentation.dialog.PreviewImageDialog
import com.brirotec.app.presentation.dialog.SubmissionDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class EditPersonalActivity : BaseActivity(), View.OnClickListener, MultipartUploadFile.FileUploaderCallback {
    private lateinit var viewBinding: ActivityEditPersonalBinding
    /**
     * The dialog is created at construction with the activity as context; it is shown only later,
     * from the upload error path.
     */
    private val dialog = SubmissionDialog(this)
    private val leaveBackConfirmationDialog = GeneralSplitButtonDialog(this)
    private val editPersonalViewModel: EditPersonalViewModel by viewModel()
    private var account: Account? = null
    private var queryBirthPlace: String = ""
    /**
     * True while a city request is pending, so scrolling to the bottom does not start a second
     * page request.
     */
    private var isOnLoadBirthPlace = false
    /**
     * Keyed by FileUpload.id. mutableMapOf keeps insertion order, so getUploadFile checks the
     * profile photo slot before the KTP slot whenever saveAccount has seeded both.
     */
    private val file: MutableMap<String, String?> = mutableMapOf()

    override fun setToolbar(): Toolbar {
        return viewBinding.baseToolbar.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityEditPersonalBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.baseToolbar.toolbar.title = getString(R.string.account_payment_information)
        setup()
        setView()
        setupOnChangeField()
    }

    override fun onResume() {
        super.onResume()
        editPersonalViewModel.checkSessionId()
    }

    private fun setup() {
        editPersonalViewModel.state.observe(this) { result ->
            dataResponse(result)
        }
        editPersonalViewModel.city.observe(this) { result ->
            dataCity(result)
        }
        editPersonalViewModel.updatePersonalInfo.observe(this) { result ->
            dataSubmit(result)
        }
        // Observers are registered before these requests so that the first results reach
        // dataResponse.
        editPersonalViewModel.getAccount(7)
        editPersonalViewModel.getSessionId()
    }

    private fun setView() {
        viewBinding.baseToolbar.toolbar.title = getString(R.string.account_user_information)
        initListener()
    }

    private fun initListener() {
        viewBinding.buttonSubmit.setOnClickListener(this)
        viewBinding.dropBirthPlace.onDismiss {
            queryBirthPlace = ""
            getCity()
        }
        viewBinding.dropBirthPlace.onBottomOfScroll {
            if (!isOnLoadBirthPlace) {
                getCity(false)
            }
        }
        viewBinding.dropBirthPlace.onSearch {
            queryBirthPlace = it
            getCity()
        }
        viewBinding.fileKTP.onPickFile = { pickPhoto() }
        viewBinding.fileKTP.onOpenPreviewImage = { imageUrl -> showPreviewImage(imageUrl) }
    }

    /**
     * A successful load whose data is not an Account logs the user out. On error, the copy cached
     * by saveAccount is shown; only that path skips saveAccount, so the `account` field stays as
     * it was.
     */
    private fun dataResponse(resultState: ResultState<*>) {
        when (resultState) {
            is ResultState.Success -> {
                when (resultState.data) {
                    is Account -> {
                        saveAccount(resultState.data)
                        // The first city page is requested only after an account has loaded.
                        getCity()
                    }
                    else -> {
                        logout()
                    }
                }
            }
            is ResultState.Error -> {
                val account = sharedPreferences.account
                if (account != null) {
                    showDataAccount(account)
                } else {
                    handleError(resultState)
                }
            }
            else -> {}
        }
    }

    private fun dataSubmit(resultState: ResultState<*>) {
        when (resultState) {
            is ResultState.Success -> {
                getLoadingDialog().hideDialog()
                getErrorStateDialog()?.showSuccessSubmit {
                    setResult(RESULT_OK)
                    finish()
                }
            }
            is ResultState.Error -> {
                getLoadingDialog().hideDialog()
                handleError(resultState)
            }
            else -> {}
        }
    }

    /**
     * Fills the form, then locks client id, name, phone and the Brirotec id; the rest stay
     * editable. setDropdown runs last because it matches against the `account` field, which
     * saveAccount sets before calling this.
     */
    private fun showDataAccount(account: Account) {
        viewBinding.etClientId.setText(account.client_id)
        viewBinding.etName.setText(account.name)
        viewBinding.etPhone.setText(account.phone_number)
        account.email?.let {
            viewBinding.etEmail.setText(it)
        }
        viewBinding.etBrirotecId.setText(account.id.toString())
        account.date_of_birth?.let {
            viewBinding.etBirthday.setCalendar(DateHelper.convertStringToDate(it))
        }
        account.birthPlace?.let {
            viewBinding.dropBirthPlace.value = it
        }
        account.citizenship_number?.let {
            viewBinding.etKtp.setText(it)
        }
        // A blank image URL becomes null, so the widget shows no file.
        viewBinding.fileKTP.file = account.citizenshipImageUrl?.toNullIfEmpty

        viewBinding.etClientId.isEnabled = false
        viewBinding.etName.isEnabled = false
        viewBinding.etPhone.isEnabled = false
        viewBinding.dropGender.isEnabled = true
        viewBinding.dropBirthPlace.isEnabled = true
        viewBinding.dropBloodType.isEnabled = true
        viewBinding.etBrirotecId.isEnabled = false
        viewBinding.etBirthday.isEnabled = true
        viewBinding.dropReligion.isEnabled = true
        viewBinding.etKtp.isEnabled = true
        viewBinding.fileKTP.isEnabled = true

        setDropdown()
    }

    /**
     * Each loop compares every option with the account's value. Nothing is preselected when the
     * value is null or has no match; if two options share the value, the last one wins.
     */
    private fun setDropdown() {
        viewBinding.dropGender.values = editPersonalViewModel.getGender(this)
        viewBinding.dropBloodType.values = editPersonalViewModel.getBloodType(this)
        viewBinding.dropReligion.values = editPersonalViewModel.getReligion(this)
        viewBinding.dropMarriageStatus.values = editPersonalViewModel.getMarriageStatus(this)

        viewBinding.dropGender.values.forEach {
            if (account?.gender != null && account?.gender == it.value) {
                viewBinding.dropGender.selectedValue = it
            }
        }

        viewBinding.dropBloodType.values.forEach {
            if (account?.bloodType != null && account?.bloodType == it.value) {
                viewBinding.dropBloodType.selectedValue = it
            }
        }

        viewBinding.dropReligion.values.forEach {
            if (account?.religion != null && account?.religion == it.value) {
                viewBinding.dropReligion.selectedValue = it
            }
        }

        viewBinding.dropMarriageStatus.values.forEach {
            if (account?.maritalStatus != null && account?.maritalStatus == it.value) {
                viewBinding.dropMarriageStatus.selectedValue = it
            }
        }
    }

    private fun dataCity(resultState: ResultState<BaseResponseData<City>?>) {
        when (resultState) {
            is ResultState.Success -> {
                isOnLoadBirthPlace = false
                setCity(resultState.data)
            }
            is ResultState.Error -> {
                isOnLoadBirthPlace = false
                handleError(resultState)
            }
            else -> {}
        }
    }

    // Each page is appended; getCity clears the list first for a new search or a dismiss.
    private fun setCity(cities: BaseResponseData<City>?) {
        viewBinding.dropBirthPlace.values =
            ArrayList(viewBinding.dropBirthPlace.values + (cities?.data?.toDropDown() ?: arrayListOf()))
    }

    /**
     * Seeds both upload slots with the stored server URLs so that an unchanged form uploads
     * nothing. The account is also cached in shared preferences for the error fallback in
     * dataResponse.
     */
    private fun saveAccount(acc: Account) {
        account = acc
        file[FileUpload.PHOTO_PROFILE.id] = acc.selfie_image_url
        file[FileUpload.KTP.id] = acc.citizenshipImageUrl
        sharedPreferences.setAccount(acc)
        showDataAccount(acc)
    }

    /**
     * Only the first failing check shows an error, and the upload-and-save chain starts only when
     * all pass. An empty KTP passes. "12345" is numeric but gets the 16-character error, while
     * "12ab" gets the numbers-only error.
     */
    private fun checkValidate() {
        if (!Validation.isEmailValid(viewBinding.etEmail.getText())) {
            val message = getString(R.string.text_error_invalid_email)
            viewBinding.etEmail.setError(message)
        } else if (viewBinding.etKtp.getText().isNotEmpty() && viewBinding.etKtp.getText().toLongOrNull() == null) {
            val message = getString(R.string.error_message_only_number)
            viewBinding.etKtp.setError(message)
        } else if (viewBinding.etKtp.getText().isNotEmpty() && viewBinding.etKtp.getText().length != 16) {
            val message = getString(R.string.error_message_must_be_16_characters)
            viewBinding.etKtp.setError(message)
        } else {
            checkUploadFile()
        }
    }

    /**
     * Uploads one entry as a single File. The entry's key and path go along as the key pair, so
     * onFinish and onError can tell which slot the result belongs to.
     */
    private fun uploadFile(it: Map.Entry<String, String?>) {
        editPersonalViewModel.uploadPhoto(arrayOf(File(it.value ?: "")), Pair(it.key, it.value ?: ""), this)
        getLoadingDialog().showDialogWithProgress(false)
    }

    /**
     * Runs only after checkUploadFile finds no pending upload, so both image fields already hold
     * server URLs.
     */
    private fun saveData() {
        getLoadingDialog().showDialog()
        editPersonalViewModel.updatePersonalInfo(accountBody = generatePersonalInfo())
    }

    /**
     * Also used by onBackPressed and setEnableButtonSave to compare the form with the loaded
     * account. Images come from the `file` map, not from the widgets.
     */
    private fun generatePersonalInfo(): AccountBody {
        return AccountBody(
            selfie_image_url = file[FileUpload.PHOTO_PROFILE.id],
            name = viewBinding.etName.getText().toNullIfEmpty,
            phone_number = viewBinding.etPhone.getText().toNullIfEmpty,
            email = viewBinding.etEmail.getText().toNullIfEmpty,
            gender = viewBinding.dropGender.selectedValue?.value,
            date_of_birth = viewBinding.etBirthday.getValue(),
            birth_place = viewBinding.dropBirthPlace.selectedValue?.value
                ?: viewBinding.dropBirthPlace.value,
            blood_type = viewBinding.dropBloodType.selectedValue?.value,
            marital_status = viewBinding.dropMarriageStatus.selectedValue?.value,
            religion = viewBinding.dropReligion.selectedValue?.value,
            citizenship_number = viewBinding.etKtp.getText().toNullIfEmpty,
            citizenship_image_url = file[FileUpload.KTP.id]
        )
    }

    /**
     * When isFirstTime is true the list is cleared first, so the request passes a size of 0. When
     * paging, it passes the number of cities already loaded; after a 20-item page that is 20.
     */
    private fun getCity(isFirstTime: Boolean = true) {
        if (isFirstTime) {
            viewBinding.dropBirthPlace.values.clear()
        }
        // This flag blocks overlapping page requests from onBottomOfScroll. It is set here and is
        // reset to false when the city result arrives in dataCity.
        isOnLoadBirthPlace = true
        editPersonalViewModel.getCity(
            null,
            queryBirthPlace,
            viewBinding.dropBirthPlace.values.size
        )
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * Activity Result API requires.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            handlePickedData(result.data)
        }
    }

    private fun showPreviewImage(image: String) {
        PreviewImageDialog.newInstance(image, {}, false).show(supportFragmentManager, null)
    }

    /**
     * The MIME filter comes from the KTP widget. Multiple selection is turned off, so one file is
     * expected.
     */
    private fun openGallery() {
        val intent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent(Intent.ACTION_OPEN_DOCUMENT)
            } else {
                Intent(Intent.ACTION_GET_CONTENT)
            }
        intent.type = viewBinding.fileKTP.typeFile
        viewBinding.fileKTP.extraType?.let {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, it)
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        galleryLauncher.launch(intent)
    }

    private fun pickPhoto() {
        // If the storage check returns false, no picker opens here.
        if (Permission.checkPermissionStorage(this, 0)) {
            openGallery()
        }
    }

    /**
     * With clipData, each item goes through setImageFilePath in turn. Every accepted item
     * overwrites the KTP slot, so the last one is kept.
     */
    private fun handlePickedData(dataIntent: Intent?) {
        dataIntent?.let {
            if (it.clipData != null) {
                for (i in 0 until it.clipData!!.itemCount) {
                    val uri: Uri = it.clipData!!.getItemAt(i).uri
                    setImageFilePath(uri)
                }
            } else it.data?.let { uri ->
                setImageFilePath(uri)
            }
        }
    }

    /**
     * Files over 2 MB are rejected before compression; a 2.5 MB image shows the max-size toast. An
     * empty MIME type after compression shows the same toast. A missing real path shows a
     * file-not-found toast instead.
     */
    private fun setImageFilePath(uri: Uri) {
        val byteFile = FileUtil.getFileSizeInMB(this, uri)
        if (byteFile > 2.0f) {
            errorMaxFileSize()
        } else {
            val compressedUri = FileUtil.compressFile(this, uri)
            val realPath = FileUtil.getRealPath(this, compressedUri)
            val realType = FileUtil.getMimeType(this, compressedUri)

            if (realType.isNullOrEmpty()) {
                errorMaxFileSize()
            } else {
                realPath?.let {
                    // A local path here marks the slot as pending, so the next submit uploads it.
                    file[FileUpload.KTP.id] = realPath
                    viewBinding.fileKTP.file = realPath
                } ?: Toast.makeText(
                    this@EditPersonalActivity,
                    getString(R.string.label_file_not_found),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun errorMaxFileSize() {
        Toast.makeText(
            this@EditPersonalActivity,
            getString(R.string.all_max_file_size),
            Toast.LENGTH_SHORT
        ).show()
    }

    // First file that is set but not yet stored on the server
    private fun getUploadFile(): Map.Entry<String, String?>? {
        // Re-reads the KTP path from the widget so a file the user removed or replaced there is
        // what gets checked. Null slots are skipped, and so are values that isFileExistsFromServer
        // accepts.
        file[FileUpload.KTP.id] = viewBinding.fileKTP.file
        return file.entries.firstOrNull {
            it.value != null && !FileUtil.isFileExistsFromServer(it.value ?: "")
        }
    }

    /**
     * This is the loop step of submit. It is called after validation, after each successful upload
     * and from the retry dialog. It uploads the next pending file, or saves once none is left.
     */
    private fun checkUploadFile() {
        val uploadFile = getUploadFile()
        if (uploadFile != null) {
            uploadFile(uploadFile)
        } else {
            saveData()
        }
    }

    /**
     * Closes the progress dialog. The retry dialog is not shown if the activity is finishing,
     * because it needs a live window.
     */
    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        getLoadingDialog().hideDialogWithProgress()
        if (!isFinishing) {
            showErrorDialog()
        }
    }

    /**
     * Retry restarts from checkUploadFile, which picks the same pending entry again because its
     * slot still holds the local path.
     */
    private fun showErrorDialog() = dialog.showErrorUploadFile {
        checkUploadFile()
    }

    /**
     * Collects the non-null URLs and stores the first one in the uploaded slot in place of the
     * local path. The next checkUploadFile pass then moves on to the following file or to
     * saveData. With no key pair, the map is left unchanged.
     */
    override fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
        getLoadingDialog().hideDialogWithProgress()
        val urls = mutableListOf<String>()
        responses.forEach { res ->
            res?.url?.let {
                urls.add(it)
            }
        }
        key?.let {
            // If every response lacked a url, the upload is reported as an error so it can be retried.
            // The widget update below uses firstOrNull.
            file[key.first] = urls.firstOrNull() ?: run {
                if (!isFinishing) {
                    showErrorDialog()
                }
                return
            }
            // Only the KTP slot has a widget to refresh; the profile photo slot changes only in
            // the map.
            if (it.first == FileUpload.KTP.id) {
                viewBinding.fileKTP.file = urls.firstOrNull()
            }
        }
        checkUploadFile()
    }

    /**
     * Only totalPercent is shown; the per-file percent and the file number are ignored.
     */
    override fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int) {
        getLoadingDialog().updateDialogWithProgress(
            totalPercent,
            getString(R.string.label_uploading_images),
            ""
        )
    }

    private fun confirmationBack() {
        leaveBackConfirmationDialog.leaveConfirmationAccount {
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v) {
            viewBinding.buttonSubmit -> {
                checkValidate()
            }
        }
    }

    /**
     * Asks for confirmation only when isChangeData reports a difference between the loaded account
     * and the current form.
     */
    override fun onBackPressed() {
        if (editPersonalViewModel.isChangeData(account, generatePersonalInfo())) {
            confirmationBack()
        } else super.onBackPressed()
    }

    /**
     * The defaults are evaluated on every call, so a caller can override one input, as the KTP
     * error listener does, while the others are recomputed. The button is enabled only when the
     * data changed and both the KTP and the email pass.
     */
    private fun setEnableButtonSave(
        isDataChanged: Boolean = editPersonalViewModel.isChangeData(account, generatePersonalInfo()),
        isKtpValid: Boolean = isKtpValid(),
        isEmailValid: Boolean = isEmailValid()
    ) {
        viewBinding.buttonSubmit.isEnabled = isDataChanged && isKtpValid && isEmailValid
    }

    /**
     * An empty value is allowed. Otherwise it must parse as a Long and be exactly 16 characters,
     * so 16 digits pass and 15 digits fail.
     */
    private fun isKtpValid(ktp: String = viewBinding.etKtp.getText()): Boolean {
        return ktp.isEmpty() || (ktp.toLongOrNull() != null && ktp.length == 16)
    }

    /**
     * Unlike checkValidate, this accepts an empty email.
     */
    private fun isEmailValid(email: String = viewBinding.etEmail.getText()): Boolean {
        return email.isEmpty() || Validation.isEmailValid(email)
    }

    private fun setupOnChangeEmail() {
        // Updates the inline error on each edit and clears it with null once the email is empty or
        // valid again.
        viewBinding.etEmail.doAfterTextChanged {
            val errStr = if (isEmailValid().not()) {
                getString(R.string.text_error_invalid_email)
            } else {
                null
            }
            viewBinding.etEmail.setErrorMessage(errStr)
            setEnableButtonSave()
        }
    }

    private fun setupOnChangeGender() {
        viewBinding.dropGender.onItemSelected {
            setEnableButtonSave()
        }

        viewBinding.dropGender.onItemUnselected {
            setEnableButtonSave()
        }
    }

    private fun setupOnChangeBirthday() {
        viewBinding.etBirthday.onChooseDate = {
            setEnableButtonSave()
        }
    }

    private fun setupOnChangeBirthplace() {
        viewBinding.dropBirthPlace.onItemSelected {
            setEnableButtonSave()
        }

        viewBinding.dropBirthPlace.onItemUnselected {
            setEnableButtonSave()
        }
    }

    private fun setupOnChangeKtp() {
        viewBinding.etKtp.doAfterTextChanged {
            setEnableButtonSave()
        }

        // Passes the widget's own error state instead of recomputing isKtpValid from the text.
        viewBinding.etKtp.onErrorUpdated = { hasError ->
            setEnableButtonSave(isKtpValid = hasError.not())
        }
    }

    private fun setupOnChangeFileKtp() {
        // Clearing the file nulls the KTP slot, so an empty value is compared and sent.
        viewBinding.fileKTP.onFileChange = { path ->
            if (path.isNullOrEmpty()) {
                file[FileUpload.KTP.id] = null
            }
            setEnableButtonSave()
        }
    }

    private fun setupOnChangeBloodType() {
        viewBinding.dropBloodType.onItemSelected {
            setEnableButtonSave()
        }

        viewBinding.dropBloodType.onItemUnselected {
            setEnableButtonSave()
        }
    }

    private fun setupOnChangeMarriageStatus() {
        viewBinding.dropMarriageStatus.onItemSelected {
            setEnableButtonSave()
        }

        viewBinding.dropMarriageStatus.onItemUnselected {
            setEnableButtonSave()
        }
    }

    private fun setupOnChangeReligion() {
        viewBinding.dropReligion.onItemSelected {
            setEnableButtonSave()
        }

        viewBinding.dropReligion.onItemUnselected {
            setEnableButtonSave()
        }
    }

    /**
     * Registered in onCreate after setup; every listener ends in setEnableButtonSave.
     */
    private fun setupOnChangeField() {
        setupOnChangeEmail()
        setupOnChangeGender()
        setupOnChangeBirthday()
        setupOnChangeBirthplace()
        setupOnChangeKtp()
        setupOnChangeFileKtp()
        setupOnChangeBloodType()
        setupOnChangeMarriageStatus()
        setupOnChangeReligion()
    }

    /**
     * The ids serve as keys of the `file` map and as the first element of the upload key pair.
     */
    enum class FileUpload(val id: String) {
        PHOTO_PROFILE("1"), KTP("2")
    }

    companion object {
        /**
         * Builds a plain launch intent with no extras, because the activity loads its own data.
         */
        fun generateIntent(context: Context): Intent {
            return Intent(context, EditPersonalActivity::class.java)
        }
    }
}
