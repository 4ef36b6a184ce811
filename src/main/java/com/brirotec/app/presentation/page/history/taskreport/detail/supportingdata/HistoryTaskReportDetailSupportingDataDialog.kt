/*
 * Shows a bottom sheet with a report's supporting photos, reference code and additional note. The
 * caller builds it with newInstance or show, which pack the values into the fragment's arguments
 * bundle. Lazy properties read those values back, and onViewCreated fills the views after
 * onCreateView has set the binding. Tapping a photo opens FilePreviewActivity for that image.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.supportingdata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brirotec.app.core.extension.data_type.getToDashIfEmpty
import com.brirotec.app.databinding.DialogHistoryTaskReportDetailSupportingDataBinding
import com.brirotec.app.presentation.adapter.ImageAdapter
import com.brirotec.app.presentation.page.filepreview.FilePreviewActivity

class HistoryTaskReportDetailSupportingDataDialog : BottomSheetDialogFragment() {
    
    private lateinit var binding: DialogHistoryTaskReportDetailSupportingDataBinding
    /**
     * Each value is read from the arguments bundle on first use. It is null when its key was never
     * put, so a null images list leaves supportingImages null.
     */
    private val supportingImages : ArrayList<String>? by lazy { arguments?.getStringArrayList(ARGS_SUPPORTING_IMAGES) }
    private val referenceCode : String? by lazy { arguments?.getString(ARGS_REFERENCE_CODE) }
    private val additionalNote : String? by lazy { arguments?.getString(ARGS_ADDITIONAL_NOTE) }
    
    /**
     * The adapter is created on first use, and each image click is routed to handleOnClickImage.
     */
    private val imageAdapter by lazy { ImageAdapter(this::handleOnClickImage) }
    
    companion object {
        private const val ARGS_SUPPORTING_IMAGES = "supportingImages"
        private const val ARGS_REFERENCE_CODE = "referenceCode"
        private const val ARGS_ADDITIONAL_NOTE = "additionalNote"
        
        fun newInstance(
            images: List<String?>?,
            referenceCode: String?,
            additionalNote: String?
        ): HistoryTaskReportDetailSupportingDataDialog {
            // Values go into the arguments Bundle rather than fields, so a dialog that
            // FragmentManager recreates still gets them.
            return HistoryTaskReportDetailSupportingDataDialog().apply {
                arguments = Bundle().apply {
                    if (images != null) {
                        // The list is copied into an ArrayList because putStringArrayList takes
                        // that type; null entries are carried along.
                        putStringArrayList(ARGS_SUPPORTING_IMAGES, ArrayList(images))
                    }
                    putString(ARGS_REFERENCE_CODE, referenceCode)
                    putString(ARGS_ADDITIONAL_NOTE, additionalNote)
                }
            }
        }
        
        fun show(
            images: List<String?>?,
            code: String?,
            note: String?,
            fragmentManager : FragmentManager,
            tag : String?
        ) {
            newInstance(images, code, note).also { it.show(fragmentManager, tag) }
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogHistoryTaskReportDetailSupportingDataBinding.inflate(inflater)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // These steps need the binding that onCreateView assigned, so they run here and not
        // earlier.
        setImages(supportingImages)
        setReferenceCode(referenceCode)
        setAdditionalNote(additionalNote)
        
        binding.buttonClose.setOnClickListener { dialog?.dismiss() }
    }
    
    private fun setImages(list: List<String?>?) {
        // Example: two image strings set up the recycler, submit the list and show child 0; a null
        // or empty list shows child 1 and leaves the recycler unconfigured.
        binding.flupperSupportingData.displayedChild = if (!list.isNullOrEmpty()) {
            binding.recyclerPhoto.apply {
                adapter = imageAdapter
                // Photos scroll in one horizontal row, not reversed.
                layoutManager =
                    LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.HORIZONTAL, false
                    )
                itemAnimator = DefaultItemAnimator()
            }
            imageAdapter.submitList(list)
            0
        } else {
            1
        }
    }
    
    private fun setReferenceCode(text: String?) { binding.tvValueReferenceCode.text = text.getToDashIfEmpty() }
    private fun setAdditionalNote(text: String?) { binding.tvValueAdditionalNote.text = text.getToDashIfEmpty() }
    
    private fun handleOnClickImage(image: String) {
        // The tapped image string goes to the preview intent, with the third argument passed as
        // false.
        FilePreviewActivity.provideIntent(requireContext(), image, false)
            .also(::startActivity)
    }
}
