/*
 * Provides a form widget that lets the user attach several files, lists them in a Compose area
 * inside a classic view layout, and reports them back to the form. The list of paths in `files` is
 * the source of truth; each change is copied into `fileStateFlow`, which the composition collects
 * to redraw the tiles and decide whether the picker button is shown. Notes and thumbnails are kept
 * in side maps keyed by path, and `isEnable` and `maxItems` are further flows the composition
 * reads. In the V1 layout, image files go in a scrolling row and other files in a list below it;
 * in the V2 layout, each file is a tile with a caption. Image requests get a bearer header only
 * when the path is under the given base URL and the shared file utility reports it as a server
 * file.
 */
package com.brirotec.dynamicforms.widget

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.brirotec.dynamicforms.databinding.WidgetBrirotecMultiFileV2Binding
import com.brirotec.dynamicforms.viewholder.form.FileViewHolderV2Model
import com.brirotec.shared.commons.extensions.setRequired
import com.brirotec.shared.commons.util.FileUtil
import com.brirotec.shared.components.R
import com.brirotec.shared.components.extensions.setVisible
import com.brirotec.shared.drivers.preferences.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import android.widget.RelativeLayout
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
import com.brirotec.shared.components.component.theme.Colors
import com.brirotec.shared.components.component.theme.BrirotecTypography

