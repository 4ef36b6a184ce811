/*
 * Connects a dynamic form to an Android screen. initDynamicForm stores the activity, view model,
 * list and handlers, builds the list adapter, sets up the helper delegates, then observes the view
 * model's state and side effects. Each state update refreshes the loading dialog, the navigation
 * buttons and the section shown in the RecyclerView. Each effect reloads rows, loads reference
 * data, submits answers, shows errors, tracks validation failures or reports a manual validation
 * success. Nearly every interface method forwards to a private delegate, and initDynamicForm must
 * run before any other call because the lateinit fields are set only there.
 */
package com.brirotec.dynamicforms.contract.implementation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.brirotec.dynamicforms.adapter.form.DynamicViewAdapter
import com.brirotec.dynamicforms.adapter.form.DynamicViewHolderFactoryImplV2
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormButtonHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormConditionalRenderHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormFileHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormFilePickerHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormLoadingHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormLocationHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormManualValidationHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormSubmissionHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormTrackerHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormViewHolderListener
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormXMLActivity
import com.brirotec.dynamicforms.contract.presentation.DynamicFormAction
import com.brirotec.dynamicforms.contract.presentation.DynamicFormEffect
import com.brirotec.dynamicforms.contract.presentation.DynamicFormState
import com.brirotec.dynamicforms.contract.presentation.DynamicFormViewModel
import com.brirotec.dynamicforms.model.DynamicViewSectionModel
import com.brirotec.dynamicforms.model.Location
import com.brirotec.dynamicforms.viewholder.form.FileViewHolderV2Model
import com.brirotec.shared.commons.base.activityresulthandler.ActivityResultHandler
import com.brirotec.shared.commons.base.errorhandler.ErrorHandler
import com.brirotec.shared.commons.base.errorhandler.ErrorHandlerImpl
import com.brirotec.shared.commons.base.eventhandler.EventHandler
import com.brirotec.shared.commons.base.eventhandler.EventHandlerImpl
import com.brirotec.shared.commons.extensions.toNullIfEmpty
import com.brirotec.shared.commons.helper.TrackingManager
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.viewmodel.observe

/**
 * One object plays every handler role. Code holding any of these interfaces reaches the same
 * instance, and the instance routes each call to its matching delegate.
 */
