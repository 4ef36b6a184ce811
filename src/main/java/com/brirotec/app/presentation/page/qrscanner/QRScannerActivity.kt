/*
 * Runs a CameraX preview and image analysis on the back camera once camera permission is granted,
 * passing each frame to an ML Kit barcode scanner on a single background thread. Successful scans
 * go to a closure bound to this activity, and handleSuccessScan accepts only the first barcode
 * that has text. Scanner failures are written into generalErrorEvent, which onCreate collects.
 * Dialogs cover a refused permission, a camera that fails to open and a result that is too long.
 * The torch button follows the camera's torch state, and onDestroy stops the executor and any
 * scanner that was created.
 */
package com.brirotec.app.presentation.page.qrscanner

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.ActivityQrScannerBinding
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Scans a QR code with the back camera and hands its text back to the caller: RESULT_OK with the
 * text under "scanResult", RESULT_CANCELED when closed, and [RESULT_MANUAL_INPUT] when the user
 * chooses to type the value instead.
 */
class QRScannerActivity : BaseActivity() {

    companion object {
        private const val EXTRA_WITH_MANUAL = "withManual"
        const val EXTRA_SCAN_RESULT = "scanResult"
        /**
         * Android's RESULT_OK is -1 and RESULT_CANCELED is 0, so 2 does not collide with either.
         */
        const val RESULT_MANUAL_INPUT = 2

        /**
         * Longest text a scan may hand back; a longer one is refused with a dialog.
         */
        const val MAX_RESULT_LENGTH = 255

        /**
         * withManual decides whether the manual-input button is shown.
         */
        fun provideIntent(context: Context, withManual: Boolean): Intent =
            Intent(context, QRScannerActivity::class.java).putExtra(EXTRA_WITH_MANUAL, withManual)
    }

    private val binding by lazy { ActivityQrScannerBinding.inflate(layoutInflater) }

    /**
     * A holder with a settable value that is also collected as a flow; failures from the scanner
     * task are written into it.
     */
    private val generalErrorEvent by lazy(QRScannerActivityGeneralErrorEventClosure2)

    /**
     * One thread, so frames are analysed one at a time off the main thread.
     */
    private val cameraExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
    /**
     * Kept as a Lazy so onDestroy can tell whether a scanner was ever created.
     */
    private val scannerLazy = lazy { BarcodeScanning.getClient() }
    private val scanner: BarcodeScanner by scannerLazy

    private var camera: Camera? = null
    /**
     * Mirrors the camera's reported torch state and changes only in handleTorchState, so the flash
     * button asks for the opposite of that state.
     */
    private var isTorchOn = false

    /**
     * Frames keep arriving after the first hit; only the first handled result leaves the screen.
     */
    private var isResultHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra hides the manual button.
        binding.buttonManualInput.setVisible(intent.getBooleanExtra(EXTRA_WITH_MANUAL, false))
        binding.buttonManualInput.setOnClickListener { manualInput() }
        binding.ivClose.setOnClickListener { onBackPressed() }
        // While the camera is null (not yet bound, or binding failed) the tap does nothing.
        binding.ivFlash.setOnClickListener { camera?.cameraControl?.enableTorch(!isTorchOn) }

        // Collects for the activity's lifetime; nulls are filtered out, so clearing the value in
        // handleGeneralErrorEvent starts no handling.
        lifecycleScope.launch {
            generalErrorEvent.filterNotNull().collect { QRScannerActivityOnCreateClosure3x1(this@QRScannerActivity).invoke(it) }
        }

