/*
 * Builds and shows bottom-sheet dialogs tied to one Activity. Each preset method picks string
 * resources, an illustration and button labels, then hands them to showDialog, which inflates the
 * shared permission layout and wires its buttons to the caller's callbacks. Only one sheet is kept
 * in the bottomDialog field, and a new call dismisses a still-visible previous sheet, so dialogs
 * replace each other rather than stack. A flag local to each showDialog call lets onDismiss run
 * only for dismissals that did not come from a button.
 */
package com.brirotec.app.presentation.dialog

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.app.R
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.shared.components.databinding.DialogPermissionBinding

/**
 * The activity is the dialog's context and the source of every string, drawable and layout
 * inflater used here.
 */
@Deprecated("duplicate with :shared:components")
class SettingDialog(val activity: Activity) {

    /**
     * Holds the most recently created sheet; being lateinit, showDialog checks isInitialized
     * before reading it on the first call.
     */
    @Deprecated("duplicate with :shared:components")
    private lateinit var bottomDialog: BottomSheetDialog

    @Deprecated("duplicate with :shared:components")
    fun permissionDeniedDialog(
        permission: String,
        imageDrawable: Int? = null,
        onCanceled: (() -> Unit)? = null,
        callback: () -> Unit,
    ) {
        // Turns the platform permission string into a display name, e.g. READ_MEDIA_VIDEO gives
        // "Penyimpanan"; any permission not listed is shown as its raw string.
        val permissionName = when (permission) {
            ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION -> "Lokasi"
            CAMERA -> "Kamera"
            WRITE_EXTERNAL_STORAGE -> "Penyimpanan"
            READ_MEDIA_IMAGES -> "Penyimpanan"
            READ_MEDIA_VIDEO -> "Penyimpanan"
            READ_MEDIA_AUDIO -> "Penyimpanan"
            READ_EXTERNAL_STORAGE -> "Penyimpanan"
            else -> permission
        }
        // Title and description both use the location string resources with the name as a format
        // argument, so one template also serves camera and storage.
        val title =
            activity.getString(R.string.dialog_current_location_title, permissionName)
        val desc =
            activity.getString(R.string.dialog_current_location_desc, permissionName)

        // No onDismiss is passed, so closing by back or outside touch runs nothing; only the
        // cancel button runs onCanceled.
        showDialog(
            imageDrawable,
            title,
            desc,
            activity.getString(R.string.dialog_current_location_button_to_setting),
            activity.getString(R.string.dialog_current_location_button_cancel),
            isCancelable = true,
            onCanceled = onCanceled,
            callback = callback
        )
    }

    /**
     * No close text is given, so only the action button is shown; onDismiss covers back presses
     * and outside touches.
     */
    fun incompleteDataDialog(
        callback: () -> Unit,
        onDismiss: (() -> Unit)?,
    ) {
        showDialog(
            imageDrawable = R.drawable.ic_illustration_alert_triangle,
            title = activity.getString(R.string.dialog_incomplete_data_title),
            desc = activity.getString(R.string.dialog_incomplete_data_desc),
            buttonActionText = activity.getString(R.string.text_fill_data),
            isCancelable = true,
            onDismiss = onDismiss,
            callback = callback
        )
    }

    /**
     * isCancelable stays at its false default, so back and outside touch do not close this sheet
     * and the action button is the way out.
     */
    fun onboardingProfileIncompleteDataDialog(
        callback: () -> Unit,
    ) {
        showDialog(
            imageDrawable = R.drawable.ic_illustration_alert_triangle,
            title = activity.getString(R.string.dialog_on_boarding_profile_incomplete_title),
            desc = activity.getString(R.string.dialog_on_boarding_profile_incomplete_desc),
            buttonActionText = activity.getString(R.string.all_back_to_onboarding),
            callback = callback
        )
    }


    /**
     * cancelCallback is bound to the close button through onCanceled and is not run by back or
     * outside touch.
     */
    fun cancelChangingDialog(
        actionCallback: () -> Unit,
        cancelCallback: (() -> Unit)?,
    ) {
        showDialog(
            imageDrawable = R.drawable.ic_illustration_alert_triangle,
            title = activity.getString(R.string.dialog_cancel_changing_title),
            desc = activity.getString(R.string.dialog_cancel_changing_desc),
            buttonActionText = activity.getString(R.string.text_continued_changes),
            buttonCloseText = activity.getString(R.string.text_cancel_changing),
            isCancelable = true,
            onCanceled = cancelCallback,
            callback = actionCallback
        )
    }

    /**
     * The close button has no callback here, so tapping it only dismisses the sheet.
     */
    fun cancelUpdatePartnerDialog(
        actionCallback: () -> Unit,
    ) {
        showDialog(
            imageDrawable = R.drawable.ic_illustration_alert_triangle,
            title = activity.getString(R.string.back_confirmation_title),
            desc = activity.getString(R.string.back_confirmation_description),
            buttonActionText = activity.getString(R.string.exit_page_title),
            buttonCloseText = activity.getString(R.string.back_title),
            isCancelable = true,
            callback = actionCallback
        )
    }

    /**
     * Only the action button gets a label; cancelCallback is bound through onCanceled to the close
     * button.
     */
    fun cancelPrivyDialog(
        actionCallback: () -> Unit,
        cancelCallback: (() -> Unit)?,
    ) {
        showDialog(
            imageDrawable = R.drawable.ic_illustration_alert_triangle,
            title = activity.getString(R.string.dialog_cancel_privy_title),
            desc = activity.getString(R.string.dialog_cancel_privy_desc),
            buttonActionText = activity.getString(R.string.all_back_to_onboarding),
            isCancelable = true,
            onCanceled = cancelCallback,
            callback = actionCallback
        )
    }

