/*
 * Lets the user edit an existing partner's details and location, starting from an
 * AddPartnerSelected and a partner id passed in the launching intent. onCreate wires every text
 * field, dropdown, photo picker and location picker to forward each change to
 * PartnerUpdateViewModel. It then registers state and side-effect observers and requests the
 * province, stage and status option lists. Each state emission is drawn by handleState, which
 * first replaces the dropdown option lists and then applies the current selections. One-shot side
 * effects go to handleEffect, which opens dialogs, continues the photo upload chain or finishes
 * the screen.
 */
package com.brirotec.app.presentation.page.partner.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.createThumbnail
import com.brirotec.app.core.extension.data_type.isNullOrDefault
import com.brirotec.app.core.extension.data_type.toDefault
import com.brirotec.app.core.extension.view.showToast
import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.data.remote.model.Province
import com.brirotec.app.databinding.ActivityPartnerUpdateBinding
import com.brirotec.app.presentation.dialog.ChooseFilePhotoDialog
import com.brirotec.app.presentation.dialog.SettingDialog
import com.brirotec.app.presentation.page.location_map.LocationMapActivity
import com.brirotec.app.presentation.page.partner.add.AddPartnerSelected
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel.PartnerStatus.Companion.isNullOrUndefined
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel.PartnerStatus.Companion.toPartnerStatus
import com.brirotec.app.presentation.widget.DropdownType
import com.brirotec.app.presentation.widget.BrirotecDropdownModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

class PartnerUpdateActivity : BaseActivity() {

    /**
     * Read lazily from the launching intent and null when the extra is absent. It is the prefill
     * source for the form, and it is also passed to isEnableButtonAddPartner and to the view
     * model's back handling.
     */
    private val selected: AddPartnerSelected? by lazy { intent.getParcelableExtra(EXTRA_SELECTED) }

    /**
     * Falls back to -1 when the extra is missing, and that value is still passed to validateForm
     * on submit.
     */
    private val partnerId: Int by lazy {
        intent.getIntExtra(EXTRA_PARTNER_ID, -1)
    }

    private val binding: ActivityPartnerUpdateBinding by lazy {
        ActivityPartnerUpdateBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModel<PartnerUpdateViewModel>()

    /**
     * Built during field initialisation with this activity as its argument, and used only for the
     * confirm-leave dialog.
     */
    private val settingDialog = SettingDialog(this)

    /**
     * Registered as a field initialiser, because an activity result launcher has to be registered
     * before the activity reaches STARTED; registering it later, from a click, would throw.
     */
    private val locationResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleLocationResult,
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is attached before the setup calls below, since each of them configures views
        // from this binding.
        setContentView(binding.root)

        // The toolbar arrow goes through onBackPressed, so it gets the same leave-or-confirm
        // decision as the system back action.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        setupLocation()
        setupEditText()
        setupDropdown()
        setupFile()
        setupButtonSubmit()

        viewModel.observe(
            this,
            state = ::handleState,
            sideEffect = ::handleEffect
        )

        // The earlier values are handed to the view model only when the intent carried them;
        // otherwise the form starts empty.
        selected?.let { viewModel.setPreviousSelectedData(it) }

        viewModel.fetchProvinces(getString(R.string.hint_province))
        // The stage fetch receives the prefilled stage name, so the view model can relate it to
        // the loaded stage list.
        viewModel.fetchStage(hintSelectStage = getString(R.string.hint_step), selectedStage = selected?.partnerStageName)
        viewModel.fetchStatus()

        // Five strings are passed by position, and the wrong-format phone text appears twice, so
        // their order has to match the view model's parameter order.
        viewModel.addErrorMessages(
            getString(R.string.error_partner_name_empty),
            getString(R.string.error_partner_phone_number_empty),
            getString(R.string.error_partner_phone_number_wrong_format),
            getString(R.string.error_partner_phone_number_wrong_format),
            getString(R.string.error_partner_email_wrong_format)
        )
    }

    /**
     * Never calls super, so back never closes the screen directly. The view model answers with a
     * Back or ShowDialogPreventBack effect, which handleEffect turns into finish() or a
     * confirmation dialog.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        viewModel.onBackPressed(selected)
    }

    /**
     * Runs on every state emission and reapplies everything. The button flipper shows child 1, the
     * loading view, while isLoadingButton is true, and child 0 otherwise.
     */
    internal fun handleState(state: PartnerUpdateState) {
        binding.progressGeneral.isVisible = state.isLoadingGeneral
        binding.flipperButtonAddPartner.displayedChild = if (state.isLoadingButton) 1 else 0

        val isEnableButton = state.isEnableButtonAddPartner(selected)
        binding.buttonAddPartner.isEnabled = isEnableButton

        // Options are applied before selections, so each dropdown's value list is replaced before
        // its selectedValue is set from the same state.
        handleOption(state)
        handleSelected(state)
    }

