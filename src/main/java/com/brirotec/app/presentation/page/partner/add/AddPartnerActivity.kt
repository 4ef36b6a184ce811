/*
 * Drives a form for creating a partner. Text fields, cascading region dropdowns, a stage dropdown,
 * a photo picker and a map location picker each forward edits to AddPartnerViewModel through its
 * select or fetch calls. Each state emission goes to handleState, which redraws options,
 * selections, loading flags and button enablement, while one-shot effects go to handleEffect for
 * dialogs, form errors, address text and photo uploads. Submitting runs validateForm in the view
 * model, and the success dialog opens the attendance screen, whose result code this screen passes
 * back before finishing.
 */
package com.brirotec.app.presentation.page.partner.add

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.createThumbnail
import com.brirotec.app.core.extension.view.showToast
import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.data.remote.model.Province
import com.brirotec.app.databinding.ActivityAddPartnerBinding
import com.brirotec.app.presentation.dialog.ChooseFilePhotoDialog
import com.brirotec.app.presentation.page.location_map.LocationMapActivity
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceActivity
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.widget.DropdownType
import com.brirotec.app.presentation.widget.BrirotecDropdownModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

class AddPartnerActivity : BaseActivity() {

  /**
   * Inflated lazily on first access, which is the setContentView call in onCreate, so every later
   * binding access reuses the same view tree.
   */
  private val binding: ActivityAddPartnerBinding by lazy {
    ActivityAddPartnerBinding.inflate(layoutInflater)
  }

  private val viewModel: AddPartnerViewModel by viewModel()

