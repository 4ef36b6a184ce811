/*
 * Lets the user create or edit a payout destination, either a bank account or an e-wallet, and
 * submits it through BankInfoEditViewModel. onCreate reads the account and onboarding flag from
 * the intent, subscribes to the view model's LiveData and requests the payment lists. The bank and
 * wallet lists arrive separately, and the form is prefilled from the existing account once
 * whichever list arrives second finds the other already filled. On submit, the form is copied into
 * newBankData and validated, and any local passbook image is uploaded with this activity as the
 * upload callback. Only onFinish then sends the edit or create request, whose success restarts the
 * dashboard.
 */
package com.brirotec.app.presentation.page.account.bank

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.clipPrefixPhoneNumber
import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.remote.model.Bank
import com.brirotec.app.data.remote.model.BankAccount
import com.brirotec.app.data.remote.model.BankEditBody
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.databinding.ActivityBankInfoEditBinding
import com.brirotec.app.presentation.dialog.GeneralSplitButtonDialog
import com.brirotec.app.presentation.dialog.SubmissionDialog
import com.brirotec.app.presentation.page.dashboard.DashboardActivity
import com.brirotec.app.presentation.widget.DropdownType
import com.brirotec.app.presentation.widget.BrirotecDropdownModel
import com.brirotec.app.presentation.widget.BrirotecFile
import com.brirotec.app.presentation.widget.BrirotecRadioModel
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implementing FileUploaderCallback is how upload results reach onError, onFinish and
 * onProgressUpdate below.
 */
class BankInfoEditActivity : BaseActivity(), View.OnClickListener, MultipartUploadFile.FileUploaderCallback {
    private lateinit var viewBinding: ActivityBankInfoEditBinding
    private val dialog = SubmissionDialog(this)
    private val bankInfoEditViewModel: BankInfoEditViewModel by viewModel()
    /**
     * Existing account passed in through the intent; when it stays null, submit creates a new
     * entry instead of editing.
     */
    private var bankAccount: BankAccount? = null
    private val leaveBackConfirmationDialog: GeneralSplitButtonDialog = GeneralSplitButtonDialog(this)
    /**
     * Set by dropdown selection or by prefill; its id becomes bank_code_id, which falls back to 0
     * when nothing is chosen.
     */
    internal var selectedPayment: Bank? = null
    private var isFromBoarding: Boolean = false
    internal var banks: ArrayList<Bank> = arrayListOf()
    internal var wallets: ArrayList<Bank> = arrayListOf()
    /**
     * Rebuilt by setData before validation and before back navigation; passbook_image_url is
     * filled in later by onFinish.
     */
    private var newBankData: BankEditBody = BankEditBody.dummy()
    /**
     * Snapshot of the prefilled values used for change detection on back; it stays the dummy when
     * there is no account or no list entry matches its code.
     */
    private var currentPaymentData: BankEditBody = BankEditBody.dummy()
    /**
     * Local file paths waiting for upload; emptied by generateFile and again after a successful
     * upload, so a retry resends the same set.
     */
    var files: MutableList<String> = ArrayList()
    /**
     * Index 0 means bank and index 1 means e-wallet; isWalletSelected and prefillData rely on that
     * order, and each option uses the same string as label and value.
     */
    internal val defaultPaymentMethod: ArrayList<BrirotecRadioModel> by lazy {
        arrayListOf(
            BrirotecRadioModel(getString(R.string.hint_bank_required), getString(R.string.hint_bank_required)),
            BrirotecRadioModel(getString(R.string.hint_e_wallet), getString(R.string.hint_e_wallet))
        )
    }

    override fun setToolbar(): Toolbar = viewBinding.baseToolbar.toolbar

