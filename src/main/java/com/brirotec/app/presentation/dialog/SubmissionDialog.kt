/*
 * Shows bottom sheets for attendance, verification and submission results, all built from one
 * layout. Each public show method picks an image, texts and flags and passes them to showDialog.
 * showDialog dismisses any sheet still showing, inflates a new one and stores it in bottomDialog.
 * Which buttons appear depends on the arguments: a SpannableString body swaps the single yes
 * button for the create and edit pair, and isOrdered adds a no button. Clicking yes or create runs
 * the caller's callback and then dismisses that sheet, while edit calls onDismiss instead.
 */
package com.brirotec.app.presentation.dialog

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.app.R
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.databinding.DialogSubmissionBinding

/**
 * The activity supplies strings, drawables, the layout inflater, the sheet's context and the
 * settings intents, so it must still be alive whenever a show method runs.
 */
class SubmissionDialog(val activity: Activity) {

    /**
     * Holds the sheet built by the latest showDialog call. It is null before the first call and is
     * never cleared afterwards, so it can still point at a sheet that has already been dismissed.
     */
    private var bottomDialog: BottomSheetDialog? = null

    /**
     * Only the edit button calls this, just before dismissing. Closing through yes, create, no,
     * back or swipe does not call it.
     */
    var onDismiss: () -> Unit = {}

    /**
     * Passes no description and no spannable text, so the description view is hidden and the yes
     * button shows. The sheet keeps the default cancelable true.
     */
    fun showSuccessVerification(callback: () -> Unit) {
        showDialog(
            imageDrawable = R.drawable.ic_checkbox,
            title = activity.getString(R.string.dialog_success_verification_title),
            desc = null,
            buttonCloseText = activity.getString(R.string.text_yes_understand),
            callback = callback
        )
    }
    /**
     * Setting retry to true makes the button read the retry text instead of the acknowledgement
     * text.
     */
    fun showTimeoutVerification(callback: () -> Unit) {
        showErrorVerification(
            title = activity.getString(R.string.dialog_change_photo_failed),
            desc = activity.getString(R.string.dialog_timeout_verification_desc),
            retry = true,
            callback = callback
        )
    }

    /**
     * Uses the same title as the timeout case, but retry false gives the acknowledgement button.
     */
    fun showMaxAttemptsVerification(callback: () -> Unit) {
        showErrorVerification(
            title = activity.getString(R.string.dialog_change_photo_failed),
            desc = activity.getString(R.string.dialog_max_attempts_verification_desc),
            retry = false,
            callback = callback
        )
    }

    /**
     * Always uses the alert triangle and a non-cancelable sheet, so only the button can close it.
     * alignmentDesc is passed through to the description view.
     */
    fun showErrorVerification(
        title: String, desc: String?,
        alignmentDesc: Int = View.TEXT_ALIGNMENT_CENTER,
        retry: Boolean = false,
        callback: () -> Unit
    ) {
        // The label depends on retry, but the same callback runs either way.
        val textButton = if (retry) {
            activity.getString(R.string.text_retry)
        } else {
            activity.getString(R.string.text_yes_understand)
        }
        showDialog(
            imageDrawable = R.drawable.ic_illustration_alert_triangle,
            title = title,
            desc = desc,
            alignmentDesc = alignmentDesc,
            buttonCloseText = textButton,
            cancelable = false,
            callback = callback
        )
    }

    /**
     * No button text is passed, so the yes button stays hidden. When spannableString is non-null,
     * it becomes the body and the create and edit pair appears. isPrivyConfirmation then hides
     * edit and relabels create.
     */
    fun showConfirmVerification(
        id: Int,
        title: String,
        spannableString: SpannableString?,
        isPrivyConfirmation: Boolean = false,
        callback: () -> Unit
    ) {
        showDialog(
            imageDrawable = id,
            title = title,
            desc = null,
            cancelable = false,
            withTape = true,
            isPrivyConfirmation = isPrivyConfirmation,
            spannableString = spannableString,
            callback = callback
        )
    }

    /**
     * Adds an alert message and a button text. A non-null spannableString still hides the yes
     * button in favour of the create and edit pair, so buttonCloseText only shows up when
     * spannableString is null.
     */
    fun showConfirmVerification(
        id: Int,
        title: String,
        spannableString: SpannableString?,
        alertMessage: SpannableString?,
        buttonCloseText: String?,
        callback: () -> Unit
    ) {
        showDialog(
            imageDrawable = id,
            title = title,
            desc = null,
            buttonCloseText = buttonCloseText,
            cancelable = false,
            withTape = true,
            spannableString = spannableString,
            alertMessage = alertMessage,
            callback = callback
        )
    }

    /**
     * The message is plain text and no spannable is passed. So the yes button shows whenever
     * buttonCloseText is non-null, and the alert line shows when alertMessage is non-empty.
     */
    fun showInvalidValidation(
        id: Int,
        title: String,
        message: String?,
        alertMessage: SpannableString?,
        buttonCloseText: String?,
        callback: () -> Unit
    ) {
        showDialog(
            imageDrawable = id,
            title = title,
            desc = message,
            buttonCloseText = buttonCloseText,
            cancelable = false,
            withTape = true,
            alertMessage = alertMessage,
            callback = callback
        )
    }