  /**
   * Read from the launch intent on first use and falls back to 0.0 when no double extra is stored
   * under the key; it is only used when launching the attendance screen after a successful add.
   */
  private val defaultRadius: Double by lazy {
    intent.getDoubleExtra(
      EXTRA_DEFAULT_RADIUS,
      0.0
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    binding.toolbar.setNavigationOnClickListener {
      onBackPressed()
    }

    setupLocation()
    setupEditText()
    setupDropdown()
    setupFile()
    setupButtonSubmit()

    // Both handlers are bound to this activity's lifecycle, and the fetches below report back
    // through them rather than through return values.
    viewModel.observe(this, state = ::handleState, sideEffect = ::handleEffect)

    // Hint strings are resolved here because the view model receives them as plain arguments and
    // has no access to resources.
    viewModel.fetchProvinces(getString(R.string.hint_province))
    viewModel.fetchStage(hint = getString(R.string.hint_step))

    // The phone and WhatsApp format errors both come from the same string resource, so the two
    // fields show identical text.
    val errorMessagePhoneInvalid = getString(R.string.error_partner_phone_number_wrong_format)
    val errorMessageWhatsAppInvalid = getString(R.string.error_partner_phone_number_wrong_format)
    val errorMessagPhoneDanWhatsAppkInvalid =
      getString(R.string.error_partner_phone_number_empty)
    val errorMessagePartnerNameInvalid = getString(R.string.error_partner_name_empty)
    val errorMessageEmailInvalid = getString(R.string.error_partner_email_wrong_format)
    // Arguments are positional: name, empty phone-and-WhatsApp, WhatsApp format, phone format,
    // then email; note WhatsApp comes before phone, so swapping the two here would swap the
    // messages.
    viewModel.addErrorMessages(
      errorMessagePartnerNameInvalid,
      errorMessagPhoneDanWhatsAppkInvalid,
      errorMessageWhatsAppInvalid,
      errorMessagePhoneInvalid,
      errorMessageEmailInvalid
    )
  }

  /**
   * Redraws the whole form from one state snapshot, so every dropdown list is reassigned on every
   * emission, even when only one field changed.
   */
  internal fun handleState(state: AddPartnerState) {
    binding.progressGeneral.isVisible = state.isLoadingGeneral
    // The flipper shows child index 1 while the submit request is loading and index 0 otherwise.
    binding.flipperButtonAddPartner.displayedChild = if (state.isLoadingButton) 1 else 0
    binding.buttonAddPartner.isEnabled = state.isEnableButtonAddPartner

    // Option lists are applied before selections, so each dropdown has its list in place when its
    // selected value is set below.
    handleOptionProvince(state.options.provinces)
    handleOptionCity(state.options.cities)
    handleOptionDistrict(state.options.districts)
    handleOptionStage(state.options.stages)

    handleSelectedProvince(
      state.selected.partnerProvinceId,
      state.selected.partnerProvinceName
    )
    handleSelectedCity(
      state.selected.partnerCityId,
      state.selected.partnerCityName
    )
    handleSelectedDistrict(
      state.selected.partnerDistrictId,
      state.selected.partnerDistrictName
    )
    handleSelectedStage(state.selected.partnerStageName)

    handleSelectedPartnerPhoto(state.selected.partnerPhotoUri)
    handleSelectedLocation(state.selected.partnerLocation)
  }

  private fun handleOptionProvince(options: Collection<Province>) = with(binding) {
    // A dropdown with no options is disabled, so cities stay unpickable until the view model
    // supplies a non-empty list.
    dropdownProvince.isEnabled = options.isNotEmpty()
    dropdownProvince.values = ArrayList(options.map { BrirotecDropdownModel(it.id, it.name) })
  }

  private fun handleOptionCity(options: Collection<City>) = with(binding) {
    dropdownCity.isEnabled = options.isNotEmpty()
    dropdownCity.values = ArrayList(options.map { BrirotecDropdownModel(it.id, it.name) })
  }

  private fun handleOptionDistrict(options: Collection<Pair<Int, String>>) = with(binding) {
    dropdownDistrict.isEnabled = options.isNotEmpty()
    dropdownDistrict.values = ArrayList(options.map { BrirotecDropdownModel(it.first, it.second) })
  }

  private fun handleOptionStage(options: Collection<String>) = with(binding) {
    dropdownStep.isEnabled = options.isNotEmpty()
    // Stages carry no id, so the name's hashCode serves as one; handleSelectedStage builds its
    // model the same way so the selection matches the listed option.
    dropdownStep.values = ArrayList(options.map { BrirotecDropdownModel(it.hashCode(), it) })
  }

  private fun handleSelectedProvince(selectedId: Int?, selectedName: String?) = with(binding) {
    // With no province chosen, city and district are hidden; only the province item listener shows
    // them again.
    if (selectedId == null || selectedName == null) {
      dropdownProvince.selectedValue = null
      dropdownCity.isVisible = false
      dropdownDistrict.isVisible = false
    } else {
      dropdownProvince.selectedValue = BrirotecDropdownModel(selectedId, selectedName)
    }
  }

  private fun handleSelectedCity(selectedId: Int?, selectedName: String?) = with(binding) {
    if (selectedId == null || selectedName == null) {
      dropdownCity.selectedValue = null
    } else {
      dropdownCity.selectedValue = BrirotecDropdownModel(selectedId, selectedName)
    }
  }

  private fun handleSelectedDistrict(selectedId: Int?, selectedName: String?) = with(binding) {
    if (selectedId == null || selectedName == null) {
      dropdownDistrict.selectedValue = null
    } else {
      dropdownDistrict.selectedValue = BrirotecDropdownModel(selectedId, selectedName)
    }
  }

  private fun handleSelectedStage(selectedName: String?) = with(binding) {
    if (selectedName == null) {
      dropdownStep.selectedValue = null
      // The free-text field is hidden whenever no stage is selected.
      etStepOther.isVisible = false
    } else {
      dropdownStep.selectedValue = BrirotecDropdownModel(selectedName.hashCode(), selectedName)
      // The "other" stage needs a free-text value
      etStepOther.isVisible = selectedName == "Lainnya"
    }
  }

  private fun handleSelectedPartnerPhoto(photoUri: Uri?) = with(binding) {
    // Only a non-null URI with a path updates the widget, as a one-item list; a null URI leaves
    // the previously shown file in place.
    if (photoUri != null) {
      photoUri.path?.let { filePartnerPhoto.setFiles(listOf(it)) }
    }
  }

  private fun handleSelectedLocation(location: Location?) = with(binding) {
    // Rendered as "lat, long", for example lat -6.2 and long 106.8 display "-6.2, 106.8"; a null
    // location keeps the existing text.
    location?.let {
      binding.location.textValue.text = "${it.lat}, ${it.long}"
    }
  }

  /**
   * A session id fetched for a photo comes back here and resumes the upload with the same URI and
   * thumbnail; a null id is sent as an empty string.
   */
  internal fun handleEffect(effect: AddPartnerEffect) {
    when (effect) {
      is AddPartnerEffect.OpenChoosePhotoDialog -> openChoosePhotoDialog(effect.sessionId)
      is AddPartnerEffect.ShowError -> handleError(effect.resultState)
      is AddPartnerEffect.SuccessAddPartner -> showSuccessDialog(effect.newPartner)
      is AddPartnerEffect.SuccessFetchSessionId -> viewModel.uploadPhoto(
        sessionId = effect.sessionId.orEmpty(),
        filePath = effect.uri,
        thumbnail = effect.thumbnail
      )

      is AddPartnerEffect.ShowErrorForm -> showErrorForm(
        effect.errorMessagePartnerName,
        effect.errorMessagePhone,
        effect.errorMessageWA,
        effect.errorEmail
      )
      // This effect is an object, so it is matched by value rather than with an is check.
      AddPartnerEffect.DuplicatePhoneNumber -> showErrorDuplicateNumber()
      is AddPartnerEffect.UpdatePartnerAddress -> binding.etAddress.setText(effect.address)
    }
  }

  /**
   * getErrorStateDialog can return null, in which case no dialog appears.
   */
  private fun showErrorDuplicateNumber() {
    getErrorStateDialog()?.showDialog(
      image = ContextCompat.getDrawable(
        this@AddPartnerActivity, R.drawable.ic_triangle_waring_orange
      ),
      title = getString(R.string.pic_phone_number_already_registered),
      desc = getString(R.string.pic_phone_number_already_registered_desc),
      buttonText = getString(R.string.back_title),
    )
  }

  /**
   * Each field pushes its full text to the view model after every change; a null editable is
   * passed on as null.
   */
  private fun setupEditText() = with(binding) {
    etNamePartner.doAfterTextChanged { viewModel.selectPartnerName(it?.toString()) }
    etDescription.doAfterTextChanged { viewModel.selectPartnerDescription(it?.toString()) }
    etChannelType.doAfterTextChanged { viewModel.selectPartnerChannelType(it?.toString()) }
    etPartnerPicName.doAfterTextChanged { viewModel.selectPartnerPICName(it?.toString()) }
    // Phone and WhatsApp fields both show the "+62" prefix.
    etPicPhoneNumber.setPrefix("+62")
    etPicPhoneNumber.doAfterTextChanged { viewModel.selectPartnerPhone(it?.toString()) }
    etPicWhatsapp.setPrefix("+62")
    etPicWhatsapp.doAfterTextChanged { viewModel.selectPartnerWhatsapp(it?.toString()) }
    etPicEmail.doAfterTextChanged { viewModel.selectPartnerEmail(it?.toString()) }
    etAddress.doAfterTextChanged { viewModel.selectPartnerAddress(it?.toString()) }
    etNotes.doAfterTextChanged { viewModel.selectedPartnerAdditionalNote(it?.toString()) }
    etPartnerExternalId.doAfterTextChanged { viewModel.selectPartnerExternalId(it?.toString()) }
    etStepOther.doAfterTextChanged { viewModel.selectPartnerStageOther(it?.toString()) }
  }

  private fun setupDropdown() = with(binding) {
    dropdownProvince.dropdownType = DropdownType.DIALOG
    dropdownProvince.isShowButtonDelete = true
    // An id of -1 marks a cleared selection; clearing refetches the province list and hides city
    // and district, while a real pick fetches that province's cities and shows both lower
    // dropdowns.
    dropdownProvince.onItemSelected {
      if (it.id == -1) {
        viewModel.fetchProvinces(getString(R.string.hint_province))

        binding.dropdownCity.isVisible = false
        binding.dropdownDistrict.isVisible = false
      } else {
        viewModel.fetchCities(
          Pair(it.id, it.title),
          getString(R.string.hint_city)
        )

        binding.dropdownCity.isVisible = true
        binding.dropdownDistrict.isVisible = true
      }
    }

    dropdownCity.dropdownType = DropdownType.DIALOG
    dropdownCity.isShowButtonDelete = true
    dropdownCity.onItemSelected {
      if (it.id == -1) {
        // Clearing the city refetches cities with only the hint and no province pair.
        viewModel.fetchCities(
          hint = getString(R.string.hint_city)
        )
      } else {
        viewModel.fetchDistricts(
          Pair(it.id, it.title),
          getString(R.string.hint_district)
        )
      }
    }

    dropdownDistrict.dropdownType = DropdownType.DIALOG
    dropdownDistrict.isShowButtonDelete = true
    dropdownDistrict.onItemSelected {
      if (it.id == -1) {
        viewModel.fetchDistricts(
          hint = getString(R.string.hint_district)
        )
      } else {
        // District is the last level, so a pick is simply stored instead of triggering another
        // fetch.
        viewModel.selectPartnerDistrict(Pair(it.id, it.title))
      }
    }

    dropdownStep.dropdownType = DropdownType.DIALOG
    dropdownStep.isShowButtonDelete = true
    dropdownStep.onItemSelected {
      // Clearing the stage reloads the stage options with the hint, matching how the region
      // dropdowns reset.
      if (it.id == -1) {
        viewModel.fetchStage(hint = getString(R.string.hint_step))
      } else {
        viewModel.selectPartnerStage(it.title)
      }
    }
  }

  private fun setupLocation() {
    binding.location.textValue.setOnClickListener { openLocationSelector() }
    binding.location.textTitle.text = getString(R.string.title_location)
    binding.location.textValue.setCompoundDrawablesWithIntrinsicBounds(
      ContextCompat.getDrawable(this, R.drawable.ic_pin_black), null, null, null
    )
    // setCompoundDrawablePadding takes pixels, so this gap does not scale with screen density.
    binding.location.textValue.compoundDrawablePadding = 12
  }

  private fun setupFile() {
    // The widget does not open a picker itself; the chooser dialog in this class opens only when
    // the OpenChoosePhotoDialog effect arrives.
    binding.filePartnerPhoto.onPickFile = { viewModel.pickFile() }
  }

  private fun setupButtonSubmit() {
    binding.buttonAddPartner.setOnClickListener {
      // The button only asks for validation; errors and success reach the screen as ShowErrorForm
      // and SuccessAddPartner effects.
      viewModel.validateForm()
    }
  }

  private fun showErrorForm(
    errorMessagePartnerName: String?,
    errorMessagePhone: String?,
    errorMessageWA: String?,
    errorEmail: String?
  ) = with(binding) {

    // isFill runs on the name field before its error is set; the other fields only receive their
    // messages, where null is passed as given.
    etNamePartner.isFill()
    etNamePartner.setErrorMessage(errorMessagePartnerName)

    etPicPhoneNumber.setErrorMessage(errorMessagePhone)
    etPicWhatsapp.setErrorMessage(errorMessageWA)
    etPicEmail.setErrorMessage(errorEmail)
  }

  /**
   * Registered in a property initializer so registration happens during construction, before the
   * activity starts, as the result API requires.
   */
  private val locationResult =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      handleLocationResult(it)
    }