    companion object {
        /**
         * The extra keys here must match the ones read back in onCreate.
         */
        fun generateIntent(context: Context, detail: BankAccount?, isFromOnBoarding: Boolean = false): Intent =
            Intent(context, BankInfoEditActivity::class.java).apply {
                putExtra("bank", detail)
                putExtra("isFromOnBoarding", isFromOnBoarding)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityBankInfoEditBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // bankAccount is assigned only when the extra is present, so a missing extra leaves the
        // activity in create mode.
        intent.getParcelableExtra<BankAccount>("bank")?.let { bankAccount = it }
        isFromBoarding = intent.getBooleanExtra("isFromOnBoarding", false)

        bankInfoEditViewModel.loader.observe(this){
            handleLoader(it)
        }

        bankInfoEditViewModel.editBankResultState.observe(this){
            editBankResponse(it)
        }

        bankInfoEditViewModel.bankCodeResultState.observe(this){
            bankCodeResponse(it)
        }

        bankInfoEditViewModel.eWallets.observe(this){
            walletsResponse(it)
        }

        setupView()
        bankInfoEditViewModel.getPaymentList()
        bankInfoEditViewModel.getSessionId()

        // Picking a file goes through the storage permission check before the gallery opens.
        viewBinding.fileTabungan.onPickFile = {
            pickPhoto(it)
        }
    }

    private val isWalletSelected: Boolean
        get() {
            return viewBinding.rbPaymentMethod.selectedValue == defaultPaymentMethod.getOrNull(1)
        }

    /**
     * For a wallet the owner is null and the number gets the prefix with spaces removed, e.g. "812
     * 3456 7890" becomes "+628123456789"; for a bank only spaces are stripped from the account
     * number.
     */
    private fun setData() {
        newBankData = BankEditBody(
            id = bankAccount?.id ?: 0,
            bank_code_id = selectedPayment?.id ?: 0,
            owner_name = if (isWalletSelected) null else viewBinding.edtBankOwner.getText(),
            account_number = if (isWalletSelected) "+62" + viewBinding.edtWalletNumber.getText().replace(" ", "") else viewBinding.edtBankNumber.getText().replace(" ", "")
        )
    }

    private fun setupView() {
        setAlertBanner()

        viewBinding.baseToolbar.toolbar.title = getString(R.string.account_payment_information_edit)

        viewBinding.buttonSubmit.setOnClickListener(this)

        viewBinding.rbPaymentMethod.run {
            values = defaultPaymentMethod
            isRequired = true
            onChange(BankInfoEditActivitySetupViewClosure1x1x1(viewBinding, this@BankInfoEditActivity))
        }

        viewBinding.dropdownPayment.run {
            setCustomOptionValue(false)
            isRequired = true
            isShowButtonDelete = false
            dropdownType = DropdownType.DIALOG

            // The chosen id is matched against the list for the current radio choice; if it is not
            // found there, selectedPayment becomes null.
            onItemSelected {
                val selectedList = if (isWalletSelected) wallets else banks
                val selectedItem = selectedList.firstOrNull { bank -> bank.id == it.id }
                selectedPayment = selectedItem
            }

            onItemUnselected {
                selectedPayment = null
            }
        }

        viewBinding.edtWalletNumber.run {
            setPrefix("+62")
            setHint(getString(R.string.hint_input_e_wallet_number))
        }
    }

    private fun setAlertBanner() {
        // "not_found" picks the wallet or bank message from isEWallet, "not_match" reports an
        // invalid name, and any other status, including no account, hides the banner.
        val alertData: Pair<Boolean, Int> = when(bankAccount?.kyc_status) {
            "not_found" -> {
                Pair(true, if (bankAccount?.isEWallet == true) R.string.ewallet_info_banner_not_found else R.string.bank_info_banner_no_rek_not_found)
            }
            "not_match" -> {
                Pair(true, R.string.bank_info_banner_invalid_name)
            }
            else -> {
                Pair(false, R.string.text_onboard_desc)
            }
        }
        viewBinding.alertBanner.run {
            setVisible(alertData.first)
            description = getString(alertData.second)
            ivAlertIcon.setImageDrawable(ContextCompat.getDrawable(this@BankInfoEditActivity, R.drawable.ic_indicator_failed))
            setBackgroundColor(ContextCompat.getColor(this@BankInfoEditActivity, R.color.very_light_pink_two))
        }
    }

    internal fun setupSpinner(items: List<Bank>){
        // Each Bank becomes a dropdown entry keyed by its id, which is what onItemSelected and
        // prefillData match against.
        viewBinding.dropdownPayment.run {
            values = items.map { data ->
                BrirotecDropdownModel(data.id, data.name, data.code)
            }.toArrayList()
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and stops; owner-name checks
     * apply only to bank accounts. Passing all checks starts the upload, and the request itself is
     * only sent from onFinish.
     */
    private fun checkValidate() {
        setData()

        // With no selection, bank_code_id is 0 and the second argument is the string "null".
        if (!bankInfoEditViewModel.isAccountBankValid(newBankData.bank_code_id, selectedPayment?.id.toString())) {
            Toast.makeText(this, if (isWalletSelected) getString(R.string.text_error_wallet_name) else getString(R.string.text_error_bank_name), Toast.LENGTH_SHORT).show()
            return
        }

        val errorMessageResource = bankInfoEditViewModel.validateAccountNumber(newBankData.account_number, isWalletSelected)

        errorMessageResource?.let {
            Toast.makeText(this, getString(it), Toast.LENGTH_SHORT).show()
            return
        }

        if (!isWalletSelected) {
            if (newBankData.owner_name.orEmpty().isEmpty()) {
                Toast.makeText(this, getString(R.string.text_error_account_name_empty), Toast.LENGTH_SHORT).show()
                return
            }

            if (!bankInfoEditViewModel.isAccountNameValid(newBankData.owner_name.orEmpty())) {
                Toast.makeText(this, getString(R.string.text_error_account_name_invalid), Toast.LENGTH_SHORT).show()
                return
            }

        }

        // Only files that FileUtil does not treat as server files are queued, so an unchanged
        // passbook URL from prefill is not queued.
        generateFile(viewBinding.fileTabungan)

        getLoadingDialog().showDialogWithProgress(false)
        bankInfoEditViewModel.uploadPhoto(getPickedFiles(files), this)
    }

    /**
     * An existing account is edited; otherwise a create request is sent with the selected name,
     * and nothing is sent when there is no selection or the name is null.
     */
    private fun submit() {
        bankAccount?.let {
            bankInfoEditViewModel.editBankInfo(newBankData)
            return
        }

        selectedPayment?.name?.let { bankInfoEditViewModel.createBankInfo(newBankData, it) }
    }

    private fun editBankResponse(resultState: ResultState<*>) {
        // The loading dialog is hidden for every state, including states other than Success and
        // Error.
        getLoadingDialog().hideDialog()
        when (resultState) {
            is ResultState.Success -> {
                getErrorStateDialog()?.showSuccessUpdateBank {
                    Intent(this@BankInfoEditActivity, DashboardActivity::class.java).apply {
                        // CLEAR_TASK with NEW_TASK drops this screen and everything under it
                        // before the dashboard starts.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(this)
                    }
                    finish()
                }
            }
            is ResultState.Error -> {
                handleError(resultState)
            }
            else -> {
            }
        }
    }

    private fun bankCodeResponse(resultState: ResultState<BaseResponseData<Bank>?>) {
        when (resultState) {
            is ResultState.Success -> {
                resultState.data?.data?.let {
                    banks.clear()
                    banks.addAll(it)
                }
                // Prefill waits until both lists are present; each later successful reply of
                // either list runs it again.
                if (wallets.isNotEmpty()) prefillData()
            }
            is ResultState.Error -> {
                handleError(resultState)
            }
            else -> {
            }
        }
    }

    private fun walletsResponse(resultState: ResultState<BaseResponseData<Bank>?>) {
        when (resultState) {
            is ResultState.Success -> {
                resultState.data?.data?.let {
                    wallets.clear()
                    wallets.addAll(it)
                }
                // Mirror of bankCodeResponse, so the order in which the two replies arrive does
                // not matter.
                if (banks.isNotEmpty()) prefillData()
            }
            is ResultState.Error -> {
                handleError(resultState)
            }
            else -> {
            }
        }
    }

    // Runs once both bank and wallet lists are loaded; falls back to the first payment method
    private fun prefillData() {
        // The loader is stopped here, once both lists are known.
        bankInfoEditViewModel.stopLoading()
        bankAccount?.run {
            if (isEWallet) {
                defaultPaymentMethod.getOrNull(1)?.let { viewBinding.rbPaymentMethod.selectValue(it) }
                // The stored number is shown with its prefix clipped, since the wallet field
                // already displays "+62".
                viewBinding.edtWalletNumber.setText(account_number.clipPrefixPhoneNumber())

                // The return skips the fallback at the end; when no wallet matches bank_code,
                // execution reaches the final line, which selects the first payment method.
                wallets.find {it.code == bank_code }?.let { bank ->
                    selectedPayment = bank
                    currentPaymentData = BankEditBody(
                        id = id,
                        bank_code_id = bank.id,
                        owner_name = null,
                        account_number = account_number
                    )
                    // The lookup uses the dropdown's current values, so it yields null if they
                    // don't hold this id yet.
                    viewBinding.dropdownPayment.selectedValue = viewBinding.dropdownPayment.values.find { it.id == bank.id }
                    return
                }
            } else {
                defaultPaymentMethod.firstOrNull()?.let { viewBinding.rbPaymentMethod.selectValue(it) }
                viewBinding.edtBankNumber.setText(account_number)
                viewBinding.edtBankOwner.setText(owner_name.orEmpty())
                // The stored passbook URL is shown in the file widget, which is the path
                // generateFile later inspects.
                viewBinding.fileTabungan.file = bankAccount?.passbookImageUrl

                banks.find {it.code == bank_code }?.let { bank ->
                    selectedPayment = bank
                    currentPaymentData = BankEditBody(
                        id = id,
                        bank_code_id = bank.id,
                        owner_name = owner_name,
                        account_number = account_number
                    )
                    viewBinding.dropdownPayment.selectedValue = viewBinding.dropdownPayment.values.find { it.id == bank.id }
                    return
                }
            }
        }

        // Reached with no account or no matching code; the first method is bank.
        defaultPaymentMethod.firstOrNull()?.let { viewBinding.rbPaymentMethod.selectValue(it) }
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.buttonSubmit -> checkValidate()
        }
    }

    private fun openGallery(widget : BrirotecFile) {
        // ACTION_OPEN_DOCUMENT is used from KitKat on; older versions fall back to
        // ACTION_GET_CONTENT.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent(Intent.ACTION_OPEN_DOCUMENT)
        } else {
            Intent(Intent.ACTION_GET_CONTENT)
        }

        intent.type = widget.typeFile
        widget.extraType?.let {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, it)
        }
        // Multiple selection is allowed, but every pick writes to the same widget, so only the
        // last accepted file remains.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        galleryLauncher.launch(intent)
    }

