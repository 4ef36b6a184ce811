/*
 * Shows a Material bottom-sheet confirmation dialog with up to three buttons (one top, two bottom)
 * for a fixed set of app scenarios. Each public method picks strings, drawables, colors and
 * callbacks and hands them to the private showDialog, which inflates the layout, hides every text
 * or button whose value is null, and wires each button to run its callback and then dismiss the
 * sheet. One BottomSheetDialog field is shared across calls, and a new call first closes a sheet
 * that is still showing. A caller's onDismiss runs only when the sheet closes without any button
 * being clicked.
 */
package com.brirotec.app.presentation.dialog

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.app.R
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.databinding.DialogSplitGeneralBinding

/**
 * The activity supplies the dialog context and the string and drawable resources, and starts the
 * system settings screen, so it must be the live activity the sheet appears over.
 */
class GeneralSplitButtonDialog(val activity: Activity) {

    /**
     * With isEnableSaveAsDraft false the top title is null, so the save-as-draft button is hidden
     * and only Back and Exit remain. Back has no action and only closes the sheet.
     */
    fun backConfirmationSubmission(
        saveAsDraft : () -> Unit,
        exitPage : () -> Unit,
        isEnableSaveAsDraft: Boolean = true
    ) {
        showDialog(
            imageDrawable = R.drawable.ic_triangle_waring_orange,
            buttonTopIcon = R.drawable.ic_bookmark,
            title = activity.getString(R.string.back_confirmation_title),
            desc = null,
            buttonTopTitle = if(isEnableSaveAsDraft) activity.getString(R.string.save_as_draft_title) else null,
            buttonLeftBottomTitle = activity.getString(R.string.back_title),
            buttonRightBottomTitle = activity.getString(R.string.exit_page_title),
            buttonTopColor = null,
            buttonRightBottomColor = R.color.primary_rebrand,
            textRightBottomColor = null,
            isCancelable = true,
            topAction = saveAsDraft,
            rightBottomAction = exitPage
        )
    }

    /**
     * The draft id is formatted into the title string. The right button is red with white text,
     * and no top button appears because its title keeps the null default.
     */
    fun removeDraftConfirmation(
        draftId: String,
        removeDraftAction: () -> Unit
    ) {
        showDialog(
            imageDrawable = R.drawable.ic_triangle_waring_orange,
            title = activity.getString(R.string.remove_draft_title, draftId),
            desc = activity.getString(R.string.remove_draft_desc),
            buttonLeftBottomTitle = activity.getString(R.string.text_cancel2),
            buttonRightBottomTitle = activity.getString(R.string.remove_draft_text),
            buttonRightBottomColor = R.color.red60,
            textRightBottomColor = R.color.white,
            isCancelable = true,
            rightBottomAction = removeDraftAction,
            buttonTopColor = null,
            topAction = null,
            leftBottomAction = null
        )
    }

    /**
     * Same layout as the single-draft case, but the draft count is formatted into the title, for
     * example 3 for three selected drafts.
     */
    fun removeDraftsConfirmation(
        totalDraft: Int,
        removeDraftAction: () -> Unit
    ) {
        showDialog(
            imageDrawable = R.drawable.ic_triangle_waring_orange,
            title = activity.getString(R.string.remove_drafts_title, totalDraft),
            desc = activity.getString(R.string.remove_draft_desc),
            buttonLeftBottomTitle = activity.getString(R.string.text_cancel2),
            buttonRightBottomTitle = activity.getString(R.string.remove_draft_text),
            buttonRightBottomColor = R.color.red60,
            textRightBottomColor = R.color.white,
            isCancelable = true,
            rightBottomAction = removeDraftAction,
            buttonTopColor = null,
            topAction = null,
            leftBottomAction = null
        )
    }

    /**
     * Here exit is the top button and the bottom-right one is hidden. The sheet is not cancelable,
     * so outside taps and the back key do nothing and only a button closes it.
     */
    fun leaveConfirmationPartner(
        onClickButtonTop: () -> Unit
    ) {
        showDialog(
            imageDrawable = R.drawable.ic_triangle_waring_orange,
            title = activity.getString(R.string.back_confirmation_title),
            desc = activity.getString(R.string.back_confirmation_desc_partner),
            buttonTopTitle = activity.getString(R.string.exit_page_title),
            buttonLeftBottomTitle = activity.getString(R.string.back_title),
            buttonTopColor = R.color.primary_rebrand,
            isCancelable = false,
            topAction = onClickButtonTop,
            buttonRightBottomTitle = null,
            buttonRightBottomColor = null,
            buttonTopIcon = null,
            textRightBottomColor = null,
            rightBottomAction = null,
            leftBottomAction = null,
            descAlignment = View.TEXT_ALIGNMENT_CENTER
        )
    }

