package com.brirotec.dynamicforms.contract.implementation

import android.content.Context
import android.net.Uri

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

import com.brirotec.dynamicforms.adapter.form.DynamicViewAdapter
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormConditionalRenderHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormFileHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormLocationHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormViewHolderListener
import com.brirotec.dynamicforms.contract.presentation.DynamicFormViewModel
import com.brirotec.dynamicforms.model.Location
import com.brirotec.dynamicforms.viewholder.form.FileViewHolderV2Model
import com.brirotec.shared.commons.base.activityresulthandler.ActivityResultHandler
import com.brirotec.shared.commons.util.FileUtil
import com.brirotec.shared.navigator.AppNavigator
import com.brirotec.shared.navigator.provideFilePreviewIntent
import com.brirotec.shared.navigator.provideLocationMapIntent
import com.brirotec.shared.navigator.provideQRScannerIntent
import com.brirotec.shared.navigator.provideUploadFilePreviewIntent

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementation class for [DynamicFormViewHolderListener].
 * Acts as central mediator for form actions like file handling, location pickers,
 * QR scanners, conditional rendering, and data changes.
 *
 * This class is used by the form's view holders to interact with
 * external components or UI actions.
 *
 * Dependencies:
 * - [DynamicFormFileHandler]: Handles camera capture and picked-file results.
 * - [DynamicFormConditionalRenderHandler]: Manages logic-based view visibility.
 * - [DynamicFormLocationHandler]: Handles location picker results.
 * - [ActivityResultHandler]: Starts activities and waits for results.
 * - [DynamicFormViewModel]: Scoped view model managing form state and actions.
 * - [DynamicViewAdapter] (optional): If used, updates recycler view data.
 *
 * Injected with Koin for DI of Android-based navigation via [appNavigator].
 * One of the [initViewHolderListener] overloads must be called before any other member is used.
 */
class DynamicFormViewHolderListenerImpl : DynamicFormViewHolderListener, KoinComponent {

    private val appNavigator: AppNavigator by inject()

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if any member uses them
     * before an initViewHolderListener overload has run.
     */
    private lateinit var activity: ComponentActivity
    private lateinit var viewModel: DynamicFormViewModel
    /**
     * Stays null when the overload without an adapter is used, which routes conditional render
     * results to the view model instead.
     */
    private var adapter: DynamicViewAdapter? = null
    private lateinit var fileHandler: DynamicFormFileHandler
    private lateinit var conditionalRenderHandler: DynamicFormConditionalRenderHandler
    private lateinit var locationHandler: DynamicFormLocationHandler
    private lateinit var activityResultHandler: ActivityResultHandler

    /**
     * Triggers a file preview intent using the AppNavigator.
     * Starts activity and invokes callback with the result.
     */
    override fun onPreviewFile(fileUrl: String, isEditable: Boolean, callbackPreview: (ActivityResult) -> Unit) {
        // A null intent from the navigator skips the launch entirely, and callbackPreview is then
        // never called; the same holds for every launcher in this class.
        appNavigator.provideFilePreviewIntent(activity, fileUrl, isEditable)?.let {
            activityResultHandler.startActivity(it) {
                callbackPreview(it)
            }
        }
    }

    /**
     * Handles file picking flow based on widget type.
     * Only supports camera-based selfie capture at the moment.
     */
    override fun onPickFile(widget: String, key: String, callbackPath: (String) -> Unit) {
        // Any widget other than "camera-selfie" falls through silently, and callbackPath is not
        // called for it.
        when (widget) {
            "camera-selfie"->{
                // The section state and selected index are read at call time, so the camera flow
                // sees the form as it is when the pick starts.
                val sectionsState = viewModel.state.sectionsState
                fileHandler.openCamera(
                    key = key,
                    sectionsState = sectionsState,
                    selectedSectionIndex = viewModel.state.selectedSectionIndex,
                    callbackPath = callbackPath
                )
            }
        }

    }

    /**
     * Launches the upload file preview screen with selected file URIs.
     * URIs are converted to paths, and upload session ID is included.
     * On result, delegates to [DynamicFormFileHandler.handleOnPickFilesResult].
     */
    override fun onPickFiles(widget: String, key: String, selectedUris: List<Uri>, callbackFiles: (List<FileViewHolderV2Model>) -> Unit) {
        // Without a session id no upload preview is launched and callbackFiles is never invoked,
        // so callers get no result at all on this path.
        val sessionId = viewModel.container.stateFlow.value.sessionId ?: return
        // The list keeps one entry per selected URI in the same order; the safe call means a null
        // element maps to null rather than throwing.
        val selectedPaths = selectedUris.map { uri ->
            uri.toPath(activity)
        }

        appNavigator.provideUploadFilePreviewIntent(
            context = activity,
            paths = selectedPaths,
            savedSessionId = sessionId
        )?.let {
            activityResultHandler.startActivity(it) { result ->
                fileHandler.handleOnPickFilesResult(result, callbackFiles)
            }
        }
    }

