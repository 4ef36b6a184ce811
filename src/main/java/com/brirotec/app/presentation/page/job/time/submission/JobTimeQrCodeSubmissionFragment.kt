/*
 * Scans QR codes for time attendance. CameraX streams frames to an ML Kit analyzer on one
 * background thread, the first non-empty value stops scanning, the device location is fetched
 * once, and the post goes through the activity-shared JobTimeSubmissionViewModel as either a
 * branch attendance or a project time submission. isScanning is the shared gate: a read clears it,
 * and it is set again when no location comes back or this screen's post fails. A read counts only
 * after the submission state has arrived from the view model.
 */
package com.brirotec.app.presentation.page.job.time.submission

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.SurfaceHolder
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.util.CurrentLocationUtil
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.data.remote.model.PostAttendanceBody
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.StateTimeSubmission
import com.brirotec.app.core.extension.data_type.isCheckIn
import com.brirotec.app.databinding.FragmentJobTimeQrCodeSubmissionBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Request code used to match this screen's post result among those sharing the view model; the
 * activity routes a retry with this code back to [JobTimeQrCodeSubmissionFragment.postTimeSubmission].
 */
private const val REQUEST_POST_DATA = 2

/**
 * The QR tab of the time submission: the camera preview runs in the surface view, and the first
 * QR code read is posted with the current location, the same way the code tab posts its four
 * digits.
 */
class JobTimeQrCodeSubmissionFragment :
    BaseFragment(R.layout.fragment_job_time_qr_code_submission) {

    private val binding: FragmentJobTimeQrCodeSubmissionBinding by viewBinding()

    /**
     * Owned by the activity, so the tabs of one submission share the same data and postData.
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
    /**
     * Set only by the data observer; both post builders read it, which is why onScanned ignores
     * reads until it is initialized.
     */
    private lateinit var state: StateTimeSubmission
    /**
     * Assigned only from a non-mock fix, right before posting, so the post builders can always
     * read it.
     */
    private lateinit var location: Location
    /**
     * A single thread keeps frames analyzed one after another; it is created on first access and
     * shut down in onDestroy.
     */
    private val cameraExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
    /**
     * Kept as a Lazy so onDestroy can tell whether a frame ever created the client.
     */
    private val scannerLazy = lazy { BarcodeScanning.getClient() }

    /**
     * The scanned code; a new scan is taken only while no post is in progress.
     */
    private var code: String = ""
    private var isScanning = true
    /**
     * Kept in step with connectivity by onNetworkConnectionChanged; only the project submission
     * sends it.
     */
    private var isOffline = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        locationService = CurrentLocationUtil(requireActivity())

        // Clears the earlier post result first, because LiveData replays its last value to a new
        // observer and a stale error would reopen scanning at once.
        viewModel.clearPostData()
        // Each emission replaces state; until the first one arrives, the lateinit stays unset.
        viewModel.data.observe(viewLifecycleOwner) { state = it }
        viewModel.postData.observe(viewLifecycleOwner) {
            if (it != null) dataResponse(it)
        }

        // The camera starts here only when the CAMERA permission check passes.
        if (Permission.checkPermission(requireActivity(), Manifest.permission.CAMERA, 0)) {
            startCamera()
        }
    }

    private fun startCamera() {
        // Returns quietly when the fragment is no longer attached.
        val context = context ?: return
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor once the provider future completes.
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider { request ->
                        request.provideSurface(binding.surfaceView.holder.surface, ContextCompat.getMainExecutor(context)) { }
                    }
                }
                // KEEP_ONLY_LATEST drops frames while one is being analyzed, so a slow ML Kit pass
                // never builds a backlog.
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                    .also { it.setAnalyzer(cameraExecutor) { image -> processImageProxy(image) } }
                // Unbinding first clears use cases left from an earlier call before the preview
                // and analysis are bound again.
                cameraProvider.unbindAll()
                // Tied to the view lifecycle, so the camera stops when the fragment's view is
                // destroyed.
                cameraProvider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            } catch (e: Exception) {
                // Setup failures are only recorded, and the preview then stays empty.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }, ContextCompat.getMainExecutor(context))
        binding.surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {}
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun processImageProxy(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        // Every path must close the proxy, because CameraX delivers no new frame until the current
        // one is closed; while a post is pending, frames are released unread.
        if (mediaImage == null || !isScanning) {
            imageProxy.close()
            return
        }
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        // The complete listener closes the frame after success or failure. Of raw values [null,
        // "", "A1"], firstNotNullOfOrNull picks "A1".
        scannerLazy.value.process(image)
            .addOnSuccessListener { barcodes ->
                barcodes.firstNotNullOfOrNull { it.rawValue?.takeIf { raw -> raw.isNotEmpty() } }
                    ?.let { onScanned(it) }
            }
            .addOnCompleteListener { imageProxy.close() }
    }

    /**
     * A read code is submitted at once; scanning pauses until the post has answered.
     */
    fun onScanned(value: String) {
        // Drops reads while a post is pending, and reads that arrive before the observer has
        // delivered the submission state.
        if (!isScanning || !this::state.isInitialized) return
        // Cleared before submitting, so frames already in flight cannot post a second time.
        isScanning = false
        code = value
        submit()
    }

    private fun submit() {
        // The dialog is hidden again when no location comes back or when this screen's post fails.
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
            // With no fix, scanning resumes so the user can scan again, and a toast shows only if
            // an error text came with it.
            loc == null -> {
                hideLoadingDialog()
                isScanning = true
                errorMessage?.let {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }
            // Only a fix that isMockLocation rejects as not mocked is stored and posted.
            isMockLocation(loc).not() -> {
                location = loc
                postTimeSubmission()
            }
        }
    }

    private fun postBranchSubmission() {
        // The branch attendance body lists latitude before longitude; notes and selfie stay null,
        // and the timestamp comes from the view model.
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
        // Runs only with a non-null project, so the 0 and "" fallbacks cover that project's own
        // null fields. The coordinates go longitude then latitude here, the reverse of the branch
        // body.
        viewModel.postTimeSubmission(
            REQUEST_POST_DATA,
            state.project?.id ?: 0,
            isOffline,
            state.state.isCheckIn(),
            state.project?.submission_id ?: 0,
            state.project?.title ?: "",
            state.agentShiftId,
            state.state,
            "qr_code",
            code,
            location.longitude,
            location.latitude
        )
    }

    fun postTimeSubmission() {
        // A state with no project is sent as a branch attendance; otherwise it goes through the
        // project time submission.
        when (state.project) {
            null -> postBranchSubmission()
            else -> postProjectSubmission()
        }
    }

    /**
     * A failed post of this screen lets the next scan through again.
     */
    private fun dataResponse(it: ResultState<*>) {
        // Errors under other request codes are ignored. A success leaves isScanning false, so this
        // screen reads no further code.
        if (it is ResultState.Error && it.requestCode == REQUEST_POST_DATA) {
            hideLoadingDialog()
            isScanning = true
        }
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {

        super.onNetworkConnectionChanged(isAvailable, type)
        // Offline counts only when the network is down and the time-based offline preference is
        // on; no network with the preference off gives false.
        isOffline = !isAvailable && sharedPreferences.isTimeBaseOfflineMode()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scanner is closed only when a frame created it, so it is never built just to be
        // closed.
        if (scannerLazy.isInitialized()) scannerLazy.value.close()
        // shutdown lets a running analysis finish but accepts no new frames.
        cameraExecutor.shutdown()
    }
}
