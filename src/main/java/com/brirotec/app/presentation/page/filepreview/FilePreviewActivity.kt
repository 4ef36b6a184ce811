/*
 * Shows a preview of a file whose URL arrives as an intent extra, rendering it through a Compose
 * screen driven by the view model's state. Screen actions come back here: delete closes the
 * activity with RESULT_DELETE, download fetches the URL using the stored auth token, and see-note
 * hands the view model the download and path-resolving callbacks. Error side effects from the view
 * model go to the error handler. Callers build the launch intent with provideIntent.
 */
package com.brirotec.app.presentation.page.filepreview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.core.net.toUri
import com.brirotec.app.R
import com.brirotec.app.core.base.ErrorHandlerImpl
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.ErrorHandler
import com.brirotec.app.core.extension.data_type.handleErrorCode
import com.brirotec.app.core.extension.data_type.handleThrowable
import com.brirotec.app.core.extension.view.downloadFile
import com.brirotec.app.core.extension.view.showToast
import com.brirotec.app.core.shared.preference.SharedPreferences
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

class FilePreviewActivity : AppCompatActivity() {

    private val errorHandler: ErrorHandler by lazy { ErrorHandlerImpl(this) }
    private val sharedPreferences by lazy { SharedPreferences(this) }
    private val viewModel by viewModel<FilePreviewViewModel>()

    /**
     * A missing extra falls back to an empty string, so fileUri and downloadFile always get a
     * non-null value.
     */
    private val fileUrl by lazy { intent.getStringExtra(EXTRA_FILE_URL) ?: "" }
    private val isEdit by lazy { intent.getBooleanExtra(EXTRA_IS_EDIT, false) }

    /**
     * Parsed once and shared by the screen and the fragment lookup at the end of onCreate.
     */
    private val fileUri by lazy { fileUrl.toUri() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Side effects are collected with this activity as lifecycle owner and routed to
        // handleEffect.
        viewModel.observe(this, sideEffect = ::handleEffect)

        setContent {
            val state by viewModel.collectAsState()

            FilePreviewScreen(
                uri = fileUri,
                notes = state.notes,
                isEdit = isEdit,
                isLoadingSeeNote = state.isLoadingSeeNotes,
                onBackPressed = ::onBackPressed,
                onClickDelete = ::delete,
                onClickDownload = ::download,
                onClickSeeNote = {
                    viewModel.seeNote(
                        download = ::download,
                        getRealPath = ::getRealPath,
                    )
                },
            )
        }

        // The URI fragment, when present, refers to the notes to load
        fileUri.fragment?.let { notesUrl ->
            viewModel.seeNote(notesUrl)
        }
    }

    private fun handleEffect(effect: FilePreviewEffect) {
        when (effect) {
            is FilePreviewEffect.ShowErrorGeneral -> {
                // The same error state goes to both handlers, the error code first and then the
                // throwable.
                effect.resultState.handleErrorCode(errorHandler)
                effect.resultState.handleThrowable(errorHandler)
            }
        }
    }

    private fun delete() {
        // Nothing is deleted here; the request only reaches the caller through this result code.
        setResult(RESULT_DELETE)
        finish()
    }

    private fun download() {
        // The toolbar download saves to the public directory and confirms with a toast.
        download(isUsingPublicDir = true) {
            showToast(getString(R.string.message_download_success))
        }
    }

    /**
     * Lets a caller choose the target directory and what runs with the downloaded file's Uri.
     */
    private fun download(isUsingPublicDir: Boolean, onFileDownloaded: (Uri) -> Unit) {
        downloadFile(
            url = fileUrl,
            token = sharedPreferences.getAuthToken(),
            isUsingPublicDir = isUsingPublicDir,
            onFileDownloaded = onFileDownloaded,
        )
    }

    private fun getRealPath(uri: Uri): String? {
        return FileUtil.getRealPath(this, uri)
    }

    companion object {

        private const val EXTRA_FILE_URL = "fileUrl"
        private const val EXTRA_IS_EDIT = "isEdit"

        /**
         * The launching screen can compare the returned result code with this value to see that
         * deletion was requested.
         */
        const val RESULT_DELETE = 999

        /**
         * isEdit is passed straight to the screen's isEdit parameter.
         */
        fun provideIntent(context: Context, fileUrl: String, isEdit: Boolean) =
            Intent(context, FilePreviewActivity::class.java).apply {
                putExtra(EXTRA_FILE_URL, fileUrl)
                putExtra(EXTRA_IS_EDIT, isEdit)
            }
    }
}
