/*
 * Collects a four-character code typed across four inputs, then on submit gets the device location
 * and posts a check-in or check-out. The activity-scoped view model's `data` LiveData sets
 * `state`. `afterTextChanged` rebuilds `code` and enables the button only at four characters.
 * `submit` shows loading and handles the first location callback, and `onReceivedLocation` stores
 * a non-mock location before `postTimeSubmission` picks the branch or project path by whether
 * `state.project` is null. An error tagged `REQUEST_POST_DATA` on `postData` clears the inputs and
 * reddens their hints.
 */
package com.brirotec.app.presentation.page.job.time.submission

import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.core.common.util.CurrentLocationUtil
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.extension.data_type.isCheckIn
import com.brirotec.app.core.extension.data_type.setJobTimeState
import com.brirotec.app.core.extension.view.debouncedListener
import com.brirotec.app.core.extension.view.toNextEditText
import com.brirotec.app.core.extension.view.ViewOnDebounceListener
import com.brirotec.app.data.remote.model.PostAttendanceBody
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.StateTimeSubmission
import com.brirotec.app.databinding.FragmentJobTimeCodeSubmissionBinding
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Tags every post from this screen, and `dataResponse` reacts only to errors carrying this code.
 */
private const val REQUEST_POST_DATA = 3

class JobTimeCodeSubmissionFragment :
    BaseFragment(R.layout.fragment_job_time_code_submission),
    TextWatcher, ViewOnDebounceListener {

    private val binding: FragmentJobTimeCodeSubmissionBinding by viewBinding()

    /**
     * Scoped to the activity, so the state emitted into `data` is shared with the activity's other
     * screens.
     */
    private val viewModel: JobTimeSubmissionViewModel by sharedViewModel(
        owner = {
            ViewModelOwner.from(
                requireActivity(),
                requireActivity()
            )
        }
    )
    private lateinit var locationService: CurrentLocationUtil
    private lateinit var state: StateTimeSubmission
    /**
     * Assigned only for a non-mock location, just before posting, and read by both post builders.
     */
    private lateinit var location: Location
    /**
     * Concatenation of the four inputs, rebuilt on every text change and sent as the submitted
     * code.
     */
    private var code: String = ""
    /**
     * Passed to the project submission and updated only by connectivity callbacks.
     */
    private var isOffline = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setup()

        // Runs before the observers attach; the `postData` observer also skips null values.
        viewModel.clearPostData()
        // Observed with the view lifecycle as owner, so these observers end with this fragment's
        // view even though the view model is shared at activity scope.
        viewModel.data.observe(viewLifecycleOwner) { showState(it) }
        viewModel.postData.observe(viewLifecycleOwner) {
            if (it != null) {
                dataResponse(it)
            }
        }
    }

    private fun setup() {
        locationService = CurrentLocationUtil(requireActivity())
        binding.run {
            // Forward movement between inputs comes from this chain; `backwardEditText` handles
            // the way back on delete.
            firstCodeInput.toNextEditText(secondCodeInput)
            secondCodeInput.toNextEditText(thirdCodeInput)
            thirdCodeInput.toNextEditText(fourthCodeInput)

            firstCodeInput.addTextChangedListener(this@JobTimeCodeSubmissionFragment)
            secondCodeInput.addTextChangedListener(this@JobTimeCodeSubmissionFragment)
            thirdCodeInput.addTextChangedListener(this@JobTimeCodeSubmissionFragment)
            fourthCodeInput.addTextChangedListener(this@JobTimeCodeSubmissionFragment)

            buttonAction.debouncedListener(this@JobTimeCodeSubmissionFragment)
        }
    }

    override fun onClickDebounce(v: View) {
        when (v) {
            binding.buttonAction -> submit()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        code = "${binding.firstCodeInput.text}${binding.secondCodeInput.text}${binding.thirdCodeInput.text}${binding.fourthCodeInput.text}"
        // For example, inputs "1", "2", "", "4" give "124", length 3, so the button stays disabled
        // and light grey; all four filled gives length 4 and enables it.
        val isActive = code.length == 4
        val color = if (isActive) {
            if (state.state.isCheckIn()) R.color.yellow
            else R.color.yellow
        } else R.color.light_grey
        binding.buttonAction.let {
            it.isEnabled = isActive
            it.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
        }
    }

    /**
     * Public entry for key-up events delivered from outside the fragment; only delete is handled.
     */
    fun onKeyUp(keyCode: Int) {
        when (keyCode) {
            KeyEvent.KEYCODE_DEL -> backwardEditText()
        }
    }

    private fun backwardEditText() {
        // The first empty input from the second onward decides focus: "1", "", "3", "" has an
        // empty second input, so focus goes to the first, and selectAll lets the next keystroke
        // replace its digit.
        when {
            binding.secondCodeInput.text.isEmpty() -> {
                binding.firstCodeInput.apply {
                    requestFocus()
                    selectAll()
                }
            }
            binding.thirdCodeInput.text.isEmpty() -> {
                binding.secondCodeInput.apply {
                    requestFocus()
                    selectAll()
                }
            }
            binding.fourthCodeInput.text.isEmpty() -> {
                binding.thirdCodeInput.apply {
                    requestFocus()
                    selectAll()
                }
            }
        }
    }

    private fun submit() {
        showLoadingDialog()
        // only the first location callback is handled
        var count = 0
        locationService.getCurrentLocation { loc, errorMessage ->
            if (count == 0) {
                count += 1
                onReceivedLocation(loc, errorMessage)
            }
        }
    }

    override fun onReceivedLocation(loc: Location?, errorMessage: String?) {
        super.onReceivedLocation(loc, errorMessage)
        when {
            // Without a location nothing is posted; the loading dialog closes and any error
            // message is toasted.
            loc == null -> {
                hideLoadingDialog()
                errorMessage?.let {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // A mock location posts nothing; super.onReceivedLocation has already hidden the
                // loading dialog and shown the fake-location dialog.
                if (isMockLocation(loc).not()) {
                    location = loc
                    postTimeSubmission()
                }
            }
        }
    }

    /**
     * Branch attendance sends the location as [latitude, longitude]; shift id and attendance type
     * become null when `state.branch` is null.
     */
    private fun postBranchSubmission() {
        val body = PostAttendanceBody(
            branch_shift_id = state.branch?.current_shift?.id,
            attendance_type = state.branch?.attendance_type,
            location = listOf(location.latitude, location.longitude),
            notes = null,
            code = code,
            selfie_url = null,
            check_type = state.state,
            actionTimestamp = viewModel.getActionTimeStamp()
        )
        viewModel.postAttendance(REQUEST_POST_DATA, body)
    }

    private fun postProjectSubmission() {
        // Resets the hint colours to light grey before the request; the error text is not touched
        // here.
        setViewError(false)
        // Missing project id or submission id default to 0 and a missing title to "". The literal
        // "code" names the submission method, and longitude is passed before latitude.
        viewModel.postTimeSubmission(
            REQUEST_POST_DATA,
            state.project?.id ?: 0,
            isOffline,
            state.state.isCheckIn(),
            state.project?.submission_id ?: 0,
            state.project?.title ?: "",
            state.agentShiftId,
            state.state,
            "code",
            code,
            location.longitude,
            location.latitude
        )
    }

    fun postTimeSubmission() {
        // A state without a project is treated as a branch attendance.
        when (state.project) {
            null  -> postBranchSubmission()
            else -> postProjectSubmission()
        }

    }

    private fun dataResponse(it: ResultState<*>) {
        // Only errors are handled here; success and any other result states leave the screen
        // unchanged.
        when (it) {
            is ResultState.Error -> {
                hideLoadingDialog()
                when (it.requestCode) {
                    REQUEST_POST_DATA -> setViewError(true)
                }
            }
            else -> {}
        }

    }

    /**
     * The button label from `setJobTimeState` is reused inside the title string, so both always
     * show the same action.
     */
    private fun showState(it: StateTimeSubmission) {
        state = it
        val buttonText = it.state.setJobTimeState()
        binding.buttonAction.text = buttonText
        binding.textTitle.text =
            getString(R.string.job_time_submission_title, buttonText)
    }

    private fun setViewError(isError: Boolean, message: String = "") {
        if (isError) {
            binding.textError?.text = message
            // Clearing the inputs also triggers `afterTextChanged`, which disables the button
            // until four characters are entered again.
            setDefaultCode()
            setColorCode(R.color.reddish)
        } else {
            setColorCode(R.color.light_grey)
        }
    }

    private fun setDefaultCode() {
        binding.firstCodeInput.setText("")
        binding.secondCodeInput.setText("")
        binding.thirdCodeInput.setText("")
        binding.fourthCodeInput.setText("")

        binding.firstCodeInput.requestFocus()
    }

    private fun setColorCode(color: Int) {
        val textColor = ContextCompat.getColor(requireContext(), color)
        binding.firstCodeInput.setHintTextColor(textColor)
        binding.secondCodeInput.setHintTextColor(textColor)
        binding.thirdCodeInput.setHintTextColor(textColor)
        binding.fourthCodeInput.setHintTextColor(textColor)
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {

        super.onNetworkConnectionChanged(isAvailable, type)
        // Offline only when the network is unavailable and the time-based offline mode preference
        // is on; with no network but the preference off, this stays false.
        isOffline = !isAvailable && sharedPreferences.isTimeBaseOfflineMode()
    }
}
