/*
 * Shows a bottom sheet whose only button dismisses it. Its description is parsed from a string
 * resource with HtmlCompat in legacy mode, so markup in the resource appears as styled text rather
 * than literal tags.
 */
package com.brirotec.features.auth.presentation.page.verify_code

import android.app.Activity
import android.view.LayoutInflater

import androidx.core.text.HtmlCompat

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.features.auth.presentation.R
import com.brirotec.features.auth.presentation.databinding.DialogOtpWhatsappBinding
import com.brirotec.shared.components.extensions.fullExpanded

class OTPWhatsappDialog(private val activity: Activity) {

    private lateinit var bottomDialog: BottomSheetDialog

    fun show() {
        // Every call creates a new dialog and binding without dismissing an earlier one, so
        // repeated calls stack separate sheets. The button closes the one the field currently
        // holds.
        bottomDialog = BottomSheetDialog(activity)
        val binding = DialogOtpWhatsappBinding.inflate(LayoutInflater.from(activity))
        bottomDialog.setContentView(binding.root)
        bottomDialog.show()
        bottomDialog.fullExpanded(binding.root)

        // set binding value
        binding.textDesc.text = HtmlCompat.fromHtml(
            activity.getString(R.string.dialog_otp_whatsapp_desc),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        with(binding) {
            btnYes.setOnClickListener {
                bottomDialog.dismiss()
            }
        }
    }
}
