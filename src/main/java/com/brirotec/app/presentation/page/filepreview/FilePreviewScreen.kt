/*
 * Builds a Compose screen that previews one file. FilePreviewScreen wraps a Scaffold in
 * MaterialTheme and passes the back callback to the top-bar builder, and the uri, notes, flags and
 * other callbacks to the content builder. The internal pieces draw a square thumbnail (an image
 * loaded through fileServiceLoader, or an icon chosen from a MIME type), the file name with its
 * note or a button to fetch it, and an action bar. No state is kept here: every visible choice
 * follows from parameters (notes null or not, isLoadingSeeNote, isEdit), so callers change the
 * screen by recomposing with new values. Previews at the end render each piece with sample inputs.
 */
package com.brirotec.app.presentation.page.filepreview

import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecButton
import com.brirotec.app.presentation.component.atom.ProgressBarStyle
import com.brirotec.app.presentation.component.atom.StaffincProgressBar
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.widget.fileServiceLoader

/**
 * onBackPressed goes only to the top bar, and everything else goes to the content builder, so
 * adding a new input for the body means changing that argument list as well.
 */
@Composable
fun FilePreviewScreen(
    uri: Uri?,
    notes: String?,
    isEdit: Boolean,
    isLoadingSeeNote: Boolean,
    onBackPressed: () -> Unit,
    onClickDelete: () -> Unit,
    onClickDownload: () -> Unit,
    onClickSeeNote: () -> Unit
) {
    MaterialTheme {
        Scaffold(
            topBar = FilePreviewScreenFilePreviewScreenClosure1x1(onBackPressed),
            content = FilePreviewScreenFilePreviewScreenClosure1x2(
                uri,
                notes,
                onClickSeeNote,
                isLoadingSeeNote,
                isEdit,
                onClickDownload,
                onClickDelete
            )
        )
    }
}

/**
 * Draws a full-width square on a neutral background, with the image scaled to the box width. A
 * null thumbnail becomes an empty string before it reaches fileServiceLoader, so the loader always
 * gets a non-null argument.
 */
@Composable
internal fun ImageThumbnail(thumbnail: String?) {
    AsyncImage(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .background(Colors.neutral10),
        contentDescription = "image to show image",
        contentScale = ContentScale.FillWidth,
        model = fileServiceLoader(thumbnail ?: "")
    )
}

/**
 * Placeholder for non-image files, sized like ImageThumbnail (full width, 1:1) so the layout stays
 * the same whichever thumbnail is shown.
 */
@Composable
internal fun OtherThumbnail(mimeType: String?) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .background(Colors.neutral10),
        contentAlignment = Alignment.Center
    ) {
        // Icon is picked from the MIME type, falling back to a generic file icon
        Icon(
            painter = painterResource(
                when {
                    mimeType?.contains("audio/") == true -> {
                        R.drawable.ic_doc_audio
                    }
                    mimeType?.contains("application/pdf") == true -> {
                        R.drawable.ic_doc_pdf
                    }
                    mimeType?.contains("video/") == true -> {
                        R.drawable.ic_doc_video
                    }
                    else -> R.drawable.ic_file
                }
            ),
            tint = Colors.neutral40,
            modifier = Modifier.size(64.dp),
            contentDescription = "icon to show thumbnail other than image"
        )
    }
}

/**
 * While isLoading is true, the button is replaced by a small circular progress bar centred in a
 * 36dp-high full-width box, so the button cannot be tapped again until loading ends.
 */
@Composable
private fun ButtonSeeNote(onClick: () -> Unit, isLoading: Boolean) {
    if (isLoading) {
        Box(
            modifier = Modifier
                .height(36.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            StaffincProgressBar(
                style = ProgressBarStyle.CircularSmall
            )
        }
    } else {
        BrirotecButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.button_see_note),
            onClick = onClick,
            backgroundColor = Colors.neutral5,
            textColor = Colors.neutral80
        )
    }
}

/**
 * The name is always shown, centred. The note area depends only on whether fileNotes is null: null
 * shows ButtonSeeNote, while any non-null value shows the note text between two dividers and the
 * button disappears.
 */
@Composable
internal fun FileNameAndNote(
    fileName: String,
    fileNotes: String?,
    onClickSeeNote: () -> Unit,
    isLoadingSeeNote: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Colors.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            text = fileName,
            style = BrirotecTypography.Body2.style,
            textAlign = TextAlign.Center
        )

        if (fileNotes == null) {
            ButtonSeeNote(
                onClickSeeNote,
                isLoadingSeeNote
            )
        } else {
            // The divider above the note spans the full width, while the one below it is inset
            // 16dp on each side.
            Divider()
            Text(
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        top = 16.dp,
                        end = 8.dp,
                        bottom = 8.dp
                    )
                    .fillMaxWidth(),
                text = fileNotes,
                style = BrirotecTypography.Body2.style,
                textAlign = TextAlign.Start
            )
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
    }
}

/**
 * Download is always offered. Delete is added only when isEdit is true, and the column's spacedBy
 * places it 16dp below download.
 */
@Composable
internal fun BottomBar(
    isEdit: Boolean,
    onClickDownload: () -> Unit,
    onClickDelete: () -> Unit
) {
    Box(
        modifier = Modifier.background(Colors.white)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            BrirotecButton(
                text = stringResource(R.string.title_download),
                onClick = onClickDownload,
                backgroundColor = Colors.yellow20,
                textColor = Colors.neutral80
            )
            if (isEdit) {
                BrirotecButton(
                    text = stringResource(R.string.button_delete),
                    onClick = onClickDelete,
                    backgroundColor = Colors.red5,
                    textColor = Colors.red60
                )
            }
        }
    }
}

