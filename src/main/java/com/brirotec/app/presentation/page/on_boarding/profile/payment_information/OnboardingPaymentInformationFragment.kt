/*
 * Collects bank account details and, in the PKWT section, health and employment insurance answers,
 * card numbers and card images during onboarding, then hands a PaymentInformationBody to the host
 * activity and moves it to the next page. Saved data comes in through the shared view model. The
 * account result fills the bank fields and then requests the bank list. The "required_document"
 * result, once it arrives as MandatoryDocs, requests "others_data". Each arrival redraws the form.
 * On submit the form is validated, then local files are uploaded one at a time: each finished
 * upload swaps the path for the returned URL and checks again until none remain, and only then is
 * the body built.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.payment_information

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.core.extension.view.visible
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.Bank
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.MandatoryDocs
import com.brirotec.app.data.remote.model.OtherData
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.databinding.FragmentOnboardingPaymentInformationBinding
import com.brirotec.shared.drivers.model.PaymentInformationBody
import com.brirotec.app.presentation.dialog.DropDownDialog
import com.brirotec.app.presentation.dialog.DropDownDialogInterface
import com.brirotec.app.presentation.dialog.InformationDialog
import com.brirotec.app.presentation.dialog.LoadingDialog
import com.brirotec.app.presentation.dialog.SettingDialog
import com.brirotec.app.presentation.dialog.SubmissionDialog
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingActivity
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingViewModel
import java.io.File

/**
 * Acts as its own click listener, upload callback and dropdown listener, so the results of those
 * components come back into the methods below.
 */
class OnboardingPaymentInformationFragment : BaseFragment(R.layout.fragment_onboarding_payment_information), View.OnClickListener, MultipartUploadFile.FileUploaderCallback, DropDownDialogInterface {

    /**
     * The cast runs on first use, so the fragment must be hosted by
     * OnboardingProfileLandingActivity or that first use throws ClassCastException.
     */
    private val parentActivity: OnboardingProfileLandingActivity by lazy {
        activity as OnboardingProfileLandingActivity
    }

    /**
     * The binding is tied to the fragment's view, so it is only usable between view creation and
     * view destruction.
     */
    private val binding: FragmentOnboardingPaymentInformationBinding by viewBinding(
        OnboardingPaymentInformationFragmentSpecialInlinedViewBindingDefaultClosure(),
        emptyVbCallback()
    )

