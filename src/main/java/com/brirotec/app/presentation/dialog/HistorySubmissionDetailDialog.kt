/*
 * Builds and shows a bottom-sheet dialog that describes one history entry, filling a freshly
 * inflated layout from a DetailHistory each time show is called. show first creates the binding
 * and the dialog, then fills the sections from top to bottom: header text, per-day breakdown rows,
 * revision limit, a status label chosen by historyResource, dates, rejection reason, key/value
 * rows, photos or footer fields, action buttons and an approval note. Button taps hand data back
 * through the two constructor lambdas and do not act on their own. dismiss depends on show having
 * run first, because both lateinit properties are assigned only there.
 */
package com.brirotec.app.presentation.dialog

import android.app.Activity
import android.text.SpannableString
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.extension.data_type.getAttendanceStatusResource
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.data_type.getSubmissionHistoryStatusResource
import com.brirotec.app.core.extension.data_type.getSubmissionStatusResource
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.core.extension.view.setSpannableBold
import com.brirotec.app.core.extension.view.setSpannableColor
import com.brirotec.app.core.extension.view.setTextOrHide
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.DetailHistory
import com.brirotec.app.databinding.DialogHistorySubmissionDetailBinding
import com.brirotec.app.databinding.DialogHistorySubmissionDetailBreakdownItemBinding

/**
 * Presents a DetailHistory in a bottom sheet. callback receives the client notes, the entry type
 * and the request id. onNavigateToAttendanceReport receives the numeric id, the status and a shift
 * description text.
 */
