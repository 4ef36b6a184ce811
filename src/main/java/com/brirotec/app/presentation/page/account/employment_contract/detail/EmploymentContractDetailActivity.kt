/*
 * Shows one employment contract's details and lets the user view, add, remove and upload its proof
 * files. onCreate reads the contract id from the intent, wires the views and observers, then asks
 * the view model for session and contract data; the results come back through the observers and
 * redraw status, dates and the proof grid. Picked photos or documents are copied, compressed,
 * appended to the adapter and uploaded by position, while the isEditMode, isExpanded and status
 * fields carry state between view-mode changes. Submitting sends only successfully uploaded
 * proofs, and a successful update triggers a fresh detail fetch that returns the screen to view
 * mode.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.getFileName
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.extension.view.downloadFile
import com.brirotec.app.core.extension.view.setColorDrawable
import com.brirotec.app.core.extension.view.setSpannableColor
import com.brirotec.app.core.extension.view.showToast
import com.brirotec.app.data.remote.model.ContractStatus
import com.brirotec.app.data.remote.model.ContractType
import com.brirotec.app.data.remote.model.ContractType.Companion.isPKWTT
import com.brirotec.app.data.remote.model.ContractType.Companion.orEmpty
import com.brirotec.app.data.remote.model.ContractType.Companion.toContractType
import com.brirotec.app.data.remote.model.ContractWorker
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.isNeedRevision
import com.brirotec.app.data.remote.model.orEmpty
import com.brirotec.app.data.remote.model.takeOnly12AndMapToContractProof
import com.brirotec.app.data.remote.model.toContractStatus
import com.brirotec.app.databinding.ActivityEmploymentContractDetailBinding
import com.brirotec.app.presentation.dialog.PreviewImageDialog
import com.brirotec.app.presentation.page.account.employment_contract.detail.adapter.ContractProofAdapter
import com.brirotec.app.presentation.page.account.employment_contract.detail.model.ContractProof
import com.brirotec.app.presentation.page.account.employment_contract.detail.model.ContractProofState
import com.brirotec.app.presentation.page.account.employment_contract.detail.model.filterSuccess
import com.brirotec.app.presentation.page.account.employment_contract.detail.model.toUpdateContractFileBody
import com.qiscus.jupuk.util.GridSpacingItemDecoration
import kotlinx.coroutines.launch
import org.apache.commons.io.FilenameUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Handles its own button clicks through View.OnClickListener, dispatched by comparing the clicked
 * view with the binding's buttons.
 */
class EmploymentContractDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Inflated lazily so the first access, by setContentView in onCreate or by the toolbar lookup,
     * creates the binding once.
     */
    internal val viewBinding: ActivityEmploymentContractDetailBinding by lazy {
        ActivityEmploymentContractDetailBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Filled from the "itemId" extra in onCreate and used for every fetch and update; it stays 0
     * when the extra is missing.
     */
    var contractId: Int = 0

    internal val viewModel: EmploymentContractDetailViewModel by viewModel()

    /**
     * Created in setupContractProofAdapter, which onCreate calls before anything else reads it.
     */
    internal lateinit var contractProofAdapter: ContractProofAdapter

    /**
     * True while proofs can be added or deleted; setViewMode is the only place that changes it.
     */
    private var isEditMode: Boolean = false
    /**
     * Whether proofs beyond the first twelve are shown; kept so setViewMode can restore it when
     * edit mode ends.
     */
    private var isExpanded: Boolean = false
    /**
     * Set after a successful update so that Back reports RESULT_OK instead of a plain back press.
     */
    var isUpdated = false
    /**
     * Last status drawn by setStatus, reused when entering or leaving edit mode so the edit button
     * and proof actions match the contract.
     */
    private var status: ContractStatus = ContractStatus.NO_CONTRACT_LOGGED
    private lateinit var toast: Toast

    override fun setToolbar(): Toolbar = viewBinding.baseToolbar.toolbar

    /**
     * Results that are not RESULT_OK, such as a cancelled pick, are ignored; the "picture" tag
     * makes addContractProof also build a small preview.
     */
    var galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            handlePickedData(result.data, "picture")
        }
    }

    /**
     * Same handling as the gallery launcher, but tagged "document" so no preview is built.
     */
    var fileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            handlePickedData(result.data, "document")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // The key must match the one newIntent writes.
        contractId = intent.getIntExtra("itemId", 0)
        // One reusable Toast; handleErrorUpload checks whether it is visible so repeated upload
        // errors do not stack toasts.
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT)

        viewBinding.btnToEdit.visibility = View.VISIBLE
        setupToolbarTitle()
        setupListener()
        setupContractProofAdapter()
        // Observers are registered before the fetches below start.
        setupObserve()
        viewModel.getSessionId()
        viewModel.getContractDetail(contractId)
    }

    /**
     * Back first leaves edit mode, then reports an update, and only otherwise closes normally.
     */
    override fun onBackPressed() {
        when {
            isEditMode -> {
                // Takes the adapter's current items and redraws them through updateContract, which
                // ends in setViewMode(false, ...), so Back leaves edit mode and the screen stays
                // open.
                val scannedProofs = contractProofAdapter.getItems()
                updateContract(scannedProofs, status)
            }
            isUpdated -> {
                // Set before finish so the result reaches the launching screen.
                setResult(RESULT_OK)
                finish()
            }
            else -> super.onBackPressed()
        }
    }

    private fun setupToolbarTitle() {
        viewBinding.baseToolbar.toolbar.title =
            getString(R.string.title_detail_employment_contract)
        viewBinding.baseToolbar.toolbar.setTitleTextAppearance(
            this,
            R.style.Toolbar_TitleText_Bold
        )
    }

    private fun setupContractProofAdapter() {
        // The three callbacks handle, in order, opening a proof, deleting one by position, and
        // uploading one at a given position.
        contractProofAdapter = ContractProofAdapter(
            { contractProof, _ ->
                onClickContractProof(contractProof)
            },
            { _, i ->
                onDeleteContractProof(i)
            },
            { contractProof, i ->
                viewModel.uploadFile(i, contractProof)
            }
        )
        viewBinding.recyclerContractProof.apply {
            adapter = contractProofAdapter
            layoutManager = createContractProofLayoutManager()
            // Four columns with 12 spacing, matching the four-column layout manager below.
            addItemDecoration(GridSpacingItemDecoration(4, 12, false))
        }
    }

    private fun onClickContractProof(
        item: ContractProof
    ) {
        // Only a lower-case "pdf" extension takes the PDF path; any other extension is previewed
        // as an image.
        val extension = FilenameUtils.getExtension(item.fileUrl)
        if (extension == "pdf") openPdf(item.fileUrl) else previewImage(item.fileUrl)
    }

    private fun previewImage(fileUrl: String) {
        PreviewImageDialog.newInstance(
            fileUrl,
            EmploymentContractDetailActivityPreviewImageClosure(this),
            false
        ).showNow(supportFragmentManager, null)
    }

    internal fun downloadFile(fileUrl: String) {
        showToast(getString(R.string.all_downloading))
        // Shows a start toast at once and a success toast through the completion callback of the
        // view extension.
        downloadFile(fileUrl) {
            showToast(getString(R.string.message_download_success))
        }
    }

    private fun openPdf(fileUrl: String) {
        if (!FileUtil.isFileExistsFromServer(fileUrl)) {
            openFile(fileUrl)
        }
    }

    private fun openFile(fileUrl: String) {
        // Builds a content Uri under the package's ".provider" authority so another app can read
        // the local file.
        val uri = FileProvider.getUriForFile(
            this,
            applicationContext.packageName + ".provider",
            File(fileUrl)
        )
        FileUtil.openFile(this, uri)
    }

    private fun onDeleteContractProof(position: Int) {
        contractProofAdapter.removeItem(position)
        // Child 0 is the empty placeholder, so removing the last proof switches back to it.
        viewBinding.flipperContractProof.displayedChild = if (contractProofAdapter.getItems().isEmpty()) 0 else 1
    }

    private fun createContractProofLayoutManager(): GridLayoutManager =
        GridLayoutManager(
            this,
            4,
            RecyclerView.VERTICAL,
            false
        )

    /**
     * Updates the field, shows the bottom button flipper only in edit mode, and switches adapter
     * items between editable and read-only.
     */
    private fun setViewMode(isEditMode: Boolean, isExpanded: Boolean, status: ContractStatus) {
        this.isEditMode = isEditMode
        viewBinding.flipperButton.displayedChild = if (isEditMode) 1 else 0
        viewBinding.flipperButton.isVisible = isEditMode

        // Entering edit mode while collapsed expands the list, entering while already expanded
        // changes nothing, and leaving edit mode always collapses it.
        if (!isExpanded || !isEditMode) onChangeExpandState(isEditMode)
        // The expand toggle is hidden during editing because every proof is already shown.
        if (isEditMode) viewBinding.layToggleExpand.isVisible = false

        setButtonEdit(status, isEditMode)

        contractProofAdapter.changeEditMode(isEditMode)
        viewBinding.proofContractLabel.text = if (isEditMode) {
            // The edit label has a "*" marker coloured red60 to show that proofs are required.
            val text = getString(R.string.title_bukti_kontrak_edit)
            val sbText = SpannableString(text)
            sbText.setSpannableColor("*", ContextCompat.getColor(this, R.color.red60))
            sbText
        } else {
            getString(R.string.title_bukti_kontrak)
        }
    }

    private fun setupObserve() {
        viewModel.contractAgents.observe(this, EmploymentContractDetailActivitySetupObserveClosure(this))

        viewModel.updateContractFiles.observe(this, EmploymentContractDetailActivitySetupObserveClosure2(this))

        viewModel.loadingUpdateContract.observe(this, EmploymentContractDetailActivitySetupObserveClosure3(this))

        viewModel.loadingGeneral.observe(this, EmploymentContractDetailActivitySetupObserveClosure4(this))

        // Each flow is collected in its own coroutine on lifecycleScope, so collection stops when
        // the activity is destroyed.
        lifecycleScope.launch {
            viewModel.sumLoading.collect(
                EmploymentContractDetailActivitySetupObserveClosure5x1(this@EmploymentContractDetailActivity)
            )
        }

        lifecycleScope.launch {
            viewModel.editedContractProof.collect(
                EmploymentContractDetailActivitySetupObserveClosure6x1(this@EmploymentContractDetailActivity)
            )
        }

        lifecycleScope.launch {
            viewModel.errorUpload.collect(
                EmploymentContractDetailActivitySetupObserveClosure7x1(this@EmploymentContractDetailActivity)
            )
        }
    }

    internal fun handleLoadingGeneral(isLoading: Boolean) {
        // Invisible instead of gone, so the layout does not shift when loading starts or stops.
        viewBinding.progressGeneral.isInvisible = !isLoading
    }

    internal fun handleUpload(contractPair: Pair<Int, ContractProof>?) {
        // A null pair is ignored; otherwise the adapter item at the pair's first value takes the
        // proof in its second value.
        contractPair?.run {
            contractProofAdapter.changeItemState(second, first)
        }
    }

    internal fun handleLoadingUpload(sumLoading: Int) {
        // Picking and submitting stay disabled while any upload is still running: a count of 2
        // disables both buttons and 0 enables them again.
        viewBinding.btnPicker.isEnabled = sumLoading < 1
        viewBinding.btnAction.isEnabled = sumLoading < 1
    }

    internal fun handleErrorUpload(errorMessage: String?) {
        // A null or empty message shows nothing; when the toast has no view, the visibility check
        // passes.
        if (toast.view?.isVisible != true && (errorMessage ?: "").isNotEmpty()) {
            toast.setText(errorMessage ?: "")
            toast.show()
        }
    }

    internal fun handleLoadingUpdateContract(isLoading: Boolean) {
        // Child 1 shows the loading state in place of the action button.
        viewBinding.flipperButtonAction.displayedChild = if (isLoading) 1 else 0
    }

    private fun setupListener() = with(viewBinding) {
        btnAction.setOnClickListener(this@EmploymentContractDetailActivity)
        btnDownload.setOnClickListener(this@EmploymentContractDetailActivity)
        btnToEdit.setOnClickListener(this@EmploymentContractDetailActivity)
        btnPicker.setOnClickListener(this@EmploymentContractDetailActivity)
        layToggleExpand.setOnClickListener(this@EmploymentContractDetailActivity)
    }

    /**
     * The btnDownload case has an existing comment; clicks from any other view are ignored.
     */
    override fun onClick(view: View?) {
        when(view) {
            viewBinding.btnAction -> {
                val proofs = contractProofAdapter.getItems()
                // Only successfully uploaded proofs go into the request body, so failed or pending
                // items are left out.
                val contractFiles = proofs.filterSuccess()
                val contractFileBody = contractFiles.toUpdateContractFileBody()
                // With no usable files an error dialog with code 400 and an empty-proof message is
                // shown, and no request is sent.
                if (contractFileBody.files.isNullOrEmpty()) {
                    getErrorStateDialog()?.showGetDataError(
                        400,
                        null,
                        getString(R.string.error_contractprof_empty)
                    )
                } else {
                    viewModel.updateContractFiles(
                        contractId,
                        contractFileBody
                    )
                }
            }

            // The download button has no click action here.
            viewBinding.btnDownload -> {}

            viewBinding.btnToEdit -> {
                setViewMode(true, isExpanded, status)
            }

            viewBinding.btnPicker -> {
                showPopupPicker()
            }

            viewBinding.layToggleExpand -> {
                onChangeExpandState(!isExpanded)
            }
        }
    }

    private fun updateContract(contractProofs: List<ContractProof>, status: ContractStatus) {
        // Stores the list in the view model first, because setContractProof draws from
        // viewModel.contractProofs.
        viewModel.setContactProofs(contractProofs)
        setContractProof(viewModel.contractProofs, status)
    }

    private fun onChangeExpandState(isExpanded: Boolean) {
        viewBinding.run {
            tvToggleExpand.text = getStringToggleExpand(isExpanded)
            // Both arrows point to 270 degrees when expanded and 90 degrees when collapsed.
            ivToggleExpand1.rotation = if (isExpanded) 270f else 90f
            ivToggleExpand2.rotation = if (isExpanded) 270f else 90f
        }
        this.isExpanded = isExpanded
        // Must run after the field update, because setFiles only receives the new value as an
        // argument.
        setFiles(viewModel.contractProofs, isExpanded)
    }

    private fun getStringToggleExpand(isExpanded: Boolean): String = if (isExpanded) {
        getString(R.string.action_see_less_data)
    } else {
        getString(R.string.action_see_more_data)
    }

    private fun showPopupPicker() {
        PopupMenu(this, viewBinding.btnPicker).run {
            inflate(R.menu.menu_picker)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.pickerCamera -> openDefaultCamera()
                    R.id.pickerDocument -> pickDoc()
                    R.id.pickerGallery -> pickPhoto()
                }
                // Every menu click counts as handled, including ids not matched above.
                return@setOnMenuItemClickListener true
            }
            show()
        }
    }

    internal fun handleContractDetail(resultState: ResultState<ContractWorker?>) {
        // Loading and other states are left to the loading observers; a success with null data
        // draws nothing.
        when (resultState) {
            is ResultState.Error -> handleError(resultState)
            is ResultState.Success -> resultState.data?.let {
                setDataView(it)
            }

            else -> {}
        }
    }

    internal fun handleUpdateContractFile(resultState: ResultState<Any?>) {
        when (resultState) {
            is ResultState.Error -> handleError(resultState)
            is ResultState.Success -> {
                isUpdated = true
                // Refetching the detail redraws everything, and setContractProof then takes the
                // screen out of edit mode.
                viewModel.getContractDetail(contractId)
            }
            else -> {}
        }
    }

    private fun setDataView(data: ContractWorker) {
        // The status is upper-cased before mapping, and orEmpty supplies a fallback when the value
        // is missing or unknown.
        val contractStatus = data.status?.uppercase()?.toContractStatus().orEmpty()
        val contractType = data.contractType?.toContractType().orEmpty()

        viewBinding.run {
            tvContractID.text = data.id.toString().toDashIfEmpty
            setStatus(contractStatus)
            setRejectInformation(data.rejectReason, contractStatus)
            setOtherData(data.name, data.number, data.documentType, contractType)
            setTime(data.startDate, data.endDate, contractType)
            // The response files are cut to twelve by takeOnly12AndMapToContractProof; later
            // proofs are added only when the list is expanded.
            setContractProof(data.files.orEmpty().takeOnly12AndMapToContractProof(), contractStatus)
        }
    }

    private fun setContractProof(files: List<ContractProof>, status: ContractStatus) {
        viewBinding.flipperContractProof.displayedChild = if (files.isEmpty()) 0 else 1
        // The expand toggle appears once there are 12 or more proofs.
        viewBinding.layToggleExpand.isVisible = files.size >= 12
        viewBinding.btnDownload.isEnabled = files.isNotEmpty()
        contractProofAdapter.setItems(files)
        // Every redraw ends in view mode while keeping the current expand state.
        setViewMode(false, isExpanded, status)
    }

    private fun setFiles(files: List<ContractProof>, isExpanded: Boolean) {
        files.run {
            // Lists of 12 or fewer are fully shown, so nothing changes; with 15, expanding appends
            // items 12 to 14 and collapsing calls collapseItems.
            if (size > 12) {
                if (isExpanded) {
                    contractProofAdapter.addItems(subList(12, size))
                } else {
                    contractProofAdapter.collapseItems()
                }
            }
        }
    }

    private fun setRejectInformation(rejectReason: String?, contractStatus: ContractStatus) {
        // The banner appears only when the status needs revision and a reason is present.
        viewBinding.viewRejectionInformation.isVisible =
            contractStatus.isNeedRevision() && !rejectReason.isNullOrEmpty()

        // The description is set whenever the reason is non-null, even if the banner stays hidden.
        rejectReason?.also {
            viewBinding.viewRejectionInformation.description = it
        }
    }

    private fun setStatus(status: ContractStatus) {
        // Stored before drawing so the status is kept even if styling fails.
        this.status = status
        viewBinding.textStatus.run {
            try {
                text = status.label
                background.setColorDrawable(
                    context,
                    status.bgColor
                )
                setTextColor(
                    ContextCompat.getColor(viewBinding.root.context, status.textColor)
                )
            } catch (e: Exception) {
                // A styling failure is reported to Crashlytics so the status badge does not crash
                // the screen.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun setButtonEdit(status: ContractStatus, isEditMode: Boolean) {
        if (status == ContractStatus.NEED_REVISION) {
            // The edit button's text is changed only for NEED_REVISION; other statuses keep the
            // layout's text.
            viewBinding.btnToEdit.text = getString(R.string.text_contract_revision)
        }

        viewBinding.flipperProofAction.run {
            // Proof actions appear during editing, or when the status is NEED_REVISION or
            // WAITING_TO_SUBMIT.
            isVisible = isEditMode ||
                status == ContractStatus.NEED_REVISION ||
                status == ContractStatus.WAITING_TO_SUBMIT
            // Child 1 holds the edit-mode actions and child 0 the view-mode actions.
            displayedChild = if (isEditMode) 1 else 0
        }
    }

    private fun setOtherData(
        name: String?,
        number: String?,
        documentType: String?,
        contractType: ContractType
    ) {
        viewBinding.run {
            tvDocumentName.text = name.toDashIfEmpty
            tvDocumentNumber.text = number.toDashIfEmpty
            tvDocumentType.text = documentType.toDashIfEmpty
            tvStatusWorker.text = contractType.orEmpty().toString()
        }
    }

    private fun setTime(startDate: String?, endDate: String?, contractType: ContractType) {
        val start = startDate?.convertTime()
        val end = endDate?.convertTime()
        // For a PKWTT contract only the start date is shown; other types show "start - end".
        viewBinding.tvActiveTime.text = if (contractType.orEmpty().isPKWTT()) {
            "$start"
        } else {
            "$start - $end"
        }
    }

    private fun String.convertTime(): String {
        // Converts a SIMPLE_DATE response string into the DATE_SIMPLE_MONTH display pattern.
        return DateHelper.convertResponseTimeToString(
            this,
            DatePattern.DATE_SIMPLE_MONTH,
            ResponsePattern.SIMPLE_DATE
        )
    }

    private fun openDefaultCamera() {
        // Runs only if the camera permission itself was granted.
        permissionsLauncher(permissionCamera) { result ->
            val isGranted = result.any { it.key == Manifest.permission.CAMERA && it.value == true }
            if (isGranted) launchDefaultCamera(
                EmploymentContractDetailActivityOpenDefaultCameraClosure1x2(this),
                EmploymentContractDetailActivityOpenDefaultCameraClosure1x3
            )
        }
    }

    /**
     * Requests the camera permission together with Permission.permissionStorage, although only the
     * camera result is checked.
     */
    private val permissionCamera = arrayOf(
        Manifest.permission.CAMERA
    ) + Permission.permissionStorage

    /**
     * Picks with several items come in clipData and are uploaded together; a single pick comes as
     * data and is uploaded alone. Without an intent nothing happens.
     */
    private fun handlePickedData(dataIntent: Intent?, type: String) = dataIntent?.run {
        val clip = clipData
        if (clip != null) {
            val numberOfItems = clip.itemCount
            val contracts: MutableList<Pair<Int, ContractProof>> = mutableListOf()
            for (i in 0 until numberOfItems) {
                val uri = clip.getItemAt(i).uri
                if (addContractProof(uri, type)) {
                    // A proof that is accepted is appended, so it sits at the last adapter
                    // position; that index is sent with the proof so the upload result can update
                    // the same item.
                    val index = contractProofAdapter.itemCount - 1
                    val contractProof = contractProofAdapter.getItem(index)
                    contracts.add(
                        Pair(index, contractProof)
                    )
                }
            }
            // Called even when no item was accepted, which passes an empty list.
            viewModel.uploadFiles(contracts)
        } else {
            data?.let { uri ->
                if (addContractProof(uri, type)) {
                    (contractProofAdapter.itemCount - 1).let { index ->
                        viewModel.uploadFile(
                            index,
                            contractProofAdapter.getItem(index)
                        )
                    }
                }
            }
        }
    }

    private fun addContractProof(uri: Uri, type: String): Boolean {
        // Copies the Uri content to a temp file and resolves its real path; checkSupportedFile
        // then both checks the extension and appends the proof.
        return checkSupportedFile(
            FileUtil.copyFileToTemp(this@EmploymentContractDetailActivity, uri)?.run {
                FileUtil.getRealPath(this@EmploymentContractDetailActivity, this)
            },
            type
        )
    }

    private fun addContractProof(filePath: String?, type: String) {
        // Switches from the empty placeholder before the item is added.
        viewBinding.flipperContractProof.displayedChild = 1
        val compressedFile =
            FileUtil.compressFile(this, filePath.orEmpty())
        val compressedMiniature =
            if (type == "picture") {
                // Only pictures get a second compression with a 0.25f argument for the grid
                // thumbnail; documents have no thumbnail.
                FileUtil.compressFile(this, compressedFile, 0.25f).toFile().path
            } else {
                null
            }
        // New proofs start in the Success(true) state and point to the compressed file's path.
        val contractProof = ContractProof(
            compressedMiniature,
            filePath?.getFileName ?: "",
            ContractProofState.Success(true),
            compressedFile.toFile().path
        )
        contractProofAdapter.addItem(contractProof)
    }

    private fun checkSupportedFile(filePath: String?, type: String): Boolean {
        // The extension must exactly match "jpg", "jpeg" or "pdf", so an upper-case extension gets
        // the error dialog.
        when (FilenameUtils.getExtension(filePath)) {
            "jpg", "jpeg", "pdf" -> {
                addContractProof(filePath, type)
                return true
            }

            else -> showErrorUnsupportedFile()
        }
        return false
    }

    private fun showErrorUnsupportedFile() {
        // Shows an error dialog with code 422 and a message that only JPG, JPEG or PDF files are
        // accepted.
        getErrorStateDialog()?.showGetDataError(
            422,
            "",
            getString(R.string.error_message_only_accept_jpg_jpeg_or_pdf_file_format)
        )
    }

    override fun onResume() {
        super.onResume()
        // The session is checked again each time the screen comes back to the foreground.
        viewModel.checkSessionId()
    }

    companion object {
        const val MIME_TYPE_PDF = "application/pdf"

        /**
         * Writes the contract id under "itemId", the key onCreate reads.
         */
        fun newIntent(context: Context, agentContractId: Int) =
            Intent(context, EmploymentContractDetailActivity::class.java).apply {
                putExtra("itemId", agentContractId)
            }
    }
}
