package com.brirotec.dynamicforms.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.brirotec.shared.commons.util.FileUtil
import com.brirotec.shared.components.component.theme.Colors
import com.brirotec.shared.components.component.theme.BrirotecTypography

@Composable
fun FilePickerMolecule(
    files: List<String>,
    baseFileUrl: String,
    authToken: String,
    thumbnail: Map<String, String>,
    filesWithNotes: Map<String, String>,
    isEnable: Boolean,
    actionIcon: Int = com.brirotec.shared.components.R.drawable.ic_close_rounded,
    checkMimeType: (file: String) -> String = {file  -> file},
    actionClicked: (String) -> Unit,
    imageClicked: (String) -> Unit = {},
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // With no files and editing disabled, a single "-" placeholder is shown instead of an
        // empty row; when enabled, an empty row remains for adding files.
        if (files.isEmpty() && isEnable.not()) {
            PickedFileScreen(
                url = "-",
                isEnable = false,
                showBottomLine = false,
                actionIcon = actionIcon
            ) {}
        } else {
            Row(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ){
                files.map {
                    Column (modifier = Modifier.width(74.dp), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {

                        // A thumbnail entry replaces the file only when its value is non-empty; a
                        // missing or empty entry falls back to the file itself, so the image check
                        // and loader below see the thumbnail path when one is given.
                        val fileUri = if(thumbnail.containsKey(it)) thumbnail[it].orEmpty().ifEmpty{ it} else it

                        // The image check runs on the resolved path, so a non-image file with an
                        // image thumbnail is drawn as an image.
                        if (FileUtil.isImage(fileUri)) {
                            PickedImageScreen(
                                url = fileUri,
                                baseFileUrl = baseFileUrl,
                                authToken = authToken,
                                isEnable = isEnable,
                                actionIcon = actionIcon,
                                imageClicked = {
                                    imageClicked(fileUri)
                                },
                                actionClicked = { actionClicked(it) })
                        } else {
                            // The default mapper returns the path unchanged, so the type checks in
                            // the card only match when the path itself contains them.
                            val mimeType = checkMimeType.invoke(fileUri)
                            PickedFileV2Card(
                                mimeType = mimeType,
                                url = fileUri,
                                baseFileUrl = baseFileUrl,
                                authToken = authToken,
                                isEnable = isEnable,
                                actionIcon = actionIcon,
                                imageClicked = { imageClicked(fileUri) },
                                actionClicked = { actionClicked(it) })
                        }

                        Text(
                            text = filesWithNotes[it].orEmpty(),
                            modifier = Modifier
                                .padding(end = 5.dp),
                            style = BrirotecTypography.Body3_V2.getStyle(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }
    }
}

@Composable
internal fun FilesScreen(
    files: State<List<String>>,
    baseFileUrl: String,
    authToken: String,
    isEnable: State<Boolean>,
    actionIcon: Int,
    actionClicked: (String) -> Unit,
    imageClicked: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (files.value.isEmpty() && isEnable.value.not()) {
            PickedFileScreen(
                url = "-",
                isEnable = false,
                showBottomLine = false,
                actionIcon = actionIcon
            ) {}
        } else {
            // Files are split by the image check: images go in one horizontal row, other files are
            // listed below as full-width lines. Either group may be absent from the map, hence the
            // safe calls.
            val mapFiles = files.value.groupBy { FileUtil.isImage(it) }

            Row(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {


                mapFiles[true]?.forEach {
                    PickedImageScreen(
                        url = it,
                        baseFileUrl = baseFileUrl,
                        authToken = authToken,
                        isEnable = isEnable.value,
                        actionIcon = actionIcon,
                        imageClicked = { imageClicked(it) },
                        actionClicked = { actionClicked(it) })
                }
            }

            mapFiles[false]?.forEach {
                PickedFileScreen(
                    url = it,
                    isEnable = isEnable.value,
                    actionClicked = {
                        actionClicked(it)
                    }, actionIcon = actionIcon
                )
            }
        }
    }
}

@Composable
private fun PickedFileScreen(
    url: String,
    isEnable: Boolean,
    showBottomLine: Boolean = true,
    actionIcon: Int,
    actionClicked: () -> Unit = {}
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 8.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = rememberAsyncImagePainter(com.brirotec.shared.components.R.drawable.ic_account_document),
                contentDescription = "file icon",
                modifier = Modifier
                    .size(20.dp)
                    .clickable(enabled = isEnable) {
                        // The file icon triggers the same action as the trailing icon, and like
                        // that icon it only responds while editing is enabled.
                        actionClicked()
                    }
                    .padding(end = 8.dp)
            )
            Text(
                modifier = Modifier
                    .weight(1f),
                text = url.split("/").last(),
                fontSize = 14.sp,
                color = Colors.gunMetal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            if (isEnable) {
                Image(
                    painter = rememberAsyncImagePainter(actionIcon),
                    contentDescription = "close file",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable {
                            actionClicked()
                        }
                )
            }
        }
        // The divider is dropped for the "-" placeholder, which stands alone.
        if (showBottomLine) Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Colors.greyBright)
        )
    }
}

@Composable
private fun PickedFileV2Card(
    mimeType: String,
    url: String,
    baseFileUrl: String,
    authToken: String,
    isEnable: Boolean,
    actionIcon: Int,
    imageClicked: () -> Unit = {},
    actionClicked: () -> Unit = {},
) {
    // The 74dp box leaves room above and to the right of the 64dp thumbnail, which sits
    // bottom-start, so the 20dp action icon at top-end overlaps only its corner.
    Box(modifier = Modifier.size(74.dp), contentAlignment = Alignment.TopStart) {
        AsyncImage(
            model = when {
                // Substring checks match any video or audio subtype; PDF needs an exact match, and
                // any other type falls through to loading the URL itself as an image.
                mimeType.contains("video/") -> {
                    com.brirotec.shared.components.R.drawable.ic_doc_video
                }

                mimeType.contains("audio/") -> {
                    com.brirotec.shared.components.R.drawable.ic_doc_audio
                }

                mimeType == "application/pdf" -> {
                    com.brirotec.shared.components.R.drawable.ic_doc_pdf
                }

                else -> {
                    fileServiceLoader(url, baseFileUrl, authToken)
                }
            },
            contentDescription = url,
            modifier = Modifier.clip(RoundedCornerShape(8.dp)).size(64.dp)
                .align(Alignment.BottomStart).background(Colors.neutral5)
                .padding(16.dp).clickable { imageClicked() }
        )

        if (isEnable)
            AsyncImage(
                model = actionIcon,
                contentDescription = "close image",
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.TopEnd)
                    .clickable {
                        actionClicked()
                    }
            )
    }
}