    private fun handleOption(state: PartnerUpdateState) {
        handleOptionProvince(state.options.provinces, state.isSelectPrevious)
        handleOptionCity(state.options.cities, state.isSelectPrevious)
        handleOptionDistrict(state.options.districts, state.isSelectPrevious)
        handleOptionStage(state.options.stages, state.isSelectPrevious)
        handleOptionStatus(state.options.status, state.isSelectPrevious)
    }

    private fun handleSelected(state: PartnerUpdateState) {
        handleSelectedProvince(state.selected.partnerProvinceId, state.selected.partnerProvinceName)
        handleSelectedCity(state.selected.partnerCityId, state.selected.partnerCityName)
        handleSelectedDistrict(state.selected.partnerDistrictId, state.selected.partnerDistrictName)
        handleSelectedStage(state.selected.partnerStageName)
        handleSelectedPartnerPhoto(state.selected.partnerPhotoUri)
        handleSelectedLocation(state.selected.partnerLocation)
        handleSelectedStatus(state.selected.partnerStatus)
    }

    /**
     * An empty province list disables the dropdown. While isSelectPrevious is true, every state
     * emission replays the intent's province through selectProvince, which also triggers another
     * city fetch.
     */
    private fun handleOptionProvince(options: Collection<Province>, isSelectPrevious: Boolean) {
        binding.dropdownProvince.isEnabled = options.isNotEmpty()
        binding.dropdownProvince.values = ArrayList(options.map { BrirotecDropdownModel(it.id, it.name) })

        if (isSelectPrevious) {
            // Replay needs both a non-default id and a non-empty name; if either is missing, the
            // dropdown keeps only its options.
            if (!selected?.partnerProvinceId.isNullOrDefault()) {
                if (!selected?.partnerProvinceName.isNullOrEmpty()) {
                    selectProvince(
                        BrirotecDropdownModel(
                            selected?.partnerProvinceId.toDefault(),
                            selected?.partnerProvinceName ?: ""
                        )
                    )
                }
            }
        }
    }

    /**
     * Same pattern as provinces. Replaying the previous city through selectCity also starts a
     * district fetch for that city.
     */
    private fun handleOptionCity(options: Collection<City>, isSelectPrevious: Boolean) {
        binding.dropdownCity.isEnabled = options.isNotEmpty()
        binding.dropdownCity.values = ArrayList(options.map { BrirotecDropdownModel(it.id, it.name) })

        if (isSelectPrevious) {
            if (!selected?.partnerCityId.isNullOrDefault()) {
                if (!selected?.partnerCityName.isNullOrEmpty()) {
                    selectCity(
                        BrirotecDropdownModel(
                            selected?.partnerCityId.toDefault(),
                            selected?.partnerCityName ?: ""
                        )
                    )
                }
            }
        }
    }

    /**
     * Districts arrive as plain id and name pairs, which are mapped straight into dropdown models.
     */
    private fun handleOptionDistrict(
        options: Collection<Pair<Int, String>>,
        isSelectPrevious: Boolean
    ) {
        binding.dropdownDistrict.isEnabled = options.isNotEmpty()
        binding.dropdownDistrict.values = ArrayList(options.map { BrirotecDropdownModel(it.first, it.second) })

        if (isSelectPrevious) {
            if (!selected?.partnerDistrictId.isNullOrDefault()) {
                if (!selected?.partnerDistrictName.isNullOrEmpty()) {
                    selectDistrict(
                        BrirotecDropdownModel(
                            selected?.partnerDistrictId.toDefault(),
                            selected?.partnerDistrictName ?: ""
                        )
                    )
                }
            }
        }
    }

