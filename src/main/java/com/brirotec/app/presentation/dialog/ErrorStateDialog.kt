/*
 * Shows one reusable Material bottom sheet whose image, title, description, status line and
 * buttons are filled in per call. Each named show method picks a drawable and strings from
 * resources and passes them to showDialog, which binds the single inflated layout, shows the sheet
 * and wires the click and dismiss listeners. The sheet and the binding are created once per
 * instance and shared by every call, so each call overwrites what the previous one set. Results
 * reach the owner in two ways: itemCallback gets the request code either on the action button
 * click or on dismissal, depending on isCallbackOnLostFocus, and an optional per-call callback
 * runs on every dismissal.
 */
package com.brirotec.app.presentation.dialog

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.app.R
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.databinding.DialogConnectionErrorBinding

@Deprecated("duplicate with :shared:components")
class ErrorStateDialog(val activity: Activity, private val itemCallback: (requestCode: Int) -> Unit) {

    /**
     * Built once from the activity and reused for every showing; its cancel flags and listeners
     * are replaced each time showDialog runs.
     */
    @Deprecated("duplicate with :shared:components")
    private var bottomDialog = BottomSheetDialog(activity)

    /**
     * Inflated once, and attached as sheet content in init, so every show method draws into these
     * same views.
     */
    private val layout = DialogConnectionErrorBinding.inflate(LayoutInflater.from(activity))

    init {
        bottomDialog.setContentView(layout.root)
    }

    @Deprecated("duplicate with :shared:components")
    fun showSessionTimeout(requestCode: Int) {
        showDialog(
            requestCode = requestCode,
            image = getDrawable(activity, R.drawable.ic_session_timeout),
            title = activity.getString(R.string.dialog_session_timeout_title),
            desc = activity.getString(R.string.dialog_session_timeout_message),
            buttonText = activity.getString(R.string.text_im_understand),
            isCancelable = true,
        )
    }

    @Deprecated("duplicate with :shared:components")
    fun showFeatureHasGone() {
        showDialog(
            requestCode = 410,
            image = getDrawable(activity, R.drawable.ic_triangle_waring_orange),
            title = activity.getString(R.string.page_unavailable),
            desc = activity.getString(R.string.try_again_periodically),
            buttonText = activity.getString(R.string.back_title),
            buttonPrimaryActionBackgroundColor = R.color.neutral5,
            buttonPrimaryActionTextColor = R.color.neutral80,
            isCancelable = true,
            isCallbackOnLostFocus = true,
            callback = {
                if (activity.isTaskRoot.not()) {
                    activity.finish()
                }
            },
        )
    }

    @Deprecated("duplicate with :shared:components")
    fun showGetDataError(requestCode: Int, status: String?) {
        showDialog(
            requestCode = requestCode,
            image = getDrawable(activity, R.drawable.ic_lost_connection),
            title = activity.getString(R.string.dialog_failed_get_data_title),
            desc = activity.getString(R.string.dialog_failed_get_data_message),
            buttonText = activity.getString(R.string.text_im_understand),
            status = status,
            isCallbackOnLostFocus = false,
        )
    }

    /**
     * Like the two-argument version, but a non-null message replaces the default description; a
     * null message falls back to the resource string.
     */
    fun showGetDataError(requestCode: Int, status: String?, message: String?) {
        showDialog(
            requestCode = requestCode,
            image = getDrawable(activity, R.drawable.ic_lost_connection),
            title = activity.getString(R.string.dialog_failed_get_data_title),
            desc = message ?: activity.getString(R.string.dialog_failed_get_data_message),
            buttonText = activity.getString(R.string.text_im_understand),
            status = status,
            isCallbackOnLostFocus = false,
        )
    }

    @Deprecated("duplicate with :shared:components")
    fun showConnectionTimeout(requestCode: Int) {
        showDialog(
            requestCode = requestCode,
            image = getDrawable(activity, R.drawable.ic_file_currupt),
            title = activity.getString(R.string.dialog_connection_timeout_title),
            desc = activity.getString(R.string.dialog_connection_timeout_message),
            status = null,
            buttonText = activity.getString(R.string.text_retry),
            buttonCloseText = "Kembali",
            isCallbackOnLostFocus = false,
        )
    }

