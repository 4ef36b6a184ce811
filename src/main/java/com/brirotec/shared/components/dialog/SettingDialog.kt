/*
 * Shows one bottom sheet at a time on the given activity, built from the permission layout with a
 * title, an optional description, an optional image and two buttons. permissionDeniedDialog turns
 * a permission into a display label, fills the localized templates with it and passes them to
 * showDialog as a cancelable sheet. showDialog dismisses any sheet still showing before it creates
 * a new one in bottomDialog, so repeated calls replace a sheet rather than stack them. Each button
 * runs its callback, sets a local flag and dismisses the sheet; the dismiss listener reads that
 * flag so onDismiss runs only when no button caused the close.
 */
package com.brirotec.shared.components.dialog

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
import com.brirotec.shared.components.R
import com.brirotec.shared.components.databinding.DialogPermissionBinding
import com.brirotec.shared.components.extensions.fullExpanded
import com.brirotec.shared.components.extensions.visible

class SettingDialog(val activity: Activity) {
    private var bottomDialog: BottomSheetDialog? = null

    fun permissionDeniedDialog(
        permission: String,
        imageDrawable: Int? = null,
        onCanceled: (() -> Unit)? = null,
        callback: () -> Unit
    ) {
        // Both location permissions share one label, and every storage and media permission shares
        // another. Any permission not listed is shown as its raw string.
        val permissionTitle = when (permission) {
            ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION -> "Lokasi"
            WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, READ_MEDIA_IMAGES, READ_MEDIA_AUDIO, READ_MEDIA_VIDEO -> "Penyimpanan"
            CAMERA -> "Kamera"
            else -> permission
        }
        // The same label fills both the title template and the description template.
        val title = activity.getString(R.string.dialog_current_location_title, permissionTitle)
        val desc = activity.getString(R.string.dialog_current_location_desc, permissionTitle)
        val buttonAction =
            activity.getString(R.string.dialog_current_location_button_to_setting)
        val buttonClose =
            activity.getString(R.string.dialog_current_location_button_cancel)

        // Cancelable is true, so back and outside touches can close the sheet, but no onDismiss is
        // passed, so those closes call nothing.
        showDialog(
            imageDrawable,
            title,
            desc,
            buttonAction,
            buttonClose,
            true,
            onCanceled = onCanceled,
            callback = callback
        )
    }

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
        callback: () -> Unit
    ) {
        // On a destroyed activity nothing is shown and no callback ever fires.
        if (activity.isDestroyed) return
        // Dismissing the old sheet fires its own dismiss listener, so that sheet's onDismiss may
        // still run if none of its buttons was clicked.
        if (bottomDialog?.isShowing == true) bottomDialog?.dismiss()
        bottomDialog = BottomSheetDialog(activity)
        val binding = DialogPermissionBinding.inflate(LayoutInflater.from(activity))
        bottomDialog?.setContentView(binding.root)
        bottomDialog?.show()
        bottomDialog?.fullExpanded(binding.root)
        bottomDialog?.setCanceledOnTouchOutside(isCancelable)
        bottomDialog?.setCancelable(isCancelable)
        // Set when a button closes the dialog, so onDismiss only fires for other dismissals
        var isClickedAction = false

        binding.textTitle.text = title
        binding.textDesc.apply {
            this.textAlignment = textAlignment
            text = desc
            // A false value sets GONE, so a null description takes no space.
            visible = desc != null
        }
        binding.imageView.apply {
            visible = imageDrawable != null
            imageDrawable?.let {
                binding.imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        imageDrawable
                    )
                )
            }
        }
        binding.buttonCancel.apply {
            // With no close text the cancel button is GONE; the action button below stays visible
            // even when its text is null.
            visible = buttonCloseText != null
            text = buttonCloseText
            setOnClickListener {
                onCanceled?.let { it() }
                isClickedAction = true
                bottomDialog?.dismiss()
            }
        }
        binding.buttonToSetting.apply {
            text = buttonActionText
            setOnClickListener {
                // The sheet is captured before callback runs, because the callback may call
                // showDialog again and replace bottomDialog; only the sheet that was clicked is
                // then dismissed.
                val sheet = bottomDialog
                callback()
                isClickedAction = true
                sheet?.dismiss()
            }
        }
        bottomDialog?.setOnDismissListener {
            if (!isClickedAction) onDismiss?.let { it() }
        }
    }
}
