/*
 * Collects the blood type, PTKP status, the NPWP and KK numbers and one picked file for each of
 * the NPWP and KK slots, as a step hosted by OnboardingProfileLandingActivity. It observes account
 * and agent data from the activity-scoped view model and fills the form from them. A picked file
 * is first stored as a local path in its file view, with openFile remembering which slot the
 * picker was opened for. On Next, once all four fields pass validation, checkUploadFile uploads
 * one still-local file at a time. onFinish swaps that path for the returned URL and loops until
 * none remain, then hands the built body to the parent activity.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.other_information

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.MandatoryDocs
import com.brirotec.app.data.remote.model.OtherInformationBody
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.databinding.FragmentOnboardingOtherInformationBinding
import com.brirotec.app.presentation.dialog.LoadingDialog
import com.brirotec.app.presentation.dialog.SettingDialog
import com.brirotec.app.presentation.dialog.SubmissionDialog
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingActivity
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Implements the uploader callback so upload progress, success and failure for each file come back
 * to this fragment.
 */
class OnboardingOtherInformationFragment : BaseFragment(R.layout.fragment_onboarding_other_information), View.OnClickListener, MultipartUploadFile.FileUploaderCallback{

    private val binding by viewBinding(FragmentOnboardingOtherInformationBinding::bind)
    /**
     * The cast throws if the fragment is hosted by any other activity; being lazy, that only
     * happens on first use.
     */
    private val parentActivity: OnboardingProfileLandingActivity by lazy { activity as OnboardingProfileLandingActivity }
    private val onboardingOtherInformationViewModel : OnboardingOtherInformationViewModel by viewModel()
    /**
     * Scoped to the host activity through Koin, so account, agent data and uploads are shared with
     * the activity rather than owned by this fragment.
     */
    private val sharedViewModel : OnboardingProfileLandingViewModel by sharedViewModel()

    // dialogs
    private val submissionDialog: SubmissionDialog by lazy { SubmissionDialog(requireActivity()) }
    /**
     * Lazy so requireActivity is only called once a dialog is actually needed, when the fragment
     * is attached.
     */
    private val settingDialog: SettingDialog by lazy { SettingDialog(requireActivity()) }
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(requireActivity()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun setup(){
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are re-registered when it is recreated.
        sharedViewModel.account.observe(viewLifecycleOwner, ::dataAccount)
        sharedViewModel.dataAgent.observe(viewLifecycleOwner, ::dataAgent)

        sharedViewModel.getDetail("required_document")
        initListener()
        setView()
    }

    private fun initListener(){
        binding.fileKK.onPickFile = { pickPhoto(OtherDataFile.KK, it.typeFile, it.extraType) }
        binding.fileNPWP.onPickFile = { pickPhoto(OtherDataFile.NPWP, it.typeFile, it.extraType) }

        binding.buttonPrevious.setOnClickListener(this)
        binding.buttonNext.setOnClickListener(this)

        binding.etNPWP.onChange {
            // Next is enabled only while the NPWP text is empty or exactly 15 characters; for
            // example 14 characters disables it.
            binding.buttonNext.isEnabled = it.isEmpty() || it.length == 15
        }
    }

    private fun setView(){
        // showDataAccount and showDataMandatoryDocs select by searching these lists, so an empty
        // list leaves the selection null.
        binding.dropBloodType.values = onboardingOtherInformationViewModel.getBloodType(requireContext())
        binding.dropStatusPTKP.values = onboardingOtherInformationViewModel.getPTKPList()
    }

    private fun dataAccount(resultState : ResultState<*>) {
        when (resultState) {
            is ResultState.Success -> {
                // A success carrying anything other than an Account is treated as invalid and logs
                // the user out.
                when(val data = resultState.data){
                    is Account -> saveAccount(data)
                    else -> logout()
                }
            }
            is ResultState.Error -> {
                // On error the cached account from saveAccount is shown instead, and the error is
                // surfaced only when nothing is cached.
                val account = getSharedPreferences().getAccount()
                if (account != null ) {
                    showDataAccount(account)
                } else {
                    handleError(resultState)
                }
            }
        }
    }

    private fun dataAgent(resultState: ResultState<Any?>) {
        when (resultState) {
            is ResultState.Success ->{
                // Success data that is not MandatoryDocs is ignored.
                when(val data = resultState.data){
                    is MandatoryDocs -> {
                        showDataMandatoryDocs(data)
                    }
                }
            }
            is ResultState.Error -> handleError(resultState)
        }
    }

    private fun saveAccount(value : Account){
        // Cached so that a later account error can still fill the form.
        getSharedPreferences().setAccount(value)
        showDataAccount(value)
    }

    private fun showDataMandatoryDocs(mandatoryDocs: MandatoryDocs?){
        with(binding){
            etNPWP.setText(mandatoryDocs?.taxIdNumber ?: "")
            fileNPWP.file = mandatoryDocs?.taxCardImageUrl?.toNullIfEmpty

            etKK.setText(mandatoryDocs?.familyCardNumber ?: "")
            fileKK.file = mandatoryDocs?.familyCardImageUrl?.toNullIfEmpty

            // Matches the stored status against option values; no match clears the selection.
            dropStatusPTKP.selectedValue = dropStatusPTKP.values.firstOrNull { it.value == mandatoryDocs?.nonTaxableIncomeStatus}

        }
    }

    private fun showDataAccount(data : Account){
        with(binding){
            dropBloodType.let {
                it.selectedValue = it.values.firstOrNull { value -> value.value == data.bloodType }
            }
        }
    }

    /*
    * - pick photo
    */

    private fun pickPhoto(fileView: OtherDataFile, fileType: String = "", extraType: Array<out String>? = null){
        // The picker opens only when the storage permission check passes with request code 0;
        // otherwise nothing further happens here.
        if (Permission.checkPermissionStorage(this@OnboardingOtherInformationFragment, 0)) {
            openGallery(fileView, fileType, extraType)
        }
    }

    /**
     * Remembers which slot the picker was opened for, because the launcher result does not carry
     * it.
     */
    private var openFile: OtherDataFile? = null
    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires;
     * cancelled or failed results are ignored.
     */
    private var galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        result ->
        if (result.resultCode == Activity.RESULT_OK) {
            handlePickedData(result.data)
        }
    }