@Composable
private fun PickedImageScreen(
    url: String,
    baseFileUrl: String,
    authToken: String,
    isEnable: Boolean,
    actionIcon: Int,
    imageClicked: () -> Unit = {},
    actionClicked: () -> Unit = {},
) {
    Box(modifier = Modifier.size(74.dp), contentAlignment = Alignment.TopStart) {
        AsyncImage(
            model = fileServiceLoader(url, baseFileUrl, authToken),
            contentDescription = url,
            modifier = Modifier.clip(RoundedCornerShape(8.dp)).size(64.dp)
                .align(Alignment.BottomStart).clickable { imageClicked() }
        )

        if (isEnable)
            AsyncImage(
                model = actionIcon,
                contentDescription = "close image",
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.TopEnd)
                    .clickable {
                        actionClicked()
                    }
            )
    }
}

@Composable
fun fileServiceLoader(
    url: String,
    baseFileUrl: String,
    authToken: String
): ImageRequest {
    // Reading LocalContext is why this builder must be called from composition.
    val context = LocalContext.current
    val isFromServer = isUnderBaseUrl(url, baseFileUrl)
    // The auth header is only attached for files served from the file service
    return if (FileUtil.isFileExistsFromServer(url) && isFromServer) {
        ImageRequest.Builder(context)
            .data(url)
            .addHeader("Authorization", "Bearer $authToken")
            .build()
    } else {
        ImageRequest.Builder(context).data(url).build()
    }
}

private fun isUnderBaseUrl(url: String, baseFileUrl: String): Boolean {
    if (!url.startsWith(baseFileUrl)) return false
    // An empty base or one ending in "/" already ends on a boundary, and an exact match has no
    // next character to check; these return early so the index below is never read past the end of
    // the string.
    if (baseFileUrl.isEmpty() || baseFileUrl.endsWith("/") || url.length == baseFileUrl.length) return true
    return url[baseFileUrl.length] in "/?#"
}