    private fun handleOptionStage(
        options: Collection<String>,
        isSelectPrevious: Boolean
    ) {
        binding.dropdownStep.isEnabled = options.isNotEmpty()
        // Stages are bare strings, so each option's id is the text's hashCode. A selection matches
        // an option only when its text is exactly equal, for example "A" and "A" give the same id.
        binding.dropdownStep.values = ArrayList(options.map { BrirotecDropdownModel(it.hashCode(), it) })

        if (isSelectPrevious) {
            // The non-empty check comes first, so the hashCode below is never taken from a null or
            // empty name.
            if (!selected?.partnerStageName.isNullOrEmpty()) {
                selectStep(
                    BrirotecDropdownModel(
                        selected?.partnerStageName.hashCode(),
                        selected?.partnerStageName ?: ""
                    )
                )
            }
        }
    }

    private fun handleOptionStatus(
        options: Collection<PartnerItemUiModel.PartnerStatus>,
        isSelectPrevious: Boolean
    ) {
        binding.dropdownStatus.isEnabled = options.isNotEmpty()
        // Status options are keyed the same way as stages, with the hashCode of each status's text
        // as the id.
        binding.dropdownStatus.values = ArrayList(options.map { BrirotecDropdownModel(it.text.hashCode(), it.text) })

        if (isSelectPrevious) {
            if (!selected?.partnerStatus.isNullOrUndefined()) {
                selectStatus(
                    BrirotecDropdownModel(
                        selected?.partnerStatus?.text?.hashCode() ?: 0,
                        selected?.partnerStatus?.text ?: ""
                    )
                )
            }
        }
    }

    /**
     * If either the id or the name is null, the province is cleared and the city and district
     * dropdowns are hidden. They reappear only through the non-reset branch of selectProvince.
     */
    private fun handleSelectedProvince(selectedId: Int?, selectedName: String?) {
        if (selectedId != null && selectedName != null) {
            binding.dropdownProvince.selectedValue = BrirotecDropdownModel(selectedId, selectedName)
        } else {
            binding.dropdownProvince.selectedValue = null
            binding.dropdownCity.isGone = true
            binding.dropdownDistrict.isGone = true
        }
    }

    private fun handleSelectedCity(selectedId: Int?, selectedName: String?) {
        if (selectedId != null && selectedName != null) {
            binding.dropdownCity.selectedValue = BrirotecDropdownModel(selectedId, selectedName)
        } else {
            binding.dropdownCity.selectedValue = null
        }
    }

    private fun handleSelectedDistrict(selectedId: Int?, selectedName: String?) {
        if (selectedId != null && selectedName != null) {
            binding.dropdownDistrict.selectedValue = BrirotecDropdownModel(selectedId, selectedName)
        } else {
            binding.dropdownDistrict.selectedValue = null
        }
    }

    private fun handleSelectedStage(selectedName: String?) {
        if (selectedName != null) {
            // The id is rebuilt from the name's hashCode, so it lines up with the option ids
            // created in handleOptionStage.
            binding.dropdownStep.selectedValue = BrirotecDropdownModel(selectedName.hashCode(), selectedName)
            // The free-text stage field is only shown for the "other" stage
            binding.etStepOther.isVisible = selectedName == "Lainnya"
        } else {
            binding.dropdownStep.selectedValue = null
            binding.etStepOther.isGone = true
        }
    }

    /**
     * An undefined status is treated the same as null and clears the dropdown.
     */
    private fun handleSelectedStatus(selectedStatus: PartnerItemUiModel.PartnerStatus?) {
        if (!selectedStatus.isNullOrUndefined()) {
            binding.dropdownStatus.selectedValue =
                BrirotecDropdownModel(selectedStatus?.text.hashCode(), selectedStatus?.text ?: "")
        } else {
            binding.dropdownStatus.selectedValue = null
        }
    }

    private fun handleSelectedPartnerPhoto(photoUri: Uri?) {
        // The bare return exits this method when the Uri has no path, leaving the photo widget's
        // files unchanged.
        photoUri?.let { binding.filePartnerPhoto.setFiles(listOf(it.path ?: return)) }
    }

    private fun handleSelectedLocation(location: Location?) {
        location?.let {
            // Shown as latitude, a comma and a space, then longitude; for example, lat 1.5 and
            // long 2.25 display as "1.5, 2.25".
            binding.location.textValue.setText("${location.lat}, ${location.long}")
        }
    }

