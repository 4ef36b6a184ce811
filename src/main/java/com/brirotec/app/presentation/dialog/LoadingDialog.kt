/*
 * Manages blocking dialogs over one activity: a horizontal ProgressDialog on a 0 to 100 scale, and
 * AlertDialog-based loading and verification views built from layouts. The progress dialog and the
 * alert dialog live in separate fields, so one of each can be on screen at once. showDialog and
 * showDialogVerification share the dialog field, and each hides the current dialog before
 * replacing it.
 */
package com.brirotec.app.presentation.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.brirotec.app.R
import com.brirotec.app.databinding.DialogLoadingBinding

@Deprecated("duplicate with :shared:components")
class LoadingDialog(private val activity: Activity) {
    private var dialog: AlertDialog? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * A new ProgressDialog is created on every call and replaces the field; an earlier one still
     * showing is dismissed first, so only one stays on screen.
     */
    fun showDialogWithProgress(cancellable: Boolean, onDismiss: () -> Unit = { }) {
        // Any exception thrown while building or showing is caught here, so the caller is never
        // told that the dialog failed to appear.
        try {
            hideDialogWithProgress()
            progressDialog = ProgressDialog(activity)
            progressDialog?.setCancelable(cancellable)
            // Fires on every dismissal, including hideDialogWithProgress and, when cancellable, a
            // user cancel.
            progressDialog?.setOnDismissListener {
                onDismiss()
            }
            progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            // Progress passed to updateDialogWithProgress is measured against this; for example,
            // 45 fills 45 of 100.
            progressDialog?.max = 100

            if (progressDialog?.isShowing == true)
                progressDialog?.dismiss()

            progressDialog?.show()
        } catch (e: Exception) {
            e.localizedMessage
        }
    }

    /**
     * Calls do nothing before the first showDialogWithProgress. After a hide they still reach the
     * dismissed instance, because the field is never cleared.
     */
    fun updateDialogWithProgress(progress: Int, title: String, message: String) {
        progressDialog?.setTitle(title)
        progressDialog?.setMessage(message)
        progressDialog?.progress = progress
    }

    fun hideDialogWithProgress() {
        try {
            if (progressDialog?.isShowing == true)
                progressDialog?.dismiss()
        } catch (e: Exception) {
            e.localizedMessage
        }
    }

    @Deprecated("duplicate with :shared:components")
    fun showDialog(
        isCancelable: Boolean = false,
        onDismiss: () -> Unit = {},
    ) {
        val builder = AlertDialog.Builder(activity)
        val binding = DialogLoadingBinding.inflate(LayoutInflater.from(activity))
        builder.setView(binding.root)
        builder.setCancelable(isCancelable)
        builder.setOnDismissListener {
            onDismiss()
        }
        // Hides the current dialog before the field is overwritten; otherwise it would stay on
        // screen with no reference left to dismiss it.
        hideDialog()
        dialog = builder.create()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.show()
    }

    @Deprecated("duplicate with :shared:components")
    fun hideDialog() {
        // The field is kept after dismissing, so repeated calls are harmless.
        if (dialog?.isShowing == true) dialog?.dismiss()
    }

    fun showDialogVerification() {
        val builder = AlertDialog.Builder(activity)
        val inflater = LayoutInflater.from(activity)
        // Inflated with a null root because the AlertDialog supplies the parent.
        val dialogView: View = inflater.inflate(R.layout.dialog_verification, null)
        builder.setView(dialogView)
        builder.setCancelable(false)
        hideDialog()
        dialog = builder.create()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.show()
    }

    /**
     * Shares the dialog field with showDialog, so this also closes a loading dialog.
     */
    fun hideDialogVerification() {
        hideDialog()
    }

}
