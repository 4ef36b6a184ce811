/*
 * Builds the screen where picked files are previewed, described and uploaded: a large preview of
 * the selected item, its name, a description field, a horizontal strip of thumbnails and an upload
 * button. Everything shown is read from the State<UploadFilePreviewState> passed in, and every
 * user action goes back out through a callback. The screen itself keeps nothing between
 * compositions except the focus manager it reads. The thumbnail composables below draw finished,
 * in-progress and failed items as 64 dp rounded tiles, and getModel turns a preview value into
 * something AsyncImage can load.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecButton
import com.brirotec.app.presentation.component.atom.BrirotecEditText
import com.brirotec.app.presentation.component.atom.StaffincProgressBar
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.utils.noRippleClickable
import com.brirotec.app.presentation.widget.fileServiceLoader

/**
 * Stateless screen: the caller owns UploadFilePreviewState and must update it in answer to the
 * callbacks, or the fields and thumbnails will not change.
 */
@Composable
fun UploadFilePreviewScreen(
    state: State<UploadFilePreviewState>,
    onBackPressed: () -> Unit,
    uploadAction: () -> Unit,
    retryAction: (ImagePreviewModel) -> Unit,
    selectItemAction: (ImagePreviewModel) -> Unit,
    descriptionOnChangeValue: (String, ImagePreviewModel) -> Unit,
) {
    val value = state.value
    // When nothing is selected the first list item is shown. An empty list leaves this null, so
    // the preview gets getModel(null), which is the corrupt-file icon, and the name and
    // description show as empty text.
    val selectedImage = value.selectedImage ?: value.imageList.firstOrNull()
    // Editing and uploading are blocked only when both parts hold: the overall state is Uploading
    // and sumUploading is non-zero. For example, Uploading with sumUploading 0 leaves the field
    // and button enabled.
    val isUploadingProgress =
        value.sumUploading != 0 && value.uploadState is ImagePreviewModel.UploadState.Uploading

    Scaffold(topBar = {
        SimpleTopAppBar(
            onBackPressed = onBackPressed,
            title = "Upload",
        )
    }) { paddingValues ->
        Column(modifier = Modifier.background(color = Colors.white)) {
            // The model is computed once so the padding check below sees the same value AsyncImage
            // loads. A drawable id (Int) is inset 100 dp on every side instead of filling the
            // width, while a loaded file has no inset.
            val model = getModel(selectedImage?.previewImage)
            // weight(1f) gives the preview all the height left over after the divider, name,
            // field, strip and button are measured.
            AsyncImage(
                model = model,
                contentDescription = "preview",
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(color = Colors.neutral5)
                    .padding(if (model is Int) 100.dp else 0.dp)
            )

            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = Colors.neutral10,
                thickness = 1.dp
            )

            Text(
                text = selectedImage?.name.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Divider(color = Colors.neutral10, thickness = 1.dp)

            // Read during composition and handed to the thumbnail strip's content together with
            // the selection callback.
            val focusManager = LocalFocusManager.current

            // Shows the selected item's description. The change handler is built from
            // selectedImage, the current state value and descriptionOnChangeValue, so an edit is
            // reported together with an item.
            BrirotecEditText(
                hint = "Keterangan... (opsional)",
                enabled = !isUploadingProgress,
                maxLines = 200,
                showCounter = true,
                value = selectedImage?.description.orEmpty(),
                onValueChange = UploadFilePreviewScreenUploadFilePreviewScreenClosure2x1x1(
                    selectedImage,
                    value,
                    descriptionOnChangeValue
                )
            )

            LazyRow(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                content = UploadFilePreviewScreenUploadFilePreviewScreenClosure2x1x2(
                    value,
                    selectedImage,
                    retryAction,
                    focusManager,
                    selectItemAction
                )
            )

            // uploadAction takes no arguments, so which items are sent is decided entirely by the
            // caller's state.
            BrirotecButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = "Upload",
                enabled = !isUploadingProgress,
                onClick = uploadAction
            )
        }
    }
}

// Remote paths go through the file loader, drawable ids pass through, anything else shows the corrupt-file icon.
@Composable
internal fun getModel(any: Any?): Any? =
    when (any) {
        is String -> fileServiceLoader(any)
        is Int -> any
        else -> R.drawable.ic_file_currupt
    }

/**
 * Thumbnail for a finished item. Clipping comes before border and background so both follow the 8
 * dp rounded corners. The click modifier comes before the last padding, so the whole 64 dp tile
 * reacts to taps while a drawable-id model is drawn 16 dp inside it.
 */
@Composable
internal fun ItemImageUploaded(
    model: Any?,
    isSelected: Boolean,
    itemClickAction: () -> Unit
) {
    AsyncImage(
        model = model,
        contentDescription = "sample",
        modifier = Modifier
            .padding(
                end = 8.dp
            )
            .size(64.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = if (isSelected) 2.dp else 0.dp,
                color = Colors.blue50,
                shape = RoundedCornerShape(8.dp)
            )
            .background(
                color = Colors.neutral5
            )
            .noRippleClickable { itemClickAction() }
            .padding(
                if (model is Int) 16.dp else 0.dp
            )
    )
}

/**
 * Tile shown while an item uploads: a progress bar padded 16 dp from the top-left corner. It uses
 * the same 2 dp selected border and tap handling as the finished thumbnail, so an uploading item
 * can still be selected.
 */
@Composable
internal fun ItemImageUploading(
    isSelected: Boolean,
    itemClickAction: () -> Unit
) {
    Box(
        modifier = Modifier
            .padding(
                end = 8.dp
            )
            .size(64.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = Colors.neutral40
            )
            .border(
                width = if (isSelected) 2.dp else 0.dp,
                color = Colors.blue50,
                shape = RoundedCornerShape(8.dp)
            )
            .noRippleClickable { itemClickAction() },
        contentAlignment = Alignment.TopStart
    ) {
        StaffincProgressBar(modifier = Modifier.padding(16.dp))
    }
}

/**
 * Tile for a failed item. It has no selection flag, so it never shows the blue border. A tap calls
 * onClickRetry instead of selecting, and it uses clickable with the default ripple, unlike the
 * other tiles.
 */
@Composable
internal fun ItemImageUploadError(onClickRetry: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(
                end = 8.dp
            )
            .size(64.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = Colors.red5
            )
            .border(
                width = 1.dp,
                color = Colors.red60,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable {
                onClickRetry()
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The refresh icon is a drawable id loaded through the same async painter used for images.
        Image(
            painter = rememberAsyncImagePainter(R.drawable.ic_refresh_red),
            contentDescription = "retry",
            modifier = Modifier.size(20.dp)
        )
        Text(
            text = stringResource(R.string.text_retry),
            modifier = Modifier.padding(top = 6.dp),
            maxLines = 1,
            style = BrirotecTypography.Title5.style.copy(color = Colors.red60)
        )
    }
}
