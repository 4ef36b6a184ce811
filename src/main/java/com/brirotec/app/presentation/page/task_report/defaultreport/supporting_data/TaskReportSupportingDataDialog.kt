/*
 * Shows a bottom sheet that collects supporting data for a task report: image files, a reference
 * code and notes. The arguments set by newInstance prefill the form once the view is created.
 * Picking files goes through ChooseFilePhotoDialog. The chosen Uris become paths that are sent to
 * UploadFilePreviewActivity, and the files it returns are appended to the file widget. Apply
 * passes the widget's files and both texts to the listener and closes the sheet, while Cancel only
 * closes it. If no listener has been set with setDialogListener, the Apply values are dropped.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.supporting_data

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.core.extension.view.showToast
import com.brirotec.app.databinding.DialogTaskReportSupportingDataBinding
import com.brirotec.app.presentation.dialog.ChooseFilePhotoDialog
import com.brirotec.app.presentation.dialog.ChooseType
import com.brirotec.app.presentation.page.task_report.submission.upload.UploadFilePreviewActivity
import com.brirotec.app.presentation.widget.BrirotecMultiFile

class TaskReportSupportingDataDialog : BottomSheetDialogFragment() {

    private var _binding: DialogTaskReportSupportingDataBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * This is null until setDialogListener runs. It is not kept in the arguments, so a fragment
     * the system recreates has no listener until one is set again.
     */
    private var callback: SupportingDataListener? = null

    /**
     * This is null when there are no arguments or the key is absent. It is passed as is to the
     * preview activity.
     */
    private val sessionId by lazy { arguments?.getString(ARGS_SESSION_ID) }

    /**
     * The dialog is lazy because requireActivity needs an attached fragment. The first callback
     * takes a list of Uris. The second receives five values, and only the fourth, the Uri, is
     * used, wrapped in a one-item list.
     */
    private val chooseFilePhotoDialog: ChooseFilePhotoDialog by lazy {
        ChooseFilePhotoDialog(
            requireActivity(),
            2,
            ::onPickFiles
        ) { _, _, _, uri, _ ->
            onPickFiles(listOf(uri))
        }
    }

    /**
     * The launcher is registered while the field is initialised, which meets the rule that
     * registerForActivityResult runs before the fragment is started.
     */
    private val uploadPreviewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onUploadResult(result)
        }

    companion object {
        private const val ARGS_SESSION_ID = "sessionId"
        private const val ARGS_FILES = "files"
        private const val ARGS_REFERENCE = "reference"
        private const val ARGS_NOTES = "notes"

        /**
         * Every value goes into the arguments Bundle, so the form can be refilled from it after
         * the fragment is recreated.
         */
        fun newInstance(
            sessionId: String,
            files: ArrayList<FileViewHolderV2Model>? = null,
            reference: String? = null,
            notes: String? = null,
        ): TaskReportSupportingDataDialog {
            val fragment = TaskReportSupportingDataDialog()
            fragment.arguments = Bundle().apply {
                putString(ARGS_SESSION_ID, sessionId)
                putSerializable(ARGS_FILES, files)
                putString(ARGS_REFERENCE, reference)
                putString(ARGS_NOTES, notes)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogTaskReportSupportingDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This listener fires on every layout pass, so the sheet is expanded again after each
        // relayout. A null dialog skips the call.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as BottomSheetDialog?)?.let {
                it.fullExpanded(view)
            }
        }

        // This runs before prefillForm, so the file widget already has its limit and version when
        // prefilled files are added.
        setupView()

        // form field
        prefillForm()
    }

    private fun prefillForm() {
        // API 33 and newer use the typed getter, and older releases fall back to the deprecated
        // untyped one.
        val files: ArrayList<FileViewHolderV2Model>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(
                ARGS_FILES,
                FileViewHolderV2Model::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList(ARGS_FILES)
        }
        // A missing or unreadable list leaves the file widget empty.
        files?.let {
            showFiles(it)
        }

        // orEmpty turns absent notes into an empty field rather than a null.
        binding.componentNotes.setText(
            arguments?.getString(ARGS_NOTES).orEmpty()
        )
        binding.componentReferenceCode.setText(
            arguments?.getString(ARGS_REFERENCE).orEmpty()
        )
    }

    fun setDialogListener(callback: SupportingDataListener) {
        this.callback = callback
    }

    private fun setupView() {
        chooseFilePhotoDialog.setOnFileSelectedReachMaxFile {
            // The three resource strings are joined with single spaces into one toast message.
            val maxSizeTxt =
                "${getString(R.string.base_max_file_size)} ${getString(R.string.base_format_file)} ${
                    getString(R.string.image_format_extension)
                }"
            requireActivity().showToast(maxSizeTxt)
        }
        setupUINotes()

        binding.componentFiles.apply {
            // The widget is capped at 5 files.
            maxItems.value = 5
            version = BrirotecMultiFile.run { "v2.1".toViewVersion() }
            onPickFile = {
                openFileDialog()
            }
        }

        // The values are sent before dismiss, while the binding can still be read.
        binding.buttonApply.setOnClickListener {
            sendBackValue()
            dismiss()
        }
        binding.buttonCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun setupUINotes() {
        binding.componentNotes.apply {
            showCounter(true)
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        }
        binding.componentReferenceCode.apply {
            showCounter(true)
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        }
    }

    private fun sendBackValue() {
        // orEmpty makes sure the callback gets an empty list rather than null. The copy is a fresh
        // ArrayList, separate from the widget's own list.
        val filesV2Model = ArrayList(binding.componentFiles.getFilesV2Model().orEmpty())
        callback?.onDialogFinish(
            files = filesV2Model,
            referenceCode = binding.componentReferenceCode.getText().toNullIfEmpty,
            notes = binding.componentNotes.getText().toNullIfEmpty,
        )
    }

    //region upload file
    private fun openFileDialog() {
        chooseFilePhotoDialog.showV2(
            ChooseType.FILE,
            "",
            mimeType = "image/*",
        )
    }

    /**
     * Null Uris, and Uris without a readable path, are skipped: the preview takes real paths only.
     */
    internal fun onPickFiles(selectedUris: List<Uri?>) {
        // The preview launches even if every Uri was skipped, so it may get an empty path list.
        uploadPreviewLauncher.launch(
            UploadFilePreviewActivity.generateIntent(
                context = requireContext(),
                paths = selectedUris.mapNotNull {
                    it?.let {
                        FileUtil.getRealPath(requireContext(), it)
                    }
                },
                savedSessionId = sessionId
            )
        )
    }

    private fun onUploadResult(result: ActivityResult) {
        // Any result other than RESULT_OK is ignored, and the current files are left unchanged.
        if (result.resultCode == Activity.RESULT_OK) {

            // The list is read under the key URL_EXTRA. Missing data or a missing extra gives
            // null, and then nothing is added.
            val fileUrlsFileWithNote: ArrayList<FileViewHolderV2Model>? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.getParcelableArrayListExtra(
                        "URL_EXTRA",
                        FileViewHolderV2Model::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.data?.getParcelableArrayListExtra(
                        "URL_EXTRA"
                    )
                }
            fileUrlsFileWithNote?.let {
                showFiles(it)
            }
        }
    }

    private fun showFiles(
        files: List<FileViewHolderV2Model>
    ) {
        // Each file is appended after the ones already shown, so every returned batch adds to the
        // list. This loop does not check for duplicates or the limit.
        files.forEach { data ->
            binding.componentFiles.addFileWithNote(
                filePath = data.path,
                note = data.note,
                thumbnail = data.thumbnail
            )
        }
    }
    //endregion

    interface SupportingDataListener {
        /**
         * Called only from Apply. The list is never null, and the reference code and notes are the
         * field texts passed through toNullIfEmpty.
         */
        fun onDialogFinish(
            files: ArrayList<FileViewHolderV2Model>,
            referenceCode: String?,
            notes: String?
        )
    }
}
