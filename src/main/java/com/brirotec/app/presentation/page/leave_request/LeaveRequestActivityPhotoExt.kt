/*
 * Lets the leave request screen attach up to five photos from the device. pickPhoto runs the
 * storage permission check, then openGallery launches the picker through galleryLauncher with
 * multiple selection allowed. handlePickedData takes the returned Intent, enforces the five-file
 * cap, and passes each URI to setImageFilePath, which resolves it to a path in the activity's
 * files list. Entries can later be removed by index, and getSelectedFiles turns the paths into
 * File objects.
 */
package com.brirotec.app.presentation.page.leave_request

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import com.brirotec.app.R
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.util.FileUtil
import java.io.File

fun LeaveRequestActivity.openGallery() {
    // ACTION_OPEN_DOCUMENT exists only from KitKat on, so older versions fall back to
    // ACTION_GET_CONTENT.
    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        Intent(Intent.ACTION_OPEN_DOCUMENT)
    } else {
        Intent(Intent.ACTION_GET_CONTENT)
    }
    intent.type = "image/*"
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
    galleryLauncher.launch(intent)
}

fun LeaveRequestActivity.pickPhoto() {
    // The gallery opens only when the check returns true; otherwise nothing more happens here.
    if (Permission.checkPermissionStorage(this, 0)) openGallery()
}

fun LeaveRequestActivity.handlePickedData(dataIntent: Intent?) {
    if (dataIntent != null) {
        if (dataIntent.clipData != null) { // multiple images
            val count: Int = dataIntent.clipData!!.itemCount
            // The cap counts files already held plus the whole selection, so with 3 held and 3
            // picked, 6 > 5 rejects all of them and none is added.
            if (files.size + count > 5) {
                Toast.makeText(
                    this,
                    getString(R.string.text_maximum_picked_photo),
                    Toast.LENGTH_SHORT,
                ).show()
                return
            }
            for (i in 0 until count) {
                val imageUri: Uri = dataIntent.clipData!!.getItemAt(i).uri
                setImageFilePath(imageUri)
            }
        } else { // single image
            val imageUri: Uri? = dataIntent.data
            // The cap is checked before the null check on imageUri, so with 5 files held even an
            // empty result shows the toast.
            if (files.size + 1 > 5) {
                Toast.makeText(
                    this,
                    getString(R.string.text_maximum_picked_photo),
                    Toast.LENGTH_SHORT,
                ).show()
                return
            }
            if (imageUri != null) setImageFilePath(imageUri)
        }
    }
}

fun LeaveRequestActivity.setImageFilePath(uri: Uri) {
    // URIs that can't be resolved are skipped with a toast, so files may hold fewer entries than
    // were picked.
    val filePath = FileUtil.getRealPath(this, uri)
    if (filePath != null) {
        files.add(filePath)
    } else {
        Toast.makeText(this, getString(R.string.label_file_not_found), Toast.LENGTH_SHORT).show()
    }
}

fun LeaveRequestActivity.removePhotoFromList(selectedIndex: Int) {
    if (files.isEmpty()) return
    // selectedIndex must lie in 0 until files.size; only the empty case is guarded.
    files.removeAt(selectedIndex)
    // Hands the updated list to photoAdapter so the shown photos match files after removal.
    photoAdapter.setItem(files)
}

fun getSelectedFiles(collectionList: List<String>): Array<File> {
    // An empty list gives an empty array; otherwise each path becomes a File in the same order.
    return if (collectionList.isNotEmpty()) {
        Array(collectionList.size) {
            File(collectionList[it])
        }
    } else emptyArray()
}
