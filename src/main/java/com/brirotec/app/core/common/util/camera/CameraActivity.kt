/*
 * Captures a photo, normally with the front camera through CameraX, and returns its file path to
 * the caller as the "saveImagePath" extra with RESULT_OK. onCreate reads the optional
 * FaceVerification extra and requests camera and storage permissions. Once the camera grant
 * arrives, it binds preview and capture to this activity's lifecycle, and only then does
 * imageCapture become non-null so the shutter button works. A CameraX shot is written to
 * MediaStore, passed through FileUtil.compressFile, and the original saved image is deleted before
 * finishing. When the view model's flag allows it, a popup menu can instead hand off to the system
 * camera app, which writes into a file created here. In both paths the launch intent itself is
 * reused as the result intent.
 */
package com.brirotec.app.core.common.util.camera

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.logToSentry
import com.brirotec.app.core.extension.view.createImageFile
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.FaceVerification
import com.brirotec.app.databinding.ActivityCameraBinding
import com.brirotec.app.presentation.dialog.InformationDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors

class CameraActivity : BaseActivity(), LifecycleOwner, View.OnClickListener {

    companion object {

        /**
         * A null faceValidation opens the plain camera mode, with no selfie instructions, and the
         * info button then depends only on the default-camera flag.
         */
        fun generateIntent(context: Context, faceValidation: FaceVerification?): Intent {
            val intent = Intent(context, CameraActivity::class.java)
            intent.putExtra("faceValidation", faceValidation)
            return intent
        }
    }

    private val viewBinding by lazy { ActivityCameraBinding.inflate(layoutInflater) }
    private val viewModel: CameraViewModel by viewModel()

    /**
     * Stays null until startCamera's listener runs after the camera permission is granted;
     * takePicture returns early while it is null.
     */
    private var imageCapture: ImageCapture? = null

    private var faceValidation: FaceVerification? = null
    private var isAttendanceSelfie = false
    /**
     * Receives the capture callbacks off the main thread and is shut down in onDestroy.
     */
    private val cameraExecutor = Executors.newSingleThreadExecutor()

    private val permissionCamera =
            arrayOf(android.Manifest.permission.CAMERA) + Permission.permissionStorage

