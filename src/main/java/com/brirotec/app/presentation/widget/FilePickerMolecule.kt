/*
 * Wraps the dynamicforms file widgets with this app's settings, so callers never pass the file
 * host or the auth token themselves. Both composables read the token from SharedPreferences on
 * each composition. They hand it, together with BASE_FILE_URL, to the widget of the same name.
 */
package com.brirotec.app.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import com.brirotec.app.R
import com.brirotec.app.core.shared.preference.SharedPreferences

/**
 * The picked files of a form field as a row of thumbnails (images) and file cards, each with its
 * note below; the action icon on each removes it. Files on the app's file host are loaded with the
 * signed-in user's token (see fileServiceLoader).
 */
@Composable
fun FilePickerMolecule(
    files: List<String>,
    thumbnails: Map<String, String>,
    notes: Map<String, String>,
    isEnable: Boolean,
    actionIcon: Int = R.drawable.ic_close_rounded,
    onFileClicked: (String) -> Unit = BrirotecMultiFileFilePickerMoleculeClosure2,
    getMime: (String) -> String = BrirotecMultiFileFilePickerMoleculeClosure,
    onRemoveClicked: (String) -> Unit,
) {
    // The parameter names differ from the inner widget's: notes becomes filesWithNotes, getMime
    // becomes checkMimeType, onRemoveClicked becomes actionClicked and onFileClicked becomes
    // imageClicked.
    com.brirotec.dynamicforms.widget.FilePickerMolecule(
        files = files,
        baseFileUrl = BASE_FILE_URL,
        authToken = SharedPreferences(LocalContext.current).getAuthToken(),
        thumbnail = thumbnails,
        filesWithNotes = notes,
        isEnable = isEnable,
        actionIcon = actionIcon,
        checkMimeType = getMime,
        actionClicked = onRemoveClicked,
        imageClicked = onFileClicked
    )
}

/**
 * The first version's list of picked files, one under the other.
 */
@Composable
fun FilesScreen(
    files: State<List<String>>,
    actionIcon: Int,
    enabled: State<Boolean>,
    onActionClicked: (String) -> Unit,
    onFileClicked: (String) -> Unit,
) {
    // The files and the enabled flag stay State holders and are forwarded unread, so the inner
    // widget decides when to read their current values.
    com.brirotec.dynamicforms.widget.FilesScreen(
        files = files,
        baseFileUrl = BASE_FILE_URL,
        authToken = SharedPreferences(LocalContext.current).getAuthToken(),
        isEnable = enabled,
        actionIcon = actionIcon,
        actionClicked = onActionClicked,
        imageClicked = onFileClicked
    )
}