class DynamicFormXMLActivityImpl : DynamicFormXMLActivity,
    DynamicFormFileHandler, DynamicFormLocationHandler,
    DynamicFormTrackerHandler, DynamicFormConditionalRenderHandler,
    DynamicFormLoadingHandler, DynamicFormButtonHandler,
    DynamicFormViewHolderListener {
    /**
     * Set only by initDynamicForm. Reading it earlier, for example through
     * setDynamicFormSessionId, throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: DynamicFormViewModel
    private lateinit var activity: FragmentActivity
    private lateinit var adapter: DynamicViewAdapter
    private lateinit var validationHandler: DynamicFormManualValidationHandler
    private lateinit var submissionHandler: DynamicFormSubmissionHandler
    /**
     * Nullable because a screen may pass no list, in which case setupRecyclerView configures
     * nothing.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Index of the section whose rows the adapter currently holds. showFormSection compares it
     * with the selected index to detect a section switch, and restoreInstanceState resets it from
     * the bundle.
     */
    internal var lastSectionIndex = 0

    /**
     * Needs initDynamicForm to have run first, because viewModel is lateinit.
     */
    override fun setDynamicFormSessionId(value: String?) {
        viewModel.setSessionId(value)
    }

    /**
     * Order matters here. The fields are assigned before anything reads them: the lazy
     * eventHandler needs activity, the view holder listener needs adapter, and observation starts
     * last so the first state arrives after every delegate is ready.
     */
    override fun initDynamicForm(
        activity: FragmentActivity,
        viewModel: DynamicFormViewModel,
        recyclerView: RecyclerView?,
        buttonPrevious: Button?,
        buttonForward: Button?,
        validationHandler: DynamicFormManualValidationHandler,
        submissionHandler: DynamicFormSubmissionHandler,
        filePickerHandler: DynamicFormFilePickerHandler?,
        activityResultHandler: ActivityResultHandler,
    ){
        this.activity = activity
        this.viewModel = viewModel
        this.recyclerView = recyclerView
        this.validationHandler = validationHandler
        this.submissionHandler = submissionHandler

        // Passing this as listener sends view holder callbacks back to this class, which hands
        // them to viewHolderListenerDelegate.
        adapter = DynamicViewAdapter(
            viewHolderFactory = DynamicViewHolderFactoryImplV2(),
            listener = this,
            activity.supportFragmentManager,
            activityResultHandler = activityResultHandler,
            activity = activity
        )
        initFileHandler(
            activity = activity,
            filePickerHandler = filePickerHandler,
            activityResultHandler = activityResultHandler
        )
        // Reading eventHandler here creates it lazily, which is safe only because activity was
        // assigned above.
        initTrackerHandler(trackingManager = eventHandler.trackingManager)
        initLoadingHandler(activity)
        initButtonHandler(buttonPrevious, buttonForward)
        initViewHolderListener(
            activity = activity,
            viewModel = viewModel,
            adapter = adapter,
            fileHandler = this,
            conditionalRenderHandler = this,
            locationHandler = this,
            activityResultHandler = activityResultHandler
        )
        setupRecyclerView(recyclerView, adapter)

        // The state and side-effect callbacks are small classes that receive this instance. They
        // reach the form through the internal suspend entry points below.
        viewModel.observe(
            activity,
            state = DynamicFormXMLActivityImplInitDynamicFormClosure(this),
            sideEffect = DynamicFormXMLActivityImplInitDynamicFormClosure2(this),
        )
    }

    /**
     * Internal suspend wrapper so a module-level callback can pass effects to handleEffect.
     */
    internal suspend fun initDynamicFormHandleEffect(effect: DynamicFormEffect) {
        handleEffect(effect)
    }

    /**
     * Internal suspend wrapper so a module-level callback can pass states to handleState.
     */
    internal suspend fun initDynamicFormHandleState(state: DynamicFormState) {
        handleState(state)
    }

    /**
     * Lazy so it is built only after initDynamicForm has set activity. Touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private val eventHandler: EventHandler by lazy { EventHandlerImpl(activity) }

    /**
     * Also lazy, and it shares the single eventHandler instance.
     */
    private val errorHandler: ErrorHandler by lazy {
        ErrorHandlerImpl(
            activity,
            eventHandler = eventHandler
        )
    }

    /**
     * getOrNull makes an out-of-range index harmless. With three sections and selectedSectionIndex
     * 3, the lookup yields null and showFormSection leaves the current rows as they are.
     */
    override fun handleState(state: DynamicFormState) {
        handleLoadingDialog(state.isLoadingGeneral)
        showButtonAction(state.actionState)
        showFormSection(
            selectedSection = state.sectionsState.getOrNull(state.selectedSectionIndex),
            version = state.schemaVersion,
            selectedIndex = state.selectedSectionIndex
        )
    }

    /**
     * The when covers each effect branch handled here. Each branch hands work to the adapter, view
     * model, submission, error, tracker or validation handler.
     */
    override fun handleEffect(effect: DynamicFormEffect) {
        when (effect) {
            // Rebinds every visible row without changing the submitted list.
            DynamicFormEffect.ReloadData -> adapter.notifyDataSetChanged()
            DynamicFormEffect.LoadRefData -> viewModel.loadRefData()
            is DynamicFormEffect.SubmitDynamicForm -> {
                submissionHandler.submit(effect.answers)
            }

            is DynamicFormEffect.ShowErrorDialog -> {
                errorHandler.handleError(effect.error)
            }

            is DynamicFormEffect.TrackValidateError -> {
                trackValidateError(error = effect.throwable)
            }

            is DynamicFormEffect.OnManualValidationSuccess -> validationHandler.onManualValidationSuccess(
                effect.currentSection, effect.currentSectionAnswers
            )
        }
    }

    /**
     * Worked example: with lastSectionIndex 0 and selectedIndex 1, the index is updated to 1 and
     * the list is cleared, then the new section's rows are submitted. With the same index, only
     * the version is updated and the rows are resubmitted. A null section changes nothing,
     * including lastSectionIndex.
     */
    override fun showFormSection(
        selectedSection: DynamicViewSectionModel?,
        version: String,
        selectedIndex: Int,
    ) {
        if (selectedSection != null) {
            if (selectedIndex != lastSectionIndex) {
                lastSectionIndex = selectedIndex
                // Clearing first means the new section replaces the old rows instead of being
                // applied as an edit to them.
                adapter.submitList(null)
            }
            // Set before submitList so the rows that are bound afterwards see the section's schema
            // version.
            adapter.version = version
            adapter.submitList(selectedSection.dynamicViews)
        }
    }

    /**
     * The write runs in a coroutine on the activity's lifecycleScope. The closure receives both
     * the bundle and this instance.
     */
    override fun saveInstanceState(outState: Bundle) {
        activity.lifecycleScope.launch(
            block = DynamicFormXMLActivityImplSaveInstanceStateClosure(outState, this)
        )
    }

    /**
     * Reads the two keys from the companion object. A missing or empty state string becomes null
     * and is skipped. JSON that Gson cannot parse is caught and ignored, so the view model keeps
     * its current state. The section index defaults to 0 when absent.
     */
    override fun restoreInstanceState(savedInstanceState: Bundle) {
        val currentState = savedInstanceState.getString(SAVE_STATE, "").toNullIfEmpty
        currentState?.let {
            val parsedState = try {
                Gson().fromJson(it, DynamicFormState::class.java)
            } catch (e: Exception) {
                null
            }
            parsedState?.let { state -> viewModel.putState(state) }
        }
        lastSectionIndex = savedInstanceState.getInt(SAVE_LAST_SECTION, 0)
    }

    /**
     * Each setting is applied only when a list exists. The list is laid out as a vertical,
     * non-reversed LinearLayoutManager with the default item animator.
     */
    override fun setupRecyclerView(
        recyclerView: RecyclerView?,
        dynamicViewAdapter: DynamicViewAdapter,
    ) {
        recyclerView?.adapter = dynamicViewAdapter
        recyclerView?.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView?.itemAnimator = DefaultItemAnimator()
    }

    /**
     * Returns the pair that the button delegate computes for the given action state.
     */
    override fun generateButtonAction(
        actionState: DynamicFormAction,
    ): Pair<Int?, Int?> = buttonHandlerDelegate.generateButtonAction(actionState)

    /**
     * Property initializers run at construction, so this delegate and the ones declared at the end
     * of the class exist before any method can be called.
     */
    private val fileHandlerDelegate = DynamicFormFileHandlerImpl()

    override fun openCamera(
        key: String,
        sectionsState: List<DynamicViewSectionModel>,
        selectedSectionIndex: Int,
        callbackPath: (String) -> Unit,
    ) = fileHandlerDelegate.openCamera(key, sectionsState, selectedSectionIndex, callbackPath)

    /**
     * Overload for results delivered as an ActivityResult.
     */
    override fun handleCameraResult(
        result: ActivityResult,
        key: String,
        sectionsState: List<DynamicViewSectionModel>,
        selectedSectionIndex: Int,
        callbackPath: (String) -> Unit,
    ) = fileHandlerDelegate.handleCameraResult(
        result,
        key,
        sectionsState,
        selectedSectionIndex,
        callbackPath
    )

    /**
     * Overload for results delivered as a bare Intent, which may be null.
     */
    override fun handleCameraResult(
        data: Intent?,
        key: String,
        sectionsState: List<DynamicViewSectionModel>,
        selectedSectionIndex: Int,
        callbackPath: (String) -> Unit,
    ) = fileHandlerDelegate.handleCameraResult(
        data,
        key,
        sectionsState,
        selectedSectionIndex,
        callbackPath
    )

    override fun handleLoadingDialog(isLoading: Boolean) =
        loadingHandlerDelegate.handleLoadingDialog(isLoading)

    override fun handleOnPickFilesResult(
        result: ActivityResult,
        callbackFiles: (List<FileViewHolderV2Model>) -> Unit,
    ) {
        fileHandlerDelegate.handleOnPickFilesResult(result, callbackFiles)
    }

    override fun handleShowLocationResult(
        result: ActivityResult,
        locationCallBack: (Location) -> Unit,
    ) {
        locationHandlerDelegate.handleShowLocationResult(result, locationCallBack)
    }

    override fun initButtonHandler(buttonPrevious: Button?, buttonForward: Button?) =
        buttonHandlerDelegate.initButtonHandler(buttonPrevious, buttonForward)

    /**
     * Called from initDynamicForm before the view holder listener is set up, which passes this
     * instance as the file handler.
     */
    override fun initFileHandler(
        activity: ComponentActivity,
        filePickerHandler: DynamicFormFilePickerHandler?,
        activityResultHandler: ActivityResultHandler,
    ) {
        fileHandlerDelegate.initFileHandler(
            activity = activity,
            filePickerHandler = filePickerHandler,
            activityResultHandler = activityResultHandler
        )
    }

    override fun initLoadingHandler(activity: Activity) = loadingHandlerDelegate.initLoadingHandler(activity)

    override fun initTrackerHandler(trackingManager: TrackingManager) =
        trackerHandlerDelegate.initTrackerHandler(trackingManager)

    /**
     * This overload omits the adapter. initDynamicForm calls the one below, which includes it.
     */
    override fun initViewHolderListener(
        activity: ComponentActivity,
        viewModel: DynamicFormViewModel,
        fileHandler: DynamicFormFileHandler,
        conditionalRenderHandler: DynamicFormConditionalRenderHandler,
        locationHandler: DynamicFormLocationHandler,
        activityResultHandler: ActivityResultHandler,
    ) = viewHolderListenerDelegate.initViewHolderListener(
        activity, viewModel, fileHandler, conditionalRenderHandler, locationHandler, activityResultHandler
    )

    override fun initViewHolderListener(
        activity: ComponentActivity,
        viewModel: DynamicFormViewModel,
        adapter: DynamicViewAdapter,
        fileHandler: DynamicFormFileHandler,
        conditionalRenderHandler: DynamicFormConditionalRenderHandler,
        locationHandler: DynamicFormLocationHandler,
        activityResultHandler: ActivityResultHandler,
    ) = viewHolderListenerDelegate.initViewHolderListener(
        activity, viewModel, adapter, fileHandler, conditionalRenderHandler, locationHandler, activityResultHandler
    )

    override fun isPermissionCameraGranted(): Boolean = fileHandlerDelegate.isPermissionCameraGranted()

    override fun isPermissionStorageGranted(): Boolean = fileHandlerDelegate.isPermissionStorageGranted()

    /**
     * Forwards the views and the submit callback unchanged to the conditional render delegate.
     */
    override fun loadConditionalRender(
        dynamicViews: List<BaseViewHolderModel>?,
        submitList: (List<BaseViewHolderModel>) -> Unit,
    ) = conditionalRenderHandlerDelegate.loadConditionalRender(dynamicViews, submitList)

    override fun onConditionalRenderChanged(
    ) = viewHolderListenerDelegate.onConditionalRenderChanged()

    override fun onDataChanged() = viewHolderListenerDelegate.onDataChanged()

    /**
     * View holder callbacks for files, previews, the QR scanner and location all pass straight to
     * viewHolderListenerDelegate.
     */
    override fun onPickFile(
        widget: String,
        key: String,
        callbackPath: (String) -> Unit,
    ) = viewHolderListenerDelegate.onPickFile(widget, key, callbackPath)

    override fun onPickFiles(
        widget: String,
        key: String,
        selectedUris: List<Uri>,
        callbackFiles: (List<FileViewHolderV2Model>) -> Unit,
    ) = viewHolderListenerDelegate.onPickFiles(widget, key, selectedUris, callbackFiles)

    override fun onPreviewFile(
        fileUrl: String,
        isEditable: Boolean,
        callbackPreview: (ActivityResult) -> Unit,
    ) = viewHolderListenerDelegate.onPreviewFile(fileUrl, isEditable, callbackPreview)

    override fun openQRScanner(
        isShowButtonManualInput: Boolean,
        handleQRScannerResult: (ActivityResult) -> Unit,
    ) = viewHolderListenerDelegate.openQRScanner(isShowButtonManualInput, handleQRScannerResult)

    override fun showButtonAction(actionState: DynamicFormAction) =
        buttonHandlerDelegate.showButtonAction(actionState)

    override fun showLocation(
        isFixLocation: Boolean,
        lastLocation: Location?,
        componentName: String,
        locationCallBack: (Location) -> Unit,
    ) = viewHolderListenerDelegate.showLocation(
        isFixLocation,
        lastLocation,
        componentName,
        locationCallBack
    )

    /**
     * Invoked from the TrackValidateError effect in handleEffect.
     */
    override fun trackValidateError(error: Throwable) =
        trackerHandlerDelegate.trackValidateError(error)

    /**
     * These delegates are plain instances created once per object. Their init methods are called
     * from initDynamicForm.
     */
    private val locationHandlerDelegate = DynamicFormLocationHandlerImpl()

    private val trackerHandlerDelegate = DynamicFormTrackerHandlerImpl()

    private val conditionalRenderHandlerDelegate = DynamicFormConditionalRenderHandlerImpl()

    private val loadingHandlerDelegate = DynamicFormLoadingHandlerImpl()

    private val buttonHandlerDelegate = DynamicFormButtonHandlerImpl()

    private val viewHolderListenerDelegate = DynamicFormViewHolderListenerImpl()

    /**
     * Bundle keys for the saved state. restoreInstanceState reads both of them.
     */
    companion object {
        private const val SAVE_LAST_SECTION = "SAVE_LAST_SECTION"
        private const val SAVE_STATE = "SAVE_STATE"
    }
}