    /**
     * isOrdered adds the no button next to yes. No only dismisses the sheet and never runs the
     * callback.
     */
    fun showSubmittingConfirmation(callback: () -> Unit) {
        val title = activity.getString(R.string.attendance_report_submitted_previously)
        val desc = activity.getString(R.string.attendance_report_force_submit_validation)
        val textButton = activity.getString(R.string.text_yes_i_believe)
        showDialog(
            imageDrawable = R.drawable.ic_illustration_alert_triangle,
            title = title,
            desc = desc,
            buttonCloseText = textButton,
            cancelable = false,
            withTape = true,
            isOrdered = true,
            callback = callback
        )
    }
    /**
     * A single-button, non-cancelable sheet with the tape view shown.
     */
    fun showDisableSubmit(
        callback: () -> Unit
    ) {
        val title = activity.getString(R.string.title_error_submit_dispute_with_pending_attendance)
        val desc =
            activity.getString(R.string.description_error_submit_dispute_with_pending_attendance)
        val textButton = activity.getString(R.string.text_back_to_homepage)
        showDialog(
            imageDrawable = R.drawable.ic_illustration_alert_failed,
            title = title,
            desc = desc,
            buttonCloseText = textButton,
            cancelable = false,
            withTape = true,
            callback = callback
        )
    }

    /**
     * isCheckin picks the title. A null desc hides the description view, because no spannable text
     * is passed either.
     */
    fun showErrorDoubleAttendance(isCheckin: Boolean, desc: String?, callback: () -> Unit) {
        val title = if (isCheckin) {
            activity.getString(R.string.dialog_failed_checkin_title)
        } else {
            activity.getString(R.string.dialog_failed_checkout_title)
        }
        val textButton = activity.getString(R.string.text_to_dashboard)

        showDialog(
            imageDrawable = R.drawable.ic_alert_triangle_orange,
            title = title,
            desc = desc,
            buttonCloseText = textButton,
            cancelable = false,
            withTape = true,
            isOrdered = true,
            callback = callback
        )
    }

    /**
     * Shows the reimbursement bad-request strings with a single button to the homepage.
     */
    fun showErrorSubmitDisputeStatus(callback: () -> Unit) {
        val title = activity.getString(R.string.dialog_reimbursement_bad_request_title)
        val textButton = activity.getString(R.string.text_back_to_homepage)
        val desc = activity.getString(R.string.dialog_reimbursement_bad_request_desc)

        showDialog(
            imageDrawable = R.drawable.ic_illustration_alert_failed,
            title = title,
            desc = desc,
            buttonCloseText = textButton,
            cancelable = false,
            withTape = true,
            callback = callback
        )
    }

    /**
     * The sheet keeps the default cancelable true, so it can be closed with back or a swipe
     * without running the callback.
     */
    fun showErrorUploadFile(callback: () -> Unit) {
        showDialog(
            imageDrawable = R.drawable.ic_illustration_upload_file_failed,
            title = activity.getString(R.string.dialog_upload_file_failed_title),
            desc = activity.getString(R.string.dialog_upload_file_failed_desc_timeout),
            buttonCloseText = activity.getString(R.string.text_resend),
            callback = callback
        )
    }

    /**
     * Non-cancelable, so the callback always runs before the sheet closes.
     */
    fun showErrorOutsideRadius(callback: () -> Unit) {
        showDialog(
            imageDrawable = R.drawable.ic_location_red,
            title = activity.getString(R.string.dialog_outside_radius_title),
            desc = activity.getString(R.string.dialog_outside_radius_desc),
            buttonCloseText = activity.getString(R.string.dialog_please_try_again),
            cancelable = false,
            callback = callback
        )
    }

    /**
     * The callback opens the system date settings. The click handler then dismisses the sheet, so
     * it is gone when the user returns.
     */
    fun showErrorTimeMissMatch() {
        showDialog(
            imageDrawable = R.drawable.ic_illustration_alert_failed,
            title = activity.getString(R.string.title_error_time_mismatch),
            desc = activity.getString(R.string.description_time_mismatch),
            buttonCloseText = activity.getString(R.string.button_to_setting),
            cancelable = false,
            callback = {
                val intent = Intent(Settings.ACTION_DATE_SETTINGS)
                activity.startActivity(intent)
            }
        )
    }

    /**
     * Opens the same settings screen as the time-mismatch case, only with the unsupported-timezone
     * description.
     */
    fun showErrorUnsupportedTimeZone() {
        showDialog(
            imageDrawable = R.drawable.ic_illustration_alert_failed,
            title = activity.getString(R.string.title_error_time_mismatch),
            desc = activity.getString(R.string.description_unsupported_timezone),
            buttonCloseText = activity.getString(R.string.button_to_setting),
            cancelable = false,
            callback = {
                val intent = Intent(Settings.ACTION_DATE_SETTINGS)
                activity.startActivity(intent)
            }
        )
    }