    @Deprecated("duplicate with :shared:components")
    fun showConnectionError(requestCode: Int, status: String?) {
        showDialog(
            requestCode = requestCode,
            image = getDrawable(activity, R.drawable.ic_lost_connection),
            title = activity.getString(R.string.dialog_connection_error_title),
            desc = activity.getString(R.string.dialog_connection_error_message),
            status = status,
            buttonText = activity.getString(R.string.text_im_understand),
            isCallbackOnLostFocus = false,
        )
    }

    /**
     * requestCode stays 0, so every dismissal calls itemCallback(0) and then the nullable
     * callback, if one is given.
     */
    fun showSuccessOfflineSubmission(callback: (() -> Unit)?) {
        showDialog(
            image = getDrawable(activity, R.drawable.ic_cloud_offline),
            title = activity.getString(R.string.dialog_success_offline_submission_title),
            desc = activity.getString(R.string.dialog_success_offline_submission_desc),
            isCallbackOnLostFocus = true,
            isCancelable = true,
            buttonText = activity.getString(R.string.text_check_status_now),
            callback = callback,
        )
    }

    @Deprecated("duplicate with :shared:components")
    fun showOfflineMode(requestCode: Int = 0) {
        showDialog(
            requestCode = requestCode,
            image = getDrawable(activity, R.drawable.ic_cloud_offline),
            title = activity.getString(R.string.dialog_on_offline_mode_title),
            desc = activity.getString(R.string.dialog_on_offline_mode_desc),
            isCallbackOnLostFocus = false,
            buttonText = activity.getString(R.string.text_im_understand),
        )
    }

    /**
     * Like the other callback-based methods, this keeps requestCode 0 and isCallbackOnLostFocus
     * true, so any dismissal calls itemCallback(0) first and then callback.
     */
    fun showLeaveRequestDenied(callback: () -> Unit) {
        showDialog(
            image = getDrawable(activity, R.drawable.ic_lost_connection),
            title = activity.getString(R.string.dialog_leave_request_bad_request_title),
            desc = activity.getString(R.string.dialog_leave_request_bad_request_desc),
            buttonText = activity.getString(R.string.text_back_to_homepage),
            callback = callback,
        )
    }

    fun showOverLimitLeaveRequest(callback: () -> Unit) {
        showDialog(
            image = getDrawable(activity, R.drawable.ic_alert_triangle_orange),
            title = activity.getString(R.string.dialog_title_error_overlimit_off),
            desc = activity.getString(R.string.dialog_message_error_monthly_overlimit),
            buttonText = activity.getString(R.string.text_back_to_homepage),
            callback = callback,
        )
    }

    fun showApprovedAttendanceError(callback: () -> Unit) {
        showDialog(
            image = getDrawable(activity, R.drawable.ic_alert_triangle_orange),
            title = activity.getString(R.string.dialog_title_error_overlimit_off),
            desc = activity.getString(R.string.dialog_message_error_attendance_approved),
            buttonText = activity.getString(R.string.text_back_to_homepage),
            callback = callback,
        )
    }

    /**
     * Not cancelable, so the action button is the only way to close it and thus to reach callback.
     */
    fun showSelfieOnboarding(callback: () -> Unit) {
        showDialog(
            image = getDrawable(activity, R.drawable.ic_selfie),
            title = activity.getString(R.string.dialog_selfie_onboarding_title),
            desc = activity.getString(R.string.dialog_selfie_onboarding_desc),
            isCancelable = false,
            buttonText = activity.getString(R.string.all_ok_verification_now),
            callback = callback,
        )
    }

    fun showSubmissionRequestDenied(callback: () -> Unit) {
        showDialog(
            image = getDrawable(activity, R.drawable.ic_lost_connection),
            title = activity.getString(R.string.dialog_reimbursement_bad_request_title),
            desc = activity.getString(R.string.dialog_reimbursement_bad_request_desc),
            buttonText = activity.getString(R.string.text_back_to_homepage),
            callback = callback,
        )
    }

    fun showSuccessUpdateBank(callback: () -> Unit) {
        showDialog(
            image = getDrawable(activity, R.drawable.ic_checkbox),
            title = activity.getString(R.string.dialog_update_bank_success_title),
            desc = activity.getString(R.string.dialog_update_bank_success_desc),
            buttonText = activity.getString(R.string.text_yes_understand),
            callback = callback,
        )
    }

    /**
     * No description is passed, so the description view is hidden.
     */
    fun showSuccessSubmit(callback: () -> Unit) {
        showDialog(
            image = getDrawable(activity, R.drawable.ic_checkbox),
            title = activity.getString(R.string.dialog_success_submit),
            buttonText = activity.getString(R.string.text_yes_understand),
            callback = callback,
        )
    }

