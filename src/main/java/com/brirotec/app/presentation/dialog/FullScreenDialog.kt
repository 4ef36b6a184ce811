/*
 * Control runs newInstance, which writes the argument bundle, then onCreate, which turns
 * cancelling off, then onViewCreated, which binds the image, texts and button from that bundle,
 * and finally onStart, which stretches the window to the whole screen each time the dialog starts.
 */
package com.brirotec.app.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import com.brirotec.app.R

/**
 * A full-screen result page (an image, a title, a description and one button), shown after a
 * submission. It cannot be cancelled: its button closes it and tells the [DialogListener], which
 * usually finishes the screen. The texts travel in the arguments, so a recreated dialog shows the
 * same; the screen sets the listener again in onAttachFragment.
 */
class FullScreenDialog : DialogFragment() {

    interface DialogListener {
        fun onDialogFinish()
    }

    /**
     * Renames the generated setter so it does not clash with the explicit setDialogListener, which
     * has the same JVM signature.
     */
    @set:JvmName("assignDialogListener")
    var dialogListener: DialogListener? = null

    fun setDialogListener(listener: DialogListener) {
        dialogListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the flag on the fragment applies it to the dialog the fragment creates, so back
        // presses and outside taps are both ignored.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_full_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the fragment was created without arguments, so it must be built through
        // newInstance.
        val args = requireArguments()
        view.findViewById<ImageView>(R.id.image_full_screen_dialog).setImageResource(args.getInt(ARG_IMAGE))
        view.findViewById<TextView>(R.id.text_title_full_screen_dialog).text = args.getString(ARG_TITLE)
        view.findViewById<TextView>(R.id.text_desc_full_screen_dialog).text = args.getString(ARG_DESCRIPTION)
        view.findViewById<Button>(R.id.button_full_screen_dialog).apply {
            text = args.getString(ARG_BUTTON_TITLE)
            setOnClickListener {
                // The dialog is dismissed first and the listener runs afterwards. If no listener
                // is set, for example after recreation before the screen sets it again, nothing is
                // called.
                dismiss()
                dialogListener?.onDialogFinish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists only by then; without this call the
        // window keeps its default size instead of filling the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        private const val ARG_IMAGE = "image"
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_BUTTON_TITLE = "button_title"

        fun newInstance(
            @DrawableRes image: Int,
            title: String,
            description: String,
            buttonTitle: String
        ): FullScreenDialog = FullScreenDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_IMAGE, image)
                putString(ARG_TITLE, title)
                putString(ARG_DESCRIPTION, description)
                putString(ARG_BUTTON_TITLE, buttonTitle)
            }
        }
    }
}
