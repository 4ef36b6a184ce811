/*
 * Shows a preview of local files passed in by intent, lets the user add a description to each one,
 * uploads them through the view model and returns the results to the caller. onCreate gives the
 * view model the session id and each path's MIME type and thumbnail, draws the Compose screen from
 * the view model's state, and listens for side effects. Upload and retry both give the view model
 * a notes writer. An UploadFinish effect puts the uploaded items and the session id into the
 * result intent and closes the activity.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.brirotec.app.core.common.dynamic_view.view_holder.form.toFileViewHolderV2ModelV2
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.createThumbnail
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.core.extension.data_type.writeNotesFile
import com.brirotec.app.core.extension.view.showToast
import com.brirotec.shared.commons.extensions.toArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe
import java.io.File

class UploadFilePreviewActivity : AppCompatActivity() {
    companion object {
        private const val PATHS_EXTRA = "PATHS_EXTRA"
        const val URL_EXTRA = "URL_EXTRA"
        const val SESSION_ID_EXTRA = "SESSION_ID_EXTRA"
        const val NOTES_EXTRA = "NOTES_EXTRA"

        /**
         * The paths are copied into an ArrayList because the string-array-list extra needs that
         * type; a null session id is read back as null.
         */
        fun generateIntent(
            context: Context,
            paths: List<String>,
            savedSessionId: String? = null
        ): Intent {
            return Intent(context, UploadFilePreviewActivity::class.java).apply {
                putExtra(PATHS_EXTRA, ArrayList(paths))
                putExtra(SESSION_ID_EXTRA, savedSessionId)
            }
        }
    }

    /**
     * Read from the intent the first time it is used, in onCreate; it is null if the extra is
     * missing.
     */
    private val paths by lazy {
        intent.getStringArrayListExtra(PATHS_EXTRA)
    }

    private val sessionId by lazy {
        intent.getStringExtra(SESSION_ID_EXTRA)
    }

    internal val viewModel: UploadFilePreviewViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (sessionId ?: "").toNullIfEmpty?.let { viewModel.setSessionId(it) }
        // Each path becomes a pair of MIME type and thumbnail; if either cannot be found, an empty
        // value is used in its place.
        viewModel.setFiles(paths) {
            val uri = File(it).toUri()
            val type = FileUtil.mimeType(this, uri) ?: ""

            val thumbnail = uri.createThumbnail(type, this)

            type to thumbnail.orEmpty()
        }

        setContent {
            val state = viewModel.collectAsState()

            UploadFilePreviewScreen(
                state = state,
                onBackPressed = ::onBackPressed,
                uploadAction = ::uploadAction,
                retryAction = ::retryUpload,
                selectItemAction = { viewModel.selectItem(it) },
                descriptionOnChangeValue = ::handleDescriptionOnChange
            )
        }

        // Side effects are collected only while this activity's lifecycle allows it.
        viewModel.observe(this, sideEffect = ::handleSideEffect)
    }

    private fun handleSideEffect(effect: UploadFilePreviewEffect) {
        // Any effect that carries an error shows a toast first, whatever its type; an error with
        // no message shows an empty toast.
        effect.error?.let { showToast(it.message ?: "") }

        when (effect) {
            is UploadFilePreviewEffect.UploadFinish -> {
                // The same images go in twice: unchanged under URL_EXTRA and converted by
                // toFileViewHolderV2ModelV2 under "URL_EXTRA_2". The session id comes from the
                // effect.
                Intent().putParcelableArrayListExtra(
                    URL_EXTRA,
                    ArrayList(effect.images)
                )
                    .putParcelableArrayListExtra(
                        "URL_EXTRA_2",
                        effect.images.map { it.toFileViewHolderV2ModelV2() }
                            .toArrayList()
                    )
                    .putExtra(SESSION_ID_EXTRA, effect.sessionId)
                    .let {
                        setResult(RESULT_OK, it)
                    }
                finish()
            }
            else -> Unit
        }
    }

    internal fun handleDescriptionOnChange(text: String, selected: ImagePreviewModel) {
        viewModel.addDescription(text, selected)
    }

    internal fun uploadAction() {
        viewModel.uploadFiles(writeNotes())
    }

    internal fun retryUpload(imagePreviewModel: ImagePreviewModel) {
        viewModel.retryUpload(imagePreviewModel, writeNotes())
    }

    /**
     * Builds the writer the view model calls for each file. The callbacks are suspend functions,
     * so each one runs in lifecycleScope on the IO dispatcher and is cancelled if the activity is
     * destroyed.
     */
    private fun writeNotes(): (String, String?, suspend (String) -> Unit, suspend (String) -> Unit) -> Unit =
        { path: String, notes: String?, onSuccess: suspend (String) -> Unit, onFailure: suspend (String) -> Unit ->

            lifecycleScope.launch(Dispatchers.IO) { }

            val onWriteSuccess: (File) -> Unit = { file: File ->
                lifecycleScope.launch(Dispatchers.IO) { onSuccess(file.absolutePath) }
            }
            val onWriteFailure: (File) -> Unit = {
                lifecycleScope.launch(Dispatchers.IO) { onFailure(path) }
            }

            if ((notes ?: "").isNotEmpty()) {
                // On success, the written notes file's absolute path is reported; on failure, the
                // original file path is reported.
                File(path).writeNotesFile(this, notes ?: "", onWriteSuccess, onWriteFailure)
            } else {
                // When there are no notes, or the notes are empty, the unchanged path counts as a
                // success.
                lifecycleScope.launch(Dispatchers.IO) { onSuccess(path) }
            }
        }
}