    /**
     * Created without locking on first access and kept for the fragment's lifetime; it supplies
     * only the bank code list.
     */
    private val viewModel: OnboardingPaymentInformationViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        OnboardingPaymentInformationFragmentSpecialInlinedViewModelDefaultClosure2(
            this, null, OnboardingPaymentInformationFragmentSpecialInlinedViewModelDefaultClosure(this), null
        )
    )
    /**
     * Supplies the account, the agent detail data and the photo upload used by this page.
     */
    private val sharedViewModel: OnboardingProfileLandingViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        OnboardingPaymentInformationFragmentSpecialInlinedSharedViewModelDefaultClosure2(
            this, null, OnboardingPaymentInformationFragmentSpecialInlinedSharedViewModelDefaultClosure(this), null
        )
    )

    private val submissionDialog by lazy {
        SubmissionDialog(requireActivity())
    }
    private val loadingDialog by lazy {
        LoadingDialog(requireActivity())
    }
    private val settingDialog by lazy {
        SettingDialog(requireActivity())
    }

    /**
     * Full bank list from the server; bankDropDown holds the dialog's display items built from it
     * and is rebuilt from it in setBankCode and onDismiss.
     */
    private val banks: ArrayList<Bank> = ArrayList()
    private var bankDropDown: ArrayList<DropDownValue> = ArrayList()
    // Created on first use: the fragment has no context while it is being constructed
    private val dropdownDialog: DropDownDialog by lazy {
        DropDownDialog(requireContext()) { data ->
            bankDropDown = data
            // The chosen item is matched back to a Bank by id: for example, a selected item with
            // id 7 picks the Bank with id 7, and no selection leaves selectedBank null and the
            // text unchanged.
            val value = data.firstOrNull { item -> item.isSelected }
            selectedBank = banks.firstOrNull { item -> value != null && item.id == value.id }
            if (selectedBank != null) binding.textBank.setText(selectedBank?.name)
        }
    }
    /**
     * Set either by matching the account's bank_code in setBankCode or by a dialog choice;
     * validateBankInfo requires it to be non-null.
     */
    private var selectedBank: Bank? = null

    /**
     * Remembers which file field started the picker, because the activity result does not say
     * which field it belongs to.
     */
    private var openFile: PaymentFileView? = null
    /**
     * Registered as a field initializer so it exists before the fragment starts, which the result
     * API requires. Cancelled picks are ignored.
     */
    private val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            handlePickedData(result.data)
        }
    }
    private var isPkwt: Boolean = false
    private var account: Account? = null
    private var mandatoryDocs: MandatoryDocs? = null
    private var otherData: OtherData? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun setup() {
        initView()
        initListener()
        // Observers are attached before getDetail is called so that its result reaches dataAgent.
        sharedViewModel.account.observe(viewLifecycleOwner) { dataAccount(it) }
        viewModel.bankCodeResultState.observe(viewLifecycleOwner) { dataBankCode(it) }
        sharedViewModel.dataAgent.observe(viewLifecycleOwner) { dataAgent(it) }
        sharedViewModel.getDetail("required_document")
    }

    /**
     * The PKWT section is always shown, so submit always runs validatePKWT.
     */
    private fun initView() {
        isPkwt = true
        binding.viewPKWT.visible = isPkwt
    }

    private fun initListener() {
        binding.buttonNext.setOnClickListener(this)
        binding.llBank.setOnClickListener(this)

        // toBoolean is true only for "true", ignoring case, so the consent dialog appears only
        // when the user says yes.
        binding.radioRegisterBpjsKes.onChange {
            if (it.value.toBoolean()) showConsentBPJSKesSampingan()
        }
        binding.radioBpjsKes.onChange {
            binding.viewBpjsKes.visible = it.value == "true"
        }
        // Exactly one of the two follow-up views is visible for "true" or "false"; any other value
        // hides both. The consent dialog appears for every value except "true".
        binding.radioHaveBpjsTk.onChange {
            binding.viewHaveBpjsTk.visible = it.value == "true"
            binding.viewDontHaveBpjsTk.visible = it.value == "false"
            if (!it.value.toBoolean()) showConsentBPJSTK()
        }

        binding.fileBpjsKes.onPickFile = {
            pickPhoto(PaymentFileView.BPJSKES, it.typeFile, it.extraType)
        }
        binding.fileBpjsTk.onPickFile = {
            pickPhoto(PaymentFileView.BPJSTK, it.typeFile, it.extraType)
        }
    }

    private fun getBankCode() {
        viewModel.getBankCode()
    }

    /**
     * On success the account is stored and the form redrawn, then the bank list is requested,
     * because setBankCode matches banks against this account's bank_code.
     */
    private fun dataAccount(data: ResultState<Account?>) {
        when (data) {
            is ResultState.Success -> {
                account = data.data
                showPreviousData()
                getBankCode()
            }
            is ResultState.Error -> handleError(data)
            else -> {}
        }
    }

    /**
     * The two detail requests are chained: MandatoryDocs triggers the "others_data" request, and
     * OtherData ends the chain. Other payload types are ignored.
     */
    private fun dataAgent(data: ResultState<Any?>) {
        when (data) {
            is ResultState.Success -> {
                when (data.data) {
                    is MandatoryDocs -> {
                        mandatoryDocs = data.data as MandatoryDocs
                        showPreviousData()
                        sharedViewModel.getDetail("others_data")
                    }
                    is OtherData -> {
                        otherData = data.data as OtherData
                        showPreviousData()
                    }
                    else -> {}
                }

            }
            is ResultState.Error -> handleError(data)
            else -> {}
        }
    }

    /**
     * Runs after every partial arrival, so any source not yet loaded shows as empty fields or no
     * radio selection. Any KYC status other than "success", including a missing account, shows the
     * failed banner.
     */
    private fun showPreviousData() {
        if (account?.bank_account?.kyc_status == "success") showAlertKycSuccess() else showAlertKycFailed()
        binding.textBank.setText(account?.bank_account?.bank_name)
        account?.bank_account?.account_number?.run {
            binding.editTextBankNumber.setText(this)
        }
        account?.bank_account?.owner_name?.run {
            binding.editTextAccountName.setText(this)
        }

        // Picks the option whose value string equals the saved Boolean's text: true matches
        // "true". A missing value matches nothing and clears the selection.
        binding.radioBpjsKes.selectedValue = binding.radioBpjsKes.values.firstOrNull { it.value == otherData?.hasBpjsOfHealth?.toString() }
        binding.editTextBpjsKesNumber.setText(mandatoryDocs?.bpjsOfHealthNumber ?: "")
        binding.fileBpjsKes.file = mandatoryDocs?.bpjsOfHealthImageUrl?.toNullIfEmpty

        binding.radioRegisterBpjsKes.selectedValue = binding.radioRegisterBpjsKes.values.firstOrNull { it.value == otherData?.wantToBeRegisteredWithBpjsOfHealthOnSampignan?.toString() }
        binding.radioHaveBpjsTk.selectedValue = binding.radioHaveBpjsTk.values.firstOrNull { it.value == otherData?.hasBpjsOfEmployment?.toString() }
        binding.editTextBpjsTkNumber.setText(mandatoryDocs?.bpjsOfEmploymentNumber ?: "")
        binding.fileBpjsTk.file = mandatoryDocs?.bpjsOfEmploymentImageUrl?.toNullIfEmpty

        binding.radioContBpjsTk.selectedValue = binding.radioContBpjsTk.values.firstOrNull { it.value == otherData?.wantToContinueOldBpjsOnSampingan?.toString() }
        account?.biologicalMotherName?.run {
            binding.editTextMotherName.setText(this)
        }

        // A missing OtherData gives the text "null" here, which hides all three follow-up views.
        binding.viewBpjsKes.visible = otherData?.hasBpjsOfHealth.toString() == "true"
        binding.viewHaveBpjsTk.visible = otherData?.hasBpjsOfEmployment.toString() == "true"
        binding.viewDontHaveBpjsTk.visible = otherData?.hasBpjsOfEmployment.toString() == "false"
    }

    private fun showAlertKycSuccess() {
        binding.viewAlertBanner.linearContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.jungle_light))
        binding.viewAlertBanner.ivAlertIcon.setImageResource(R.drawable.ic_approved)
        binding.viewAlertBanner.tvAlertContent.text = getString(R.string.kyc_status_approved)
    }

    private fun showAlertKycFailed() {
        binding.viewAlertBanner.linearContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.yellow_light))
        binding.viewAlertBanner.ivAlertIcon.setImageResource(R.drawable.ic_warning_yellow)
        binding.viewAlertBanner.tvAlertContent.text = getString(R.string.kyc_status_failed)
    }

    private fun dataBankCode(data: ResultState<BaseResponseData<Bank>?>) {
        when (data) {
            is ResultState.Success -> setBankCode(data.data?.data)
            is ResultState.Error -> handleError(data)
            else -> {}
        }
    }

    /**
     * Both lists are rebuilt from scratch, so the dropdown loses any earlier selection flags. A
     * null list empties both.
     */
    private fun setBankCode(bankCodes: List<Bank>?) {
        banks.clear()
        if (bankCodes != null) banks.addAll(bankCodes)

        bankDropDown.clear()
        bankCodes?.forEach { bank ->
            bankDropDown.add(DropDownValue(bank.name, id = bank.id))
        }

        // The last bank whose code equals the account's bank_code wins. If none matches,
        // selectedBank keeps its previous value.
        for (bank in banks) {
            if (bank.code == account?.bank_account?.bank_code) {
                selectedBank = bank
                binding.textBank.setText(bank.name)
            }
        }
    }

    private fun showBankDialog() {
        dropdownDialog.show(getString(R.string.hint_select_bank), bankDropDown)
        dropdownDialog.listener = this
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.buttonNext -> submit()
            binding.llBank -> showBankDialog()
        }
    }

    /**
     * The && chain stops at the first failing check, so later fields are not checked. On failure
     * the scroll is posted so it runs after the current layout pass.
     */
    private fun submit() {
        if (validateBankInfo() && (if (isPkwt) validatePKWT() else true)) {
            checkUploadFile()
        } else {
            binding.scrollView.post { binding.scrollView.scrollTo(0, 0) }
        }
    }

    /**
     * The bank must have been chosen from the server list; typed text alone does not count.
     */
    private fun validateBankInfo(): Boolean {
        return (selectedBank != null &&
                binding.editTextBankNumber.isFill() &&
                binding.editTextAccountName.isFill())
    }

    private fun validatePKWT(): Boolean {
        return ( binding.radioBpjsKes.isFill() &&
                validateBpjsKes() &&
                binding.radioRegisterBpjsKes.isFill() &&
                binding.radioHaveBpjsTk.isFill() &&
                validateBpjsTK())
    }

    private fun validateBpjsKes(): Boolean {
        // Relies on the view visibility set by the radio listener or by showPreviousData, not on
        // the radio value itself.
        return if (binding.viewBpjsKes.visible) binding.editTextBpjsKesNumber.isFill()
        else true
    }

    /**
     * If the user has employment insurance, the continue question must be answered. Otherwise the
     * mother's name is required.
     */
    private fun validateBpjsTK(): Boolean {
        return if (binding.viewHaveBpjsTk.visible) binding.radioContBpjsTk.isFill()
        else binding.editTextMotherName.isFill()
    }

    /**
     * Permission is checked with request code 0. If it is not granted, nothing opens and the user
     * must pick again.
     */
    private fun pickPhoto(fileView: PaymentFileView, fileType: String = "", extraMimeType: Array<String>? = null) {
        if (Permission.checkPermissionStorage(this, 0)) openGallery(fileView, fileType, extraMimeType)
    }

    /**
     * fileType sets the primary MIME filter, and EXTRA_MIME_TYPES, when given, narrows it further
     * to a list.
     */
    private fun openGallery(fileView: PaymentFileView, fileType: String, extraMimeType: Array<String>? = null) {
        openFile = fileView

        val intent: Intent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent(Intent.ACTION_OPEN_DOCUMENT)
            } else {
                Intent(Intent.ACTION_GET_CONTENT)
            }
        intent.type = fileType
        if (extraMimeType != null) intent.putExtra(Intent.EXTRA_MIME_TYPES, extraMimeType)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        galleryLauncher.launch(intent)
    }

    /**
     * A null intent means nothing was returned. A ClipData result is walked item by item, and
     * every item goes to the same openFile field, so the last item processed is the one kept.
     */
    private fun handlePickedData(dataIntent: Intent?) {
        if (dataIntent == null) {
            return
        }
        if (dataIntent.clipData != null) {
            // Multiple file selection
            val mClipData = dataIntent.clipData
            for (i in 0 until mClipData!!.itemCount) {
                val selectedImageURI = mClipData.getItemAt(i).uri
                setImageFilePath(selectedImageURI)
            }
        } else {
            dataIntent.data?.run {
                // Single file selection
                val uri: Uri = this
                setImageFilePath(uri)
            }
        }
    }

    /**
     * Files over 2 MB are rejected before compression: 2.5 MB shows the size toast, while exactly
     * 2 MB passes.
     */
    private fun setImageFilePath(uri: Uri) {
        if (FileUtil.getFileSizeInMB(requireContext(), uri) > 2) {
            errorMaxFileSize()
            return
        }

        val compressedUri = FileUtil.compressFile(requireContext(), uri)
        val compressedRealPath = FileUtil.getRealPath(requireContext(), compressedUri)
        val mimeType = FileUtil.getMimeType(requireContext(), compressedUri)
        if (mimeType.isNullOrEmpty()) {
            errorMaxFileSize()
            return
        }
        // The compressed file's real path is stored, not the URI, because upload later builds a
        // java.io.File from it.
        if (compressedRealPath != null) setFileValue(openFile?.id, compressedRealPath)
        else Toast.makeText(requireContext(), getString(R.string.label_file_not_found), Toast.LENGTH_SHORT).show()
    }

    private fun errorMaxFileSize() {
        Toast.makeText(requireContext(), getString(R.string.all_max_file_size), Toast.LENGTH_SHORT).show()
    }

    /**
     * A null or unknown id changes nothing.
     */
    private fun setFileValue(viewId: String?, value: String?) {
        when (viewId) {
            PaymentFileView.BPJSKES.id -> {
                binding.fileBpjsKes.file = value
            }
            PaymentFileView.BPJSTK.id -> {
                binding.fileBpjsTk.file = value
            }
        }
    }

    /**
     * Checks the BPJSTK field before BPJSKES and returns the first field holding a value not
     * already on the server, or null when none remain. For example, if TK holds a server URL and
     * KES holds a local path, the KES entry is returned.
     */
    private fun getUploadFile(): Map.Entry<String, String?>? {
        val map = linkedMapOf<String, String?>().apply {
            put(PaymentFileView.BPJSTK.id, binding.fileBpjsTk.file)
            put(PaymentFileView.BPJSKES.id, binding.fileBpjsKes.file)
        }
        return map.entries.find {
            it.value != null && !FileUtil.isFileExistsFromServer(it.value ?: "")
        }
    }

    /**
     * The key pair carries the field id, so onFinish knows which field receives the returned URL.
     */
    private fun uploadFile(selectedFile: Map.Entry<String, String?>) {
        sharedViewModel.uploadPhoto(arrayOf(File(selectedFile.value ?: "")), Pair(selectedFile.key, selectedFile.value ?: ""), this)
        loadingDialog.showDialogWithProgress(false)
    }

    /**
     * Called again after each finished upload, so it works through the pending files one by one.
     * The page advances only when getUploadFile finds nothing left.
     */
    private fun checkUploadFile() {
        getUploadFile()?.run {
            uploadFile(this)
        } ?: kotlin.run {
            // Move to next step
            parentActivity.setPostPaymentBody(generatePaymentBody())
            parentActivity.nextPage()
        }
    }

    /**
     * The retry dialog calls checkUploadFile again, restarting from the first file still pending.
     * No dialog is shown once the activity is finishing.
     */
    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        if (!parentActivity.isFinishing) showErrorUploadDialog()
    }

    /**
     * The first returned URL replaces the local path. If no URL comes back, the field is set to
     * null, which drops that file so the next check moves on.
     */
    override fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        responses.mapNotNull { it?.url }.let {
            key?.run {
                setFileValue(key.first, it.firstOrNull())
            }
        }
        checkUploadFile()
    }

    /**
     * Only the overall percentage is shown; the per-file values are ignored.
     */
    override fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int) {
        loadingDialog.updateDialogWithProgress(totalPercent, getString(R.string.label_uploading_images), "")
    }

    /**
     * Radio fields carry the selected option's string, such as "true" or "false", or null when
     * nothing was chosen. File fields hold the server URLs that replaced the local paths during
     * upload.
     */
    private fun generatePaymentBody(): PaymentInformationBody {
        return PaymentInformationBody(
            bankName = selectedBank?.name ?: "",
            accountNumber = binding.editTextBankNumber.getText(),
            bankAccountOwner = binding.editTextAccountName.getText(),
            null,
            bankCodeId = selectedBank?.id,
            null,
            null,
            has_bpjs_of_health = binding.radioBpjsKes.selectedValue?.value,
            has_bpjs_of_employment = binding.radioHaveBpjsTk.selectedValue?.value,
            want_to_continue_old_bpjs_on_sampingan = binding.radioContBpjsTk.selectedValue?.value,
            want_to_be_registered_with_bpjs_of_health_on_sampingan = binding.radioRegisterBpjsKes.selectedValue?.value,
            biologicalMotherName = binding.editTextMotherName.getText(),
            bpjsHealthNumber = binding.editTextBpjsKesNumber.getText(),
            bpjsHealthImageUrl = binding.fileBpjsKes.file,
            bpjsEmploymentNumber = binding.editTextBpjsTkNumber.getText(),
            bpjsEmploymentImageUrl = binding.fileBpjsTk.file
        )
    }

    private fun showErrorUploadDialog() {
        submissionDialog.showErrorUploadFile { checkUploadFile() }
    }

    /**
     * Both consent dialogs use the tag "info" on the child fragment manager.
     */
    private fun showConsentBPJSKesSampingan() {
        val dialog = InformationDialog.newInstance(
            imageResource = requireContext().getResFromAttr(R.attr.imgLogoApps),
            title = getString(R.string.dialog_title_bpjs_kes_sampingan),
            desc = getString(R.string.dialog_desc_bpjs_kes_sampingan),
            buttonText = getString(R.string.all_i_agree)
        )
        dialog.setOnActionClicked(OnboardingPaymentInformationFragmentShowConsentBPJSKesSampinganClosure)
        dialog.show(childFragmentManager, "info")
    }

    private fun showConsentBPJSTK() {
        val dialog = InformationDialog.newInstance(
            imageResource = requireContext().getResFromAttr(R.attr.imgLogoApps),
            title = getString(R.string.dialog_title_bpjs_tk),
            desc = getString(R.string.dialog_desc_bpjs_tk),
            buttonText = getString(R.string.all_i_agree)
        )
        dialog.setOnActionClicked(OnboardingPaymentInformationFragmentShowConsentBPJSTKClosure)
        dialog.show(childFragmentManager, "info")
    }

    /**
     * Rebuilds the display list from banks, discarding the list the dialog returned; selectedBank
     * is left as it is.
     */
    override fun onDismiss() {
        bankDropDown.clear()
        for (bank in banks) {
            bankDropDown.add(DropDownValue(bank.name, id = bank.id))
        }
    }

    override fun onSearch(query: String) {
        // ignore
    }

    override fun onBottomOfScroll() {
        // ignore
    }

    /**
     * The ids serve as the keys of the upload map and of the upload callback, so they must stay
     * distinct.
     */
    enum class PaymentFileView(val id: String) {
        BPJSTK("1"), BPJSKES("2")
    }
}
