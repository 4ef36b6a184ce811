/*
 * Connects a host BaseActivity to the view model for the additional-question form. It starts the
 * file preview, location map and QR scanner screens through the activity's startActivity overload
 * that takes a result lambda, unpacks what comes back and hands it to the caller's callbacks.
 * Validation builds localized strings from resources and passes them to the view model, together
 * with a formatter for schema errors. Validation failures are sent to Crashlytics and to the
 * tracking manager.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.base.TrackingManager
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.generateErrorValue
import com.brirotec.app.core.extension.data_type.getToDashIfEmpty
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.presentation.page.location_map.LocationMapActivity
import com.brirotec.app.presentation.page.qrscanner.QRScannerActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion.contract.AdditionalQuestionViewModel
import com.brirotec.app.presentation.page.task_report.submission.upload.UploadFilePreviewActivity
import net.jimblackler.jsonschemafriend.ValidationError
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion.contract.AdditionalQuestionActivity as AdditionalQuestionActivityContract

class AdditionalQuestionActivity(
    private val activity: BaseActivity,
    private val viewModel: AdditionalQuestionViewModel,
    private val trackingManager: TrackingManager
): AdditionalQuestionActivityContract {
    /**
     * The exception goes to Crashlytics, then a tracking event records its message (passed through
     * getToDashIfEmpty) and the runtime class's simple name.
     */
    override fun trackValidateError(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
        val map = hashMapOf<String, String>()
        map["Error Message"] = error.message.getToDashIfEmpty()
        map["Source"] = this::class.java.simpleName
        trackingManager.record("Json Validate Error", map)
    }

    override fun validate() {
        val messageInvalidJson = activity.getString(R.string.text_invalid_question_format)
        val errorAttribute = activity.getString(R.string.text_can_not_be_empty)
        // The view model can call this for each failing field to turn a schema ValidationError
        // into display text that includes the field name.
        val showErrorMessage: (String, ValidationError) -> String = { name, error -> error.generateErrorValue(activity, name) }
        viewModel.validateAdditionalQuestions(errorAttribute, showErrorMessage, messageInvalidJson)
    }

    override fun openFilePreviewActivity(
        selectedPaths: List<String>,
        sessionId: String?,
        callbackFiles: (List<FileViewHolderV2Model>) -> Unit
    ) {
        // The result arrives later through the lambda, so callbackFiles is held until the preview
        // screen finishes.
        activity.startActivity(
            UploadFilePreviewActivity.generateIntent(activity, selectedPaths, sessionId),
            result = { result -> handleFilePreviewResult(result, callbackFiles) }
        )
    }

    /**
     * The contract's default behaviour runs first, and only then is the reference data reloaded.
     */
    override fun onDataChanged() {
        super.onDataChanged()
        viewModel.loadRefData()
    }

    override fun onPickFiles(
        widget: String,
        key: String,
        selectedUris: List<Uri?>,
        callbackFiles: (List<FileViewHolderV2Model>) -> Unit
    ) {
        // Null or unreadable URIs are dropped: the preview takes only real paths.
        viewModel.openFilePreviewActivity(selectedUris.mapNotNull { uri -> uri?.let { FileUtil.getRealPath(activity, it) } }, callbackFiles)
    }

    override fun showLocation(
        isFixLocation: Boolean,
        lastLocation: Location?,
        componentName: String,
        locationCallBack: (Location) -> Unit
    ) {
        activity.startActivity(
            intent = LocationMapActivity.generateIntent(
                activity,
                componentName,
                lastLocation,
                isFixLocation,
            ),
            result = { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // From Android 13 the typed getParcelableExtra is used; older versions use the
                    // deprecated untyped call with a safe cast, so an extra of the wrong type
                    // becomes null instead of throwing.
                    val selectedLocation = if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data?.getParcelableExtra("locationData", Location::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data?.getParcelableExtra<Parcelable>("locationData") as? Location
                    }
                    // The callback fires only on RESULT_OK with a readable "locationData" extra; a
                    // cancelled screen or a missing extra leaves it uncalled.
                    selectedLocation?.let {
                        locationCallBack(it)
                    }
                }
            }
        )
    }

    override fun openQRScanner(
        isShowButtonManualInput: Boolean,
        handleQRScannerResult: (ActivityResult) -> Unit
    ) {
        // The resultCode is not checked here, so the caller's handler also receives cancelled
        // results.
        activity.startActivity(
            intent = QRScannerActivity.provideIntent(activity, isShowButtonManualInput),
            result = { handleQRScannerResult(it) },
        )
    }

    /**
     * A non-OK result or a missing "URL_EXTRA" list returns early, so neither putNoteImages nor
     * callbackFiles is called.
     */
    private fun handleFilePreviewResult(result: ActivityResult, callbackFiles: (List<FileViewHolderV2Model>) -> Unit)  {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data
        val files = if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data?.getParcelableArrayListExtra("URL_EXTRA", FileViewHolderV2Model::class.java)
        } else {
            @Suppress("DEPRECATION")
            data?.getParcelableArrayListExtra<FileViewHolderV2Model>("URL_EXTRA")
        } ?: return
        // Files are keyed by path, so duplicates collapse: for two files with the path "a.jpg",
        // the map keeps the later one, while callbackFiles still receives both.
        val mapOfFile = files.associateBy { it.path }
        viewModel.putNoteImages(mapOfFile)
        callbackFiles.invoke(files.toList())
    }
}
