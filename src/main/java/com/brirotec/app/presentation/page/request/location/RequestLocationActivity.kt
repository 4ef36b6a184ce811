/*
 * Lets the user request a move to another branch location. The screen shows the current branch
 * passed in the intent, and the user picks a new branch from a searchable dropdown. Choosing the
 * entry without an id unlocks a free-text branch name and a map-picked address. The user can also
 * give a reason and attach up to five gallery photos. The form state lives in plain fields that
 * the dropdown callback, text watchers and result launchers update, each followed by checkForm to
 * toggle the submit button. On submit, photos are uploaded first through the multipart callbacks,
 * and their URLs are posted with the form. The observed post result then triggers a current-branch
 * fetch, whose success dialog returns that branch to the caller.
 */
package com.brirotec.app.presentation.page.request.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.constants.ViewCons
import com.brirotec.app.core.extension.data_type.getToDashIfEmpty
import com.brirotec.app.core.extension.data_type.getToNullIfEmpty
import com.brirotec.app.core.extension.data_type.isCheckIn
import com.brirotec.app.core.extension.data_type.isWithShift
import com.brirotec.app.core.extension.view.initItemGrid
import com.brirotec.app.core.extension.view.onChange
import com.brirotec.app.core.extension.view.setRequired
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.remote.model.Branch
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.databinding.ActivityRequestLocationBinding
import com.brirotec.app.presentation.adapter.LeaveRequestPhotoAdapter
import com.brirotec.app.presentation.dialog.DropDownDialog
import com.brirotec.app.presentation.dialog.DropDownDialogInterface
import com.brirotec.app.presentation.dialog.SubmissionDialog
import com.brirotec.app.presentation.page.location_map.LocationMapActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Acts as its own click listener, upload callback and dropdown listener, so every event below is
 * routed back into this one instance.
 */
