/*
 * Collects the onboarding personal-information form and passes it to the host activity. Dropdown
 * options come from the page view model, and saved values from the shared view model's account and
 * agent data fill the fields. The birthplace dropdown loads cities page by page as the user
 * scrolls or searches. Three file views use the system document picker with a 2 MB limit and store
 * a local path. On Next, required fields are checked, local files are uploaded one at a time with
 * each view switched to its returned URL, and once none remain the body goes to the parent
 * activity and the next page opens.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.personal_information

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.core.extension.view.getVisible
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.mapper.toDropDown
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.OtherData
import com.brirotec.app.data.remote.model.PersonalInformationBody
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.databinding.FragmentOnboardingPersonalInformationBinding
import com.brirotec.app.presentation.dialog.LoadingDialog
import com.brirotec.app.presentation.dialog.SettingDialog
import com.brirotec.app.presentation.dialog.SubmissionDialog
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingActivity
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.Locale

/**
 * Implements the uploader callback so upload results arrive here and feed back into
 * checkUploadFile.
 */
class OnboardingPersonalInformationFragment : BaseFragment(R.layout.fragment_onboarding_personal_information), View.OnClickListener,
    MultipartUploadFile.FileUploaderCallback {

    /**
     * The cast runs on first use and throws ClassCastException if the host is any other activity.
     */
    private val parentActivity by lazy { activity as OnboardingProfileLandingActivity }
    private val binding: FragmentOnboardingPersonalInformationBinding by viewBinding()

    private val viewModel: OnboardingPersonalInformationViewModel by viewModel()
    /**
     * Activity-scoped through Koin, so account data and uploads are shared with the other
     * onboarding pages.
     */
    private val sharedViewModel: OnboardingProfileLandingViewModel by sharedViewModel()

    // Guards against requesting the next page of cities while one is still loading
    private var isOnLoadBirthPlace: Boolean = false
    /**
     * Account and otherData arrive separately, and showPreviousData reads both, so either may
     * still be null when the other arrives.
     */
    private var account: Account? = null
    private var otherData: OtherData? = null
    /**
     * Search text sent with every city request; empty means unfiltered.
     */
    private var queryBirthPlace: String = ""

    private val submissionDialog by lazy { SubmissionDialog(requireActivity()) }
    private val loadingDialog by lazy { LoadingDialog(requireActivity()) }
    private val settingDialog by lazy { SettingDialog(requireActivity()) }

    /**
     * Records which file view the pending picker result belongs to; set before launch and read
     * when the result returns.
     */
    private var openFile: PersonalFileView? = null

    /**
     * The ids key the upload map and the upload's Pair, and setFileValue maps them back to a view
     * in onFinish.
     */
    enum class PersonalFileView(val id: String) {
        KTP("1"),
        VACCINE("2"),
        SAVING("3")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    /**
     * Options must be assigned before showPreviousData, which matches saved values against them;
     * with empty option lists every selection resolves to null.
     */
    private fun setup() {
        initListener()
        binding.dropdownVaccine.values = viewModel.getVaccineDose(requireContext())
        binding.dropdownGender.values = viewModel.getGender(requireContext())
        binding.dropdownMarriage.values = viewModel.getMarriageStatus(requireContext())
        binding.dropdownReligion.values = viewModel.getReligion(requireContext())
        binding.radioPhoneType.values = viewModel.getPhoneType(requireContext())

        viewModel.city.observe(viewLifecycleOwner, {
            dataCity(it)
        })

        // Both sources feed dataAgent, which tells them apart by the runtime type of the data.
        sharedViewModel.account.observe(viewLifecycleOwner, {
            dataAgent(it)
        })
        sharedViewModel.dataAgent.observe(viewLifecycleOwner, {
            dataAgent(it)
        })

        // Starts the birthplace list from an empty list with the current query.
        getCity(true)
        showPreviousData()
    }

    private fun initListener() {
        binding.buttonPrevious.setOnClickListener(this)
        binding.buttonNext.setOnClickListener(this)

        binding.dropdownVaccine.onItemSelected {
            // Shows the vaccine file view unless the dose value equals the lowercase
            // "not_vaccinated"; validateVaccineFile relies on this visibility.
            binding.fileVaccine.setVisible(it.value != "NOT_VACCINATED".lowercase(Locale.getDefault()))
        }
        // After a filtered search, closing the dropdown clears the query and reloads the
        // unfiltered list so the next open shows all cities.
        binding.dropdownBirthplace.onDismiss {
            if (queryBirthPlace.isNotEmpty()) {
                queryBirthPlace = ""
                getCity(true)
            }
        }
        // Scroll-to-bottom appends the next page only when no request is in flight.
        binding.dropdownBirthplace.onBottomOfScroll {
            if (!isOnLoadBirthPlace) {
                getCity(false)
            }
        }
        // A new query clears the list and reloads from the start.
        binding.dropdownBirthplace.onSearch {
            queryBirthPlace = it
            getCity(true)
        }
        // The picker's typeFile becomes the intent MIME type and extraType the list of allowed
        // MIME types.
        binding.fileKTP.onPickFile = {
            pickPhoto(PersonalFileView.KTP, file = it.typeFile, extraType = it.extraType)
        }
        binding.fileSaving.onPickFile = {
            pickPhoto(PersonalFileView.SAVING, file = it.typeFile, extraType = it.extraType)
        }
        binding.fileVaccine.onPickFile = {
            pickPhoto(PersonalFileView.VACCINE, file = it.typeFile, extraType = it.extraType)
        }
    }

    override fun onClick(view: View?) {
        if (view == binding.buttonNext) {
            validateForm()
        } else if (view == binding.buttonPrevious) {
            parentActivity.previousPage()
        }
    }

    /**
     * Only Success with non-null Account or OtherData data is stored; other data types, null data
     * and other states are ignored.
     */
    private fun dataAgent(state: ResultState<*>) {
        when (state) {
            is ResultState.Success -> {
                val data = state.data
                if (data != null) {
                    if (data is Account) {
                        account = state.data as Account
                        showPreviousData()
                    } else if (data is OtherData) {
                        otherData = state.data as OtherData
                        showPreviousData()
                    }
                }
            }
            is ResultState.Error -> {
                handleError(error = state)
            }
        }
    }

    /**
     * Dropdowns and the radio take the first option whose value equals the saved field, or null,
     * so selections clear while data is missing. Text fields and birthday change only for non-null
     * values. toNullIfEmpty turns an empty URL into no file.
     */
    private fun showPreviousData() {
        binding.dropdownGender.selectedValue = binding.dropdownGender.values.firstOrNull { it.value == account?.gender }
        account?.date_of_birth?.let { binding.calenderBirthday.setCalendar(DateHelper.convertStringToDate(it)) }
        account?.birthPlace?.let { binding.dropdownBirthplace.value = it }
        binding.dropdownMarriage.selectedValue = binding.dropdownMarriage.values.firstOrNull { it.value == account?.maritalStatus }
        binding.dropdownReligion.selectedValue = binding.dropdownReligion.values.firstOrNull { it.value == account?.religion }
        account?.citizenship_number?.let { binding.editTextKTP.setText(it) }
        binding.fileKTP.file = account?.citizenshipImageUrl?.toNullIfEmpty
        account?.work_relation?.position?.let { binding.editTextWorkPosition.setText(it) }
        binding.radioPhoneType.selectedValue = binding.radioPhoneType.values.firstOrNull { it.value == otherData?.phone_type }
        otherData?.privyId?.let { binding.editTextPrivyId.setText(it) }
        binding.dropdownVaccine.selectedValue = binding.dropdownVaccine.values.firstOrNull { it.value == otherData?.vaccineStatus }
        binding.fileVaccine.file = otherData?.vaccineProofImageUrl?.toNullIfEmpty
        binding.fileSaving.file = account?.bank_account?.passbookImageUrl?.toNullIfEmpty
        disablePrivyIdWhenEligible()
    }

    /**
     * Reads the account from the page view model rather than the cached field. With Privy
     * registration enabled, the field is disabled only when the account is eligible for contract
     * signing and has a work type. Otherwise it is enabled, and with registration off its state is
     * left alone.
     */
    private fun disablePrivyIdWhenEligible() {
        val account = viewModel.getAccount()
        val workType = account?.work_relation?.type
        val isEligible = account?.isEligibleForContractSigning ?: false

        if (viewModel.getPrivyRegistrationEnable()) {
            binding.editTextPrivyId.isEnabled = !(isEligible && workType != null)
        }
    }

    /**
     * The && chain stops at the first unfilled field. Religion, work position, phone type and
     * Privy ID are not required.
     */
    private fun validateForm() {
        if (binding.dropdownGender.isFill() &&
            binding.calenderBirthday.isFill() &&
            binding.dropdownBirthplace.isFill() &&
            binding.dropdownMarriage.isFill() &&
            binding.editTextKTP.isFill() &&
            binding.dropdownVaccine.isFill() &&
            validateVaccineFile()
        ) {
            checkUploadFile()
        }
    }

    /**
     * A hidden vaccine file view counts as valid.
     */
    private fun validateVaccineFile(): Boolean {
        return if (binding.fileVaccine.getVisible()) {
            binding.fileVaccine.isFill()
        } else {
            true
        }
    }

    /**
     * Passes the number of cities already loaded, so a fresh load sends 0 and a list holding 20
     * sends 20.
     */
    private fun getCity(isFirstTime: Boolean = true) {
        if (isFirstTime) binding.dropdownBirthplace.values.clear()
        isOnLoadBirthPlace = true
        viewModel.getCity(null, queryBirthPlace, binding.dropdownBirthplace.values.size)
    }

    /**
     * Both branches clear the loading flag, so a failed page does not block later scroll loads.
     */
    private fun dataCity(state: ResultState<BaseResponseData<City>?>) {
        when (state) {
            is ResultState.Success -> {
                isOnLoadBirthPlace = false
                setCity(state.data)
            }
            is ResultState.Error -> {
                isOnLoadBirthPlace = false
                handleError(error = state)
            }
        }
    }

    /**
     * Appends the new page to the existing options in a new list; null data or a null list appends
     * nothing.
     */
    private fun setCity(data: BaseResponseData<City>?) {
        binding.dropdownBirthplace.values =
            ArrayList(binding.dropdownBirthplace.values + ((data?.data?.toDropDown()) ?: arrayListOf()))
    }

    /**
     * The gallery opens only when the storage permission check returns true; otherwise nothing
     * happens here.
     */
    private fun pickPhoto(fileView: PersonalFileView, file: String = "", extraType: Array<String>? = null) {
        when {
            Permission.checkPermissionStorage(this, 0) -> {
                openGallery(fileView, file, extraType)
            }
        }
    }

    /**
     * On API 19 and above, uses ACTION_OPEN_DOCUMENT; older versions fall back to
     * ACTION_GET_CONTENT.
     */
    private fun openGallery(fileView: PersonalFileView, file: String, extraType: Array<String>? = null) {
        openFile = fileView
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent(Intent.ACTION_OPEN_DOCUMENT)
        } else {
            Intent(Intent.ACTION_GET_CONTENT)
        }
        intent.type = file
        if (extraType != null) intent.putExtra(Intent.EXTRA_MIME_TYPES, extraType)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        galleryLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer because AndroidX requires registration before the
     * fragment starts; cancelled results are ignored.
     */
    private var galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            handlePickedData(result.data)
        }
    }

    /**
     * Each clip item goes to the same openFile view, so with several items the last one wins.
     */
    private fun handlePickedData(data: Intent?) {
        data?.let {
            if (data.clipData != null) {
                for (i in 0 until data.clipData!!.itemCount) {
                    val uri = data.clipData!!.getItemAt(i).uri
                    setImageFilePath(uri)
                }
            } else {
                val uri = data.data
                if (uri != null) {
                    setImageFilePath(uri)
                }
            }
        }
    }

    /**
     * The 2 MB limit applies to the original file before compression. For example, 2.5 MB is
     * rejected and 1.8 MB is compressed. An empty MIME type shows the same size toast, and a
     * compressed file without a real path shows file-not-found.
     */
    private fun setImageFilePath(uri: Uri) {
        val maxSize = FileUtil.getFileSizeInMB(requireContext(), uri)
        if (maxSize > 2.0F) {
            errorMaxFileSize()
        } else {
            val compressFile = FileUtil.compressFile(requireContext(), uri)
            val filePath = FileUtil.getRealPath(requireContext(), compressFile)
            val fileName = FileUtil.getMimeType(requireContext(), compressFile)

            if (fileName.isNullOrEmpty()) {
                errorMaxFileSize()
            } else {
                if (filePath != null) {
                    setFileValue(openFile?.id, filePath)
                } else {
                    Toast.makeText(requireContext(), getString(R.string.label_file_not_found), Toast.LENGTH_SHORT).show()
                }

            }
        }
    }

    private fun errorMaxFileSize() {
        Toast.makeText(requireContext(), getString(R.string.all_max_file_size), Toast.LENGTH_SHORT).show()
    }

    /**
     * An unknown or null id changes nothing, and a null value clears that view's file.
     */
    private fun setFileValue(viewId: String?, value: String?) {
        when (viewId) {
            PersonalFileView.KTP.id -> {
                binding.fileKTP.file = value
            }
            PersonalFileView.VACCINE.id -> {
                binding.fileVaccine.file = value
            }
            PersonalFileView.SAVING.id -> {
                binding.fileSaving.file = value
            }
        }
    }

    // First picked file that is still local and has not been uploaded yet
    private fun getUploadFile(): Map.Entry<String, String?>? {
        // mutableMapOf keeps insertion order, so pending files upload in the order KTP, vaccine,
        // saving. Null values and paths already on the server are skipped.
        val files = mutableMapOf<String, String?>()
        files[PersonalFileView.KTP.id] = binding.fileKTP.file
        files[PersonalFileView.VACCINE.id] = binding.fileVaccine.file
        files[PersonalFileView.SAVING.id] = binding.fileSaving.file

        return files.entries.firstOrNull { it.value != null && !FileUtil.isFileExistsFromServer(it.value ?: "") }
    }

    /**
     * The Pair of view id and local path comes back in onFinish, so the result can be written to
     * the right view.
     */
    private fun uploadFile(selectedFile: Map.Entry<String, String?>) {
        sharedViewModel.uploadPhoto(
            arrayOf(File(selectedFile.value ?: "")), Pair(selectedFile.key, selectedFile.value ?: ""),
            this
        )
        loadingDialog.showDialogWithProgress(false)
    }

    /**
     * Drives the upload loop. For example, with KTP and saving both local: KTP uploads, onFinish
     * stores its URL and calls back here, saving uploads next, and with nothing left the body is
     * sent and the page advances.
     */
    private fun checkUploadFile() {
        val file = getUploadFile()
        if (file != null) {
            uploadFile(file)
        } else {
            parentActivity.setPostPersonalInformationBody(generatePersonalInformation())
            parentActivity.nextPage()
        }
    }

    /**
     * The retry button calls checkUploadFile, which resumes from the first file that is still
     * local.
     */
    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()

        if (!parentActivity.isFinishing) {
            showErrorUploadDialog()
        }
    }

    /**
     * Takes the first non-null URL. If none is returned, the view's file becomes null, and the
     * next check no longer finds that file.
     */
    override fun onFinish(data: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()

        val url = data.mapNotNull { it?.url }
        if (key != null) {
            setFileValue(key.first, url.firstOrNull())
        }
        checkUploadFile()
    }

    override fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int) {
        // Only the overall percentage is shown; the per-file values are not used.
        loadingDialog.updateDialogWithProgress(totalPercent, getString(R.string.label_uploading_images), "")
    }

    private fun showErrorUploadDialog() {
        submissionDialog.showErrorUploadFile {
            checkUploadFile()
        }
    }

    /**
     * Called only once no local files remain, so the three file fields hold server URLs or null.
     * Empty text fields become null.
     */
    private fun generatePersonalInformation(): PersonalInformationBody {
        return PersonalInformationBody(
            gender = binding.dropdownGender.selectedValue?.value,
            birthDay = binding.calenderBirthday.getValue(),
            birthPlace = binding.dropdownBirthplace.selectedValue?.value,
            maritalStatus = binding.dropdownMarriage.selectedValue?.value,
            religion = binding.dropdownReligion.selectedValue?.value,
            citizenshipNumber = binding.editTextKTP.getText().toNullIfEmpty,
            citizenshipImageUrl = binding.fileKTP.file,
            position = binding.editTextWorkPosition.getText().toNullIfEmpty,
            phoneType = binding.radioPhoneType.selectedValue?.value,
            privyId = binding.editTextPrivyId.getText().toNullIfEmpty,
            vaccineStatus = binding.dropdownVaccine.selectedValue?.value,
            vaccineProofImageUrl = binding.fileVaccine.file,
            passbookImageUrl = binding.fileSaving.file
        )
    }

}