    /**
     * Handles one-time events. A missing session id on SuccessFetchSessionId is passed to
     * uploadPhoto as an empty string.
     */
    internal fun handleEffect(effect: PartnerUpdateEffect) {
        when (effect) {
            is PartnerUpdateEffect.OpenChoosePhotoDialog -> openChoosePhotoDialog(effect.sessionId)

            is PartnerUpdateEffect.ShowError -> handleError(effect.resultState)
            is PartnerUpdateEffect.SuccessUpdatePartner -> showSuccessDialog()
            is PartnerUpdateEffect.SuccessFetchSessionId -> viewModel.uploadPhoto(effect.sessionId.orEmpty(), effect.uri, effect.thumbnail)

            is PartnerUpdateEffect.ShowErrorForm -> showErrorForm(
                effect.errorMessagePartnerName,
                effect.errorMessagePhone,
                effect.errorMessageWA,
                effect.errorEmail
            )
            PartnerUpdateEffect.DuplicatePhoneNumber -> showErrorDuplicateNumber()
            is PartnerUpdateEffect.UpdatePartnerPreviousSelected -> handlePreviousSelected(effect.selected)
            // finish() here never calls setResult, so the caller receives the default
            // RESULT_CANCELED.
            PartnerUpdateEffect.Back -> finish()
            PartnerUpdateEffect.ShowDialogPreventBack -> showPreventBackDialog()

            is PartnerUpdateEffect.UpdatePartnerAddress -> binding.etAddress.setText(effect.address)

            is PartnerUpdateEffect.UpdatePartnerStage -> binding.etStepOther.setText(effect.stage.orEmpty())
        }
    }

    /**
     * Fills the free-text fields from the earlier values, using an empty string for each null. The
     * photo widget receives the thumbnail URL as its single file entry.
     */
    private fun handlePreviousSelected(selected: AddPartnerSelected) {
        binding.etNamePartner.setText(selected.partnerName.orEmpty())
        binding.etDescription.setText(selected.partnerDescription.orEmpty())
        selected.partnerPhotoThumbnailUrl?.let { binding.filePartnerPhoto.setFiles(listOf(it)) }
        binding.etChannelType.setText(selected.partnerChannelType.orEmpty())
        binding.etPartnerPicName.setText(selected.partnerPICName.orEmpty())
        binding.etPicPhoneNumber.setText(selected.partnerPhone.orEmpty())
        binding.etPicWhatsapp.setText(selected.partnerWhatsapp.orEmpty())
        binding.etPicEmail.setText(selected.partnerEmail.orEmpty())
        binding.etAddress.setText(selected.partnerAddress.orEmpty())
        binding.etPartnerExternalId.setText(selected.partnerExternalName.orEmpty())
    }

    /**
     * getErrorStateDialog comes from BaseActivity; when it returns null, the duplicate-number
     * message is simply not shown.
     */
    private fun showErrorDuplicateNumber() {
        getErrorStateDialog()?.showDialog(
            title = getString(R.string.pic_phone_number_already_registered),
            image = ContextCompat.getDrawable(this, R.drawable.ic_triangle_waring_orange),
            desc = getString(R.string.pic_phone_number_already_registered_desc),
            buttonText = getString(R.string.back_title)
        )
    }

    /**
     * Every field forwards its full text on each change, and a null Editable is passed on as null
     * rather than as an empty string.
     */
    private fun setupEditText() {
        binding.etNamePartner.doAfterTextChanged {
            viewModel.selectPartnerName(it?.toString())
        }

        binding.etDescription.doAfterTextChanged {
            viewModel.selectPartnerDescription(it?.toString())
        }

        binding.etChannelType.doAfterTextChanged {
            viewModel.selectPartnerChannelType(it?.toString())
        }

        binding.etPartnerPicName.doAfterTextChanged {
            viewModel.selectPartnerPICName(it?.toString())
        }

        // The phone and WhatsApp fields get their fixed prefix before their change listeners are
        // attached.
        binding.etPicPhoneNumber.setPrefix("+62")
        binding.etPicPhoneNumber.doAfterTextChanged {
            viewModel.selectPartnerPhone(it?.toString())
        }

        binding.etPicWhatsapp.setPrefix("+62")
        binding.etPicWhatsapp.doAfterTextChanged {
            viewModel.selectPartnerWhatsapp(it?.toString())
        }

        binding.etPicEmail.doAfterTextChanged {
            viewModel.selectPartnerEmail(it?.toString())
        }

        binding.etAddress.doAfterTextChanged {
            viewModel.selectPartnerAddress(it?.toString())
        }

        binding.etPartnerExternalId.doAfterTextChanged {
            viewModel.selectPartnerExternalId(it?.toString())
        }

        binding.etStepOther.doAfterTextChanged {
            viewModel.selectPartnerStageOther(it?.toString())
        }
    }

