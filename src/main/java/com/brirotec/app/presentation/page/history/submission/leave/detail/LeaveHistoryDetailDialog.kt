/*
 * Shows one leave submission's details in a bottom sheet that opens fully expanded. The record
 * travels as a parcelable in the fragment arguments, which newInstance or show set. onViewCreated
 * reads it back and fills each section of the view binding through a chain of private setup
 * helpers, each working on its own views. The action button hands the record's client notes, type
 * and id to the callback given to the constructor. The no-argument constructor supplies a callback
 * that does nothing, so an instance recreated by the system without a callback ignores clicks.
 */
package com.brirotec.app.presentation.page.history.submission.leave.detail

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.getSubmissionHistoryStatusResource
import com.brirotec.app.core.extension.data_type.getToDashIfEmpty
import com.brirotec.app.core.extension.view.setTextOrHide
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.databinding.DialogLeaveHistoryDetailBinding
import java.util.Locale

class LeaveHistoryDetailDialog(
    val onClickButtonAction:  (type: String?, leaveType: String?, id: Int?) -> Unit,
) : BottomSheetDialogFragment() {

    /**
     * Fragments need a no-argument constructor so the system can recreate them; this one installs
     * a callback that does nothing.
     */
    constructor() : this({ _, _, _ -> })

    /**
     * Holds the inflated binding; it stays null until onCreateView runs.
     */
    private var binding: DialogLeaveHistoryDetailBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container, because the fragment host attaches the
        // returned root itself.
        return DialogLeaveHistoryDetailBinding.inflate(
            layoutInflater, container, false
        ).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the record that newInstance stored. If it is absent, or the binding or activity is
        // null, no section is filled and the layout keeps its default state.
        val detailHistory = arguments?.getParcelable<SubmissionLeaveDataUiModel>(EXTRA_DETAIL_HISTORY)

        binding?.let { itBinding ->
            activity?.let { itActivity ->
                detailHistory?.let { itDetailHistory ->

                    setupTitleSection(itActivity, itBinding, itDetailHistory)
                    setupCreator(itActivity, itBinding, itDetailHistory)
                    setupHistoryResourcesAgent(itActivity,itBinding, itDetailHistory)
                    setupSubmissionDate(itBinding, itDetailHistory)
                    setupLastUpdateDate(itBinding, itDetailHistory)
                    setupContent(itBinding, itDetailHistory)
                    hideSupportingImages(itActivity, itBinding, itDetailHistory)
                    setupButtonAction(itActivity, itBinding, itDetailHistory)
                    setupRevisionLimit(itActivity, itBinding, itDetailHistory)
                    setupSectionNotes(itActivity, itBinding, itDetailHistory)
                }
            }
        }
    }

    /**
     * Forces the sheet fully open each time it is shown, instead of the behaviour's default state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            // The Material bottom sheet container that holds this fragment's content; the bottom
            // sheet behaviour is attached to it.
            val bottomSheet = dialog.findViewById<FrameLayout>(
                com.brirotec.app.R.id.design_bottom_sheet
            )
            bottomSheet?.let { itBottomSheet ->
                val mBottomSheetBehavior = BottomSheetBehavior.from(itBottomSheet)
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return  dialog
    }

    private fun setupTitleSection(
        activity: FragmentActivity,
        binding: DialogLeaveHistoryDetailBinding,
        detailHistory: SubmissionLeaveDataUiModel,
    ) {
        binding.apply {
            textSubmissionTitle.text = detailHistory.getHeaderTitleByType(activity)
            // Formats agentId, not id, into the id label string.
            textId.text = getString(R.string.dialog_history_submission_detail_id, detailHistory.agentId.toString())

        }
    }

    private fun  setupCreator(
        activity: FragmentActivity,
        binding: DialogLeaveHistoryDetailBinding,
        detailHistory: SubmissionLeaveDataUiModel
    ) {
        // Lowercasing with Locale.ROOT keeps the comparison free of locale-specific case rules, so
        // "AGENT" also matches. Any other value, null included, shows the admin label.
        val createdBy = detailHistory.createdBy?.lowercase(Locale.ROOT)

        val role =
            if (createdBy == "agent") R.string.all_agent
            else R.string.all_admin

        binding.tvCreator.text = activity.getString(role)
    }


    private fun setupHistoryResourcesAgent(
        activity: FragmentActivity,
        binding: DialogLeaveHistoryDetailBinding,
        detailHistory: SubmissionLeaveDataUiModel,
    ) {
        // Label and colour resources for the submission status
        val resourceHistory = (detailHistory.status.getSubmissionHistoryStatusResource())
        // When the status has no known resource, a dash label and the gun metal colour are used.
        binding.textStatus.text = activity.getString(resourceHistory?.nameRes ?: R.string.text_dash)
        binding.textStatus.setTextColor(ContextCompat.getColor(activity, resourceHistory?.color ?: R.color.gun_metal))
    }




    private fun setupSubmissionDate(
        binding: DialogLeaveHistoryDetailBinding,
        detailHistory: SubmissionLeaveDataUiModel,
    ) {
        // The row is only ever shown here, never hidden, so without a creation date its layout
        // default applies.
        if (!detailHistory.createdAt.isNullOrEmpty()) {
            binding.llSubmissionDate.setVisible(true)
            binding.textSubmissionDate.text = detailHistory.provideSubmissionDate()
        }
    }

    private fun setupLastUpdateDate(
        binding: DialogLeaveHistoryDetailBinding,
        detailHistory: SubmissionLeaveDataUiModel,
    ) {
        // Unlike the submission date, this row is hidden explicitly when there is no validation
        // date.
        if (detailHistory.validatedAt.isNullOrEmpty()) {
            binding.llLastUpdate.setVisible(false)
        } else {
            binding.llLastUpdate.setVisible(true)
            binding.textLastUpdate.text = detailHistory.provideLastUpdate()
        }
    }

    private fun setupContent(
        binding: DialogLeaveHistoryDetailBinding,
        detailHistory: SubmissionLeaveDataUiModel,
    ) {
        binding.textValueFirst.setTextOrHide(detailHistory.leavePolicyName.getToDashIfEmpty())
        binding.textValueSecond.setTextOrHide(detailHistory.provideStartDate())
        binding.textValueThird.setTextOrHide(detailHistory.provideEndDate())
        binding.textValueFourth.setTextOrHide(detailHistory.notes)
        binding.textFourthTitle.setTextOrHide(getString(detailHistory.provideTitleDocResource()))
        binding.textValueLeaveType.setTextOrHide(detailHistory.leaveTimeType.toString())
        binding.textValueLeaveTime.setTextOrHide(detailHistory.provideLeaveTime())
        // The leave time title follows its value: a null or empty provideLeaveTime result makes it
        // GONE, anything else makes it VISIBLE.
        binding.textTitleLeaveTime.visibility =
            if (detailHistory.provideLeaveTime().isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.llTotalHours.setVisible(true)
    }

    private fun hideSupportingImages(
        activity: FragmentActivity,
        binding: DialogLeaveHistoryDetailBinding,
        detailHistory: SubmissionLeaveDataUiModel
    ) {
        // Adds one square image view per link, 120 px a side with an 8 px right margin, and loads
        // each URL through Glide tied to the activity.
        if (detailHistory.supportingDocLink.isNotEmpty()) {
            detailHistory.supportingDocLink.forEach { imageUrl ->
                val imageView = ImageView(activity)
                val layoutParams = LinearLayout.LayoutParams(
                    SUPPORTING_PHOTO_SIZE,
                    SUPPORTING_PHOTO_SIZE
                )
                layoutParams.setMargins(0, 0, IMAGE_MARGIN, 0)
                imageView.layoutParams = layoutParams
                Glide.with(activity).load(imageUrl).into(imageView)
                binding.linearSupportingPhotos.addView(imageView)
            }

            binding.textNoPhotos.setVisible(false)
            binding.linearSupportingPhotos.setVisible(true)
        } else {
            // With no links, the no-photos text shows and the image row is hidden.
            binding.textNoPhotos.setVisible(true)
            binding.linearSupportingPhotos.setVisible(false)
        }
    }

    private fun setupButtonAction(
        activity: FragmentActivity,
        binding: DialogLeaveHistoryDetailBinding,
        detailHistory: SubmissionLeaveDataUiModel,
    ) {
        // The button is always visible; isEnableButton decides whether it is enabled and gets a
        // click listener.
        binding.buttonAction.setVisible(true)
        binding.buttonAction.isEnabled = detailHistory.isEnableButton

        if (detailHistory.isEnableButton) {
            binding.buttonAction.setOnClickListener {
                // Passes clientNotes, type and id in that order, so the callback's parameters
                // labelled type and leaveType receive the notes and the record type.
                onClickButtonAction(
                    detailHistory.clientNotes,
                    detailHistory.type,
                    detailHistory.id
                )
            }
        } else {
            // The disabled look is set by hand: off-white text on a mid grey background.
            binding.buttonAction.apply {
                setTextColor(activity.resources.getColor(R.color.off_white))
                setBackgroundColor(ContextCompat.getColor(activity, R.color.mid_grey))
            }
        }
    }

    private fun setupRevisionLimit(
        activity: FragmentActivity,
        binding: DialogLeaveHistoryDetailBinding,
        detailHistory: SubmissionLeaveDataUiModel
    ) {
        // The revision limit row appears only when expiredAt is set. A need_revision status gets
        // the yellow background, and every other status gets the grey one.
        if (!detailHistory.expiredAt.isNullOrEmpty()) {
            binding.llRevisionLimit.setVisible(true)
            binding.textRevisionTime.text = detailHistory.provideRevisionTime()

            if (detailHistory.status == "need_revision") {
                binding.llRevisionValue.background =
                    ContextCompat.getDrawable(activity, R.drawable.bg_corner_rounded_yellow)
            } else {
                binding.llRevisionValue.background =
                    ContextCompat.getDrawable(activity, R.drawable.bg_corner_rounded_grey)
            }
        }
    }

    private fun setupSectionNotes(
        activity: FragmentActivity,
        binding: DialogLeaveHistoryDetailBinding,
        detailHistory: SubmissionLeaveDataUiModel
    ) {
        // Destructures a colour resource and a nullable approval-type string resource.
        val (color, approvedType) = detailHistory.provideApprovalTypeResource()
        val approvedTypeResource = detailHistory.provideTypeResource()
        // The section shows when there is an approval type or the client notes are non-empty. For
        // example, a null approvedType with clientNotes "" keeps it hidden.
        binding.sectionNotes.setVisible(
            approvedType != null || detailHistory.clientNotes.isNullOrEmpty().not()
        )

        // Uses the coloured text of approval type plus type label only when both resources exist;
        // otherwise it falls back to the plain client notes.
        binding.textNoteDesc.text =
            if (approvedType == null || approvedTypeResource == null) {
                detailHistory.clientNotes
            } else {
                detailHistory.generateSpannableStatus(
                    "${activity.getString(approvedType)} ${activity.getString(approvedTypeResource)}",
                    ContextCompat.getColor(activity, color)
                )
            }

        binding.titleNotes.text = getString(detailHistory.provideTitleNoteResource())
    }

    companion object {
        private const val EXTRA_DETAIL_HISTORY = "detailHistory"

        /**
         * Pixel sizes for each supporting photo and the gap after it.
         */
        private const val SUPPORTING_PHOTO_SIZE = 120
        private const val IMAGE_MARGIN = 8
        fun newInstance(
            onClickButtonAction:  (type: String?, leaveType: String?, id: Int?) -> Unit,
            submissionLeaveDataUiModel: SubmissionLeaveDataUiModel
        ): LeaveHistoryDetailDialog {
            // Only the instance holds the callback. The record goes into arguments, so it survives
            // recreation while the callback does not.
            val dialog = LeaveHistoryDetailDialog(onClickButtonAction)
            val bundle = Bundle()

            bundle.putParcelable(EXTRA_DETAIL_HISTORY, submissionLeaveDataUiModel)
            dialog.arguments = bundle

            return dialog
        }

        /**
         * Builds the dialog through newInstance and shows it under the given tag, which may be
         * null.
         */
        fun show(
            fragmentManager: FragmentManager,
            tag: String? = null,
            onClickButtonAction:  (type: String?, leaveType: String?, id: Int?) -> Unit,
            submissionLeaveDataUiModel: SubmissionLeaveDataUiModel
        ) {
            newInstance(
                onClickButtonAction,
                submissionLeaveDataUiModel
            ).show(
                fragmentManager,
                tag
            )
        }
    }
}
