/*
 * Runs the onboarding address step: province and city dropdowns that load in pages, a postal code,
 * a street address and a domicile document. On view creation it observes three LiveData streams
 * from the view model and loads the saved address. That result starts the first province page, and
 * the first province result starts the first city page. On Next the required fields are checked,
 * and a local document is uploaded through the shared view model. When the upload finishes, its
 * returned URL replaces the file, and the same check runs again to build an AgentAddressBody,
 * store it on the host activity and move to the next page.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.address

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.mapper.toDropDown
import com.brirotec.app.data.remote.model.Address
import com.brirotec.app.data.remote.model.AgentAddressBody
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.Province
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.databinding.FragmentOnboardingAddressBinding
import com.brirotec.app.presentation.dialog.LoadingDialog
import com.brirotec.app.presentation.dialog.SettingDialog
import com.brirotec.app.presentation.dialog.SubmissionDialog
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingActivity
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingViewModel
import com.brirotec.app.presentation.widget.BrirotecDropdownModel
import java.io.File
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Handles its own button clicks, and receives upload progress, error and finish callbacks because
 * it passes itself to sharedViewModel.uploadPhoto.
 */
class OnboardingAddressFragment : BaseFragment(R.layout.fragment_onboarding_address), View.OnClickListener,
    MultipartUploadFile.FileUploaderCallback {

    private val binding by viewBinding(FragmentOnboardingAddressBinding::bind)

    /**
     * The cast means the fragment only works inside OnboardingProfileLandingActivity; any other
     * host throws ClassCastException on first access.
     */
    private val parentActivity by lazy { activity as OnboardingProfileLandingActivity }
    private val editAddressViewModel: OnboardingAddressViewModel by viewModel()
    /**
     * Scoped to the host activity through Koin, while editAddressViewModel belongs to this
     * fragment alone.
     */
    private val sharedViewModel: OnboardingProfileLandingViewModel by sharedViewModel()

    private val submissionDialog by lazy { SubmissionDialog(requireActivity()) }
    private val settingDialog by lazy { SettingDialog(requireActivity()) }
    private val loadingDialog by lazy { LoadingDialog(requireActivity()) }

    /**
     * Keeps the loaded saved address, later read for agent_id and as a fallback city id when
     * matching city items.
     */
    private var address: Address? = null
    /**
     * Both lists collect every page received so far, and their size serves as the offset for the
     * next page request.
     */
    private val cities = ArrayList<City>()
    private val provinces = ArrayList<Province>()
    private var provinceSelected: BrirotecDropdownModel? = null
    private var provinceQuery: String = ""
    private var cityQuery: String = ""
    /**
     * Becomes false after the first province result, so the automatic first city load happens only
     * once.
     */
    private var isFirstLoadProvince: Boolean = true
    /**
     * The loading flags are set before a request and cleared when a result arrives, so repeated
     * bottom-of-scroll events don't fire duplicate page requests.
     */
    private var isOnLoadCity: Boolean = false
    private var isOnLoadProvince: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun setup() {
        editAddressViewModel.address.observe(viewLifecycleOwner) { dataAddress(it) }
        editAddressViewModel.province.observe(viewLifecycleOwner) { dataProvince(it) }
        editAddressViewModel.city.observe(viewLifecycleOwner) { dataCity(it) }

        editAddressViewModel.loadAddress()
        initListener()
    }

    private fun initListener() {
        binding.dropProvince.run {
            // Choosing a province clears the city list and selection, then loads city page one for
            // the new province id.
            onItemSelected {
                provinceSelected = it
                binding.dropCity.values.clear()
                binding.dropCity.selectedValue = null
                getCity()
            }

            // Clears the filter only if a search was active, then reloads province page one
            // unfiltered for the next opening.
            onDismiss {
                if (provinceQuery != "") {
                    provinceQuery = ""
                    getProvince()
                }
            }

            // Appends the next page, using the current list size as the offset.
            onBottomOfScroll { if (!isOnLoadProvince) getProvince(isFirstTime = false) }
            onSearch {
                provinceQuery = it
                getProvince(isFirstTime = true)
            }
        }
        binding.dropCity.run {
            onBottomOfScroll { if (!isOnLoadCity) getCity(isFirstTime = false) }
            onSearch {
                cityQuery = it
                getCity(isFirstTime = true)
            }

            onDismiss {
                if (cityQuery != "") {
                    cityQuery = ""
                    getCity(isFirstTime = true)
                }
            }
        }

        binding.fileDomisili.run {
            onPickFile = { pickPhoto() }
        }

        binding.buttonPrevious.setOnClickListener(this)
        binding.buttonNext.setOnClickListener(this)
    }

    /**
     * With isFirstTime the list is cleared, so the offset is 0; with 20 provinces loaded, a scroll
     * request passes offset 20.
     */
    private fun getProvince(isFirstTime: Boolean = true) {
        if (isFirstTime) provinces.clear()
        isOnLoadProvince = true
        editAddressViewModel.getProvince(provinceQuery, provinces.size)
    }

    private fun getCity(isFirstTime: Boolean = true) {
        if (isFirstTime) cities.clear()
        isOnLoadCity = true
        // When no province is selected, 0 is sent as the province id.
        editAddressViewModel.getCity(provinceSelected?.id ?: 0, cityQuery, cities.size)
    }

    /**
     * Any success loads province page one, but only an Address payload fills the form first;
     * loading states are ignored.
     */
    private fun dataAddress(resultState: ResultState<*>) {
        when (resultState) {
            is ResultState.Success -> {
                if (resultState.data is Address) {
                    setAddress(resultState.data)
                    getProvince(isFirstTime = true)
                } else {
                    getProvince(isFirstTime = true)
                }
            }
            is ResultState.Error -> {
                handleError(resultState)
            }
            else -> { }
        }
    }

    private fun dataProvince(resultState: ResultState<BaseResponseData<Province>?>) {
        when (resultState) {
            is ResultState.Success -> {
                setProvince(resultState.data)
            }
            is ResultState.Error -> {
                handleError(resultState)
            }
            else -> { }
        }

        // Reset after every emitted state, including those taking the empty else branch.
        isOnLoadProvince = false

    }

    private fun dataCity(resultState: ResultState<BaseResponseData<City>?>) {
        when (resultState) {
            is ResultState.Success -> {
                setCity(resultState.data)
            }
            is ResultState.Error -> {
                handleError(resultState)
            }
            else -> { }
        }
        isOnLoadCity = false
    }

    /**
     * Appends the page, then rebuilds the dropdown values from the whole accumulated list, not
     * just the new page.
     */
    private fun setProvince(provinces: BaseResponseData<Province>?) {
        provinces?.data?.let { this.provinces.addAll(it) }
        binding.dropProvince.run {
            values = this@OnboardingAddressFragment.provinces.toDropDown()
            values.forEach {
                // Reselects the current province each time a page arrives, since the matching item
                // may only show up on a later page.
                if (it.id == provinceSelected?.id) selectedValue = it
            }
        }

        // After the first province result, each later result, paging ones included, clears the
        // city selection.
        if (isFirstLoadProvince) {
            isFirstLoadProvince = false
            getCity(isFirstTime = true)
        } else {
            binding.dropCity.selectedValue = null
        }
    }

    private fun setCity(cities: BaseResponseData<City>?) {
        cities?.data?.let { this.cities.addAll(it) }
        binding.dropCity.run {
            values =  this@OnboardingAddressFragment.cities.toDropDown()
            values.forEach {
                // Matches against the current selection, or the saved city_id when nothing is
                // selected; with no selection and city_id 12, the item with id 12 becomes
                // selected.
                if (it.id == (selectedValue?.id ?: this@OnboardingAddressFragment.address?.city_id)) selectedValue = it
            }
        }
    }

    /**
     * Builds selection models straight from the saved ids and names, using 0 and "" for nulls, so
     * the dropdowns show the saved values before any list page has loaded.
     */
    private fun setAddress(address: Address) {
        this.address = address
        provinceSelected = BrirotecDropdownModel(
            id = address.province_id ?: 0,
            title = address.province_name ?: "",
            value = address.province_name
        )

        binding.dropProvince.run {
            selectedValue = provinceSelected
        }

        binding.dropCity.run {
            selectedValue = BrirotecDropdownModel(
                id = address.city_id ?: 0,
                title = address.city_name ?: "",
                value = address.city_name
            )
        }

        address.province_name?.let { binding.dropProvince.value = it }
        address.city_name?.let { binding.dropCity.value = it }
        address.zip_code?.let { binding.etPostalCode.setText(it) }
        address.address?.let { binding.etDomisiliAddress.setText(it) }
        binding.fileDomisili.run { file = address.domicile_document_url?.toNullIfEmpty }
    }

    private fun openGallery() {
        // ACTION_OPEN_DOCUMENT exists from KitKat (API 19); older devices use ACTION_GET_CONTENT.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent(Intent.ACTION_OPEN_DOCUMENT)
        } else {
            Intent(Intent.ACTION_GET_CONTENT)
        }
        // The MIME type comes from the file widget, and extra MIME types are only added when the
        // widget defines them.
        intent.type = binding.fileDomisili.typeFile
        binding.fileDomisili.extraType?.let {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, it)
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        galleryLauncher.launch(intent)
    }

    private fun pickPhoto() {
        // Check permission
        if (Permission.checkPermissionStorage(this, 0)) {
            openGallery()
        }
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires.
     */
    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                result.data?.let { data ->
                    handlePickedData(data)
                }
            }
        }

    private fun handlePickedData(dataIntent: Intent) {
        // A multi-item result runs each URI through setImageFilePath, and each accepted one
        // overwrites the widget file, so the last accepted item wins.
        if (dataIntent.clipData != null) {
            // Checking multiple selection or not
            val mClipData = dataIntent.clipData
            val count = mClipData?.itemCount!!
            for (i in 0 until count) {
                val imageUri = mClipData.getItemAt(i).uri
                setImageFilePath(imageUri)
            }
        } else if (dataIntent.data != null) {
            dataIntent.data?.let { uri ->
                setImageFilePath(uri)
            }
        }
    }

    private fun setImageFilePath(uri: Uri) {
        // Files above 2 MB are rejected
        if (FileUtil.getFileSizeInMB(requireContext(), uri) > 2.0f) {
            errorMaxFileSize()
        } else {
            val resultFile = FileUtil.compressFile(requireContext(), uri)
            val pathFile = FileUtil.getRealPath(requireContext(), resultFile)
            val mimeType = FileUtil.getMimeType(requireContext(), resultFile)

            // A compressed file with no MIME type also shows the max file size toast.
            if (mimeType.isNullOrEmpty()) {
               errorMaxFileSize()
            } else {
                if (pathFile != null) {
                    binding.fileDomisili.run { file = pathFile }
                } else {
                    Toast.makeText(requireContext(), getString(R.string.label_file_not_found), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun errorMaxFileSize() {
        Toast.makeText(requireContext(), getString(R.string.all_max_file_size), Toast.LENGTH_SHORT).show()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.buttonNext -> {
               checkValidate()
            }
            binding.buttonPrevious -> {
               parentActivity.previousPage()
            }
        }
    }

    /**
     * Built from the widgets' current state; agent_id is null when no saved address was loaded,
     * and the street address is sent as typed.
     */
    private fun generateAddressBody(): AgentAddressBody {
        return AgentAddressBody(
            agent_id = address?.agent_id,
            city_id = binding.dropCity.selectedValue?.id,
            province_id = binding.dropProvince.selectedValue?.id,
            zip_code = binding.etPostalCode.getText().toNullIfEmpty,
            address = binding.etDomisiliAddress.getText(),
            domicile_document_url = binding.fileDomisili.file,
        )
    }

    /**
     * The postal code is not among the required fields, and a failed check just returns without
     * moving on.
     */
    private fun checkValidate() {
       if (binding.dropProvince.isFill() &&
           binding.dropCity.isFill() &&
           binding.etDomisiliAddress.isFill()
       ) {
           checkUploadFile()
       }
    }

    private fun getPickedFiles(): Array<File> {
        // Called only from checkUploadFile after the file is known to be non-null, so the ""
        // fallback path isn't reached there.
        return arrayOf(File(binding.fileDomisili.file ?: ""))
    }

    private fun isFileUploadServer(): Boolean {
        return binding.fileDomisili.file?.let { FileUtil.isFileExistsFromServer(it) } ?: false
    }

    /**
     * Re-entered after a finished upload and from the retry dialog. Once the file counts as a
     * server file, or is null, it builds the body and advances.
     */
    private fun checkUploadFile() {
        if (binding.fileDomisili.file != null) {
            if (!isFileUploadServer()) {
                loadingDialog.showDialogWithProgress(cancellable = false)
                // The empty key pair comes back in the callbacks but is not read there.
                sharedViewModel.uploadPhoto(
                    files = getPickedFiles(),
                    key = Pair("", ""),
                    multipartUploadFileCallback = this
                )
            } else {
                parentActivity.postAddressBody = generateAddressBody()
                parentActivity.nextPage()
            }
        } else {
            parentActivity.postAddressBody = generateAddressBody()
            parentActivity.nextPage()
        }

    }

    /**
     * Hides the progress dialog and offers a retry, which calls checkUploadFile again and
     * re-uploads the same local file.
     */
    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        showErrorUploadDialog()
    }

    private fun showErrorUploadDialog() {
        submissionDialog.showErrorUploadFile {
            checkUploadFile()
        }
    }

    /**
     * If every response is null, url stays null and the file is cleared, so the next
     * checkUploadFile call advances with no document.
     */
    override fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        // The url of the last non-null response is used
        var url: String? = null
        responses.forEach { response ->
            if (response != null) url = response.url
        }
        binding.fileDomisili.file = url
        checkUploadFile()
    }

    /**
     * Only totalPercent is shown; currentPercent and fileNumber are ignored.
     */
    override fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int) {
        loadingDialog.updateDialogWithProgress(
            progress = totalPercent,
            title = getString(R.string.label_uploading_images),
            message = ""
        )
    }
}