    /**
     * The sheet is cancelable, and no onDismiss is given, so closing it by an outside tap or the
     * back key calls nothing.
     */
    fun leaveConfirmationAccount(
        onClickButtonLeave: () -> Unit
    ) {
        showDialog(
            imageDrawable = R.drawable.ic_triangle_waring_orange,
            title = activity.getString(R.string.back_confirmation_title),
            desc = activity.getString(R.string.back_confirmation_description),
            buttonLeftBottomTitle = activity.getString(R.string.back_title),
            buttonRightBottomTitle = activity.getString(R.string.exit_page_title),
            buttonRightBottomColor = R.color.primary_rebrand,
            isCancelable = true,
            rightBottomAction = onClickButtonLeave,
            buttonTopTitle = null,
            buttonTopColor = null,
            buttonTopIcon = null,
            textRightBottomColor = null,
            topAction = null,
            leftBottomAction = null
        )
    }

    /**
     * Not cancelable, so the user has to choose Back or Check out.
     */
    fun earlyCheckoutConfirmation(
        onClickCheckOut: () -> Unit
    ) {
        showDialog(
            imageDrawable = R.drawable.ic_triangle_waring_orange,
            title = activity.getString(R.string.title_dialog_early_checkout_confirmation),
            desc = activity.getString(R.string.description_dialog_early_checkout_confirmation),
            buttonLeftBottomTitle = activity.getString(R.string.back_title),
            buttonRightBottomTitle = activity.getString(R.string.all_check_out),
            buttonRightBottomColor = R.color.primary_rebrand,
            textRightBottomColor = R.color.neutral80,
            isCancelable = false,
            rightBottomAction = onClickCheckOut,
            buttonTopTitle = null,
            buttonTopColor = null,
            buttonTopIcon = null,
            topAction = null,
            leftBottomAction = null
        )
    }

    /**
     * Both buttons call onDismiss themselves because the dismiss listener skips it after a button
     * click. Each close path therefore runs onDismiss exactly once. The settings button runs
     * onDismiss before it opens the system settings screen, and onDismiss may be null.
     */
    fun photoSizeNotSupported(
        onDismiss: (() -> Unit)?
    ) {
        showDialog(
            imageDrawable = R.drawable.ic_triangle_waring_orange,
            title = activity.getString(R.string.title_dialog_photo_size_not_supported),
            desc = activity.getString(R.string.desc_dialog_photo_size_not_supported),
            buttonLeftBottomTitle = activity.getString(R.string.back_title),
            buttonRightBottomTitle = activity.getString(R.string.button_to_setting),
            buttonRightBottomColor = R.color.primary_rebrand,
            textRightBottomColor = R.color.neutral80,
            isCancelable = false,
            rightBottomAction = {
                onDismiss?.invoke()
                activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            },
            onDismiss = onDismiss,
            leftBottomAction = {
                onDismiss?.invoke()
            },
            buttonTopColor = null,
            buttonTopTitle = null,
            buttonTopIcon = null,
            topAction = null
        )
    }

    /**
     * Both bottom buttons carry actions, so the caller learns which one was chosen; the sheet
     * cannot be closed any other way by the user.
     */
    fun pendingLeaveConfirmation(
        onClickCreateRequest: () -> Unit,
        onClickBack: () -> Unit
    ) {
        showDialog(
            imageDrawable = R.drawable.ic_alert_triangle_orange,
            title = activity.getString(R.string.title_dialog_pending_leave),
            desc = activity.getString(R.string.description_dialog_pending_leave),
            buttonLeftBottomTitle = activity.getString(R.string.back_title),
            buttonRightBottomTitle = activity.getString(R.string.text_create_request),
            buttonRightBottomColor = R.color.primary_rebrand,
            isCancelable = false,
            rightBottomAction = onClickCreateRequest,
            leftBottomAction = onClickBack,
            buttonTopTitle = null,
            buttonTopColor = null,
            buttonTopIcon = null,
            topAction = null,
            textRightBottomColor = null
        )
    }