    /**
     * All five dropdowns open as dialogs. Status is the only one with its delete button hidden.
     */
    private fun setupDropdown() {
        binding.dropdownProvince.dropdownType = DropdownType.DIALOG
        binding.dropdownProvince.isShowButtonDelete = true
        binding.dropdownProvince.onItemSelected { model ->
            selectProvince(model)
        }

        binding.dropdownCity.dropdownType = DropdownType.DIALOG
        binding.dropdownCity.isShowButtonDelete = true
        binding.dropdownCity.onItemSelected { model ->
            selectCity(model)
        }

        binding.dropdownDistrict.dropdownType = DropdownType.DIALOG
        binding.dropdownDistrict.isShowButtonDelete = true
        binding.dropdownDistrict.onItemSelected { model ->
            selectDistrict(model)
        }

        binding.dropdownStep.dropdownType = DropdownType.DIALOG
        binding.dropdownStep.isShowButtonDelete = true
        binding.dropdownStep.onItemSelected { model ->
            selectStep(model)
        }

        binding.dropdownStatus.dropdownType = DropdownType.DIALOG
        binding.dropdownStatus.isShowButtonDelete = false
        binding.dropdownStatus.onItemSelected { model ->
            selectStatus(model)
        }
    }

    /**
     * An id of -1 is treated as a cleared province: the province is reset and the dependent
     * dropdowns are hidden. Any other id stores the id and title pair, fetches that province's
     * cities with the city hint, and shows both the city and district dropdowns.
     */
    internal fun selectProvince(model: BrirotecDropdownModel) {
        if (model.id == -1) {
            viewModel.resetProvince()
            binding.dropdownCity.isGone = true
            binding.dropdownDistrict.isGone = true
        } else {
            viewModel.selectProvince(
                Pair(
                    model.id,
                    model.title
                )
            )
            viewModel.fetchCities(model.id, getString(R.string.hint_city))

            binding.dropdownCity.isVisible = true
            binding.dropdownDistrict.isVisible = true
        }
    }

    /**
     * An id of -1 resets the city; otherwise the city is stored and its districts are fetched with
     * the district hint.
     */
    internal fun selectCity(model: BrirotecDropdownModel) {
        if (model.id == -1) {
            viewModel.resetCity()
        } else {
            viewModel.selectCity(Pair(model.id, model.title))
            viewModel.fetchDistricts(model.id, getString(R.string.hint_district))
        }
    }

    /**
     * An id of -1 resets the district; any other id stores the id and title pair.
     */
    internal fun selectDistrict(model: BrirotecDropdownModel) {
        if (model.id == -1) {
            viewModel.resetPartnerDistrict()
        } else {
            viewModel.selectPartnerDistrict(Pair(model.id, model.title))
        }
    }

    internal fun selectStep(model: BrirotecDropdownModel) {
        // Stage ids are text hashCodes, so the hint entry is recognised by comparing against the
        // hint string's hashCode. Choosing the entry whose id equals hint_step.hashCode() resets
        // the stage instead of storing its title.
        if (model.id == getString(R.string.hint_step).hashCode()) {
            viewModel.resetStage()
        } else {
            viewModel.selectPartnerStage(model.title)
        }
    }

    internal fun selectStatus(model: BrirotecDropdownModel) {
        // The status hint is recognised the same way, and any other title is converted back to a
        // PartnerStatus before it is stored.
        if (model.id == getString(R.string.hint_select_status).hashCode()) {
            viewModel.resetStatus()
        } else {
            viewModel.selectPartnerStatus(model.title.toPartnerStatus())
        }
    }

