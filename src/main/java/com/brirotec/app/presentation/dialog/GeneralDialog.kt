/*
 * Each showDialog call builds a fresh BottomSheetDialog from DialogSplitGeneralBinding, remembers
 * it in bottomDialog and fills its views; a previous sheet that is still showing is dismissed
 * first.
 */
package com.brirotec.app.presentation.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.databinding.DialogSplitGeneralBinding

/**
 * A bottom sheet with an image, a title, an optional description and one button, the one-button
 * sibling of [GeneralSplitButtonDialog] on the same layout. The button runs [showDialog]'s
 * onButtonClick and closes the sheet. One instance shows at most one sheet at a time.
 */
class GeneralDialog(val activity: Activity) {

    private var bottomDialog: BottomSheetDialog? = null

    fun showDialog(
        isCancelable: Boolean = false,
        @DrawableRes iconRes: Int? = null,
        title: String,
        description: String? = null,
        buttonText: String,
        @ColorRes buttonBackgroundColorRes: Int? = null,
        @ColorRes buttonTextColorRes: Int? = null,
        onButtonClick: () -> Unit = {}
    ) {
        // Nothing is shown once the activity is destroyed.
        if (activity.isDestroyed) return
        bottomDialog?.takeIf { it.isShowing }?.dismiss()

        val dialog = BottomSheetDialog(activity)
        bottomDialog = dialog
        val binding = DialogSplitGeneralBinding.inflate(LayoutInflater.from(activity))
        dialog.setContentView(binding.root)
        dialog.show()
        dialog.fullExpanded(binding.root)
        // One flag governs both outside taps and back presses, and it defaults to false.
        dialog.setCanceledOnTouchOutside(isCancelable)
        dialog.setCancelable(isCancelable)

        binding.apply {
            textTitle.text = title
            // A null description clears the text and hides the view.
            textDesc.text = description
            textDesc.setVisible(description != null)
            imageView.setVisible(iconRes != null)
            iconRes?.let { imageView.setImageDrawable(ContextCompat.getDrawable(activity, it)) }
            // The layout's two split buttons are hidden, and only the top button is used.
            buttonLeftBottom.setVisible(false)
            buttonRightBottom.setVisible(false)
            buttonTop.apply {
                setVisible(true)
                text = buttonText
                // Colours are overridden only when given; otherwise the layout's own button
                // colours stay.
                buttonBackgroundColorRes?.let { backgroundTintList = ContextCompat.getColorStateList(activity, it) }
                buttonTextColorRes?.let { setTextColor(ContextCompat.getColorStateList(activity, it)) }
                setOnClickListener {
                    // The caller's action runs before the sheet is dismissed.
                    onButtonClick()
                    dialog.dismiss()
                }
            }
        }
    }
}