    /**
     * Holds the sheet from the latest showDialog call and is reassigned on every call, which is
     * why it is lateinit and not created up front.
     */
    private lateinit var bottomDialog: BottomSheetDialog
    /**
     * A null title hides its button, and a null color leaves the layout's own color. Description
     * text is centered unless descAlignment says otherwise.
     */
    private fun showDialog(
        @DrawableRes imageDrawable: Int?,
        @DrawableRes buttonTopIcon: Int? = null,
        title: String,
        desc: String? = null,
        buttonTopTitle: String? = null,
        buttonLeftBottomTitle: String? = null,
        buttonRightBottomTitle: String? = null,
        @ColorRes buttonTopColor: Int? = null,
        @ColorRes buttonRightBottomColor: Int? = null,
        @ColorRes textRightBottomColor: Int? = null,
        isCancelable: Boolean = false,
        descAlignment: Int = View.TEXT_ALIGNMENT_CENTER,
        topAction: (() -> Unit)? = null,
        leftBottomAction: (() -> Unit)? = null,
        rightBottomAction: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        // Returns without showing anything if the activity is already destroyed, so none of the
        // callbacks will run for this call.
        if (activity.isDestroyed) {
            return
        }
        // The isInitialized check is needed because reading a lateinit property before its first
        // assignment throws. Dismissing the older sheet fires its own dismiss listener, which runs
        // that sheet's onDismiss since no button of it was clicked.
        if (this::bottomDialog.isInitialized && bottomDialog.isShowing) {
            bottomDialog.dismiss()
        }

        bottomDialog = BottomSheetDialog(activity)
        val binding = DialogSplitGeneralBinding.inflate(LayoutInflater.from(activity))
        bottomDialog.setContentView(binding.root)
        bottomDialog.show()
        bottomDialog.fullExpanded(binding.root)
        // Both flags come from isCancelable. When false, outside taps and the back key are
        // ignored, and only a button or a later showDialog call closes the sheet.
        bottomDialog.setCanceledOnTouchOutside(isCancelable)
        bottomDialog.setCancelable(isCancelable)

        // onDismiss only runs when the dialog closes without any button being clicked
        var isClickedAction = false
        // isClickedAction is a local, so each call's sheet has its own flag. It is captured by the
        // three button listeners and by the dismiss listener set at the end.
        binding.apply {
            textTitle.text = title

            // The text is assigned even when desc is null. The view is then hidden through
            // setVisible, which works by chaining because apply returns the TextView.
            textDesc.apply {
                textAlignment = descAlignment
                text = desc
            }.setVisible(desc != null)

            imageView.setVisible(imageDrawable != null)
            // The drawable is only loaded when an id was given; otherwise the image view stays
            // hidden and keeps the layout's drawable.
            imageDrawable?.let { imageView.setImageDrawable(ContextCompat.getDrawable(activity, it)) }

            buttonTop.apply {
                setVisible(buttonTopTitle != null)
                text = buttonTopTitle
                // Without an id the button keeps whatever icon the layout defines.
                buttonTopIcon?.let {
                    icon = activity.getDrawable(it)
                }
                buttonTopColor?.let {
                    backgroundTintList = ContextCompat.getColorStateList(activity, it)
                }
                // The action runs while the sheet is still showing. The flag must be set before
                // dismiss() so the dismiss listener sees a button click and skips onDismiss.
                setOnClickListener {
                    topAction?.invoke()
                    isClickedAction = true
                    bottomDialog.dismiss()
                }
            }

            // With a null action this button is a plain close button, as in the Back button of
            // most scenarios.
            buttonLeftBottom.apply {
                setVisible(buttonLeftBottomTitle != null)
                text = buttonLeftBottomTitle
                setOnClickListener {
                    leftBottomAction?.invoke()
                    isClickedAction = true
                    bottomDialog.dismiss()
                }
            }

            buttonRightBottom.apply {
                setVisible(buttonRightBottomTitle != null)
                text = buttonRightBottomTitle
                buttonRightBottomColor?.let {
                    backgroundTintList = ContextCompat.getColorStateList(activity, it)
                }
                textRightBottomColor?.let {
                    // Applied as a color state list, so it replaces the text color for every
                    // button state.
                    setTextColor(ContextCompat.getColorStateList(activity, it))
                }
                setOnClickListener {
                    rightBottomAction?.invoke()
                    isClickedAction = true
                    bottomDialog.dismiss()
                }
            }
        }

        // Worked cases: on a cancelable sheet, tapping outside leaves isClickedAction false, so
        // onDismiss runs. Tapping any button sets it true first, so onDismiss is skipped.
        bottomDialog.setOnDismissListener {
            if (!isClickedAction) {
                onDismiss?.invoke()
            }
        }
    }

}
