/*
 * Renders a form section for attaching files: an optional title, then either an upload button or
 * the picked-file list, then an optional grey hint. The caller owns all state; it passes the file
 * strings, thumbnails and notes and receives clicks and removals through callbacks. Which control
 * appears depends only on how many files exist compared with maxFile.
 */
package com.brirotec.app.presentation.component.molecule

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.presentation.component.atom.BrirotecButton
import com.brirotec.app.presentation.component.atom.TitleField
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.Dimens
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.widget.FilePickerMolecule

/**
 * Null files, thumbnail and filesWithNotes are treated as empty, so a null files list counts as
 * zero files.
 */
@Composable
fun StaffincUploadFile(
    modifier: Modifier = Modifier,
    title: String?,
    buttonTitle: String,
    iconButton: Int,
    iconButtonTintColor: Color,
    isRequired: Boolean = false,
    isEnable: Boolean = false,
    info: String = "",
    buttonColor: Color,
    maxFile: Int,
    onButtonClick: () -> Unit,
    onRemoveFile: (String) -> Unit,
    files: List<String>?,
    thumbnail: Map<String, String>?,
    filesWithNotes: Map<String, String>?,
) {
    // The context is read here during composition because the getMime lambda below runs later,
    // outside a composable scope, where LocalContext cannot be read.
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title drops only the title row; the spacer below is still added.
        title?.let {
            TitleField(
                it,
                isRequired,
            )
        }
        // For example, with maxFile 3, null or two files show the button, while three or more
        // files show the list.
        Spacer(Modifier.height(Dimens.Spacing.MEDIUM))
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.Spacing.MEDIUM),
            contentAlignment = Alignment.TopStart,
        ) {
            // Show the upload button until the file limit is reached, then the file list
            if (maxFile > (files?.size ?: 0)) {
                // isEnable defaults to false, so the button stays disabled unless the caller
                // passes true.
                BrirotecButton(
                    text = buttonTitle,
                    enabled = isEnable,
                    backgroundColor = buttonColor,
                    iconRes = iconButton,
                    iconTint = iconButtonTintColor,
                    onClick = onButtonClick
                )
            } else {
                // The list is always enabled, whatever isEnable is. Each file string is parsed as
                // a Uri to look up its MIME type, and a null type becomes an empty string. The
                // removal lambda is remembered per onRemoveFile, so it is recreated only when that
                // callback changes.
                FilePickerMolecule(
                    files = files.orEmpty(),
                    thumbnails = thumbnail.orEmpty(),
                    notes = filesWithNotes.orEmpty(),
                    isEnable = true,
                    getMime = { fileName ->
                        val uri = Uri.parse(fileName)
                        FileUtil.mimeType(context, uri).orEmpty()
                    },
                    onRemoveClicked = remember(onRemoveFile) { { onRemoveFile(it) } }
                )
            }
        }
        // With the default empty info, no hint row is drawn.
        if (info.isNotEmpty()) {
            Text(
                text = info,
                modifier =
                    Modifier.padding(
                        start = Dimens.Spacing.MEDIUM,
                        top = Dimens.Spacing.EXTRA_SMALL,
                        end = Dimens.Spacing.MEDIUM,
                        bottom = Dimens.Spacing.EXTRA_SMALL,
                    ),
                color = Colors.grey,
                style = BrirotecTypography.Body3.style,
            )
        }
    }
}
