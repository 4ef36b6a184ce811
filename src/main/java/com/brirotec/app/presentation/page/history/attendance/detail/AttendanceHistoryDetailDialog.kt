/*
 * Shows one attendance history submission in a bottom sheet that opens fully expanded, built from
 * a parcelled AttendanceDataDetailUiModel. newInstance and show put the model into the fragment
 * arguments and hand the dispute callback to the constructor. onViewCreated runs the section setup
 * helpers in a fixed order, but only when the binding, the host activity and the model are all
 * non-null. It then reads a dispute flag from shared preferences to decide whether the submit
 * button is visible. Pressing submit passes the id, the status and the shift text to the callback
 * and dismisses the dialog.
 */
package com.brirotec.app.presentation.page.history.attendance.detail

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brirotec.app.R
import com.brirotec.app.core.extension.view.setTextOrHide
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.databinding.DialogAttendanceHistoryDetailBinding
import com.brirotec.app.presentation.page.history.attendance.getBadges
import com.brirotec.app.presentation.page.history.attendance.toAttendanceStatusEnum

class AttendanceHistoryDetailDialog(
    private val dispute: (id: Int, status: String, shiftName: String) -> Unit = { _, _, _ -> },
) :
    BottomSheetDialogFragment() {

    // Set in onCreateView and read only through null-safe calls, so the setup steps do nothing if
    // the view has not been inflated.
    private var binding: DialogAttendanceHistoryDetailBinding? = null
    // Created in onViewCreated from the fragment context; fetchIsAbleToDispute reads the dispute
    // flag from it.
    private var sharedPreferences: SharedPreferences? = null

    companion object {
        /**
         * Key under which newInstance stores the detail model and onViewCreated reads it back.
         */
        private const val EXTRA_DETAIL_HISTORY = "detailHistory"
        fun newInstance(
            dispute: (id: Int, status: String, shiftName: String) -> Unit,
            attendanceDetail: AttendanceDataDetailUiModel,
        ): AttendanceHistoryDetailDialog {
            // The callback is passed to the constructor, not stored in arguments, so an instance
            // recreated by the fragment manager gets the empty default callback instead.
            val dialog = AttendanceHistoryDetailDialog(dispute = dispute)
            dialog.arguments = Bundle().apply {
                putParcelable(EXTRA_DETAIL_HISTORY, attendanceDetail)
            }
            return dialog
        }

        /**
         * Builds the dialog through newInstance, so the model goes into arguments, then shows it
         * with the given manager and optional tag.
         */
        fun show(
            fragmentManager: FragmentManager,
            tag: String? = null,
            dispute: (id: Int, status: String, shiftName: String) -> Unit,
            attendanceDetail: AttendanceDataDetailUiModel,
        ) {
            newInstance(
                dispute = dispute,
                attendanceDetail = attendanceDetail,
            ).show(
                fragmentManager,
                tag
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the binding for the setup steps; attachToParent is false because the fragment
        // attaches the returned root itself.
        return DialogAttendanceHistoryDetailBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPreferences = SharedPreferences(requireContext())
        // If this argument is missing, the nested lets below skip every section setup, and the
        // layout keeps its inflated defaults.
        val detailHistory = arguments?.getParcelable<AttendanceDataDetailUiModel>(EXTRA_DETAIL_HISTORY)
        binding?.let { dialogAttendanceHistoryDetailBinding ->
            activity?.let { fragmentActivity ->
                detailHistory?.let { attendanceDataDetailUiModel ->
                    setupTitleSection(dialogAttendanceHistoryDetailBinding, attendanceDataDetailUiModel)
                    setupHistoryResourcesAttendance(
                        fragmentActivity,
                        dialogAttendanceHistoryDetailBinding,
                        attendanceDataDetailUiModel
                    )
                    setupRejectionReason(dialogAttendanceHistoryDetailBinding, attendanceDataDetailUiModel)
                    setupContent(dialogAttendanceHistoryDetailBinding, attendanceDataDetailUiModel)
                    setupSupportingImages(
                        fragmentActivity,
                        dialogAttendanceHistoryDetailBinding,
                        attendanceDataDetailUiModel
                    )
                    setupButtonSubmit(dialogAttendanceHistoryDetailBinding, attendanceDataDetailUiModel)
                }

            }
        }
        // Runs after setupButtonSubmit, so the preference flag controls the button's visibility
        // while ableToDispute controls only whether it is enabled.
        sharedPreferences?.let { fetchIsAbleToDispute(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view can only be looked up after the dialog is shown, so the request to expand
        // it waits for the show listener.
        dialog.setOnShowListener {
            val bottomSheet: FrameLayout? =
                dialog.findViewById(com.brirotec.app.R.id.design_bottom_sheet)
            bottomSheet?.let { bo ->
                BottomSheetBehavior.from(bo).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    private fun setupTitleSection(
        binding: DialogAttendanceHistoryDetailBinding,
        detailHistory: AttendanceDataDetailUiModel,
    ) {
        // The numeric id is formatted into the string resource; a null attendance sets the shift
        // text to null, which displays as empty.
        binding.textId.text = getString(R.string.dialog_history_submission_detail_id, detailHistory.id.toString())
        binding.textShiftName.text = detailHistory.attendance?.shiftPatternName
    }

    private fun setupHistoryResourcesAttendance(
        fragmentActivity: FragmentActivity,
        binding: DialogAttendanceHistoryDetailBinding,
        detailHistory: AttendanceDataDetailUiModel,
    ) {
        // The status string may not map to an enum value, and then no badge is chosen. The badge
        // set depends on whether agentRequestStatus is non-empty: for example, null becomes ""
        // through orEmpty, which gives false. Only the first badge is used.
        val attendanceStatus = detailHistory.status.toAttendanceStatusEnum()
        val attendanceAction = attendanceStatus?.getBadges(
            detailHistory.attendance?.agentRequestStatus.orEmpty().isNotEmpty()
        )?.firstOrNull()
        attendanceAction?.also { action ->
            binding.cardStatus.isVisible = true
            binding.cardStatus.setCardBackgroundColor(
                ContextCompat.getColor(fragmentActivity, action.backgroundColorRes)
            )
            binding.textStatus.text = action.title
            binding.textStatus.setTextColor(
                ContextCompat.getColor(fragmentActivity, action.textColorRes)
            )
        } ?: run {
            // With no recognised status or an empty badge list, the status card is hidden.
            binding.cardStatus.isVisible = false
        }
    }

    private fun setupRejectionReason(
        binding: DialogAttendanceHistoryDetailBinding,
        detailHistory: AttendanceDataDetailUiModel,
    ) {
        // The rejection section is shown for every status, and its text is taken from the
        // attendance title.
        binding.linearRejectedReason.setVisible(true)
        binding.textRejectedReason.text = detailHistory.attendance?.title
    }

    private fun setupContent(
        binding: DialogAttendanceHistoryDetailBinding,
        detailHistory: AttendanceDataDetailUiModel,
    ) {
        binding.textValueFirst.setTextOrHide(detailHistory.attendance?.checkInDateAt)
        binding.textValueSecond.setTextOrHide(detailHistory.attendance?.checkInTimeAt)
        binding.textValueThird.setTextOrHide(detailHistory.attendance?.checkOutDateAt)
        binding.textValueFourth.setTextOrHide(detailHistory.attendance?.checkOutTimeAt)
        // The total hours row is made visible whatever the check-in and check-out values are.
        binding.llTotalHours.setVisible(true)
    }

    private fun setupSupportingImages(
        fragmentActivity: FragmentActivity,
        binding: DialogAttendanceHistoryDetailBinding,
        detailHistory: AttendanceDataDetailUiModel,
    ) {
        // Only the first two entries are read. If both are absent or empty, the "no photos" text
        // replaces the footer. For example, a list holding just "" gives an empty first entry and
        // a null second one, so the footer is hidden.
        val workScheduleDate = detailHistory.generateWorkScheduleDate()
        if (workScheduleDate.getOrNull(0).isNullOrEmpty() &&
            workScheduleDate.getOrNull(1).isNullOrEmpty()
        ) {
            hideSupportingImages(binding)
        } else {
            setupFooterKV(fragmentActivity, binding, detailHistory, workScheduleDate)
        }
    }

    private fun setupFooterKV(
        fragmentActivity: FragmentActivity,
        binding: DialogAttendanceHistoryDetailBinding,
        detailHistory: AttendanceDataDetailUiModel,
        workScheduleDate: List<String>,
    ) {
        binding.textValueFifth.setTextOrHide(workScheduleDate.getOrNull(0))
        binding.textValueSixth.setTextOrHide(workScheduleDate.getOrNull(1))
        // The seventh row shows the revised info, built with the activity as its context.
        binding.textValueSeventh.setTextOrHide(detailHistory.attendance?.revisedInfo(fragmentActivity))
        binding.textNoPhotos.setVisible(false)
        binding.linearFooterKV.setVisible(true)
        // The supporting photos section stays hidden in both branches; only the footer or the "no
        // photos" text changes.
        binding.linearSupportingPhotos.setVisible(false)
    }

    private fun hideSupportingImages(binding: DialogAttendanceHistoryDetailBinding) {
        binding.textNoPhotos.setVisible(true)
        binding.linearFooterKV.setVisible(false)
        binding.linearSupportingPhotos.setVisible(false)
    }

    private fun setupButtonSubmit(
        binding: DialogAttendanceHistoryDetailBinding,
        detailHistory: AttendanceDataDetailUiModel,
    ) {
        // A null ableToDispute counts as false, which shows this view and disables the button.
        // When it is true, the view is hidden and the button is enabled.
        binding.view.setVisible((detailHistory.ableToDispute ?: false).not())
        binding.buttonSubmit.isEnabled = detailHistory.ableToDispute ?: false
        binding.buttonSubmit.setOnClickListener {
            // Resolves to the private one-argument dispute method rather than the constructor
            // callback, which takes three arguments.
            dispute(detailHistory)
        }
    }

    private fun dispute(detailHistory: AttendanceDataDetailUiModel) {
        // Here the name refers to the constructor callback property. The shift text comes from
        // createShift on the model.
        dispute.invoke(
            detailHistory.id,
            detailHistory.status,
            detailHistory.createShift()
        )
        // The dialog is dismissed only after the callback returns, so the callback runs while the
        // dialog is still showing.
        dialog?.dismiss()
    }

    private fun fetchIsAbleToDispute(sharedPreferences: SharedPreferences) {
        // Changes only visibility. The enabled state set from ableToDispute in setupButtonSubmit
        // is kept, so a visible button can still be disabled.
        binding?.buttonSubmit?.isVisible = sharedPreferences.getIsDisputeEnable()
    }

}