    /**
     * The callback is empty, so the back button only dismisses the sheet.
     */
    fun showErrorAttendanceStateChange() {
        showDialog(
            imageDrawable = R.drawable.ic_alert_triangle_orange,
            title = activity.getString(R.string.title_attendance_state_change_dialog),
            desc = activity.getString(R.string.description_attendance_state_change_dialog),
            buttonCloseText = activity.getString(R.string.back_title),
            cancelable = false,
            callback = {
            }
        )
    }

    fun showErrorCurrentAttendanceStatusNotAllowed(onClickBack: () -> Unit) {
        showDialog(
            imageDrawable = R.drawable.ic_alert_triangle_orange,
            title = activity.getString(R.string.title_dialog_request_failed),
            desc = activity.getString(R.string.description_attendance_state_change_dialog),
            buttonCloseText = activity.getString(R.string.back_title),
            cancelable = false,
            callback = {
                onClickBack()
            }
        )
    }

    /**
     * Builds a new sheet and new bindings on every call. Listeners always act on the sheet the
     * call created, never on one reused from before.
     */
    fun showDialog(
        imageDrawable: Int?,
        title: String,
        desc: String?,
        alignmentDesc: Int = View.TEXT_ALIGNMENT_CENTER,
        buttonCloseText: String? = null,
        cancelable: Boolean = true,
        withTape: Boolean = false,
        isOrdered: Boolean = false,
        isPrivyConfirmation: Boolean = false,
        spannableString: SpannableString? = null,
        alertMessage: SpannableString? = null,
        callback: () -> Unit
    ) {
        // Only a sheet that is still showing gets dismissed. A sheet that was already closed is
        // simply replaced.
        if (bottomDialog != null) {
            if (bottomDialog?.isShowing == true) {
                bottomDialog?.dismiss()
            }
        }
        bottomDialog = BottomSheetDialog(activity)
        val binding = DialogSubmissionBinding.inflate(LayoutInflater.from(activity))
        bottomDialog?.setContentView(binding.root)
        bottomDialog?.setCancelable(cancelable)
        bottomDialog?.show()
        bottomDialog?.fullExpanded(binding.root)
        binding.textTitle.text = title
        binding.textDesc.apply {
            textAlignment = alignmentDesc
            // desc wins over the spannable text. With desc "A" and spannable "B", the view shows
            // "A". The view is hidden only when both are null.
            text = desc ?: spannableString
            setVisible(desc != null || spannableString != null)
        }
        binding.tvLeaveAlertMessage.text = alertMessage
        // A null or empty alert message hides the line. Text is still assigned first, so a hidden
        // line can hold an empty value.
        binding.tvLeaveAlertMessage.isVisible = alertMessage?.isNotEmpty() == true

        binding.imageView.setVisible(imageDrawable != null)
        binding.imageView.setVisible(imageDrawable != null)
        imageDrawable?.let {
            binding.imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    activity, it
                )
            )
        }
        binding.btnYes.apply {
            // Needs a label and no spannable body. For example, buttonCloseText "Retry" with
            // spannableString null shows the button, but the same label with a spannable body
            // hides it.
            setVisible(buttonCloseText != null && spannableString == null)
            text = buttonCloseText
            // The callback runs before the dismiss, so it still sees this sheet as the current
            // one; a callback that calls showDialog dismisses this sheet itself and replaces
            // bottomDialog, and the dismiss that follows still targets this sheet only.
            setOnClickListener {
                val shownDialog = bottomDialog
                callback.invoke()
                shownDialog?.dismiss()
            }
        }
        // The tape view is shown only for presets that pass withTape true.
        binding.view.setVisible(withTape)
        binding.btnNo.apply {
            // Needs both isOrdered and no spannable body. The label is always the fixed cancel
            // text, whatever the caller passes.
            setVisible(isOrdered && spannableString == null)
            text = activity.getString(R.string.text_no_cancel)
            setOnClickListener {
                bottomDialog?.dismiss()
            }
        }
        // A spannable body shows the create and edit wrapper. That same condition hides yes and no
        // above, so the two button groups never appear together.
        binding.linearConfirmationButtonWrapper.setVisible(spannableString != null)
        // The edit listener is set whether or not the wrapper is visible. It calls onDismiss, not
        // the callback.
        binding.btnEdit.setOnClickListener {
            onDismiss()
            bottomDialog?.dismiss()
        }
        binding.btnCreate.setOnClickListener {
            // Saves the sheet before the callback for the same reason as the yes button, so a
            // callback that opens a new sheet does not get that sheet dismissed.
            val shownDialog = bottomDialog
            callback.invoke()
            shownDialog?.dismiss()
        }
        // Applied after the listeners, so it changes only create's label and edit's visibility.
        // Create's click behaviour stays the same.
        if (isPrivyConfirmation) {
            binding.btnEdit.isGone = true
            val btnText = activity.getString(R.string.text_back_to_edit_page)
            binding.btnCreate.text = btnText
        }
    }
}