class RequestLocationActivity : BaseActivity(), View.OnClickListener,
        MultipartUploadFile.FileUploaderCallback,
        DropDownDialogInterface {

    private val viewModel: RequestLocationViewModel by viewModel()
    private val binding: ActivityRequestLocationBinding by lazy { ActivityRequestLocationBinding.inflate(layoutInflater) }
    private val photoAdapter: LeaveRequestPhotoAdapter by lazy {
        // The adapter receives this activity through the wrapper, so it can reach members such as
        // removePhotoFromList.
        LeaveRequestPhotoAdapter(RequestLocationActivityPhotoAdapterClosure2x1(this))
    }

    private val submissionDialog = SubmissionDialog(this)

    /**
     * Real file system paths of the picked photos, kept in the same order as the adapter shows
     * them and capped at five by isMaxFiles.
     */
    private var files: MutableList<String> = mutableListOf()
    /**
     * The list handed to the dropdown; the dialog callback swaps in its own copy carrying the
     * isSelected flags.
     */
    private var branchesDropDown = arrayListOf<DropDownValue>()
    private var branches = mutableListOf<Branch>()

    /**
     * Set only from the map result and cleared whenever a listed branch is chosen.
     */
    private var newLocation: Location? = null
    private var selectedBranch: Branch? = null
    private var reason: String = ""
    private var newBranchName: String = ""

    private var branch: CurrentBranch? = null

    /**
     * Runs after each dropdown choice. A selected entry with a null id is the appended catch-all
     * item: it shows the branch-name field and makes the address frame clickable. A match by id in
     * branches means a listed branch, which drops any custom location and name. The address label
     * then shows that branch's location, or the grey hint when there is none.
     */
    private val dropdownDialog: DropDownDialog = DropDownDialog(this, callback = fun(data: ArrayList<DropDownValue>) {
        branchesDropDown = data

        val selectedValue = data.firstOrNull { it.isSelected }
        selectedValue?.let {
            setNewAddressView(it.id == null)
            setNewBranch(it.value)
        }

        selectedBranch = branches.firstOrNull { selectedValue?.id == it.branchId }

        if (selectedBranch != null) {
            newLocation = null
            newBranchName = ""
            binding.editTextNewBranchName.setText(newBranchName)
        }

        setNewAddress(selectedBranch?.branchLocation ?: "")
        checkForm()
    }).apply {
        listener = this@RequestLocationActivity
    }

    override fun setToolbar(): Toolbar = binding.baseToolbar.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // finish only schedules closing, so the setup below still runs; the null-safe calls on
        // branch then fall back to dashes.
        branch = intent.getParcelableExtra(EXTRA_BRANCH)

        if (branch == null) {
            finish()
        }

        setupView()

        // Submission is chained through these observers: a successful post triggers
        // getCurrentBranch, and that result opens the success dialog.
        viewModel.branches.observe(this) {
            handleResponse(it)
        }

        viewModel.updateRequestAttendance.observe(this) {
            handlePostData(it)
        }

        viewModel.currentBranch.observe(this) {
            handleCurrentBranch(it)
        }

        getBranches()
    }

    private fun getBranches() {
        // Uses the same request code that onDialogResponse and onSearch use.
        viewModel.getBranches(8)
    }

    private fun getCurrentBranch() {
        viewModel.getCurrentBranch(10)
    }

    /**
     * frameNewAddress only reaches here while the catch-all entry is selected, because
     * setNewAddressView registers and removes its listener.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.buttonUploadImage -> {
                pickPhoto()
            }
            binding.frameNewBranch -> {
                showBranchDialog()
            }
            binding.frameNewAddress -> {
                navigateToMap()
            }
            binding.buttonSubmit -> {
                startSubmission()
            }
        }
    }

    /**
     * A success with null data leaves the previous list in place.
     */
    private fun handleResponse(result: ResultState<List<Branch>?>) {
        when (result) {
            is ResultState.Success -> {
                result.data?.let {
                    setupBranchList(it)
                }
            }
            is ResultState.Error -> {
                handleError(result)
            }
        }
    }

    private fun handlePostData(state: ResultState<Any?>?) {
        when (state) {
            is ResultState.Success -> {
                getCurrentBranch()
            }
            is ResultState.Error -> {
                handleError(state)
            }
            else -> {}
        }
    }

    private fun handleCurrentBranch(state: ResultState<CurrentBranch?>?) {
        when (state) {
            is ResultState.Success -> {
                state.data?.let {
                    successSubmitDialog(it)
                }
            }
            is ResultState.Error -> {
                handleError(state)
            }
            else -> {}
        }
    }

    /**
     * A dialog response carrying the branch-list request code re-runs the branch fetch.
     */
    override fun onDialogResponse(requestCode: Int) {
        super.onDialogResponse(requestCode)
        when(requestCode) {
            8 -> getBranches()
        }
    }

    /**
     * branchesDropDown is emptied in place, so whichever list instance the dialog last handed back
     * is cleared before being refilled.
     */
    private fun setupBranchList(list: List<Branch>) {
        branches.clear()
        branchesDropDown.clear()

        branches = list.toMutableList()

        list.forEach {
            branchesDropDown.add(DropDownValue(it.name, id = it.branchId))
        }

        // The catch-all entry has no id and is always appended last; the dropdown callback relies
        // on that null id.
        branchesDropDown.add(DropDownValue(getString(R.string.all_others)))

        dropdownDialog.setData(branchesDropDown)
    }

    private fun navigateToMap() {
        // Passes the current newLocation so the map reopens at the earlier pick.
        mapLauncher.launch(LocationMapActivity.generateIntent(this, location = newLocation, onMapLongClickAvailable = true))
    }

    private fun showBranchDialog() {
        dropdownDialog.show(
            getString(R.string.all_branch_location),
            branchesDropDown
        )
    }

    /**
     * The address frame gets no click listener here; one is attached only once the catch-all
     * branch is chosen.
     */
    private fun setupView() {
        setupListener()
        binding.baseToolbar.toolbar.title = getString(R.string.geofence_apply_change_location)

        binding.textNewAddressTitle.setRequired()
        binding.textNewBranchTitle.setRequired()

        setNewBranch()

        binding.textOldBranch.text = branch?.name?.getToDashIfEmpty()
        binding.textOldAddress.text = branch?.branch_location?.getToDashIfEmpty()

        binding.rvPhotoList.initItemGrid(this, photoAdapter, 5)
    }

    private fun setupListener() {
        binding.buttonUploadImage.setOnClickListener(this)
        binding.frameNewBranch.setOnClickListener(this)
        binding.buttonSubmit.setOnClickListener(this)

        binding.etAlasan.onChange {
            reason = it
            checkForm()
        }

        binding.editTextNewBranchName.onChange {
            newBranchName = it
            checkForm()
        }

        // Sets the submit button's initial state before any input arrives.
        checkForm()
    }

    /**
     * With the default empty value, the label shows the hint text in grey.
     */
    private fun setNewBranch(value: String = "") {
        if (value.isEmpty()) {
            binding.textNewBranch.text = getString(R.string.request_location_new_branch_hint)
            binding.textNewBranch.setTextColor(ContextCompat.getColor(this, R.color.cool_grey))
        } else {
            binding.textNewBranch.text = value
            binding.textNewBranch.setTextColor(ContextCompat.getColor(this, R.color.gun_metal))
        }
    }

    private fun setNewAddress(value: String) {
        if (value.isEmpty()) {
            binding.textNewAddress.text = getString(R.string.request_location_new_address_hint)
            binding.textNewAddress.setTextColor(ContextCompat.getColor(this, R.color.cool_grey))
        } else {
            binding.textNewAddress.text = value
            binding.textNewAddress.setTextColor(ContextCompat.getColor(this, R.color.gun_metal))
        }
    }

    /**
     * For listed branches, the click listener is removed and the frame is greyed, so the address
     * comes from the branch itself.
     */
    private fun setNewAddressView(isOther: Boolean) {
        binding.editTextNewBranchName.setVisible(isOther)

        if (isOther) {
            binding.frameNewAddress.setBackgroundColor(Color.TRANSPARENT)
            binding.frameNewAddress.setOnClickListener(this)
        } else {
            binding.frameNewAddress.setBackgroundColor(ContextCompat.getColor(this, R.color.very_light_grey))
            binding.frameNewAddress.setOnClickListener(null)
        }
    }

    /**
     * The label text comes from viewModel.getAddressName. A result without location data keeps the
     * previous newLocation.
     */
    private fun locationData(intent: Intent?) {

        val location = intent?.getParcelableExtra<Location>(EXTRA_LOCATION_DATA)

        location?.let {
            newLocation = it
            setNewAddress(viewModel.getAddressName(it))
        }

        checkForm()
    }

    /**
     * Both launchers are registered in field initializers, which satisfies the rule that
     * registerForActivityResult runs before the activity is started.
     */
    private var galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            handlePickedData(it.data)
        }
    }

    private var mapLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            locationData(it.data)
        }
    }

    /**
     * With multiple selection allowed, several picks arrive in clipData and a single pick may
     * arrive in data; handlePickedData reads both.
     */
    private fun openGallery() {
        val chooseFile = Intent(Intent.ACTION_OPEN_DOCUMENT)

        chooseFile.type = "image/*"
        chooseFile.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

        galleryLauncher.launch(chooseFile)
    }

    private fun pickPhoto() {
        // The gallery opens only when the storage check returns true.
        if (Permission.checkPermissionStorage(this, 0)) {
            openGallery()
        }
    }

    /**
     * The empty check avoids one failure case, but an index outside files still makes removeAt
     * throw.
     */
    internal fun removePhotoFromList(selectedIndex: Int) {
        if (files.isEmpty()) {
            return
        }

        files.removeAt(selectedIndex)
        photoAdapter.setItem(files)
        checkForm()
    }

    /**
     * Adds picks until the five-photo cap is reached. For example, with three files already held
     * and four picked: i=0 gives 4>5 false, i=1 gives 5>5 false, and i=2 gives 6>5 true, so two
     * are added and a toast is shown. URIs whose path cannot be resolved are skipped and do not
     * count.
     */
    private fun handlePickedData(dataIntent: Intent?) {
        dataIntent?.run {

            if (dataIntent.clipData != null) {
                val count = dataIntent.clipData?.itemCount ?: 0

                for (i in 0 until count) {
                    if (isMaxFiles()) break

                    dataIntent.clipData?.getItemAt(i)?.uri?.also {
                        setImageFilePath(it)
                    }
                }

            } else {
                val uri = (dataIntent.data as Uri?)

                if (isMaxFiles()) {
                    // This return leaves handlePickedData itself, because run is inline, so the
                    // adapter and form are left untouched.
                    return
                }
                uri?.run {
                    setImageFilePath(this)
                }

            }
        }

        // The adapter is refreshed only when at least one path is held.
        if (files.isNotEmpty()) {
            photoAdapter.setItem(files)
        }

        checkForm()
    }

    /**
     * Checks whether one more file would exceed five, and shows the limit toast as a side effect
     * of a true result.
     */
    private fun isMaxFiles(): Boolean {
        val isMax = (files.size + 1) > 5

        if (isMax) {
            Toast.makeText(this, getString(R.string.text_maximum_picked_photo), Toast.LENGTH_SHORT).show()
        }

        return isMax
    }

    private fun setImageFilePath(uri: Uri) {
        val path = FileUtil.getRealPath(this, uri)
        if (path != null) {
            files.add(path)
        } else {
            Toast.makeText(this, getString(R.string.label_file_not_found), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Turns each stored path into a File, keeping the list order, for the upload call.
     */
    private fun getPickedFiles(collectionList: List<String>) = Array(collectionList.size) {
        File(collectionList[it])
    }

    private fun checkForm() {
        // Validation is kept in the view model so that startSubmission can apply exactly the same
        // rule.
        binding.buttonSubmit.isEnabled = viewModel.isAllFieldValid(selectedBranch, newLocation, newBranchName, reason)
    }

    private fun startSubmission() {
        // Checks again on click, since the button state depends on checkForm having run after the
        // last change.
        if (!viewModel.isAllFieldValid(selectedBranch, newLocation, newBranchName, reason)) {
            Toast.makeText(this, getString(R.string.label_fill_the_form), Toast.LENGTH_SHORT).show()
            return
        }

        // With photos, posting is deferred to onFinish so the request can carry the uploaded URLs.
        if (files.isNotEmpty()) {
            uploadPhoto()
        } else {
            postNewLocation()
        }
    }

    /**
     * Here files shadows the field and holds uploaded image URLs, not local paths.
     */
    private fun postNewLocation(files: List<String> = listOf()) {
        // Branches with a shift configuration take their state from the current shift, and the
        // rest from the branch. A missing state defaults to true.
        val branchState = if (isWithShift(branch?.shifting_configuration_type)) {
            branch?.current_shift?.state
        } else {
            branch?.state
        }

        viewModel.submitLocation(
            branchState?.isCheckIn() ?: true,
            selectedBranch,
            newLocation,
            reason,
            newBranchName,
            files
        )
    }

    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        // The progress dialog is closed before the retry dialog so they never overlap, and no
        // dialog is shown while the activity is finishing.
        loadingDialog.hideDialogWithProgress()

        if (!isFinishing) {
            showErrorDialog()
        }
    }

    override fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()

        // Null responses and null URLs are dropped, so fewer URLs than photos can be posted.
        val imageUrls = responses.mapNotNull {
            it?.url
        }

        postNewLocation(imageUrls)
    }

    override fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int) {
        // Only the overall percentage is shown; per-file progress and the file number are ignored.
        loadingDialog.updateDialogWithProgress(totalPercent, getString(R.string.label_uploading_images), "")
    }

    private fun showErrorDialog() {
        submissionDialog.showDialog(
            R.drawable.ic_illustration_upload_file_failed,
            getString(R.string.submission_title_fail),
            getString(R.string.submission_leave_message_fail),
            buttonCloseText = getString(R.string.text_resend)
        ) {
            // Retry uploads every stored file again, not only the ones that failed.
            uploadPhoto()
        }
    }

    private fun successSubmitDialog(newCurrentBranch: CurrentBranch) {
        submissionDialog.showDialog(
            R.drawable.ic_illustration_upload_file,
            getString(R.string.request_location_new_success_title),
            getString(R.string.request_location_new_success_desc),
            buttonCloseText = getString(R.string.text_im_understand)
        ) {
            // Closing the success dialog is the only path that returns a result to the caller.
            finishForm(newCurrentBranch)
        }
    }

    private fun finishForm(newCurrentBranch: CurrentBranch) {
        // The caller receives the UPDATED result code together with the refreshed branch under
        // EXTRA_NEW_BRANCH.
        setResult(ViewCons.ResultCode.UPDATED.value, Intent().apply {
            putExtra(EXTRA_NEW_BRANCH, newCurrentBranch)
        })

        finish()
    }

    private fun uploadPhoto() {
        loadingDialog.showDialogWithProgress(cancellable = false)
        // Progress and the outcome come back through onProgressUpdate, onFinish and onError on
        // this activity.
        viewModel.uploadPhoto(getPickedFiles(files), this@RequestLocationActivity)
    }

    override fun onSearch(query: String) {
        // An empty query is sent as null. The response goes through handleResponse, which rebuilds
        // the dropdown list.
        viewModel.getBranches(8, query.getToNullIfEmpty())
    }

    override fun onDismiss() {}

    override fun onBottomOfScroll() {}

    companion object {
        private const val EXTRA_BRANCH = "branch"
        private const val EXTRA_LOCATION_DATA = "locationData"
        private const val EXTRA_NEW_BRANCH = "newBranch"

        /**
         * This is the only place EXTRA_BRANCH is filled. A null branch leads onCreate to call
         * finish.
         */
        fun generateIntent(context: Context, currentBranch: CurrentBranch?): Intent {
            return Intent(context, RequestLocationActivity::class.java).apply {
                putExtra(EXTRA_BRANCH, currentBranch)
            }
        }
    }
}