    private fun setupLocation() {
        binding.location.textValue.setOnClickListener { openLocationSelector() }
        binding.location.textTitle.setText(getString(R.string.title_location))
        binding.location.textValue.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, R.drawable.ic_pin_black),
            null,
            null,
            null
        )
        // compoundDrawablePadding is set in raw pixels, so this gap is 12 px whatever the screen
        // density.
        binding.location.textValue.compoundDrawablePadding = 12
    }

    private fun setupFile() {
        // Picking a photo starts in the view model, which replies with OpenChoosePhotoDialog
        // carrying the current session id.
        binding.filePartnerPhoto.onPickFile = { viewModel.pickFile() }
    }

    private fun setupButtonSubmit() {
        // Submitting only asks the view model to validate. It replies with ShowErrorForm,
        // DuplicatePhoneNumber or SuccessUpdatePartner.
        binding.buttonAddPartner.setOnClickListener { viewModel.validateForm(partnerId) }
    }

    private fun showErrorForm(
        errorMessagePartnerName: String?,
        errorMessagePhone: String?,
        errorMessageWA: String?,
        errorEmail: String?
    ) {
        // isFill is called only on the name field, before the error text is applied to the four
        // validated fields.
        binding.etNamePartner.isFill()
        binding.etNamePartner.setErrorMessage(errorMessagePartnerName)
        binding.etPicPhoneNumber.setErrorMessage(errorMessagePhone)
        binding.etPicWhatsapp.setErrorMessage(errorMessageWA)
        binding.etPicEmail.setErrorMessage(errorEmail)
    }

    /**
     * Opens the map picker limited to Indonesia. Its result comes back through locationResult into
     * handleLocationResult.
     */
    private fun openLocationSelector() {
        locationResult.launch(
            LocationMapActivity.Companion.generateIntent(
                this,
                "partnerLocation",
                onlyInIndonesia = true
            )
        )
    }

    private fun handleLocationResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // Only a RESULT_OK reply carrying a "locationData" parcel is used; a cancelled picker
            // or a missing extra leaves the stored location unchanged.
            val data = result.data?.getParcelableExtra<Location>("locationData")
            data?.let { viewModel.selectPartnerLocation(it) }
        }
    }

    /**
     * Both dialog callbacks reduce to a single Uri: the list callback keeps only its first entry,
     * and the other keeps its fourth argument when it is not null.
     */
    private fun openChoosePhotoDialog(sessionId: String?) {
        ChooseFilePhotoDialog(
            this,
            2,
            { uris -> uris.firstOrNull()?.let { onPickFiles(it, sessionId) } },
            { _, _, _, uri, _ -> uri?.let { onPickFiles(it, sessionId) } }
        ).apply {
            // Shows a toast with the maximum-size message when the dialog reports that its file
            // limit was reached.
            setOnFileSelectedReachMaxFile {
                this@PartnerUpdateActivity.showToast(
                    getString(R.string.base_max_file_size)
                )
            }
            // The picker is limited to JPEG, PNG and HEIC images, and it is given empty strings
            // for its first two arguments.
            show(
                "",
                "",
                mimeTypes = listOf("image/jpeg", "image/png", "image/heic")
            )
        }
    }

    /**
     * An unknown MIME type becomes an empty string before the thumbnail is created.
     */
    private fun onPickFiles(selectedUri: Uri, sessionId: String?) {
        val mimeType = FileUtil.mimeType(this, selectedUri)
        val thumbnail = selectedUri.createThumbnail(mimeType.orEmpty(), this)

        onPickFiles(sessionId, selectedUri, thumbnail)
    }

    /**
     * Without a session id, a session id is fetched first. The view model's SuccessFetchSessionId
     * effect then resumes the upload in handleEffect with the same Uri and thumbnail.
     */
    private fun onPickFiles(
        sessionId: String?,
        selectedUri: Uri,
        thumbnail: String?
    ) {
        sessionId ?: run {
            viewModel.fetchSessionId(selectedUri, thumbnail)
            // The labelled return ends this method, so uploadPhoto is never called with a null
            // session.
            return@onPickFiles
        }

        viewModel.uploadPhoto(sessionId, selectedUri, thumbnail)
    }

    /**
     * This is the only place the screen returns RESULT_OK, and it is set only after the user
     * dismisses the success dialog.
     */
    private fun showSuccessDialog() {
        getErrorStateDialog()?.showSuccessUpdatePartner {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun showPreventBackDialog() {
        settingDialog.cancelUpdatePartnerDialog {
            // Leaving through the confirmation dialog also finishes without a result, so the
            // caller sees a cancellation.
            finish()
        }
    }

    companion object {
        private const val EXTRA_SELECTED = "selected"
        private const val EXTRA_PARTNER_ID = "partnerId"

        /**
         * The extra keys are private, so callers have to build the intent here to set both the
         * prefill data and the partner id.
         */
        fun provideIntent(context: Context, selected: AddPartnerSelected, partnerId: Int): Intent {
            return Intent(context, PartnerUpdateActivity::class.java)
                .putExtra(EXTRA_SELECTED, selected)
                .putExtra(EXTRA_PARTNER_ID, partnerId)
        }
    }
}
