/*
 * Shows one image in a full-screen dialog, with a close button and an optional download button
 * that hands the image URL to a callback. newInstance puts the URL and the download-button flag
 * into the arguments bundle. onViewCreated reads them back, picks the flipper child, loads the
 * image through Glide with GlideHelper.getLoadWithToken and wires both buttons. onStart then
 * stretches the dialog window and clears its background.
 */
package com.brirotec.dynamicforms.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.brirotec.dynamicforms.databinding.DialogPreviewImageBinding
import com.brirotec.shared.commons.helper.GlideHelper

/**
 * The download callback is kept as a constructor property, outside the arguments bundle, so it is
 * not part of the saved arguments.
 */
class PreviewImageDialog(
    private val onClickDownload: (String) -> Unit = {}
) : DialogFragment() {

    private lateinit var binding: DialogPreviewImageBinding

    companion object {

        private const val ARG_IMAGE_URL = "imageUrl"
        /**
         * newInstance never writes this key, so on that path the base URL read below is null and
         * an empty string goes to the loader.
         */
        private const val ARG_BASE_IMAGE_URL = "baseImageUrl"
        private const val ARG_IS_SHOW_BUTTON_DOWNLOAD = "isShowButtonDownload"

        fun newInstance(
            imageUrl: String,
            onClickDownload: (String) -> Unit,
            isShowButtonDownload: Boolean = true
        ): PreviewImageDialog {
            val dialog = PreviewImageDialog(onClickDownload)
            val args = Bundle().apply {
                putString(ARG_IMAGE_URL, imageUrl)
                putBoolean(ARG_IS_SHOW_BUTTON_DOWNLOAD, isShowButtonDownload)
            }
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPreviewImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageUrl = arguments?.getString(ARG_IMAGE_URL).orEmpty()
        val baseImageUrl = arguments?.getString(ARG_BASE_IMAGE_URL)
        val isShowButtonDownload = arguments?.getBoolean(ARG_IS_SHOW_BUTTON_DOWNLOAD)

        // An empty URL shows flipper child 1, any other URL shows child 0; Glide is still asked to
        // load the URL in both cases.
        binding.flipperImage.displayedChild = if (imageUrl.isEmpty()) 1 else 0

        Glide.with(binding.imagePreview.context)
            .load(GlideHelper.getLoadWithToken(
                binding.imagePreview.context,
                imageUrl,
                baseImageUrl ?: "",
            ))
            .into(binding.imagePreview)

        binding.buttonClose.setOnClickListener {
            dialog?.dismiss()
        }

        binding.buttonDownload.setOnClickListener {
            onClickDownload.invoke(imageUrl)
        }

        // The flag is null when there are no arguments, and a missing key reads as false;
        // comparing with true hides the button in both cases.
        binding.buttonDownload.isVisible = isShowButtonDownload == true

    }

    override fun onStart() {
        super.onStart()
        // Sets the window to match its parent in both directions and paints the window background
        // transparent.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