    /**
     * Reloads reference data and updates form action state
     * when form data changes.
     */
    override fun onDataChanged() {
        // Reference data is reloaded before the action state is recomputed, so the action state is
        // derived after the reload has been requested.
        viewModel.loadRefData()
        viewModel.updateActionState()
    }

    /**
     * Re-evaluates conditional visibility for current section's dynamic views.
     * Updates the view via adapter if present, or view model otherwise.
     */
    override fun onConditionalRenderChanged() {
        val currentSections = viewModel.state.sectionsState
        val currentSectionIndex = viewModel.state.selectedSectionIndex
        // getOrNull keeps an out-of-range selected index from throwing; the handler then receives
        // null dynamic views.
        val dynamicViews = currentSections.getOrNull(currentSectionIndex)?.dynamicViews

        // The callback result reaches either the adapter or the view model, never both, so which
        // overload of initViewHolderListener ran decides where visibility changes land.
        conditionalRenderHandler.loadConditionalRender(dynamicViews) { views ->
            if (adapter != null) {
                // A mutable copy is submitted so the adapter receives a fresh list instance; a
                // null result from the handler is passed through as a null list.
                adapter?.submitList(views?.toMutableList())
            } else {
                viewModel.updateCurrentSection(views)
            }
        }
    }

    /**
     * Opens the location picker screen and listens for coordinates.
     * Passes initial location data if available.
     * Handles result via [DynamicFormLocationHandler.handleShowLocationResult].
     */
    override fun showLocation(
        isFixLocation: Boolean,
        lastLocation: Location?,
        componentName: String,
        locationCallBack: (Location) -> Unit
    ) {
        appNavigator.provideLocationMapIntent(
            context = activity,
            key = componentName,
            addressName = lastLocation?.addressName.orEmpty(),
            lat = lastLocation?.lat,
            long = lastLocation?.long,
            isFixLocation = isFixLocation
        )?.let {
            activityResultHandler.startActivity(it) { result ->
                locationHandler.handleShowLocationResult(result, locationCallBack)
            }
        }
    }

    /**
     * Launches QR scanner screen. Calls the handler with result on activity return.
     */
    override fun openQRScanner(isShowButtonManualInput: Boolean, handleQRScannerResult: (ActivityResult) -> Unit) {
        appNavigator.provideQRScannerIntent(
            context = activity,
            isShowManualInput = isShowButtonManualInput
        )?.let {
            // The caller's handler receives the raw ActivityResult, unlike location and file
            // picks, which go through their own handlers.
            activityResultHandler.startActivity(it, handleQRScannerResult)
        }
    }

    /**
     * Initializes the listener with all required components, including the adapter
     * used to display conditional render results.
     */
    override fun initViewHolderListener(
        activity: ComponentActivity,
        viewModel: DynamicFormViewModel,
        adapter: DynamicViewAdapter,
        fileHandler: DynamicFormFileHandler,
        conditionalRenderHandler: DynamicFormConditionalRenderHandler,
        locationHandler: DynamicFormLocationHandler,
        activityResultHandler: ActivityResultHandler
    ) {
        this.activity = activity
        this.viewModel = viewModel
        // Setting the adapter makes onConditionalRenderChanged update the list directly instead of
        // the view model.
        this.adapter = adapter
        this.fileHandler = fileHandler
        this.conditionalRenderHandler = conditionalRenderHandler
        this.locationHandler = locationHandler
        this.activityResultHandler = activityResultHandler
    }

    /**
     * This overload leaves adapter untouched, so a value set by an earlier call with an adapter
     * stays in place.
     */
    override fun initViewHolderListener(
        activity: ComponentActivity,
        viewModel: DynamicFormViewModel,
        fileHandler: DynamicFormFileHandler,
        conditionalRenderHandler: DynamicFormConditionalRenderHandler,
        locationHandler: DynamicFormLocationHandler,
        activityResultHandler: ActivityResultHandler
    ) {
        this.activity = activity
        this.viewModel = viewModel
        this.fileHandler = fileHandler
        this.conditionalRenderHandler = conditionalRenderHandler
        this.locationHandler = locationHandler
        this.activityResultHandler = activityResultHandler
    }

    companion object {

        /**
         * Converts an [Uri] to a real file path string using [FileUtil.getRealPath].
         */
        private fun Uri.toPath(context: Context): String = FileUtil.getRealPath(context, this).orEmpty()
    }
}