@Suppress("unused")
open class BrirotecMultiFile(context: Context, val attrs: AttributeSet) :
    RelativeLayout(context, attrs) {
    /**
     * `V1` is a singleton, but each `V2()` is a new instance, so the class only tests `==
     * ViewVersion.V1` and treats any other value as V2.
     */
    companion object {
        sealed class ViewVersion {
            object V1 : ViewVersion()
            open class V2 : ViewVersion()
        }

        /**
         * Only "v2.1" maps to V2; "v2.0", unknown strings and empty strings all map to V1.
         */
        fun String.toViewVersion() = when (this) {
            "v2.0" -> ViewVersion.V1
            "v2.1" -> ViewVersion.V2()
            else -> ViewVersion.V1
        }
    }

    /**
     * Inflating with attachToParent set to true adds the layout as this view's child, so the
     * binding's views are on screen as soon as the widget is constructed.
     */
    private val viewBinding =
        WidgetBrirotecMultiFileV2Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Description text shown below the title
     */
    var desc: String? = null
        set(value) {
            // The view is hidden only for null, so an empty string still leaves the description
            // view visible. The colour is chosen from `version` when the setter runs, so set
            // `version` before `desc` or the text keeps the other version's colour.
            field = value
            viewBinding.tvDesc.isGone = value == null
            viewBinding.tvDesc.text = value
            viewBinding.tvDesc.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (version == ViewVersion.V1) R.color.neutral80 else R.color.neutral40
                )
            )
        }

    var extraType: Array<String>? = null

    /**
     * Contains field file help msg
     */
    var help: String? = null
        set(value) {
            // As with `desc`, a null value hides the help view, but an empty one does not.
            // `resetError` later uses a null-or-empty test.
            field = value
            viewBinding.tvHelp.isGone = value == null
            viewBinding.tvHelp.text = value
            viewBinding.tvHelp.setTextColor(helpColor(version))
        }

    private fun helpColor(version: ViewVersion) = ContextCompat.getColor(
        context, if (version == ViewVersion.V1) R.color.cool_grey else R.color.neutral40
    )

    /**
     * Contains field required
     */
    var isRequired: Boolean = false
        set(value) {
            // Storing the field first matters because `setRequired()` reads `isRequired` to mark
            // the title.
            field = value
            setRequired()
        }

    var onActionClicked: ((String) -> Unit)? = null

    var onFileDeleted: (() -> Unit)? = null

    var onPickFile: () -> Unit = BrirotecMultiFileOnPickFileClosure

    var onFileClicked: (String) -> Unit = BrirotecMultiFileOnFileClickedClosure

    /**
     * Mutable backing list for the attached paths. It is never handed out directly;
     * `setFilesStateFlow` publishes a copy of it.
     */
    private var files: MutableList<String> = mutableListOf()

    /**
     * Version of view
     */
    var version: ViewVersion = ViewVersion.V1

    /**
     * This block runs before `actionIcon` and the state flows below are initialised. `init()` only
     * stores the composition lambda, which reads those properties later, when it is composed.
     */
    init {
        init()
    }

    /**
     *  Action icon id
     */
    var actionIcon: Int = R.drawable.ic_close_rounded

    /**
     * Maps a file path to its thumbnail path, for files added with a thumbnail. Entries are
     * changed inside the existing map instead of by assigning a new value.
     */
    private val thumbnailStateFlow = MutableStateFlow(mutableMapOf<String, String>())

    private val fileStateFlow = MutableStateFlow(listOf<String>())
    /**
     * A snapshot-state map, so adding a note recomposes the V2 captions directly, without going
     * through a flow.
     */
    private val filesWithNotes = mutableStateMapOf<String, String>()
    private val isEnable = MutableStateFlow(true)

    /**
     * Picker button stays visible only while the file count is below this value. With the default
     * of 1, adding one file hides the button.
     */
    val maxItems = MutableStateFlow(1)


    var title: String
        get() = viewBinding.tvTitle.text.toString()
        set(value) {
            // An empty title hides the view but keeps its old text, so the getter can still return
            // that earlier title.
            if (value.isEmpty()) {
                viewBinding.tvTitle.setVisible(false)
            } else {
                viewBinding.tvTitle.setVisible(true)
                viewBinding.tvTitle.setText(value)
                // The required marker is applied again after `setText`, because the new text
                // replaces the marker set by the `isRequired` setter.
                if (isRequired) {
                    viewBinding.tvTitle.setRequired()
                }
            }
        }

    var buttonTitle: String
        get() = viewBinding.btnPicker.text.toString()
        set(value) {
            // An empty title falls back to the default upload-file label.
            viewBinding.btnPicker.text = value.ifEmpty {
                context.getString(R.string.text_upload_file)
            }
        }
    val filesCount: Int
        get() = files.size

    private fun setRequired() {
        viewBinding.tvTitle.setRequired(isRequired = isRequired)
    }

    /**
     * Restores the help text and colour after an error. It hides the view for both null and empty
     * help.
     */
    private fun resetError() {
        viewBinding.tvHelp.text = help
        viewBinding.tvHelp.setVisible(!help.isNullOrEmpty())
        viewBinding.tvHelp.setTextColor(helpColor(version))
    }

    /**
     * Reads the XML attributes, then builds the Compose content and wires the picker button. The
     * title and button text are written straight to their views, so the title's required-marker
     * logic only runs later through `isRequired`.
     */
    private fun init() {
        val styledAttr = context.theme
            .obtainStyledAttributes(attrs, R.styleable.BrirotecFile, 0, 0)

        styledAttr.getString(R.styleable.BrirotecFile_fileTextTitle)?.let { viewBinding.tvTitle.text = it }
        styledAttr.getString(R.styleable.BrirotecFile_fileTextDesc)?.let { desc = it }
        styledAttr.getString(R.styleable.BrirotecFile_buttonTitle)?.let { viewBinding.btnPicker.text = it }
        // `isRequired` is set after the title text is assigned, so its setter marks the title that
        // was just read from XML.
        isRequired = styledAttr.getBoolean(R.styleable.BrirotecFile_fileIsRequired, false)
        styledAttr.getString(R.styleable.BrirotecFile_fileHelp)?.let { help = it }

        // This lambda runs again whenever one of the four collected flows changes, so the button
        // visibility and the chosen layout follow the current state.
        viewBinding.composeView.setContent {
            val baseUrl = "https://storage.example/"
            val fileUrl = fileStateFlow.collectAsState()
            val thumbnailUrl = thumbnailStateFlow.collectAsState()
            val enable = isEnable.collectAsState()
            val maxFiles = maxItems.collectAsState()
            // Token is read from preferences on every recomposition and sent only with requests
            // that `fileServiceLoader` treats as server files.
            val authToken = SharedPreferences(context).getAuthToken()
            // The button is shown only while below the limit and enabled, e.g. 2 files with
            // maxItems 3 and enabled gives true, and 3 files gives false. This button is the only
            // limit on the count; `addFile` does not check it.
            viewBinding.btnPicker.setVisible(fileUrl.value.size < maxFiles.value && enable.value)
            // `version` is not a flow, so changing it after the first composition takes effect
            // only when another collected value triggers a recomposition.
            if (version == ViewVersion.V1) {
                FilesScreen(
                    files = fileUrl,
                    baseFileUrl = baseUrl,
                    authToken = authToken,
                    isEnable = enable,
                    actionIcon = actionIcon,
                    actionClicked = { file -> removeFile(file) },
                    imageClicked = { file -> onFileClicked(file) }
                )
            } else {
                FilePickerMolecule(
                    files = fileUrl.value,
                    baseFileUrl = baseUrl,
                    authToken = authToken,
                    thumbnail = thumbnailUrl.value,
                    filesWithNotes = filesWithNotes,
                    isEnable = enable.value,
                    actionIcon = actionIcon,
                    checkMimeType = { path -> FileUtil.mimeType(context, Uri.parse(path)).orEmpty() },
                    actionClicked = BrirotecMultiFileInitClosure2x4(this@BrirotecMultiFile),
                    imageClicked = BrirotecMultiFileInitClosure2x5(this@BrirotecMultiFile)
                )
            }
        }

        viewBinding.btnPicker.setOnClickListener {
            // Any earlier error is cleared before the picker opens, so the error does not stay on
            // screen while the user is picking a file.
            resetError()
            onPickFile()
        }
    }

    /***
     * @return true when the field is not required or has at least one file
     */
    fun isFill(): Boolean {
        // Only a required field can fail. For an empty required field, the button gets focus and
        // the empty-field error is shown before false is returned. An optional field returns true
        // and leaves the view unchanged.
        return if (isRequired) {
            if (files.isEmpty()) {
                viewBinding.btnPicker.requestFocus()
                setError(context.getString(R.string.text_field_can_not_empty))
            }
            files.isNotEmpty()
        } else true
    }

    /**
     * @param message error message shown in red, or null to reset to the help text
     */
    fun setError(message: String?) {
        // A null message restores the help text rather than leaving the help view empty.
        if (message == null) resetError()
        else {
            viewBinding.tvHelp.setVisible(true)
            viewBinding.tvHelp.text = message
            viewBinding.tvHelp.setTextColor(ContextCompat.getColor(context, R.color.reddish))
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // The value goes only to `isEnable`, which the composition reads to hide the picker button
        // and each file's action icon and to show the "-" placeholder when there are no files.
        isEnable.value = enabled
    }

    fun setTitleView(isEnabled: Boolean) {
        // Enabled gives a bold gun_metal title; disabled gives a normal cool_grey one.
        val color = if (isEnabled) R.color.gun_metal else R.color.cool_grey
        val style = if (isEnabled) Typeface.BOLD else Typeface.NORMAL
        viewBinding.tvTitle.setTypeface(null, style)
        viewBinding.tvTitle.setTextColor(ContextCompat.getColor(viewBinding.tvTitle.context, color))
    }

    fun removeFile(value: String) {
        // Only the first matching path is removed from the list. The thumbnail entry is dropped
        // first, and `onFileDeleted` runs after the new list has been published.
        if (thumbnailStateFlow.value.contains(value))
            thumbnailStateFlow.value.remove(value)
        files.remove(value)
        setFilesStateFlow(files)
        onFileDeleted?.invoke()
    }

    /**
     * Add file to multi file view
     */
    fun addFile(newFile: String) {
        // Duplicates are accepted; the new list is published right away so the composition adds
        // the tile.
        files.add(newFile)
        setFilesStateFlow(files)
    }

    /**
     * Add file to multi file view
     *  @param thumbnail thumbnail of the file to import
     */
    fun addFileWithNote(filePath: String, note: String?, thumbnail: String? = null) {
        // The thumbnail is stored before the list is published, so the first composition that
        // shows this file already uses its thumbnail.
        if (thumbnail != null) {
            thumbnailStateFlow.value[filePath] = thumbnail
        }
        files.add(filePath)
        // Without a note, the caption falls back to the file name from `FileUtil`, or to "" when
        // no name is found.
        filesWithNotes[filePath] = note ?: FileUtil.fileName(
            context,
            Uri.parse(filePath)
        ).orEmpty()
        setFilesStateFlow(files)
    }

    private fun setFilesStateFlow(files: List<String>) {
        // Publishes a copy, so later in-place changes to `files` never alter the list the
        // composition already holds.
        fileStateFlow.value = files.toMutableList()
    }

    /**
     * Set files to show
     */
    fun setFiles(files: List<String>) {
        // Copies the caller's list so that later `addFile` and `removeFile` calls do not change
        // it.
        this.files = files.toMutableList()
        setFilesStateFlow(files)
    }

    /**
     * @return current files, or null when there are none
     */
    fun getFiles(): List<String>? {
        // Reads the published list, not the backing list; an empty list becomes null.
        return fileStateFlow.value.ifEmpty { null }
    }

    /**
     * @return current files with their notes and thumbnails, or null when there are none
     */
    fun getFilesV2Model(): List<FileViewHolderV2Model>? {
        return fileStateFlow.value.ifEmpty { null }
            ?.map {
                FileViewHolderV2Model(
                    path = it,
                    note = filesWithNotes[it].orEmpty(),
                    thumbnail = thumbnailStateFlow.value[it] ?: it
                )
            }
    }


}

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
        // When there are no files and the field is disabled, a single "-" row is drawn instead of
        // an empty area. It has no action icon and no divider.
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
                // `it` is the stored path and `fileUri` is what is displayed. Removal and the
                // caption use `it`, while the click handlers receive `fileUri`.
                files.map {
                    Column (modifier = Modifier.width(74.dp), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {

                        // A thumbnail is used only if it exists and is non-empty; an empty
                        // thumbnail falls back to the path.
                        val fileUri = if(thumbnail.containsKey(it)) thumbnail[it].orEmpty().ifEmpty{ it} else it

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
            // Splits paths by `FileUtil.isImage`: the true group goes in the scrolling row and the
            // false group is stacked below it. The order inside each group follows the input list.
            val mapFiles = files.value.groupBy { FileUtil.isImage(it) }

            Row(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {


                // A missing group yields null, so a list with only documents draws an empty row
                // and then the document rows.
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
            // The trailing action icon is drawn only while enabled, so a disabled field cannot
            // remove files from this row.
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
    // Tile layout: a 64dp preview sits at the bottom-start of a 74dp box, which leaves room for
    // the 20dp action icon at the top-end corner.
    Box(modifier = Modifier.size(74.dp), contentAlignment = Alignment.TopStart) {
        AsyncImage(
            model = when {
                // Matches by substring, e.g. "video/mp4" picks the video icon. PDF needs an exact
                // match, and any other type, including "", loads the file itself through
                // `fileServiceLoader`.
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
    // Same 74dp box and corner icon as the document card, but the image is always loaded from the
    // path and has no padding or background.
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
    val context = LocalContext.current
    // Both checks must pass before the token is sent: the base-URL boundary test and `FileUtil`'s
    // server-file test.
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

/**
 * Checks that `url` starts with `baseFileUrl` and that the match ends at a path boundary. With
 * base "docs", "docs/x.png" passes and "docsx.png" fails.
 */
private fun isUnderBaseUrl(url: String, baseFileUrl: String): Boolean {
    if (!url.startsWith(baseFileUrl)) return false
    // An empty base, a base ending in "/" or an exact match needs no boundary check. An empty base
    // therefore accepts every URL.
    if (baseFileUrl.isEmpty() || baseFileUrl.endsWith("/") || url.length == baseFileUrl.length) return true
    // The character right after the base must be "/", "?" or "#". For example, "docs?id=1" passes
    // and "docs2/x" fails.
    return url[baseFileUrl.length] in "/?#"
}
