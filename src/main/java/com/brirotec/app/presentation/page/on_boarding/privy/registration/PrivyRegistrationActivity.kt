package com.brirotec.app.presentation.page.on_boarding.privy.registration

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.Validation
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.common.util.camera.CameraActivity
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.data_type.isJSONValid
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.core.extension.view.spannedText
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.PrivyErrorResponse
import com.brirotec.app.data.remote.model.PrivyRegistrationBody
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.databinding.ActivityPrivyRegistrationBinding
import com.brirotec.app.presentation.dialog.FullScreenDialog
import com.brirotec.app.presentation.dialog.InformationDialog
import com.brirotec.app.presentation.dialog.SettingDialog
import com.brirotec.app.presentation.dialog.SubmissionDialog
import com.brirotec.app.presentation.page.dashboard.DashboardActivity
import okhttp3.ResponseBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class PrivyRegistrationActivity : BaseActivity(),
    MultipartUploadFile.FileUploaderCallback, View.OnClickListener,
    FullScreenDialog.DialogListener {
    // viewmodel
    private val viewModel: PrivyRegistrationViewModel by viewModel()

    // activity binding
    private val binding: ActivityPrivyRegistrationBinding by lazy { ActivityPrivyRegistrationBinding.inflate(layoutInflater) }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                handlePickedData(it.data)
            }
        }

    // dialog
    private val settingDialog = SettingDialog(this)
    /**
     * Created lazily so the dialog is built only when an upload error first needs it.
     */
    private val submissionDialog by lazy { SubmissionDialog(this) }

    companion object {
        /**
         * Method to generate intent to this activity
         *
         * @param context current context or activity
         *
         * @return intent to activity
         */
        fun generateIntent(context: Context): Intent {
            // No extras are put on the intent, because the screen loads its account itself.
            return Intent(context, PrivyRegistrationActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setup()
    }

    // setup activity
    private fun setup() {
        // set ui
        initUI()

        // set listener
        initListener()

        // set term and condition
        setTermCondition()

        // live data observer
        viewModel.privyRegistration.observe(this) { responseSubmit(it) }
        // Account results fill the form, while registration results drive the success and error
        // dialogs.
        viewModel.account.observe(this) { dataResponse(it) }

        viewModel.getSessionId()

        // get account
        viewModel.getAccount(1)
    }

    // set ui
    private fun initUI() {
        // disable name and phone number
        binding.etName.isEnabled = false
        binding.etPhone.isEnabled = false
    }

    // set listener
    private fun initListener() = with(binding) {
        fileKTP.onPickFile = {
            pickPhoto(it.typeFile, it.extraType)
        }

        fileSelfie.onPickFile = {
            pickSelfie()
        }

        // This activity handles the click in onClick, which routes it to checkValidate.
        buttonRegister.setOnClickListener(this@PrivyRegistrationActivity)
    }

    // set term and condition
    private fun setTermCondition() = with(binding) {
        // set span clickable word
        tvTermCondition.spannedText("syarat dan ketentuan", object :
            ClickableSpan() {
            override fun onClick(view: View) {
                showTermCondition()
            }
        })
    }

    // setup view click listener
    override fun onClick(view: View?) = binding.run {
        when (view) {
            buttonRegister -> checkValidate()
        }
    }

    /**
     * Observe data account
     * */
    private fun dataResponse(state: ResultState<Any?>) {
        when (state) {
            is ResultState.Success -> {
                // A success whose payload is not an Account ends the session through logout.
                if (state.data is Account) {
                    saveAccount(state.data)
                } else {
                    logout()
                }

            }
            is ResultState.Error -> {
                // If fetching fails, the account cached in shared preferences fills the form. The
                // error is shown only when nothing is cached.
                val account = getSharedPreferences().account
                if (account != null) {
                    setViewAccount(account)
                } else {
                    handleError(state)
                }
            }
            else -> Unit
        }
    }

    /**
     * Observe data registration privy
     * */
    private fun responseSubmit(state: ResultState<Any?>) {
        when (state) {
            is ResultState.Success -> {
                successUpdateData()
            }
            is ResultState.Error -> {
                showErrorRegistrationPrivy(state)
            }
            else -> Unit
        }
    }

    /**
     * Show error message
     * */
    private fun showErrorRegistrationPrivy(error: ResultState.Error) {
        // getting data response
        val data = error.data
        // convert data to string json
        val stringResponse = if (data is ResponseBody) data.string() else null
        // checking string json and convert to error response privy
        val errorObj = if (stringResponse != null && stringResponse.isJSONValid()) {
            // Parse failures fall back to a null message, and the error dialog is still shown.
            try {
                Gson().fromJson(stringResponse, PrivyErrorResponse::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null
        // setup error mesage
        val message = errorObj?.let { it.detail.toString() }

        // show message
        getErrorStateDialog()?.showGetDataError(0, null, message)
    }

    /**
     * Show success message
     * */
    private fun successUpdateData() {
        // The tag lets the fragment manager find and restore this dialog.
        FullScreenDialog.newInstance(
            R.drawable.ic_checkbox,
            getString(R.string.successful_privy_registration_title),
            getString(R.string.successful_privy_registration_desc),
            getString(R.string.text_to_homepage)
        ).show(supportFragmentManager, "onboardingUpdateDialog")
    }

    /**
     * A FullScreenDialog restored after recreation gets its listener set again, so onDialogFinish
     * still fires.
     */
    override fun onAttachFragment(fragment: Fragment) = when (fragment) {
        is FullScreenDialog -> {
            fragment.setDialogListener(this)
        }
        else -> Unit
    }

    /**
     * Save account and display it
     * */
    private fun saveAccount(data: Account) {
        // The fresh account is cached so a later fetch error can still fill the form.
        getSharedPreferences().setAccount(data)
        setViewAccount(data)
    }

    // set data form
    private fun setViewAccount(account: Account) = with(binding) {
        etName.setText(account.name)
        etPhone.setText(account.phone_number)
        etEmail.setText(account.email.toDashIfEmpty)
        etKTP.setText(account.citizenship_number.toDashIfEmpty)

        // set image
        // set image ktp
        fileKTP.file = account.citizenshipImageUrl?.toNullIfEmpty
        fileSelfie.file = account.selfie_image_url?.toNullIfEmpty
        // set date calendar
        account.date_of_birth?.let { calendarBirthday.setCalendar(DateHelper.convertStringToDate(it)) }
    }

    // enumeration privy form
    enum class PrivyFileView(val id: String) {
        /**
         * These ids are used both as upload map keys and as the slot selector in setFileValue.
         */
        SELFIE("1"),
        KTP("2")
    }

    // input validation
    private fun checkValidate() = with(binding) {

        // Every field and both files must be filled before the email format is checked. Only a
        // valid email starts the upload and submit flow.
        if (etName.isFill()
            && etPhone.isFill()
            && etEmail.isFill()
            && calendarBirthday.isFill()
            && fileSelfie.isFill()
            && etKTP.isFill()
            && fileKTP.isFill()
        ) {
            if (Validation.isEmailValid(etEmail.getText())) {
                checkUploadFile()
            } else {
                // The error is shown on the email field without starting the upload.
                binding.etEmail.setError(getString(R.string.text_error_invalid_email))
            }
        }

    }

    /**
     * Pick file image from camera
     * */
    private fun pickSelfie() {
        // check permission
        if (!Permission.checkPermission(
                this,
                Manifest.permission.CAMERA,
                2
            )
            || !Permission.checkPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                2
            )
        ) return
        // open camera for result
        startActivity(Intent(this, CameraActivity::class.java)) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                // get file result
                val imagePath = data?.getStringExtra("saveImagePath")
                // get file path in data
                if (imagePath != null) {
                    // get file
                    val file = File(imagePath)
                    // detect file exist or not
                    if (file.exists() && it.resultCode == Activity.RESULT_OK) {
                        // display file
                        setFileValue(PrivyFileView.SELFIE.id, imagePath)
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.label_file_not_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Pick file from gallery
     *
     * @param fileType type file [*]
     * @param extraType type extra type (not required)
     * */
    private fun pickPhoto(fileType: String = "", extraType: Array<String>? = null) {
        // checking storage permission
        if (Permission.checkPermissionStorage(this, 0))
        // open gallery
            openGallery(fileType, extraType)
    }

    /**
     * Open gallery to choose a file
     *
     * @param fileType type file [*]
     * @param extraType type extra type (not required)
     * */
    private fun openGallery(fileType: String, extraType: Array<String>? = null) {
        // On KITKAT and above, ACTION_OPEN_DOCUMENT is used so the system document picker handles
        // the request.
        val i = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent(Intent.ACTION_OPEN_DOCUMENT)
        } else {
            Intent(Intent.ACTION_GET_CONTENT)
        }
        // requested file type
        i.type = fileType
        // restrict to the given mime types
        if (extraType != null) {
            i.putExtra(Intent.EXTRA_MIME_TYPES, extraType)
        }
        // Only a single file is requested, because the result is written into one slot.
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        galleryLauncher.launch(i)
    }

    /**
     * Handle result file
     *
     * @param dataIntent intent from gallery
     * */
    private fun handlePickedData(dataIntent: Intent?) {
        if (dataIntent != null) {
            // checking if file over than 1
            if (dataIntent.clipData != null) {
                // EXTRA_ALLOW_MULTIPLE is false, but a returned clipData is still walked. Each
                // item overwrites the KTP slot, so the last one wins.
                for (index in 0 until dataIntent.clipData!!.itemCount) {
                    val uri: Uri = dataIntent.clipData!!.getItemAt(index).uri
                    // data handler
                    setImageFilePath(uri)
                }
            } else {
                dataIntent.data?.let {
                    // data handler
                    setImageFilePath(it)
                }
            }
        }
    }

    /**
     * Set file path from intent gallery or camera
     *
     * @param uri path file from intent request
     * */
    private fun setImageFilePath(uri: Uri) {
        // check file size
        if (FileUtil.getFileSizeInMB(this, uri) > 2) {
            // The size limit is checked on the original file before compression. Anything over 2
            // MB is rejected outright.
            errorMaxFileSize()
            return
        }

        // compressing file
        val uriCompress = FileUtil.compressFile(this, uri)

        //get real path
        val imagePath = FileUtil.getRealPath(this, uriCompress)
        // get mime type
        val type = FileUtil.getMimeType(this, uriCompress)

        // An unresolved mime type is reported with the same max-size message.
        if (type.isNullOrEmpty()) {
            errorMaxFileSize()
            return
        }

        // display file
        if (imagePath != null) {
            // Every gallery pick fills the KTP slot. Selfies only come from the camera in
            // pickSelfie.
            setFileValue(PrivyFileView.KTP.id, imagePath)
        } else {
            Toast.makeText(
                this,
                getString(R.string.label_file_not_found),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Display error file max size
     * */
    private fun errorMaxFileSize() {
        Toast.makeText(
            this,
            getString(R.string.all_max_file_size),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Set each view, file setter
     *
     * @param path path file
     * */
    private fun setFileValue(viewId: String, path: String?) = with(binding) {
        when (viewId) {
            // filter id view
            PrivyFileView.SELFIE.id -> {
                fileSelfie.file = path
            }
            PrivyFileView.KTP.id -> {
                fileKTP.file = path
            }
        }
    }

    /**
     * Get uploaded photo
     * */
    private fun getUploadFile(): MutableMap.MutableEntry<String, String?>? {
        // map of files
        val dataFile = mutableMapOf<String, String?>().apply {
            put(PrivyFileView.KTP.id, binding.fileKTP.file)
            put(PrivyFileView.SELFIE.id, binding.fileSelfie.file)
        }

        // checking value file, is not server file, exist
        dataFile.entries.forEach {
            if (it.value != null) {
                // Only entries that are local paths are returned: once a slot holds a URL accepted
                // by isFileExistsFromServer, it counts as uploaded and is skipped.
                if (!FileUtil.isFileExistsFromServer(it.value ?: "")) {
                    return it
                }
            }
        }

        // no file left to upload
        return null
    }

    /**
     * Upload file image
     * */
    private fun uploadFile(selectedFile: MutableMap.MutableEntry<String, String?>) {
        // multi upload
        val files = arrayOf(
            File(selectedFile.value ?: "")
        )

        // set uniqueness keys word for first one file
        // and then base on position of the files arrays if you need
        val uniquenessKeys = Pair(selectedFile.key, selectedFile.value ?: "")

        // fire up the service
        viewModel.uploadPhoto(files, uniquenessKeys, this@PrivyRegistrationActivity)

        // show loading dialog
        loadingDialog.showDialogWithProgress(false)
    }

    /**
     * Checking upload file
     * */
    private fun checkUploadFile() {
        // This is re-entered from onFinish and from the upload retry dialog. Every pass uploads
        // one pending file, and the form is submitted only when both slots hold server files. With
        // a KTP and a selfie both local, it takes two uploads and then one submit.
        val dataFile = getUploadFile()

        if (dataFile != null) {
            uploadFile(dataFile)
        } else {
            val body = PrivyRegistrationBody(
                binding.etName.getText(),
                binding.etPhone.getText(),
                binding.etEmail.getText(),
                binding.calendarBirthday.getValue(),
                binding.etKTP.getText(),
                binding.fileSelfie.file,
                binding.fileKTP.file,
            )
            viewModel.submitPrivyRegistration(body)
        }
    }

    /**
     * Implementation interface MultipartUpload method onError
     *
     * @param throwable throwable file
     * @param key uniqueness key for position image
     * */
    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        // hide loading dialog
        loadingDialog.hideDialogWithProgress()
        // error
        if (!isFinishing) {
            // Retrying from the dialog calls checkUploadFile, which resumes with the first slot
            // that is still local. Slots already uploaded are not sent again.
            showErrorUploadDialog()
        }
    }

    /**
     * Implementation interface MultipartUpload method onFinish
     *
     * @param responses response files result
     * @param key uniqueness key for position image
     * */
    override fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        // The URLs are collected in response order, skipping null responses and null URLs.
        val imageUrls = mutableListOf<String>()
        // compile data result
        for (response in responses) {
            response?.url?.let { url ->
                imageUrls.add(url)
            }
        }

        // set value file
        val url = imageUrls.firstOrNull()
        if (url == null) {
            // The slot keeps its local path, so retrying uploads it again.
            if (!isFinishing) {
                showErrorUploadDialog()
            }
            return
        }
        key?.let {
            // The key's first value is the PrivyFileView id passed in uploadFile, so the uploaded
            // URL replaces the local path in the same slot.
            setFileValue(it.first, url)
        }

        // upload photo checking
        checkUploadFile()
    }

    /**
     * Implementation interface MultipartUpload method onProgressUpdate
     *
     * @param currentPercent current percentage file uploaded
     * @param totalPercent total percentage file uploaded
     * @param fileNumber current number of all files
     * */
    override fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int) {
        // show loading dialog
        loadingDialog.updateDialogWithProgress(
            totalPercent,
            getString(R.string.label_uploading_images),
            ""
        )
    }

    // Dialog error upload photos
    private fun showErrorUploadDialog() {
        submissionDialog.showErrorUploadFile {
            checkUploadFile()
        }
    }

    // Dialog information term and condition
    private fun showTermCondition() {
        InformationDialog.newInstance(
            imageResource = getResFromAttr(R.attr.imgLogoApps),
            title = getString(R.string.dialog_privy_term_condition_title),
            desc = getString(R.string.dialog_privy_term_condition_description),
            buttonText = getString(R.string.text_close)
        ).apply {
            setOnActionClicked(PrivyRegistrationActivityShowTermConditionClosure(this))
        }.show(supportFragmentManager, "info")
    }

    /**
     * Confirmation, check to user want to back/close
     * */
    private fun confirmationBack() {
        // The dialog's confirm action finishes the activity.
        settingDialog.cancelPrivyDialog({ finish() }, PrivyRegistrationActivityConfirmationBackClosure2)
    }

    override fun onResume() {
        super.onResume()
        // The session is checked again on every resume, including returns from the camera, the
        // gallery and the dialogs.
        viewModel.checkSessionId()
    }

    /**
     * Back does not close immediately. The user must first confirm through the cancel dialog.
     */
    override fun onBackPressed() {
        confirmationBack()
    }

    // dialog listener
    override fun onDialogFinish() {
        // The launch intent's data and action are forwarded to the dashboard. finishAffinity then
        // clears this task's activities so back does not return to registration.
        val replace = Intent(this, DashboardActivity::class.java)
        replace.data = intent.data
        replace.action = intent.action
        startActivity(replace)
        finishAffinity()
    }
}