@Preview
@Composable
private fun TopAppBarPreview() {
    // Renders the top bar alone with a fixed title.
    SimpleTopAppBar(
        title = "Toolbar",
        onBackPressed = FilePreviewScreenTopAppBarPreviewClosure
    )
}

@Preview
@Composable
private fun BottomBarPreview() {
    // isEdit is true, so both the download and delete buttons appear.
    BottomBar(
        isEdit = true,
        FilePreviewScreenBottomBarPreviewClosure,
        FilePreviewScreenBottomBarPreviewClosure2
    )
}

@Preview
@Composable
internal fun ImageThumbnailPreview() {
    // A null thumbnail exercises the null-to-empty-string path of ImageThumbnail.
    ImageThumbnail(null)
}

@Preview
@Composable
internal fun OtherThumbnailOtherPreview() {
    OtherThumbnail("image/*")
}

@Preview
@Composable
internal fun OtherThumbnailAudioPreview() {
    OtherThumbnail("audio/*")
}

@Preview
@Composable
internal fun OtherThumbnailVideoPreview() {
    OtherThumbnail("video/*")
}

@Preview
@Composable
internal fun OtherThumbnailPdfPreview() {
    OtherThumbnail("application/pdf")
}

@Preview
@Composable
private fun FileNameAndNotePreview() {
    // A non-null note, so the note text with its dividers shows instead of the button.
    FileNameAndNote(
        "dok124.pdf",
        "POSM tidak terlihat dengan jelas ",
        FilePreviewScreenFileNameAndNotePreviewClosure,
        false
    )
}

@Preview
@Composable
private fun FileNameAndNoteNullPreview() {
    // Null notes with loading false shows the see-note button.
    FileNameAndNote("dok124.pdf", null, FilePreviewScreenFileNameAndNoteNullPreviewClosure, false)
}

@Preview
@Composable
private fun FileNameAndNoteNullLoadingPreview() {
    // Null notes with loading true shows the spinner in place of the button.
    FileNameAndNote("dok124.pdf", null, FilePreviewScreenFileNameAndNoteNullLoadingPreviewClosure, true)
}

@Preview
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
private fun FilePreviewScreenIsEditPreview() {
    // The full-screen previews differ only in the URI's extension and in isEdit, and all pass
    // notes "test" and loading false. How the extension affects the body is decided by the content
    // builder that FilePreviewScreen calls.
    FilePreviewScreen(
        Uri.parse("https://dummy.jpg#test"),
        "test",
        isEdit = true,
        false,
        onBackPressed = FilePreviewScreenFilePreviewScreenIsEditPreviewClosure,
        FilePreviewScreenFilePreviewScreenIsEditPreviewClosure2,
        FilePreviewScreenFilePreviewScreenIsEditPreviewClosure3,
        FilePreviewScreenFilePreviewScreenIsEditPreviewClosure4
    )
}

@Preview
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
private fun FilePreviewScreenIsNotEditPreview() {
    // Same inputs as the edit preview except that isEdit is false.
    FilePreviewScreen(
        Uri.parse("https://dummy.jpg#test"),
        "test",
        isEdit = false,
        false,
        onBackPressed = FilePreviewScreenFilePreviewScreenIsNotEditPreviewClosure,
        FilePreviewScreenFilePreviewScreenIsNotEditPreviewClosure2,
        FilePreviewScreenFilePreviewScreenIsNotEditPreviewClosure3,
        FilePreviewScreenFilePreviewScreenIsNotEditPreviewClosure4
    )
}

@Preview
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
private fun FilePreviewScreenIsEditPDFPreview() {
    // A PDF extension with isEdit true.
    FilePreviewScreen(
        Uri.parse("https://dummy.pdf#test"),
        "test",
        isEdit = true,
        false,
        onBackPressed = FilePreviewScreenFilePreviewScreenIsEditPDFPreviewClosure,
        FilePreviewScreenFilePreviewScreenIsEditPDFPreviewClosure2,
        FilePreviewScreenFilePreviewScreenIsEditPDFPreviewClosure3,
        FilePreviewScreenFilePreviewScreenIsEditPDFPreviewClosure4,
    )
}

@Preview
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
private fun FilePreviewScreenIsEditVideoPreview() {
    // A video extension with isEdit true.
    FilePreviewScreen(
        Uri.parse("https://dummy.mov#test"),
        "test",
        isEdit = true,
        false,
        onBackPressed = FilePreviewScreenFilePreviewScreenIsEditVideoPreviewClosure,
        FilePreviewScreenFilePreviewScreenIsEditVideoPreviewClosure2,
        FilePreviewScreenFilePreviewScreenIsEditVideoPreviewClosure3,
        FilePreviewScreenFilePreviewScreenIsEditVideoPreviewClosure4,
    )
}

@Preview
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
private fun FilePreviewScreenIsEditAudioPreview() {
    // An audio extension with isEdit true.
    FilePreviewScreen(
        Uri.parse("https://dummy.m4a#test"),
        "test",
        isEdit = true,
        false,
        onBackPressed = FilePreviewScreenFilePreviewScreenIsEditAudioPreviewClosure,
        FilePreviewScreenFilePreviewScreenIsEditAudioPreviewClosure2,
        FilePreviewScreenFilePreviewScreenIsEditAudioPreviewClosure3,
        FilePreviewScreenFilePreviewScreenIsEditAudioPreviewClosure4,
    )
}
