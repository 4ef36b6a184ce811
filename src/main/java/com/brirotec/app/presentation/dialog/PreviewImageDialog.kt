/*
 * Shows a full-window preview of an image URL with a close button and an optional download button.
 * newInstance stores the URL and the download flag in the arguments, but the download callback
 * goes through the constructor. A fragment the system recreates therefore gets the empty callback
 * of the no-argument constructor, and download then does nothing. onViewCreated binds the
 * arguments to the views, and onStart stretches the window.
 */
package com.brirotec.app.presentation.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.brirotec.app.core.common.helper.GlideHelper
import com.brirotec.app.databinding.DialogPreviewImageBinding

@Deprecated("duplicate with :dynamicforms")
class PreviewImageDialog(
    private val onClickDownload: (url: String) -> Unit,
) : DialogFragment() {

    /**
     * Gives the fragment a no-argument constructor for recreation, with an empty download
     * callback.
     */
    constructor() : this({})

    private lateinit var binding: DialogPreviewImageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        binding = DialogPreviewImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageUrl = arguments?.getString(ARG_IMAGE_URL).orEmpty()
        // Nullable: without arguments this is null, and the check against true below then hides
        // the download button.
        val isShowButtonDownload = arguments?.getBoolean(ARG_IS_SHOW_BUTTON_DOWNLOAD)

        // Glide load image
        binding.flipperImage.displayedChild = if (imageUrl.isEmpty()) 1 else 0
        // The URL goes through GlideHelper.getLoadWithToken rather than straight to Glide, and the
        // load still runs when the URL is empty.
        Glide.with(binding.imagePreview.context).load(GlideHelper.getLoadWithToken(binding.imagePreview.context, imageUrl))
            .into(binding.imagePreview)

        // buttons click
        binding.buttonClose.setOnClickListener {
            dialog?.dismiss()
        }
        binding.buttonDownload.setOnClickListener {
            // Hands over the same URL read from the arguments, and the dialog stays open.
            onClickDownload.invoke(imageUrl)
        }

        binding.buttonDownload.isVisible = isShowButtonDownload == true
    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart, when the dialog's window exists, so the preview fills the whole
        // window.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    companion object {
        private const val ARG_IMAGE_URL = "imageUrl"
        private const val ARG_IS_SHOW_BUTTON_DOWNLOAD = "isShowButtonDownload"

        fun newInstance(
            imageUrl: String,
            onClickDownload: (String) -> Unit,
            isShowButtonDownload: Boolean = true
        ): PreviewImageDialog {
            val fragment = PreviewImageDialog(onClickDownload)
            val args = Bundle()
            args.putString(ARG_IMAGE_URL, imageUrl)
            args.putBoolean(ARG_IS_SHOW_BUTTON_DOWNLOAD, isShowButtonDownload)
            fragment.arguments = args
            return fragment
        }
    }
}