    /**
     * Path of the file handed to the system camera app; it is set before launch and read back in
     * the result callback.
     */
    private var currentPhotoPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        setup()
        initCamera()
        initListener()
    }

    private fun setup() {
        intent.getParcelableExtra<FaceVerification>("faceValidation")?.let {
            faceValidation = it
        }
        isAttendanceSelfie = faceValidation != null
        // The info button is shown when at least one of its two menu items, instructions or
        // default camera, would be visible, matching the checks in showPopupMenu.
        viewBinding.buttonInfo.setVisible(isAttendanceSelfie || viewModel.showDefaultCameraMenu())
        if (isAttendanceSelfie) showSelfieInstruction()
    }

    private fun initCamera() {
        permissionsLauncher(
            permissionCamera
        ) { map ->
            val granted = map[android.Manifest.permission.CAMERA] == true
            // Only the camera grant starts the camera, so a denied storage permission alone does
            // not block the preview.
            if (granted) startCamera()
        }
    }

    private fun initListener() {
        viewBinding.buttonInfo.setOnClickListener(this)
        viewBinding.buttonBack.setOnClickListener(this)
        viewBinding.btnCamera.setOnClickListener(this)
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // The listener runs on the main executor only after the future completes, so get() returns
        // the provider without waiting.
        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

            // Preview
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(viewBinding.viewFinder.surfaceProvider)
            }

            imageCapture = ImageCapture.Builder().build()

            // Select front camera
            val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    imageCapture,
                    preview
                )

            } catch (e: Exception) {
                // Only the message is kept; the original exception's type and stack trace are not
                // recorded.
                FirebaseCrashlytics.getInstance().recordException(Throwable(e.message))
            }

        }, ContextCompat.getMainExecutor(this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonBack -> onBackPressed()
            R.id.btnCamera -> takePicture()
            R.id.buttonInfo -> showPopupMenu()
        }
    }

    private fun takePicture() {
        val imageCapture = imageCapture ?: return

        showLoadingDialog()

        // The current epoch milliseconds serve as the MediaStore display name.
        val name = System.currentTimeMillis().toString()
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        // RELATIVE_PATH exists only from API 29 on, so newer versions save under Pictures/<app
        // name> and older ones use MediaStore's default folder.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/${getString(R.string.app_name)}")
        }

        val outputOptions = ImageCapture.OutputFileOptions
            .Builder(contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            .build()

        imageCapture.takePicture(
            outputOptions, cameraExecutor, object : ImageCapture.OnImageSavedCallback {

                override fun onError(exc: ImageCaptureException) {
                    val msg = "Photo capture failed: ${exc.message}"
                    // This callback runs on cameraExecutor, so the snackbar is posted to the
                    // view's thread.
                    viewBinding.viewFinder.post { snacked(viewBinding.rootView, msg) }
                    hideLoadingDialog()
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val uri = output.savedUri
                    // A null savedUri only hides the loading dialog and leaves the camera open for
                    // another try.
                    if (uri != null) {
                        // The real path of the URI returned by compressFile becomes the result,
                        // and the original saved image is deleted afterwards.
                        val compressUri = FileUtil.compressFile(this@CameraActivity, uri)
                        deleteOriginalImage(uri)
                        // Here intent is the activity's launch intent, reused as the result, so it
                        // still carries the faceValidation extra.
                        intent.putExtra("saveImagePath", FileUtil.getRealPath(this@CameraActivity, compressUri))
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else hideLoadingDialog()
                }
            })
    }

    private fun deleteOriginalImage(uri: Uri) {
        try {
            // Deletion errors are logged rather than thrown, so the result is still delivered if
            // the original cannot be removed.
            FileUtil.getRealPath(this@CameraActivity, uri)?.let { File(it).delete() }
        } catch (e: Throwable) {
            e.logToSentry()
        }
    }

    fun snacked(view: View, message: String?, duration: Int = Snackbar.LENGTH_SHORT) {
        message?.let {
            Snackbar.make(view, it, duration).show()
        }
    }

    private fun showSelfieInstruction() {
        val selfieTitle = getString(R.string.dialog_selfie_instruction_title)
        // With verification enabled, the fixed app instruction string is shown; otherwise the
        // instruction carried by the FaceVerification extra is shown.
        val selfieInstruction = if (faceValidation?.isEnableVerification == true) {
            getString(R.string.text_selfie_instruction)
        } else faceValidation?.instruction
        val actionText = getString(R.string.action_oke)
        val dialogSelfie = InformationDialog.newInstance(
                R.drawable.ic_selfie, selfieTitle, selfieInstruction, actionText, 2, false
        )
        dialogSelfie.setOnActionClicked { }
        dialogSelfie.show(supportFragmentManager, "info")
    }

    override fun onDestroy() {
        super.onDestroy()
        // A loading dialog shown by takePicture is dismissed here too, so it does not outlive the
        // activity.
        hideLoadingDialog()
        cameraExecutor.shutdown()
    }

    private fun showPopupMenu() {
        PopupMenu(this, viewBinding.buttonInfo, Gravity.END).run {
            menuInflater.inflate(R.menu.camera_menu, menu)
            // Instructions are offered only in selfie mode, and the default camera option only
            // when the stored flag allows it.
            menu.findItem(R.id.instructionMenu).isVisible = isAttendanceSelfie
            menu.findItem(R.id.defaultCameraMenu).isVisible = viewModel.showDefaultCameraMenu()
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.defaultCameraMenu -> openDefaultCamera()
                    R.id.instructionMenu -> showSelfieInstruction()
                }
                true
            }
            show()
        }
    }

    private fun openDefaultCamera() {
        permissionsLauncher(
            permissionCamera
        ) { map ->
            val granted = map[android.Manifest.permission.CAMERA] == true
            // As in initCamera, only the camera grant is checked before handing off.
            if (granted) launchDefaultCamera()
        }
    }

    private fun launchDefaultCamera() {
        // Inside run, putExtra targets the capture intent, while intent further down still refers
        // to the activity's launch intent.
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).run {
            if (resolveActivity(packageManager) != null) {
                val photoFile: File? = try {
                    // The path is stored before launch so the result callback can read it from
                    // this field.
                    createImageFile().also { currentPhotoPath = it.absolutePath }
                } catch (ex: IOException) {
                    // A failure to create the file falls through to the "photoFile null" error
                    // below.
                    null
                }
                photoFile?.also { file ->
                    putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(
                            this@CameraActivity,
                            "com.brirotec.app.provider",
                            file
                        )
                    )
                    // Ask the camera app to open the front camera
                    putExtra("android.intent.extras.CAMERA_FACING", 1)
                    // Only RESULT_OK finishes with the path; any other result leaves this activity
                    // open on its own preview.
                    startActivity(this) {
                        if (it.resultCode == Activity.RESULT_OK) {
                            intent.putExtra("saveImagePath", currentPhotoPath)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                } ?: kotlin.run { showErrorOpenDefaultCamera("photoFile null") }
            } else showErrorOpenDefaultCamera("takePictureIntent null")
        }
    }

    private fun showErrorOpenDefaultCamera(error: String) {
        // When errorStateDialog is null, no dialog appears, but the error is still sent to
        // Crashlytics.
        errorStateDialog?.showDialog(
            image = ContextCompat.getDrawable(this, R.drawable.ic_lost_connection),
            title = getString(R.string.error_open_default_camera),
            desc = getString(R.string.error_try_again_in_few_moments),
            status = getString(R.string.missing_required_answer_status),
            buttonText = getString(R.string.text_im_understand)

        )
        // The error string tells apart the two failure causes: no app resolving the capture
        // intent, or no file created.
        FirebaseCrashlytics.getInstance().recordException(Throwable(error))
    }
}