  private fun openLocationSelector() {
    // The key and the long-click flag go to the map screen; its answer is read back under
    // "locationData" in handleLocationResult.
    val intent =
      LocationMapActivity.generateIntent(
        this,
        key = "partnerLocation",
        onMapLongClickAvailable = true
      )
    locationResult.launch(intent)
  }

  private fun handleLocationResult(result: ActivityResult) {
    // A cancelled result or a missing location extra leaves the current location unchanged.
    if (result.resultCode == RESULT_OK) {
      result.data?.getParcelableExtra<Location>("locationData")
        ?.let { viewModel.selectPartnerLocation(it) }
    }
  }

  private fun openChoosePhotoDialog(sessionId: String?) {
    // Both selection callbacks funnel into onPickFiles with the session id from the effect; the
    // multi-file callback uses only the first URI.
    val dialog = ChooseFilePhotoDialog(
      activity = this,
      maxFileSize = 2,
      onFileSelected = { uri ->
        uri.firstOrNull()?.let { onPickFiles(it, sessionId) }
      },
      onSelectedFile = { _, _, _, selectedUri, _ ->
        if (selectedUri != null) {
          onPickFiles(selectedUri, sessionId)
        }
      }
    )

    // Picking a file over the size limit shows a toast instead of selecting it.
    dialog.setOnFileSelectedReachMaxFile { showToast(getString(R.string.base_max_file_size)) }

    // Only JPEG, PNG and HEIC images are offered.
    val mime = listOf("image/jpeg", "image/png", "image/heic")
    dialog.show("", "", mimeTypes = mime)
  }

