/*
 * Shows a bottom sheet about a failed OTP request, built again from an inflated layout on each
 * show() call; its single button only dismisses the sheet.
 */
package com.brirotec.features.auth.presentation.dialog

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.features.auth.presentation.databinding.DialogOtpErrorRequestBinding
import com.brirotec.shared.components.extensions.fullExpanded

class OTPErrorRequestDialog(
    val activity: Activity
) {

    private lateinit var bottomDialog: BottomSheetDialog

    fun show() {
        // A new dialog is created on every call, so bottomDialog always refers to the latest one;
        // it is lateinit and unset until show() runs.
        bottomDialog = BottomSheetDialog(activity)
        val binding = DialogOtpErrorRequestBinding.inflate(LayoutInflater.from(activity))
        bottomDialog.setContentView(binding.root)
        bottomDialog.show()
        bottomDialog.fullExpanded(binding.root)

        with(binding) {
            binding.btnYes.setOnClickListener {
                bottomDialog.dismiss()
            }
        }
    }
}