    fun showSuccessCreatePartner(callback: () -> Unit) {
        showDialog(
            image = getDrawable(activity, R.drawable.ic_checkbox),
            title = activity.getString(R.string.title_partner_changed_successfully),
            buttonText = activity.getString(R.string.back_title),
            callback = callback,
        )
    }

    fun showSuccessUpdatePartner(callback: () -> Unit) {
        showDialog(
            image = getDrawable(activity, R.drawable.ic_checkbox),
            title = activity.getString(R.string.title_request_update_partner_data_success),
            desc = activity.getString(R.string.description_request_update_partner_data_success),
            buttonText = activity.getString(R.string.text_im_understand),
            callback = callback,
        )
    }

    @Deprecated("duplicate with :shared:components")
    fun fakeGps(requestCode: Int) {
        showDialog(
            requestCode = requestCode,
            image = getDrawable(activity, R.drawable.ic_forbidden),
            title = activity.getString(R.string.dialog_fake_location_title),
            desc = activity.getString(R.string.dialog_fake_location_desc),
            buttonText = activity.getString(R.string.text_im_understand),
            isCancelable = false,
        )
    }

    @Deprecated("duplicate with :shared:components")
    fun showDialog(
        requestCode: Int = 0,
        image: Drawable? = null,
        title: String? = null,
        desc: String? = null,
        status: String? = null,
        buttonText: String? = null,
        buttonCloseText: String? = null,
        buttonPrimaryActionTextColor: Int? = null,
        buttonPrimaryActionBackgroundColor: Int? = null,
        isCallbackOnLostFocus: Boolean = true,
        isCancelable: Boolean = true,
        callback: (() -> Unit)? = null,
    ) {
        // Skips everything when the activity is already destroyed.
        if (activity.isDestroyed) return

        // Each optional view is hidden when its value is null, so text left from an earlier call
        // is never shown.
        layout.imageDialog.apply {
            setImageDrawable(image)
            setVisible(image != null)
        }

        layout.textDialogTitle.apply {
            setText(title)
            setVisible(title != null)
        }

        layout.textDialogDesc.apply {
            setVisible(desc != null)
            text = desc
        }

        layout.textErrorStatus.apply {
            setVisible(status != null)
            text = status
        }

        // Button text and colours change only when given; otherwise values from an earlier call on
        // this instance stay, e.g. the neutral colours set by showFeatureHasGone remain for a
        // later showConnectionError.
        if (buttonText != null) {
            layout.buttonAction.text = buttonText
        }

        buttonPrimaryActionBackgroundColor?.let {
            layout.buttonAction.setBackgroundColor(getColor(activity, it))
        }

        buttonPrimaryActionTextColor?.let {
            layout.buttonAction.setTextColor(getColor(activity, it))
        }

        // Checked again just before showing.
        if (activity.isDestroyed) return
        bottomDialog.show()
        // Applied on every call, so the cancel behaviour of one showing does not carry over to the
        // next.
        bottomDialog.setCanceledOnTouchOutside(isCancelable)
        bottomDialog.setCancelable(isCancelable)
        bottomDialog.fullExpanded(content = layout.root)

        // Set again on every call so that the listener captures this call's requestCode and flags.
        // When isCallbackOnLostFocus is false, itemCallback runs here first; the dismiss that
        // follows then triggers the dismiss listener below.
        layout.buttonAction.setOnClickListener {
            if (isCallbackOnLostFocus.not()) itemCallback(requestCode)
            if (bottomDialog.isShowing) bottomDialog.dismiss()
        }

        // Runs on every dismissal path; with isCallbackOnLostFocus true, itemCallback runs here
        // rather than on click, so it fires at most once per showing. callback always runs here,
        // whichever flag is set.
        bottomDialog.setOnDismissListener {
            if (isCallbackOnLostFocus) itemCallback(requestCode)
            callback?.invoke()
        }

        // Visible only when buttonCloseText is non-null; its dismiss still runs the dismiss
        // listener, and so the per-call callback.
        layout.buttonActionClose.apply {
            setVisible(buttonCloseText != null)
            text = buttonCloseText
            setOnClickListener {
                if (bottomDialog.isShowing) bottomDialog.dismiss()
            }
        }
    }
}
