/*
 * Shows a non-cancelable informational dialog with an optional image, title, description and a
 * single action button. newInstance packs every option into the fragment's arguments, onCreate
 * reads them back into fields, and onViewCreated binds those fields to the inflated layout. The
 * action callback is kept only in a field set through setOnActionClicked and not in the arguments,
 * so a fragment the system recreates has no callback until it is set again.
 */
package com.brirotec.app.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.brirotec.app.core.extension.view.setFullScreen
import com.brirotec.app.core.extension.view.setTextFromHTML
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.databinding.DialogInformationScreenBinding

class InformationDialog : DialogFragment() {

    /**
     * Inflated on first access, which happens in onCreateView; the same binding is then reused for
     * the rest of this instance's life.
     */
    private val binding by lazy { DialogInformationScreenBinding.inflate(layoutInflater) }

    /**
     * Null means no image; onCreate turns the bundle's default 0 into null.
     */
    private var imageResource: Int? = null

    private var title: String? = null

    private var desc: String? = null

    private var buttonText: String? = null

    private var actionCallback: (() -> Unit)? = null

    private var textAlign: Int = View.TEXT_ALIGNMENT_CENTER

    private var isHTML: Boolean = true

    fun setOnActionClicked(callback: () -> Unit) {
        this.actionCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt yields 0 when nothing was given, and newInstance also defaults to 0, so takeIf
        // maps "no image" to null; for example, newInstance() leaves this null and the image view
        // is hidden.
        imageResource = arguments?.getInt(IMAGE_RESOURCE)
            .takeIf { it != 0 }
        title = arguments?.getString(TITLE)
        desc = arguments?.getString(DESC)
        buttonText = arguments?.getString(BUTTON_TEXT)
        // Runs only when a bundle exists, so without arguments the field defaults stay in place.
        arguments?.let { textAlign = it.getInt(TEXT_ALIGN, View.TEXT_ALIGNMENT_CENTER) }
        arguments?.let { isHTML = it.getBoolean(IS_HTML, true) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With isCancelable off, back presses and outside touches do nothing, so the action button
        // is the only way to close the dialog.
        isCancelable = false
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume rather than once at creation.
        setFullScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The drawable is looked up only when a resource was given and an activity is attached.
        imageResource?.let { res ->
            activity?.let { binding.imageDialog.setImageDrawable(ContextCompat.getDrawable(it, res)) }
        }
        binding.imageDialog.setVisible(imageResource != null)
        binding.textTitle.setVisible(title != null)
        binding.textTitle.text = title
        // Visibility follows desc being null, but the text is still set to an empty string below,
        // so a hidden description holds "".
        binding.textDesc.setVisible(desc != null)
        binding.textDesc.textAlignment = textAlign
        if (isHTML) {
            binding.textDesc.setTextFromHTML(desc ?: "")
        } else {
            binding.textDesc.text = desc ?: ""
        }
        // Used as the label when no button text was passed.
        binding.buttonAction.text = buttonText ?: "Oke"
        binding.buttonAction.setOnClickListener {
            // The callback runs before the dialog is dismissed.
            actionCallback?.invoke()
            dismiss()
        }
    }

    companion object {
        private const val IMAGE_RESOURCE = "ImageResource"
        private const val TITLE = "Title"
        private const val DESC = "Desc"
        private const val BUTTON_TEXT = "ButtonText"
        private const val TEXT_ALIGN = "TextAlign"
        private const val IS_HTML = "IsHTML"

        fun newInstance(
            @DrawableRes
            imageResource: Int = 0,
            title: String? = null,
            desc: String? = null,
            buttonText: String? = null,
            textAlign: Int = View.TEXT_ALIGNMENT_CENTER,
            isHTML: Boolean = true
        ) = InformationDialog()
            .apply {
                // Null title, description or button text are stored as null entries, so getString
                // returns null and those views stay hidden or fall back.
                arguments = bundleOf(
                    IMAGE_RESOURCE to imageResource,
                    TITLE to title,
                    DESC to desc,
                    BUTTON_TEXT to buttonText,
                    TEXT_ALIGN to textAlign,
                    IS_HTML to isHTML
                )
            }
    }
}
