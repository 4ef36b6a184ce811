/*
 * Shows a single dispute record in a bottom sheet that opens fully expanded. newInstance puts the
 * DisputeStatusUiModel into the arguments bundle and keeps the dispute callback in the
 * constructor. onCreateView stores the binding, then onViewCreated reads the model back and fills
 * each section in turn. The submit button passes through three stages: it is made visible and
 * enabled from the model, and finally the dispute-enabled preference shows or removes it. No
 * section is filled when the model, the binding or the activity is missing, but the preference
 * check still runs.
 */
package com.brirotec.app.presentation.page.history.disputestatus.detail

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
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.extension.data_type.getSubmissionHistoryStatusResource
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.extension.view.setTextOrHide
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.databinding.DialogDisputeHistoryDetailBinding

/**
 * The dispute callback is held only as a constructor argument and cannot be rebuilt from arguments,
 * so a dialog recreated by the system gets a callback that does nothing.
 */
class DisputeHistoryDetailDialog(
    private val dispute: () -> Unit,
) : BottomSheetDialogFragment() {

    /**
     * The fragment framework needs a zero-argument constructor to create the class, and it cannot
     * supply a lambda.
     */
    constructor() : this({})

    /**
     * Assigned in onCreateView. Every setup method receives it only after it is non-null.
     */
    private var binding: DialogDisputeHistoryDetailBinding? = null
    /**
     * Created in onViewCreated from the fragment's context. Its only use is to read the
     * dispute-enabled flag.
     */
    private var sharedPreferences: com.brirotec.app.core.shared.preference.SharedPreferences? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it to the container, because the bottom sheet
        // dialog hosts the returned root.
        return DialogDisputeHistoryDetailBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container can be looked up only once the dialog is shown, so expansion waits
        // for the show listener. The sheet then opens fully expanded instead of at its peek
        // height.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.brirotec.app.R.id.design_bottom_sheet)
            // If the container is not found, the sheet keeps its default state.
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new preferences instance is created on every view creation. fetchIsAbleToDispute below
        // relies on it.
        sharedPreferences = com.brirotec.app.core.shared.preference.SharedPreferences(requireContext())

        // All sections are skipped if the arguments lack the model, the binding is null or the
        // fragment has no activity.
        arguments?.getParcelable<DisputeStatusUiModel>(EXTRA_DETAIL_HISTORY)?.let { detailHistory ->
            binding?.let { binding ->
                activity?.let { activity ->
                    setupTitleSection(binding, detailHistory)
                    // Despite its name, this method only sets the status label and its colour.
                    setupHistoryResourcesAgent(activity, binding, detailHistory)
                    setupSubmissionDate(binding, detailHistory)
                    setupLastRevisionDate(binding, detailHistory)
                    setupContent(binding, detailHistory)
                    // Despite its name, this method adds the supporting images and shows their
                    // container.
                    hideSupportingImages(activity, binding, detailHistory)
                    setupButtonSubmit(binding, detailHistory)
                    setupSectionNotes(binding, detailHistory)
                    // Runs last among the setup steps, and only changes the revision rows when
                    // revisionLimit is non-empty.
                    setupRevisionLimit(activity, binding, detailHistory)
                }
            }
        }

        // This runs after setupButtonSubmit, so the preference has the final say on the submit
        // button's visibility. It runs even when no model was supplied.
        sharedPreferences?.let { fetchIsAbleToDispute(it) }
    }

    private fun setupTitleSection(
        binding: DialogDisputeHistoryDetailBinding,
        detailHistory: DisputeStatusUiModel
    ) {
        // The id is converted to a String only when it is non-null. The string resource supplies
        // the label around it.
        binding.textId.text = getString(
            R.string.dialog_history_submission_detail_id,
            detailHistory.id?.toString()
        )
    }

    private fun setupHistoryResourcesAgent(
        activity: FragmentActivity,
        binding: DialogDisputeHistoryDetailBinding,
        detailHistory: DisputeStatusUiModel
    ) {
        // When the status is null, or no resource is returned for it, the label falls back to
        // text_dash and the colour to gun_metal.
        val status = detailHistory.status?.getSubmissionHistoryStatusResource()
        // The activity's context resolves the string because the status resource carries only
        // resource ids.
        binding.textStatus.text = activity.getString(status?.nameRes ?: R.string.text_dash)
        binding.textStatus.setTextColor(
            ContextCompat.getColor(
                activity,
                status?.color ?: R.color.gun_metal
            )
        )
    }

    private fun setupSubmissionDate(
        binding: DialogDisputeHistoryDetailBinding,
        detailHistory: DisputeStatusUiModel
    ) {
        // The submission row is always shown. A null or empty createdAt displays "-" through
        // formatDate.
        binding.llSubmissionDate.setVisible(true)
        binding.textSubmissionDate.text = detailHistory.createdAt.formatDate()
    }

    private fun setupLastRevisionDate(
        binding: DialogDisputeHistoryDetailBinding,
        detailHistory: DisputeStatusUiModel
    ) {
        // This row's visibility is not changed, so the layout's default applies.
        binding.textLastRevision.text = detailHistory.updatedAt.formatDate()
    }

    private fun setupContent(
        binding: DialogDisputeHistoryDetailBinding,
        detailHistory: DisputeStatusUiModel
    ) {
        // The attendance date goes through formatDate, so a missing date becomes "-" before
        // setTextOrHide receives it.
        binding.textValueFirst.setTextOrHide(detailHistory.attendanceDate.formatDate())
        binding.textValueSecond.setTextOrHide(detailHistory.disputedStatus())
        // When requestedStatusResource returns null, the third row is left untouched rather than
        // passed to setTextOrHide.
        detailHistory.requestedStatusResource()?.let { status ->
            binding.textValueThird.setTextOrHide(getString(status))
        }
        binding.textValueFourth.setTextOrHide(detailHistory.notes.toDashIfEmpty)
        // The total-hours row is shown for every model.
        binding.llTotalHours.visibility = View.VISIBLE
    }

    private fun hideSupportingImages(
        activity: FragmentActivity,
        binding: DialogDisputeHistoryDetailBinding,
        detailHistory: DisputeStatusUiModel
    ) {
        // Each supporting-doc entry adds one ImageView to the container. A null list adds none,
        // but the container is still made visible.
        detailHistory.supportingDocs?.forEach {
            val imageView = ImageView(activity)
            // LayoutParams take raw pixels, so each photo is 120x120 px with an 8 px right margin.
            val params = LinearLayout.LayoutParams(SUPPORTING_PHOTO_SIZE, SUPPORTING_PHOTO_SIZE)
            params.setMargins(0, 0, IMAGE_MARGIN, 0)
            imageView.layoutParams = params

            // Glide loads each entry asynchronously and scopes the request to the activity's
            // lifecycle.
            Glide.with(activity)
                .load(it)
                .into(imageView)

            binding.linearSupportingPhotos.addView(imageView)
        }
        binding.linearSupportingPhotos.setVisible(true)
    }

    private fun setupButtonSubmit(
        binding: DialogDisputeHistoryDetailBinding,
        detailHistory: DisputeStatusUiModel
    ) {
        binding.buttonSubmit.apply {
            setVisible(true)
            // The model decides whether taps are accepted. fetchIsAbleToDispute may later hide the
            // button regardless.
            isEnabled = detailHistory.isButtonDisputeShouldEnable()
            // A tap runs the constructor callback; the dialog itself is not dismissed here.
            setOnClickListener { dispute() }
        }
    }

    private fun setupSectionNotes(
        binding: DialogDisputeHistoryDetailBinding,
        detailHistory: DisputeStatusUiModel
    ) {
        // Only visibility depends on isShowRejectReason. The text is set in both cases, and the
        // mapper has already turned an empty reason into a dash.
        binding.sectionNotes.visibility =
            if (detailHistory.isShowRejectReason) View.VISIBLE else View.GONE
        binding.textNoteDesc.text = detailHistory.rejectReason
    }

    private fun fetchIsAbleToDispute(sharedPreferences: SharedPreferences) {
        // When the binding is null this does nothing. Otherwise the preference overrides the
        // visibility set in setupButtonSubmit.
        val buttonSubmit = binding?.buttonSubmit
        buttonSubmit?.visibility =
            if (sharedPreferences.getIsDisputeEnable()) View.VISIBLE else View.GONE
    }

    private fun setupRevisionLimit(
        activity: FragmentActivity,
        binding: DialogDisputeHistoryDetailBinding,
        detailHistory: DisputeStatusUiModel
    ) {
        // With a null or empty limit, both revision rows keep their layout defaults and no
        // background is set.
        if (!detailHistory.revisionLimit.isNullOrEmpty()) {
            binding.llRevisionLimit.setVisible(true)
            binding.textRevisionTime.text = DateHelper.convertResponseTimeToString(
                detailHistory.revisionLimit,
                DatePattern.DATE_TIME_MONTH,
                ResponsePattern.WITH_TIME_ZONE
            )
            // Only the exact status "need_revision" gets the orange background. Any other value,
            // null included, gets grey.
            if (detailHistory.status == "need_revision") {
                binding.llRevisionValue.background =
                    ContextCompat.getDrawable(activity, R.drawable.bg_corner_rounded_orange50)
            } else {
                binding.llRevisionValue.background =
                    ContextCompat.getDrawable(activity, R.drawable.bg_corner_rounded_grey)
            }
        }
    }

    companion object {
        /**
         * The bundle key written by newInstance and read in onViewCreated.
         */
        private const val EXTRA_DETAIL_HISTORY = "detailHistory"
        /**
         * Size in pixels for each supporting photo's width and height.
         */
        private const val SUPPORTING_PHOTO_SIZE = 120
        /**
         * Right margin in pixels between supporting photos.
         */
        private const val IMAGE_MARGIN = 8

        fun newInstance(
            dispute: () -> Unit,
            detailHistory: DisputeStatusUiModel
        ): DisputeHistoryDetailDialog {
            // The model goes into the arguments bundle, so it survives recreation. The callback
            // lives only in this instance.
            val fragment = DisputeHistoryDetailDialog(dispute)
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_DETAIL_HISTORY, detailHistory)
            fragment.arguments = bundle
            return fragment
        }

        fun show(
            fragmentManager: FragmentManager,
            tag: String?,
            dispute: () -> Unit,
            detailHistory: DisputeStatusUiModel
        ) {
            // Builds the dialog with its arguments and shows it under the given tag.
            val fragment = newInstance(dispute, detailHistory)
            fragment.show(fragmentManager, tag)
        }
    }
}
