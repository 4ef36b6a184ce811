/*
 * Provides a form widget for attaching one or more files: a picker button, title, description and
 * help or error text from the inflated binding, plus a Compose list of the chosen files. Selected
 * paths live in the mutable `files` list, and every change copies it into `fileStateFlow`, which
 * the Compose content collects together with thumbnails, the enabled flag and `maxItems`. The host
 * supplies `onPickFile`, then reports results through `addFile`, `addFileWithNote` or `setFiles`.
 * `isFill` and `setError` drive validation through the help text, and `version` chooses between
 * two list layouts.
 */
package com.brirotec.app.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.core.content.ContextCompat
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.view.setRequired
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.databinding.WidgetBrirotecMultiFileBinding
import kotlinx.coroutines.flow.MutableStateFlow

@Deprecated("duplicate with :dynamicforms")
@SuppressLint("SetTextI18n")
open class BrirotecMultiFile(context: Context, val attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout becomes this RelativeLayout's child; it is
     * initialized before the init block, which relies on it.
     */
    private val viewBinding: WidgetBrirotecMultiFileBinding =
        WidgetBrirotecMultiFileBinding.inflate(LayoutInflater.from(context), this, true)

    var onPickFile: () -> Unit = BrirotecMultiFileOnPickFileClosure

    var onFileClicked: (String) -> Unit = BrirotecMultiFileOnFileClickedClosure

    private var files: MutableList<String> = mutableListOf()

    /**
     * Read when desc or help is assigned and on every composition: V1 selects FilesScreen and the
     * older colors, any V2 instance selects FilePickerMolecule. Changing it later does not recolor
     * text that is already set.
     */
    var version: ViewVersion = ViewVersion.V1

    var desc: String? = null
        set(value) {
            field = value
            // Null hides the description; any non-null value, even an empty one, shows it.
            viewBinding.tvDesc.visibility = value?.let { View.VISIBLE } ?: View.GONE
            viewBinding.tvDesc.text = value
            viewBinding.tvDesc.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (version == ViewVersion.V1) R.color.neutral80
                    else R.color.neutral40
                )
            )
        }
    var help: String? = null
        set(value) {
            field = value
            viewBinding.tvHelp.visibility = value?.let { View.VISIBLE } ?: View.GONE
            viewBinding.tvHelp.text = value
            viewBinding.tvHelp.setTextColor(helpColor(version))
        }

    var isRequired: Boolean = false
        set(value) {
            field = value
            setRequired()
        }

    var onActionClicked: ((String) -> Unit)? = null

    var extraType: Array<String>? = null

    /**
     * init() runs before the properties declared below are assigned, so it may touch them only
     * inside lambdas that run after construction.
     */
    init {
        init()
    }

    var actionIcon = R.drawable.ic_close_rounded

    /**
     * Thumbnails keyed by file path. The map is mutated in place, which emits nothing;
     * recomposition comes from the fileStateFlow update that follows each change.
     */
    private val thumbnailStateFlow: MutableStateFlow<MutableMap<String, String>> = MutableStateFlow(mutableMapOf())

    private val fileStateFlow: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())

    /**
     * Notes keyed by file path in a Compose snapshot map, so FilePickerMolecule recomposes when an
     * entry changes.
     */
    private val filesWithNotes = mutableStateMapOf<String, String>()

    private val isEnable: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * The picker button shows only while the file count is below this value; with the default of
     * 1, it hides once the first file is added.
     */
    val maxItems : MutableStateFlow<Int> = MutableStateFlow(1)

    /**
     * Init layout on xml
     */
    @SuppressLint("ResourceAsColor")
    private fun init() {
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.BrirotecFile, 0, 0
        )

        // attribute indices inside R.styleable.BrirotecFile
        val beamTitle = attributes.getString(4)
        beamTitle?.let { viewBinding.tvTitle.text = it }

        val desc = attributes.getString(3)
        desc?.let { this.desc = it }

        val title = attributes.getString(0)
        title?.let { viewBinding.btnPicker.text = it }

        // Assigning through the setter also applies the required marker to the title.
        isRequired = attributes.getBoolean(2, false)

        attributes.getString(1)?.let { help = it }

        viewBinding.composeView.setContent {
            val fileState = fileStateFlow.collectAsState()
            val thumbnailState = thumbnailStateFlow.collectAsState()

            val enableState = isEnable.collectAsState()

            val maxItems = maxItems.collectAsState()

            // Recomputed on each composition, for example 2 files with maxItems 3 and enabled
            // keeps the button, while 3 files or a disabled widget hides it.
            viewBinding.btnPicker.setVisible(fileState.value.size < maxItems.value && enableState.value)
            if (version == ViewVersion.V1) {
                // keep using list v1
                FilesScreen(
                    files = fileState,
                    actionIcon = actionIcon,
                    enabled = enableState,
                    onActionClicked = this::removeFile,
                    onFileClicked = {
                        onFileClicked.invoke(it)
                    }
                )
            } else {
                FilePickerMolecule(
                    files = fileState.value,
                    thumbnails = thumbnailState.value,
                    notes = filesWithNotes,
                    isEnable = enableState.value,
                    actionIcon = actionIcon,
                    onFileClicked = {
                        onFileClicked.invoke(it)
                    },
                    getMime = {
                        val uri = Uri.parse(it)
                        FileUtil.mimeType(context, uri) ?: ""
                    },
                    onRemoveClicked = {
                        if (onActionClicked != null) {
                            onActionClicked?.invoke(it)
                        } else {
                            removeFile(it)
                        }
                    }
                )
            }
        }

        viewBinding.btnPicker.setOnClickListener {
            // Clears any shown error before the host opens its picker.
            resetError()
            onPickFile.invoke()
        }
    }

    /**
     * Setup star on title
     */
    private fun setRequired() {
        viewBinding.tvTitle.setRequired(isRequired = isRequired)
    }

    /**
     * Reset error to default
     */
    private fun resetError() {
        viewBinding.tvHelp.text = help
        viewBinding.tvHelp.setVisible(help.orEmpty().isNotEmpty())
        viewBinding.tvHelp.setTextColor(helpColor(version))
    }

    private fun helpColor(version: ViewVersion) =
        ContextCompat.getColor(
            context,
            if (version == ViewVersion.V1) R.color.cool_grey
            else R.color.neutral40
        )

    /**
     * Check is need to filled or not
     */
    fun isFill(): Boolean {
        // Only a required widget can fail: with no files it focuses the picker and shows the
        // empty-field error in the help slot.
        if (isRequired) {
            if (files.isEmpty()) {
                viewBinding.btnPicker.requestFocus()
                setError(context.getString(R.string.text_field_can_not_empty))
            }

            return files.isNotEmpty()
        }

        return true
    }

    /**
     * Set custom error message
     */
    fun setError(message: String?) {
        // Null restores the normal help text instead of showing an error.
        if (message == null) {
            resetError()
        } else {
            viewBinding.tvHelp.setVisible(true)
            viewBinding.tvHelp.text = message
            viewBinding.tvHelp.setTextColor(ContextCompat.getColor(context, R.color.reddish))
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Stored in a flow, so the composition hides the picker and passes the disabled flag to
        // the list.
        isEnable.value = enabled
    }

    fun setTitleView(isEnabled: Boolean) {
        val colorRes = if (isEnabled) R.color.gun_metal else R.color.cool_grey

        viewBinding.tvTitle.apply {
            setTypeface(null, if (isEnabled) Typeface.BOLD else Typeface.NORMAL)
            setTextColor(ContextCompat.getColor(this.context, colorRes))
        }
    }

    fun removeFile(value: String) {
        // The thumbnail entry is dropped before the list update so the recomposition no longer
        // finds it.
        if (thumbnailStateFlow.value.containsKey(value)) {
            thumbnailStateFlow.value.remove(value)
        }
        // MutableList.remove drops only the first matching path if the same path was added twice.
        files.remove(value)
        setFilesStateFlow(files)
    }

    fun addFile(newFile: String) {
        files.add(newFile)
        setFilesStateFlow(files)
    }

    @Suppress("unused")
    fun addFileWithNote(filePath: String, note: String?, thumbnail: String? = null) {
        thumbnail?.let {
            thumbnailStateFlow.value[filePath] = thumbnail
        }
        files.add(filePath)
        // Without a note the file name resolved from the URI is used, and an empty string if that
        // is null.
        filesWithNotes[filePath] = note ?: FileUtil.fileName(context, Uri.parse(filePath)) ?: ""
        // disini set flow

        setFilesStateFlow(files)
    }

    private fun setFilesStateFlow(files: List<String>) {
        // A fresh copy is required because MutableStateFlow skips values equal to the current one;
        // reassigning the mutated list itself would not trigger recomposition.
        this.fileStateFlow.value = files.toMutableList()
    }

    companion object {
        /**
         * Only "v2.1" yields a V2 instance; "v2.0" and any other string map to V1.
         */
        fun String.toViewVersion(): ViewVersion {
            return when (this) {
                "v2.0" -> ViewVersion.V1
                "v2.1" -> ViewVersion.V2()
                else -> ViewVersion.V1
            }
        }

        sealed class ViewVersion {
            object V1 : ViewVersion()
            open class V2: ViewVersion()
        }
    }

    fun setFiles(files: List<String>) {
        // Copied so later adds and removes do not mutate the caller's list.
        this.files = files.toMutableList()
        setFilesStateFlow(files)
    }

    /**
     * Returns null rather than an empty list when no files are selected.
     */
    fun getFiles(): List<String>? = fileStateFlow.value.ifEmpty { null }

    /**
     * Get file V2.1
     */
    fun getFilesV2Model(): List<FileViewHolderV2Model>? = fileStateFlow.value.ifEmpty { null }?.map { uri ->
        val notes = filesWithNotes[uri].orEmpty()
        // Falls back to the file path itself when no thumbnail was supplied.
        val thumbnail = thumbnailStateFlow.value[uri] ?: uri
        FileViewHolderV2Model(path = uri, note = notes, thumbnail = thumbnail)
    }

    fun setButtonTitle(title: String) {
        // An empty title falls back to the default upload label.
        viewBinding.btnPicker.text = title.ifEmpty {
            context.getString(R.string.text_upload_file)
        }
    }

    fun setTitle(title: String) {
        if (title.isEmpty()) {
            viewBinding.tvTitle.setVisible(false)
        } else {
            viewBinding.tvTitle.setVisible(true)
            viewBinding.tvTitle.text = title
            // The marker is applied only after the new text is set and only when the widget is
            // required.
            if (isRequired) {
                viewBinding.tvTitle.setRequired()
            }
        }
    }

    fun getTitle(): String = viewBinding.tvTitle.text.toString()

    fun getButtonTitle(): String = viewBinding.btnPicker.text.toString()

    val filesCount: Int
        get() = files.size
}