    private fun openGallery(fileView: OtherDataFile, fileType: String, extraType: Array<out String>? = null) {
        openFile = fileView
        // API 19 and up use the document picker, while older versions fall back to GET_CONTENT.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent(Intent.ACTION_OPEN_DOCUMENT)
        } else {
            Intent(Intent.ACTION_GET_CONTENT)
        }
        intent.apply {
            type = fileType
            if (extraType != null) putExtra(Intent.EXTRA_MIME_TYPES, extraType)
            // Asks for a single file, though handlePickedData still handles a ClipData result.
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        }
        galleryLauncher.launch(intent)
    }

    private fun handlePickedData(dataIntent: Intent?) {
        if (dataIntent != null) {
            val clipData = dataIntent.clipData
            if (clipData != null) {
                // Every returned URI goes into the same slot, so with several items the last valid
                // one wins.
                for (i in 0 until clipData.itemCount) {
                    val uri = clipData.getItemAt(i).uri
                    setImageFilePath(uri)
                }
            } else {
                dataIntent.data?.also { setImageFilePath(it) }
            }
        }
    }

    private fun setImageFilePath(uri: Uri) {
        // Files over 2 MB are rejected before compression; a 2.5 MB file only shows the size
        // toast.
        if (FileUtil.getFileSizeInMB(requireContext(), uri) > 2F) {
            errorMaxFileSize()
            return
        }
        val uriImage = FileUtil.compressFile(requireContext(), uri)
        val realPath = FileUtil.getRealPath(requireContext(), uriImage)
        val isMimeTypeEmpty = FileUtil.getMimeType(requireContext(), uriImage).isNullOrEmpty()
        // An unknown MIME type is reported with the same max-size message.
        if (isMimeTypeEmpty) {
            errorMaxFileSize()
        } else if (realPath != null) {
            // If no slot is recorded, the path is dropped.
            when (openFile) {
                OtherDataFile.NPWP -> binding.fileNPWP.file = realPath
                OtherDataFile.KK -> binding.fileKK.file = realPath
                else -> null
            }
        } else {
            Toast.makeText(requireContext(), getString(R.string.label_file_not_found), Toast.LENGTH_SHORT).show()
        }
    }

    private fun errorMaxFileSize(){
        Toast.makeText(requireContext(), getString(R.string.all_max_file_size), Toast.LENGTH_SHORT).show()
    }

    // upload file

    private fun getUploadFile(): Map.Entry<String, String?>? {
        // mutableMapOf keeps insertion order, so NPWP is always checked and uploaded before KK.
        val mapFile = mutableMapOf<String, String?>()
        mapFile[OtherDataFile.NPWP.id] = binding.fileNPWP.file
        mapFile[OtherDataFile.KK.id] = binding.fileKK.file
        // Skips empty slots and slots already holding a server file, returning the first file that
        // still needs uploading, or null when none do.
        return mapFile.entries.firstOrNull{ it.value != null && !FileUtil.isFileExistsFromServer(it.value.orEmpty())}
    }

    private fun uploadFile(selectedFile: Map.Entry<String, String?>){
        // The key pair carries the slot id so that onFinish knows which field to update.
        sharedViewModel.uploadPhoto(arrayOf(File(selectedFile.value.orEmpty())), Pair(selectedFile.key, selectedFile.value.orEmpty()), this@OnboardingOtherInformationFragment)
        loadingDialog.showDialogWithProgress(false)
    }

    private fun checkUploadFile() {
        val selectedFile = getUploadFile()
        if (selectedFile != null) {
            uploadFile(selectedFile)
        } else {
            // By now every file field holds a server URL or null, so the body sent to the activity
            // carries no local paths.
            parentActivity.postOtherInformationBody = generateOtherInformation()
            parentActivity.uploadFile()
        }
    }

    fun generateOtherInformation(): OtherInformationBody {
        return with(binding) {
            OtherInformationBody(
                dropBloodType.selectedValue?.value,
                etNPWP.getText().toNullIfEmpty,
                fileNPWP.file,
                etKK.getText().toNullIfEmpty,
                fileKK.file,
                dropStatusPTKP.selectedValue?.value
            )
        }
    }

    override fun onClick(v: View?) {
        when(v){
            binding.buttonNext -> {
                checkValidate()
            }

            binding.buttonPrevious -> {
                parentActivity.previousPage()
            }
        }
    }

    private fun checkValidate(){
        with(binding){
            // All four fields must be filled before any upload starts; otherwise Next does nothing
            // further here.
            if (dropBloodType.isFill() && dropStatusPTKP.isFill() && etKK.isFill() && etNPWP.isFill()){
                checkUploadFile()
            }
        }
    }

    private fun setFileValue(viewId: String, value: String?){
        // Maps an upload key back to its file view; unknown ids are ignored.
        when(viewId){
            OtherDataFile.NPWP.id -> binding.fileNPWP.file = value
            OtherDataFile.KK.id -> binding.fileKK.file = value
        }
    }

    private fun showErrorUploadDialog(){
        submissionDialog.showErrorUploadFile{
            // A retry restarts from the first file that is still local, so files already uploaded
            // are not sent again.
            checkUploadFile()
        }
    }

    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        showErrorUploadDialog()
    }

    override fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        val listUrlFile = responses.mapNotNull { it?.url }
        // The first returned URL replaces the local path, so getUploadFile skips that slot on the
        // next pass.
        key?.let { setFileValue(it.first, listUrlFile.firstOrNull()) }
        // Re-entering the check uploads the next local file or, when none remain, submits to the
        // parent activity.
        checkUploadFile()
    }

    override fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int) {
        // Only the overall percentage is shown; per-file progress and the file number are not
        // used.
        loadingDialog.updateDialogWithProgress(totalPercent, getString(R.string.label_uploading_images), "")
    }

    /**
     * The ids serve both as keys in getUploadFile's map and as the upload key matched in
     * setFileValue.
     */
    enum class OtherDataFile(val id: String){
        NPWP("NPWP"),
        KK("KK")
    }

}
