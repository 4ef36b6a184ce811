/*
 * Starts the ways of adding contract proofs: picking JPEG photos, picking PDFs, or capturing a
 * camera photo. Pickers hand their results to the activity's galleryLauncher or fileLauncher. The
 * camera path compresses the capture, derives a thumbnail with factor 0.25, and passes both files
 * to handleImage.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.view.createImageFile
import java.io.File
import java.io.IOException

/**
 * Opens a picker for JPEG images and launches it with the gallery launcher.
 */
fun EmploymentContractDetailActivity.openGallery() {
    // ACTION_OPEN_DOCUMENT exists only from KitKat onward, so older releases fall back to
    // ACTION_GET_CONTENT.
    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        Intent(Intent.ACTION_OPEN_DOCUMENT)
    } else {
        Intent(Intent.ACTION_GET_CONTENT)
    }
    intent.type = "image/*"
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
    intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/jpg"))
    galleryLauncher.launch(intent)
}

fun EmploymentContractDetailActivity.openFileManager() {
    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        Intent(Intent.ACTION_OPEN_DOCUMENT)
    } else {
        Intent(Intent.ACTION_GET_CONTENT)
    }
    intent.type = "application/pdf"
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
    fileLauncher.launch(intent)
}

fun EmploymentContractDetailActivity.pickPhoto() {
    if (Permission.checkPermissionStorage(this, 0)) {
        openGallery()
    }
}

fun EmploymentContractDetailActivity.pickDoc() {
    if (Permission.checkPermissionStorage(this, 0)) {
        openFileManager()
    }
}

fun EmploymentContractDetailActivity.launchDefaultCamera(
    handleImage: (File, File) -> Unit,
    handleError: (String) -> Unit
) {
    val capImageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    // Without an app that handles ACTION_IMAGE_CAPTURE, the function returns silently and neither
    // callback runs.
    if (capImageIntent.resolveActivity(packageManager) != null) {
        val photoFile: File? = try {
            createImageFile()
        } catch (e: IOException) {
            // A failed file creation reports its message, or an empty string when the message is
            // null, and skips the launch.
            handleError(e.message.orEmpty())
            null
        }

        photoFile?.also {
            val photoURI: Uri = FileProvider.getUriForFile(
                this,
                "com.brirotec.app.provider",
                photoFile
            )
            capImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            capImageIntent.putExtra("android.intent.extras.CAMERA_FACING", 0)
            startActivity(capImageIntent) {
                if (it.resultCode == Activity.RESULT_OK) {
                    // photoURI is where the camera wrote the full image. Compression runs only on
                    // RESULT_OK, so a cancelled capture calls no handler.
                    val compressedImage = FileUtil.compressFile(this, photoURI)
                    val thumbnailImage =
                        FileUtil.compressFile(this, compressedImage.path.orEmpty(), 0.25F)
                    handleImage(compressedImage.toFile(), thumbnailImage.toFile())
                }
            }
        }
    }
}
