/*
 * Shows a full-screen dialog that confirms a check-in or check-out after a selfie, with its time,
 * location, project or branch, and an optional verification-status card. newInstance packs the
 * values into the arguments Bundle, and onCreate reads them back into fields before any view
 * exists. onViewCreated fills the binding from those fields and then calls one of three state
 * methods, chosen by the verification status. The theme comes from a branding flag in shared
 * preferences. The action button notifies the listener set through setDialogListener and then
 * closes the dialog.
 */
package com.brirotec.app.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.brirotec.app.R
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.VerificationStatus
import com.brirotec.app.databinding.DialogTimeSelfieSuccessMessageBinding

class TimeSelfieSuccessMessageDialog : DialogFragment() {

  /**
   * Set only through setDialogListener; while it is null the action button just dismisses.
   */
  private var callback: DialogListener? = null

  /**
   * Nullable because arguments?.getBoolean yields null when there are no arguments; the when in
   * onViewCreated turns that null into an empty label.
   */
  private var isCheckIn: Boolean? = false
  private var projectName: String? = null
  private var time: String? = null
  private var location: String? = null
  private var branchName: String? = null
  private var verification: VerificationStatus? = null
  /**
   * Lazy, so the first use in onCreateView inflates the binding and the state methods reuse the
   * same views.
   */
  private val viewBinding: DialogTimeSelfieSuccessMessageBinding by lazy {
    DialogTimeSelfieSuccessMessageBinding.inflate(layoutInflater)
  }

  /**
   * Lazy because requireContext only succeeds once the fragment is attached; getTheme is its first
   * reader.
   */
  val sharedPreferences: SharedPreferences by lazy {
    SharedPreferences(requireContext())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    isCheckIn = arguments?.getBoolean(IS_CHECK_IN)
    arguments?.let {
      projectName = it.getString(PROJECT_NAME)
      time = it.getString(TIME)
      location = it.getString(LOCATION)
      branchName = it.getString(BRANCH_NAME)
    }
    // The Serializable is cast back to the enum; a missing key or a null from newInstance leaves
    // verification null, which keeps the status card hidden.
    arguments?.getSerializable(VERIFICATION_STATUS)?.let {
      verification = it as VerificationStatus
    }
  }

  fun setDialogListener(callback: DialogListener) {
    this.callback = callback
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Set here so the dialog can only be left through buttonAction, not by back press or an
    // outside tap.
    isCancelable = false
    return viewBinding.root
  }

  /**
   * Reads the branding flag each time the dialog asks for its theme and picks one of two
   * full-screen styles.
   */
  override fun getTheme(): Int {
    return if (sharedPreferences.isEnableNewBranding()) {
      R.style.DialogFullScreenStaffinc
    } else {
      R.style.DialogFullScreenTheme
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A null or empty project name switches both the label and the value to the branch, e.g.
    // projectName "" with branchName "North" shows the branch title and "North".
    val projectOrBranch = if (projectName.isNullOrEmpty()) R.string.dialog_time_selfie_success_branch_title else R.string.dialog_time_selfie_success_project_title
    val projectOrBranchValue = if (projectName.isNullOrEmpty()) branchName else projectName
    // The fixed text is inserted into each of the three format strings below; a null isCheckIn
    // inserts an empty string.
    val checkInOrCheckOut = when (isCheckIn) {
      true -> "Check In"
      false -> "Check Out"
      else -> ""
    }

    viewBinding.apply {
      textTitle.text = getString(R.string.dialog_time_selfie_success_title, checkInOrCheckOut)
      textTimeTitle.text = getString(R.string.dialog_time_selfie_success_time_title, checkInOrCheckOut)
      textLocationTitle.text = getString(R.string.dialog_time_selfie_success_location_title, checkInOrCheckOut)
      this.textProjectTitle.text = getString(projectOrBranch)
      textProjectValue.text = projectOrBranchValue
      textTimeValue.text = time
      textLocationValue.text = location

      // The listener is notified first, then the dialog is dismissed.
      buttonAction.setOnClickListener {
        callback?.onDialogFinish()
        dismiss()
      }

      // The card is visible only when a status was passed; the when below then fills it.
      viewBinding.cardVerificationStatus.setVisible(verification != null)

      when (verification) {
        VerificationStatus.VERIFIED -> {
          successVerified()
        }
        VerificationStatus.FAILED_VALIDATION -> {
          stateErrorVerification()
        }
        VerificationStatus.NOT_ENROLLED -> {
          stateUnverified()
        }
        else -> {}
      }
    }
  }

  /**
   * Pink card with the failed icon; it uses the same description string as stateUnverified and
   * differs from it only in the title.
   */
  fun stateErrorVerification() {
    viewBinding.cardVerificationStatus.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.light_pink))
    viewBinding.textInfoTitle.text = getString(R.string.error_state_verification_photo_title)
    viewBinding.textInfoDesc.text = getString(R.string.error_state_verification_photo_desc)
    viewBinding.ivAlertIcon.setImageResource(R.drawable.ic_indicator_failed)
  }

  fun stateUnverified() {
    viewBinding.cardVerificationStatus.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.light_pink))
    viewBinding.textInfoTitle.text = getString(R.string.dialog_failed_verification_photo_title)
    viewBinding.textInfoDesc.text = getString(R.string.error_state_verification_photo_desc)
    viewBinding.ivAlertIcon.setImageResource(R.drawable.ic_indicator_failed)
  }

  /**
   * Green card with the approved icon; it hides the description and recolours the title, and
   * neither of the other state methods restores these.
   */
  fun successVerified() {
    viewBinding.cardVerificationStatus.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.jungle_light))
    viewBinding.textInfoTitle.text = getString(R.string.success_state_verification_photo_title)
    viewBinding.textInfoTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gun_metal))
    viewBinding.textInfoDesc.setVisible(false)
    viewBinding.ivAlertIcon.setImageResource(R.drawable.ic_approved)
  }

  /**
   * Implemented by the host to react when the user confirms with the action button.
   */
  interface DialogListener {
    fun onDialogFinish()
  }

  companion object {
    private const val IS_CHECK_IN = "isCheckIn"
    private const val PROJECT_NAME = "project"
    private const val TIME = "time"
    private const val LOCATION = "location"
    private const val BRANCH_NAME = "branchName"
    private const val VERIFICATION_STATUS = "verificationStatus"

    /**
     * The strings default to empty, so an omitted projectName makes the dialog show the branch;
     * branchName and verification may be null and are stored that way.
     */
    fun newInstance(
      isCheckIn: Boolean = false,
      projectName: String = "",
      time: String = "",
      location: String = "",
      branchName: String? = null,
      verification: VerificationStatus? = null
    ): TimeSelfieSuccessMessageDialog {
      val args = Bundle().apply {
        putBoolean(IS_CHECK_IN, isCheckIn)
        putString(PROJECT_NAME, projectName)
        putString(TIME, time)
        putString(LOCATION, location)
        putString(BRANCH_NAME, branchName)
        putSerializable(VERIFICATION_STATUS, verification)
      }

      return TimeSelfieSuccessMessageDialog().apply { arguments = args }
    }
  }
}