        // A missing entry in the result map counts as refused, the same as false.
        permissionsLauncher(arrayOf(Manifest.permission.CAMERA)) { map ->
            if (map[Manifest.permission.CAMERA] == true) bindCameraUseCases()
            else showCameraPermissionNotGrantedDialog()
        }
    }

    private fun bindCameraUseCases() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor, so view access and bindToLifecycle happen on the
        // main thread.
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(binding.cameraView.surfaceProvider)
                }
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                    .also { it.setAnalyzer(cameraExecutor) { image -> processImageProxy(image) } }

                // Unbinds earlier use cases, so a repeated bind does not fail on ones already
                // bound.
                cameraProvider.unbindAll()
                val camera = cameraProvider.bindToLifecycle(
                    this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis
                )
                // Stored so the flash button and handleTorchState refer to the camera bound here.
                this.camera = camera
                // The flash button appears only when the camera has a flash unit.
                binding.ivFlash.setVisible(camera.cameraInfo.hasFlashUnit())
                val torchObserver = QRScannerActivityBindCameraUseCasesClosure1x1(this, camera)
                camera.cameraInfo.torchState.observe(this) { torchObserver(it) }
            } catch (e: Exception) {
                // Any failure while getting the provider or binding ends in this dialog, with no
                // camera.
                showFailToOpenCameraDialog()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun processImageProxy(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        // A frame without an image is closed at once; under keep-only-latest no further frame
        // arrives until the current one is closed.
        if (mediaImage == null) {
            imageProxy.close()
            return
        }
        // The frame's rotation is passed on, so the scanner sees the image upright.
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        val onScanned = QRScannerActivityProcessImageProxyClosure1x1(this)
        scanner.process(image)
            .addOnSuccessListener { onScanned(it) }
            .addOnFailureListener { generalErrorEvent.value = ResultState.Error(exception = it) }
            .addOnCompleteListener { imageProxy.close() }
    }

    /**
     * The first barcode with text is the result; frames without one keep the scanner running.
     */
    internal fun handleSuccessScan(barcodes: List<Barcode>) {
        // Later hits, from frames still in flight while the screen finishes or a dialog shows, are
        // ignored.
        if (isResultHandled) return
        // Null or empty raw values are skipped; a frame with none leaves the flag unset and
        // scanning goes on.
        val value = barcodes.firstNotNullOfOrNull { it.rawValue?.takeIf { raw -> raw.isNotEmpty() } } ?: return
        // Set before the length check, so a result that is too long also stops any further result
        // from being handed back.
        isResultHandled = true
        // A 255-character text passes; a 256-character text gets the dialog and no result.
        if (value.length > MAX_RESULT_LENGTH) {
            showDialogResultTooLong()
            return
        }
        setResult(RESULT_OK, Intent().putExtra(EXTRA_SCAN_RESULT, value))
        finish()
    }

    internal fun handleTorchState(camera: Camera, state: Int) {
        // A torch state from a camera other than the current one is ignored.
        if (camera != this.camera) return
        isTorchOn = state == TorchState.ON
        binding.ivFlash.isSelected = isTorchOn
    }

    internal suspend fun handleGeneralErrorEvent(error: ResultState.Error) {
        // Cleared before handling, so the collector does not handle the same error twice.
        generalErrorEvent.value = null
        handleError(error)
    }

    internal fun manualInput() {
        // No data is attached; the caller reads only the result code.
        setResult(RESULT_MANUAL_INPUT)
        finish()
    }

    internal fun navigateToApplicationPermission() {
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        )
        // Finishing without setting a result makes the caller receive RESULT_CANCELED.
        finish()
    }

    private fun showCameraPermissionNotGrantedDialog() {
        errorStateDialog?.showDialog(
            image = ContextCompat.getDrawable(this, R.drawable.ic_camera_disabled),
            title = getString(R.string.alert_permission_camera_not_granted),
            buttonText = getString(R.string.qr_scanner_open_setting),
            isCancelable = false,
            callback = QRScannerActivityShowCameraPermissionNotGrantedDialogClosure(this)
        )
    }

    private fun showFailToOpenCameraDialog() {
        errorStateDialog?.showDialog(
            image = ContextCompat.getDrawable(this, R.drawable.ic_camera_disabled),
            title = getString(R.string.qr_scanner_fail_open_camera),
            buttonText = getString(R.string.qr_scanner_manual_input),
            isCancelable = false,
            callback = QRScannerActivityShowFailToOpenCameraDialogClosure(this)
        )
    }

    private fun showDialogResultTooLong() {
        errorStateDialog?.showDialog(
            image = ContextCompat.getDrawable(this, R.drawable.ic_invalid_code),
            title = getString(R.string.qr_scanner_result_too_long, MAX_RESULT_LENGTH),
            buttonText = getString(R.string.qr_scanner_manual_input),
            isCancelable = false,
            callback = QRScannerActivityShowDialogResultTooLongClosure(this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        // Closes the scanner only if one was created; reading scanner otherwise would create one
        // just to close it.
        if (scannerLazy.isInitialized()) scanner.close()
    }
}