class HistorySubmissionDetailDialog(
    private val activity: Activity,
    val callback: (String?, String, Int?) -> Unit,
    private val onNavigateToAttendanceReport: (Int, String, String) -> Unit
) {
    companion object {
        /**
         * Both constants go straight into LinearLayout.LayoutParams and setMargins, which take raw
         * pixels. So each photo is 120 px square with an 8 px right margin at any screen density.
         */
        private const val IMAGE_MARGIN = 8
        private const val SUPPORTING_PHOTO_SIZE = 120
    }

    /**
     * Both properties are replaced on every show, so dismiss closes only the most recent sheet.
     * Calling dismiss before any show throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogHistorySubmissionDetailBinding
    private lateinit var bottomDialog: BottomSheetDialog

    fun dismiss() {
        bottomDialog.dismiss()
    }

    /**
     * Inflates a new binding on each call, so rows and photos added below never pile up on top of
     * those from an earlier call.
     */
    fun show(detailHistory: DetailHistory) {
        val inflater = LayoutInflater.from(activity)
        binding = DialogHistorySubmissionDetailBinding.inflate(inflater)
        bottomDialog = BottomSheetDialog(activity).apply { setContentView(binding.root) }
        bottomDialog.fullExpanded(binding.root)
        binding.textSubmissionTitle.setText(detailHistory.firstTitle)
        binding.textId.setText(detailHistory.id)
        binding.textShiftName.setText(detailHistory.shiftName)

        // A null list counts as empty: no breakdown rows are added, and the creator row is hidden
        // further down.
        val attendances = detailHistory.attendances ?: emptyList()
        attendances.forEach { attendance ->
            val child = DialogHistorySubmissionDetailBreakdownItemBinding.inflate(inflater)
            // Each row's date is parsed with the SIMPLE_SECOND_TIME_ZONE response pattern and
            // shown in DATE_SIMPLE_MONTH form.
            child.textId.setText(
                DateHelper.convertResponseTimeToString(
                    attendance.attendanceDate.toString(),
                    DatePattern.DATE_SIMPLE_MONTH,
                    ResponsePattern.SIMPLE_SECOND_TIME_ZONE
                )
            )
            // A null or unmapped request status shows text_dash in gun_metal.
            val submissionRes = attendance.agentRequestStatus?.getSubmissionStatusResource()
            child.textStatus.setText(activity.getString(submissionRes?.nameRes ?: R.string.text_dash))
            child.textStatus.setTextColor(
                ContextCompat.getColor(
                    activity,
                    submissionRes?.color ?: R.color.gun_metal
                )
            )
            // Rows are appended in the same order as the attendances list.
            binding.llStatusList.addView(child.root)
        }

        // The creator row is shown only when at least one breakdown row exists.
        binding.llCreator.setVisible(attendances.isNotEmpty())
        // Lowercasing with Locale.ROOT makes "Agent" and "AGENT" both match. Any other value,
        // including null, shows the admin label.
        val strCreator = detailHistory.createdBy?.lowercase(java.util.Locale.ROOT)
        binding.tvCreator.setText(
            if (strCreator == "agent") activity.getString(R.string.all_agent)
            else activity.getString(R.string.all_admin)
        )

        // When the limit is null or empty, llRevisionLimit is not touched, so it keeps whatever
        // visibility the layout gives it.
        if (!detailHistory.revisionLimit.isNullOrEmpty()) {
            binding.llRevisionLimit.setVisible(true)
            binding.textRevisionTime.setText(
                DateHelper.convertResponseTimeToString(
                    detailHistory.revisionLimit!!,
                    DatePattern.DATE_TIME_MONTH,
                    ResponsePattern.WITH_TIME_ZONE
                )
            )
            // The yellow background is used only when the status is exactly "need_revision". Every
            // other status gets grey.
            val yellowRes = if (detailHistory.status == "need_revision")
                R.drawable.bg_corner_rounded_yellow else R.drawable.bg_corner_rounded_grey
            binding.llRevisionValue.background = ContextCompat.getDrawable(activity, yellowRes)
        }

        // There is no else branch. For any other historyResource, textStatus keeps the layout's
        // default text and color.
        when (detailHistory.historyResource) {
            "attendance" -> {
                val attendanceRes = detailHistory.status.getAttendanceStatusResource()
                binding.textStatus.setText(activity.getString(attendanceRes?.nameRes ?: R.string.text_dash))
                binding.textStatus.setTextColor(
                    ContextCompat.getColor(activity, attendanceRes?.color ?: R.color.gun_metal)
                )
            }
            "submission_agent" -> {
                val submissionHistoryRes = detailHistory.status.getSubmissionHistoryStatusResource()
                binding.textStatus.setText(
                    activity.getString(submissionHistoryRes?.nameRes ?: R.string.text_dash)
                )
                binding.textStatus.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        submissionHistoryRes?.color ?: R.color.gun_metal
                    )
                )
            }
            "submission" -> {
                val submissionRes = detailHistory.status.getSubmissionStatusResource()
                binding.textStatus.setText(activity.getString(submissionRes?.nameRes ?: R.string.text_dash))
                binding.textStatus.setTextColor(
                    ContextCompat.getColor(activity, submissionRes?.color ?: R.color.gun_metal)
                )
            }
        }

        // The submission date row is hidden for a null or empty date. Otherwise the date is shown
        // in DATE_TIME_MONTH form.
        if (detailHistory.submissionDate.isNullOrEmpty()) {
            binding.llSubmissionDate.setVisible(false)
        } else {
            binding.llSubmissionDate.setVisible(true)
            binding.textSubmissionDate.setText(
                DateHelper.convertResponseTimeToString(
                    detailHistory.submissionDate!!,
                    DatePattern.DATE_TIME_MONTH,
                    ResponsePattern.WITH_TIME_ZONE
                )
            )
        }

        // Unlike the rows around it, the last-revision row stays visible and shows a dash when no
        // date exists.
        if (detailHistory.lastRevisionDate.isNullOrEmpty()) {
            binding.textLastRevision.setText(activity.getString(R.string.text_dash))
        } else {
            binding.textLastRevision.setText(
                DateHelper.convertResponseTimeToString(
                    detailHistory.lastRevisionDate!!,
                    DatePattern.DATE_TIME_MONTH,
                    ResponsePattern.WITH_TIME_ZONE
                )
            )
        }

        if (detailHistory.lastUpdateDate.isNullOrEmpty()) {
            binding.llLastUpdate.setVisible(false)
        } else {
            binding.llLastUpdate.setVisible(true)
            binding.textLastUpdate.setText(
                DateHelper.convertResponseTimeToString(
                    detailHistory.lastUpdateDate!!,
                    DatePattern.DATE_TIME_MONTH,
                    ResponsePattern.WITH_TIME_ZONE
                )
            )
        }

        // The header text is set only when a reason is present. Both texts are skipped when the
        // section is hidden.
        if (detailHistory.rejectionReason.isNullOrEmpty()) {
            binding.linearRejectedReason.setVisible(false)
        } else {
            binding.linearRejectedReason.setVisible(true)
            binding.textRejectionHeader.setText(detailHistory.rejectionReasonHeader)
            binding.textRejectedReason.setText(detailHistory.rejectionReason)
        }

        // Each header, key and value view is filled independently, so a pair can show its key
        // without its value.
        binding.textHeaderDetailKV.setTextOrHide(detailHistory.detailHeaderKV)
        binding.textKeyFirst.setTextOrHide(detailHistory.detailSubmissionFirstKey)
        binding.textKeySecond.setTextOrHide(detailHistory.detailSubmissionSecondKey)
        binding.textKeyThird.setTextOrHide(detailHistory.detailSubmissionThirdKey)
        binding.textKeyFourth.setTextOrHide(detailHistory.detailSubmissionFourthKey)
        binding.textValueFirst.setTextOrHide(detailHistory.detailSubmissionFirstValue)
        binding.textValueSecond.setTextOrHide(detailHistory.detailSubmissionSecondValue)
        binding.textValueThird.setTextOrHide(detailHistory.detailSubmissionThirdValue)
        binding.textValueFourth.setTextOrHide(detailHistory.detailSubmissionFourthValue)
        binding.textFourthTitle.setTextOrHide(detailHistory.fourthTitle)
        // The total-hours row follows the third key. A null key counts as absent.
        binding.llTotalHours.setVisible(detailHistory.detailSubmissionThirdKey?.isNotEmpty() == true)

        // This is a three-way choice. Photos take precedence. Without photos, the footer key/value
        // block appears if the fifth or sixth value is present. Otherwise the "no photos" text
        // appears. For example, an empty photoList with detailFifthValue "x" and a null sixth
        // value shows the footer.
        if (!detailHistory.photoList.isNullOrEmpty()) {
            detailHistory.photoList.forEach { imageUrl ->
                val imageView = ImageView(activity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        SUPPORTING_PHOTO_SIZE,
                        SUPPORTING_PHOTO_SIZE
                    ).apply {
                        setMargins(0, 0, IMAGE_MARGIN, 0)
                    }
                }
                // Glide loads each URL asynchronously into its view, tied to the activity's
                // lifecycle.
                Glide.with(activity).load(imageUrl).into(imageView)
                binding.linearSupportingPhotos.addView(imageView)
            }
            binding.textNoPhotos.setVisible(false)
            binding.linearFooterKV.setVisible(false)
            binding.linearSupportingPhotos.setVisible(true)
        } else {
            if (detailHistory.detailFifthValue.isNullOrEmpty() &&
                detailHistory.detailSixthValue.isNullOrEmpty()
            ) {
                binding.textNoPhotos.setVisible(true)
                binding.linearFooterKV.setVisible(false)
                binding.linearSupportingPhotos.setVisible(false)
            } else {
                binding.textKeyFifth.setTextOrHide(detailHistory.detailFifthKey)
                binding.textValueFifth.setTextOrHide(detailHistory.detailFifthValue)
                binding.textKeySixth.setTextOrHide(detailHistory.detailSixthKey)
                binding.textKeySeventh.setTextOrHide(detailHistory.detailSeventhKey)
                binding.textValueSixth.setTextOrHide(detailHistory.detailSixthValue)
                binding.textValueSeventh.setTextOrHide(detailHistory.detailSeventhValue)
                binding.textNoPhotos.setVisible(false)
                binding.linearFooterKV.setVisible(true)
                binding.linearSupportingPhotos.setVisible(false)
            }
        }

        // The button's visibility starts from shouldShowButton, but the disabled branch below can
        // override it.
        binding.buttonAction.setVisible(detailHistory.shouldShowButton)
        binding.buttonAction.isEnabled = detailHistory.enableButton

        // A click listener is attached only when the button is enabled. A null type makes the
        // click do nothing.
        if (detailHistory.enableButton) {
            binding.buttonAction.setOnClickListener {
                detailHistory.type?.let { safeType ->
                    callback(detailHistory.clientNotes, safeType, detailHistory.requestId)
                }
            }
        } else {
            // Here visibility depends on isNeedUpdateStatus rather than shouldShowButton.
            // buttonSubmit takes the opposite visibility, so exactly one of the two is shown.
            binding.buttonAction.setVisible(!detailHistory.isNeedUpdateStatus)
            binding.buttonAction.setTextColor(activity.resources.getColor(R.color.off_white))
            binding.buttonAction.setBackgroundColor(
                ContextCompat.getColor(activity, R.color.mid_grey)
            )
            binding.view.setVisible(!detailHistory.isNeedUpdateStatus)
            binding.buttonSubmit.setVisible(detailHistory.isNeedUpdateStatus)
            // buttonSubmit is enabled only when an update is needed and ableToDispute is true. A
            // null ableToDispute counts as false.
            binding.buttonSubmit.isEnabled =
                detailHistory.isNeedUpdateStatus && detailHistory.ableToDispute == true
            binding.buttonSubmit.setText(
                if (detailHistory.isForDisputeStatus)
                    activity.getString(R.string.dialog_history_submission_detail_fix_submission)
                else activity.getString(R.string.text_submit_change_status)
            )

            // Colors are set only outside dispute mode. In dispute mode the layout's own colors
            // remain.
            if (!detailHistory.isForDisputeStatus) {
                val ableToDispute = detailHistory.ableToDispute == true
                binding.buttonSubmit.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        activity.getResFromAttr(
                            if (ableToDispute) R.attr.colorIconWithTextToggleEdit
                            else R.attr.colorPrimaryButtonDisable
                        )
                    )
                )
                binding.buttonSubmit.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        if (ableToDispute) activity.getResFromAttr(R.attr.colorBgToggleEdit)
                        else R.color.mid_grey
                    )
                )
            }

            // In dispute mode the report receives an empty shift text. Otherwise it receives a
            // built shift description.
            binding.buttonSubmit.setOnClickListener {
                if (detailHistory.isForDisputeStatus) {
                    // The id must be "ID " followed by digits. For example, "ID 42" becomes 42
                    // after the prefix is removed.
                    onNavigateToAttendanceReport.invoke(
                        detailHistory.id.replace("ID ", "").toInt(),
                        detailHistory.status,
                        ""
                    )
                } else {
                    // With no shift name, the text becomes "Jadwal <createdAt in
                    // SCHEDULE_DATE_TIME form> - <createdAt in DATE_SIMPLE_MONTH form> 00:00 <time
                    // zone name>", uppercased with Locale.ROOT. A null createdAt is passed as "".
                    // With a shift name, the code keeps the first five characters of
                    // detailSixthValue and the part from index 9 onward, dropping indices 5 to 8.
                    // This expects at least nine characters; "ABCDEFGHIJKL" gives "ABCDEJKL".
                    val shiftDetail = if (detailHistory.shiftName.isNullOrEmpty()) {
                        "Jadwal ${
                            DateHelper.convertResponseTimeToString(
                                detailHistory.createdAt ?: "",
                                DatePattern.SCHEDULE_DATE_TIME,
                                ResponsePattern.WITH_TIME_ZONE
                            ).uppercase(java.util.Locale.ROOT)
                        } - ${
                            DateHelper.convertResponseTimeToString(
                                detailHistory.createdAt ?: "",
                                DatePattern.DATE_SIMPLE_MONTH,
                                ResponsePattern.WITH_TIME_ZONE
                            ).uppercase(java.util.Locale.ROOT)
                        } 00:00 ${DateHelper.getNameTimeZone()}"
                    } else {
                        "${detailHistory.shiftName} ${detailHistory.detailSixthValue?.substring(
                            0,
                            5
                        )}${detailHistory.detailSixthValue?.substring(
                            9,
                            detailHistory.detailSixthValue.length
                        )}"
                    }
                    // Sends the parsed id, the raw status and the shift text built above.
                    onNavigateToAttendanceReport.invoke(
                        detailHistory.id.replace("ID ", "").toInt(),
                        detailHistory.status,
                        shiftDetail
                    )
                }
            }
        }

        // Approval status section
        val (color, statusText) = when (detailHistory.approvalType) {
            "paid" -> R.color.green to R.string.text_paid
            "unpaid" -> R.color.reddish to R.string.text_unpaid
            else -> R.color.gun_metal to null
        }
        // Types other than sick_leave and leave leave strType empty, so the label ends with a
        // trailing space.
        var strType = ""
        when (detailHistory.type) {
            "sick_leave" -> strType = activity.getString(R.string.text_sick_leave)
            "leave" -> strType = activity.getString(R.string.text_leave)
        }
        // The notes section is hidden only when the notes are empty and approvalType is neither
        // "paid" nor "unpaid".
        binding.sectionNotes.setVisible(
            !(detailHistory.clientNotes.isNullOrEmpty() && statusText == null)
        )
        // Without an approval label, the plain notes are shown. With one, for example approvalType
        // "paid", type "leave" and notes "ok", the text reads "<text_paid> <text_leave> - ok", and
        // the label part is styled in green.
        binding.textNoteDesc.text = if (statusText == null) detailHistory.clientNotes
        else generateSpannableStatus(
            activity.getString(statusText) + " " + strType,
            detailHistory.clientNotes,
            ContextCompat.getColor(activity, color)
        )

        // The sheet is shown only after every view has been filled, so it never appears half
        // populated.
        bottomDialog.show()
    }

    /**
     * Returns the status text followed by the optional description, with the status part styled in
     * the given color int.
     */
    private fun generateSpannableStatus(
        status: String,
        desc: String?,
        @ColorInt colorId: Int
    ): SpannableString {
        // A null description gives just the status, with no " - " separator.
        val fullText = (desc?.let { "$status - $it" } ?: status)
        return SpannableString(fullText).also { spannable ->
            spannable.setSpannableColor(status, colorId)
            // Both the color and bold helpers are given the status text, so they style that part
            // and leave the description plain.
            spannable.setSpannableBold(status)
        }
    }
}