  private fun onPickFiles(uri: Uri, sessionId: String?) {
    // A null MIME type becomes an empty string before the thumbnail is built.
    val mimeType = FileUtil.mimeType(this, uri)
    val thumbnail = uri.createThumbnail(mimeType.orEmpty(), this)
    onPickFiles(sessionId, uri, thumbnail)
  }

  private fun onPickFiles(sessionId: String?, selectedUri: Uri, thumbnail: String?) {
    // Without a session id, one is fetched first; the SuccessFetchSessionId effect then calls
    // uploadPhoto with the same URI and thumbnail, so both paths end in the same upload.
    if (sessionId == null) {
      viewModel.fetchSessionId(selectedUri, thumbnail)
    } else {
      viewModel.uploadPhoto(sessionId, selectedUri, thumbnail)
    }
  }

  /**
   * Whatever result code the attendance screen returns, including a cancel, becomes this screen's
   * result, and the screen then closes, so the caller sees the attendance outcome.
   */
  private val checkInLauncher: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
      setResult(activityResult.resultCode)
      finish()
    }

  private fun showSuccessDialog(newPartner: PartnerItemUiModel) {
    // Attendance opens for the new partner with geofencing and selfie off, request type
    // AddNewPartner and no existing attendance id.
    getErrorStateDialog()?.showSuccessCreatePartner {
      checkInLauncher.launch(
        PartnerAttendanceActivity.provideIntent(
          context = this,
          isGeofencingOn = false,
          isWithSelfie = false,
          defaultRadius = defaultRadius,
          partner = newPartner,
          requestType = PartnerAttendanceRequestType.AddNewPartner,
          partnerAttendanceId = null,
        )
      )
    }
  }

  companion object {
    private const val EXTRA_DEFAULT_RADIUS = "defaultRadius"
    /**
     * Callers should launch through this so the radius is stored under the same key that
     * defaultRadius reads.
     */
    fun provideIntent(context: Context, defaultRadius: Double?): Intent {
      val intent = Intent(context, AddPartnerActivity::class.java)
      intent.putExtra(EXTRA_DEFAULT_RADIUS, defaultRadius)
      return intent
    }
  }
}