    /**
     * registerForActivityResult must run before the activity starts; initialising it as a property
     * meets that.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            handlePickedData(data)
        }
    }

    private fun pickPhoto(widget : BrirotecFile) {
        // The gallery opens only if the permission check returns true, using request code 0.
        if (Permission.checkPermissionStorage(this, 0)) {
            openGallery(widget)
        }
    }

    private fun handlePickedData(dataIntent: Intent?) {
        dataIntent?.let {
            // A multi-pick arrives in clipData and a single pick in data; each URI goes through
            // the same size and path handling.
            if (it.clipData != null) {
                val count = it.clipData!!.itemCount
                for (i in 0 until count) {
                    val imageUri = it.clipData!!.getItemAt(i).uri
                    setImageFilePath(imageUri)
                }
            } else if (it.data != null) {
                val imageUri = it.data
                imageUri?.let { uri ->
                    setImageFilePath(uri)
                }
            }
        }
    }
    private fun errorMaxFileSize() {
        val toastText: String = getString(R.string.all_max_file_size)
        Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show()
    }


    private fun setImageFilePath(uri: Uri) {
        val sizeFile: Float = FileUtil.getFileSizeInMB(this, uri)
        // Files over 2 MB are rejected, e.g. 2.5 MB shows the size toast and the widget keeps its
        // previous file.
        if (sizeFile > 2f) return errorMaxFileSize()

        val uriCompress : Uri = FileUtil.compressFile(this, uri)
        // The compressed copy's real path is stored; when no path can be resolved, a not-found
        // toast is shown and the widget keeps its previous file.
        val realPath = FileUtil.getRealPath(this, uriCompress)
        if (realPath != null) {
            viewBinding.fileTabungan.file = realPath
        } else {
            Toast.makeText(this, getString(R.string.label_file_not_found), Toast.LENGTH_SHORT).show()
        }
    }

    private fun generateFile(vararg brirotecFile: BrirotecFile) {
        files.clear()
        brirotecFile.forEach {
            val file = it.file
            if (file != null && !FileUtil.isFileExistsFromServer(file)) {
                files.add(file)
            }
        }
    }

    /**
     * Converts each queued path into a File for the upload call, preserving order.
     */
    private fun getPickedFiles(collectionList: List<String>): Array<File> = Array(collectionList.size) {
        File(collectionList[it])
    }

    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        // After an upload error the progress dialog closes, and the retry dialog is shown only if
        // the activity is not already finishing.
        getLoadingDialog().hideDialogWithProgress()
        if (!isFinishing) showErrorDialog()
    }

    override fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
        getLoadingDialog().hideDialogWithProgress()
        // Each non-null response overwrites passbook_image_url, so the last non-null URL wins;
        // with none, the value from setData's constructor stays.
        responses.mapNotNull {
            it?.let { response ->
                newBankData.passbook_image_url = response.url
                response.url
            }
        }
        files.clear()
        submit()
    }

    override fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int) {
        // Only totalPercent is shown; currentPercent and fileNumber are not used.
        getLoadingDialog().updateDialogWithProgress(totalPercent, getString(R.string.label_uploading_images), "")
    }

    private fun showErrorDialog() {
        dialog.showDialog(
            R.drawable.ic_illustration_upload_file_failed,
            getString(R.string.submission_title_fail),
            getString(R.string.submission_leave_message_fail),
            buttonCloseText = getString(R.string.text_resend)
        ) {
            // Retry reuses the current files list, which is only cleared after success.
            getLoadingDialog().showDialogWithProgress(false)
            bankInfoEditViewModel.uploadPhoto(getPickedFiles(files), this)
        }
    }

    override fun onResume() {
        super.onResume()
        // The session is checked again each time the screen returns to the foreground.
        bankInfoEditViewModel.checkSessionId()
    }

    override fun onBackPressed() {
        // setData runs first so the comparison sees what is on screen now rather than the last
        // submit.
        setData()
        when {
            // From onboarding the screen closes without asking, even with unsaved changes.
            isFromBoarding -> finish()
            // With changes, leaving needs confirmation; in create mode the comparison is against
            // the dummy snapshot.
            bankInfoEditViewModel.isHaveDataChanges(currentPaymentData, newBankData) -> {
                leaveBackConfirmationDialog.leaveConfirmationAccount { finish() }
            }

            else -> {
                super.onBackPressed()
            }
        }
    }
}
