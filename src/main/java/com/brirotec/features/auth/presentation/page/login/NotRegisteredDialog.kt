/*
 * Shows a bottom sheet for a user who is not registered. It has a text link that hands off to
 * IntentUtils and a button that closes the sheet.
 */
package com.brirotec.features.auth.presentation.page.login

import android.app.Activity
import android.view.LayoutInflater

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.features.auth.presentation.commons.utils.IntentUtils
import com.brirotec.features.auth.presentation.databinding.DialogNotRegisteredBinding
import com.brirotec.shared.components.extensions.fullExpanded

class NotRegisteredDialog(
  private val activity: Activity,
) {

  private lateinit var bottomDialog: BottomSheetDialog

  fun show() {
    // Each call builds a new dialog and binding. The button dismisses whatever dialog the field
    // holds at tap time.
    bottomDialog = BottomSheetDialog(activity)
    val binding = DialogNotRegisteredBinding.inflate(LayoutInflater.from(activity))
    bottomDialog.setContentView(binding.root)
    bottomDialog.show()
    bottomDialog.fullExpanded(binding.root)
    binding.apply {
      textDownloadSampingan.setOnClickListener {
        val intent = IntentUtils(activity)
        intent.gotoSampinganPlaystore()
      }

      btnYes.setOnClickListener {
        bottomDialog.dismiss()
      }
    }
  }
}