    /**
     * The close button label comes from type.id, e.g. the default SAVE resolves
     * R.string.action_simpan, while the action button asks the user to recheck.
     */
    fun confirmationChangingDialog(
        type: ConfirmationType = ConfirmationType.SAVE,
        actionCallback: () -> Unit,
        cancelCallback: (() -> Unit)?,
    ) {
        showDialog(
            imageDrawable = R.drawable.ic_illustration_alert_triangle,
            title = activity.getString(R.string.dialog_confirmation_change_title),
            desc = activity.getString(R.string.dialog_confirmation_change_desc),
            buttonActionText = activity.getString(R.string.text_recheck),
            buttonCloseText = activity.getString(type.id),
            isCancelable = true,
            onCanceled = cancelCallback,
            callback = actionCallback
        )
    }

    /**
     * Same arrangement as confirmationChangingDialog, with the onboarding description and
     * NEXT_PAGE as the default close label.
     */
    fun confirmationOnboardingDialog(
        type: ConfirmationType = ConfirmationType.NEXT_PAGE,
        actionCallback: () -> Unit,
        cancelCallback: (() -> Unit)?,
    ) {
        showDialog(
            imageDrawable = R.drawable.ic_illustration_alert_triangle,
            title = activity.getString(R.string.dialog_confirmation_change_title),
            desc = activity.getString(R.string.dialog_confirmation_onboarding),
            buttonActionText = activity.getString(R.string.text_recheck),
            buttonCloseText = activity.getString(type.id),
            isCancelable = true,
            onCanceled = cancelCallback,
            callback = actionCallback
        )
    }

    /**
     * Bottom sheet dialog with an action button and an optional close button
     *
     * @param imageDrawable Dialog image (can be null)
     * @param title Dialog title
     * @param desc Dialog description (can be null)
     * @param buttonActionText Main action button
     * @param buttonCloseText Button close (can be null)
     * @param isCancelable Whether the dialog can be cancelled by touching outside or pressing back
     * @param textAlignment Description text alignment (4: center, 2: text start)
     * @param onCanceled Do this when user click [buttonCloseText]
     * @param onDismiss Do this when the dialog is dismissed without clicking a button
     * @param callback Do this when user click [buttonActionText]
     * */
    @Deprecated("duplicate with :shared:components")
    fun showDialog(
        imageDrawable: Int?,
        title: String,
        desc: String?,
        buttonActionText: String? = null,
        buttonCloseText: String? = null,
        isCancelable: Boolean = false,
        textAlignment: Int = View.TEXT_ALIGNMENT_CENTER,
        onCanceled: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        callback: () -> Unit,
    ) {
        // A dialog cannot be shown on a destroyed Activity, so nothing happens in that case.
        if (activity.isDestroyed) return

        // Each call gets its own flag, captured by this sheet's listeners, so a newer dialog never
        // changes an older sheet's flag.
        var isClickedAction = false

        // Dismissing the previous sheet fires its own dismiss listener, and since no button set
        // its flag, that sheet's onDismiss runs.
        if (::bottomDialog.isInitialized) {
            if (bottomDialog.isShowing) {
                bottomDialog.dismiss()
            }
        }

        // The field now points at the new sheet; later reads of bottomDialog see this one.
        bottomDialog = BottomSheetDialog(activity)
        // inflate with view binding
        val binding = DialogPermissionBinding.inflate(LayoutInflater.from(activity))
        bottomDialog.setContentView(binding.root)
        // The sheet is shown before fullExpanded receives the root view, and the cancelable
        // settings are applied after showing.
        bottomDialog.show()
        bottomDialog.fullExpanded(binding.root)

        bottomDialog.setCanceledOnTouchOutside(isCancelable)
        bottomDialog.setCancelable(isCancelable)

        binding.apply {
            textTitle.text = title
            textDesc.apply {
                // Takes a View.TEXT_ALIGNMENT_* value, centered by default; a null desc hides the
                // description view.
                this.textAlignment = textAlignment
                text = desc
                setVisible(desc != null)
            }
            imageView.apply {
                setVisible(imageDrawable != null)

                // The id is a drawable resource resolved against the activity; a null id leaves
                // the image hidden.
                imageDrawable?.let {
                    binding.imageView.setImageDrawable(
                        ContextCompat.getDrawable(this@SettingDialog.activity, it)
                    )
                }
            }

            // The close button is hidden when no close text is given.
            buttonCancel.apply {
                setVisible(buttonCloseText != null)
                text = buttonCloseText

                // onCanceled runs first, then the flag is set before dismiss, so the dismiss
                // listener sees true and skips onDismiss.
                setOnClickListener {
                    onCanceled?.invoke()
                    isClickedAction = true
                    bottomDialog.dismiss()
                }
            }
            buttonToSetting.apply {
                text = buttonActionText
                setOnClickListener {
                    // The current sheet is captured before callback runs, because callback may
                    // open another dialog and reassign bottomDialog; sheet.dismiss then closes
                    // this sheet, not the new one.
                    val sheet = bottomDialog
                    callback.invoke()
                    isClickedAction = true
                    sheet.dismiss()
                }
            }
        }


        // Fires on every dismissal, button-driven or not; the flag limits onDismiss to back
        // presses, outside touches and replacement by a newer dialog.
        bottomDialog.setOnDismissListener {
            // this listener is for when user click outside dialog
            if (!isClickedAction) {
                onDismiss?.invoke()
            }
        }
    }

    /**
     * Labels for the close button of the confirmation dialogs; id is a string resource id passed
     * to getString.
     */
    enum class ConfirmationType(val id: Int) {
        SAVE(R.string.action_simpan),
        NEXT_PAGE(R.string.all_to_next_page),
        KEEP_SAVE(R.string.all_keep_save),
    }
}
