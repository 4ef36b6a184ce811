/*
 * Attaches a dynamic form's behaviour to a host ComponentActivity. It hands the file, location,
 * tracking, conditional render, loading, button and view-holder listener roles to separate
 * implementations and wires them together in initDynamicForm. Once setup is done, effects from the
 * view model are observed against the activity, and handleEffect routes each one to the view
 * model, error handler, submission handler, tracker or validation handler. Form state is saved
 * through a closure launched on the activity's lifecycle scope and restored from JSON in the
 * Bundle. initDynamicForm must run before any other member, because the lateinit fields and the
 * lazy handlers read what it stores.
 */
package com.brirotec.dynamicforms.contract.implementation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormButtonHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormComposeActivity
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormConditionalRenderHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormFileHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormFilePickerHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormLoadingHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormLocationHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormManualValidationHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormSubmissionHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormTrackerHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormViewHolderListener
import com.brirotec.dynamicforms.contract.presentation.DynamicFormEffect
import com.brirotec.dynamicforms.contract.presentation.DynamicFormState
import com.brirotec.dynamicforms.contract.presentation.DynamicFormViewModel
import com.brirotec.shared.commons.base.activityresulthandler.ActivityResultHandler
import com.brirotec.shared.commons.base.errorhandler.ErrorHandler
import com.brirotec.shared.commons.base.errorhandler.ErrorHandlerImpl
import com.brirotec.shared.commons.base.eventhandler.EventHandler
import com.brirotec.shared.commons.base.eventhandler.EventHandlerImpl
import com.brirotec.shared.commons.extensions.toNullIfEmpty
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Each delegate instance is created when this class is constructed. initViewHolderListener later
 * receives this object as fileHandler, conditionalRenderHandler and locationHandler, so those
 * calls reach the delegates through it.
 */
class DynamicFormComposeActivityImpl :
    DynamicFormComposeActivity,
    DynamicFormFileHandler by DynamicFormFileHandlerImpl(),
    DynamicFormLocationHandler by DynamicFormLocationHandlerImpl(),
    DynamicFormTrackerHandler by DynamicFormTrackerHandlerImpl(),
    DynamicFormConditionalRenderHandler by DynamicFormConditionalRenderHandlerImpl(),
    DynamicFormLoadingHandler by DynamicFormLoadingHandlerImpl(),
    DynamicFormButtonHandler by DynamicFormButtonHandlerImpl(),
    DynamicFormViewHolderListener by DynamicFormViewHolderListenerImpl() {

    companion object {
        /**
         * saveInstanceState writes to these Bundle keys through its closure, and
         * restoreInstanceState reads them back.
         */
        private const val SAVE_STATE = "SAVE_STATE"
        private const val SAVE_LAST_SECTION = "SAVE_LAST_SECTION"
    }

    internal lateinit var viewModel: DynamicFormViewModel
    /**
     * Starts at 0, and restoreInstanceState overwrites it with the saved index, falling back to 0
     * when the key is absent.
     */
    internal var lastSectionIndex: Int = 0
    private lateinit var validationHandler: DynamicFormManualValidationHandler
    private lateinit var submissionHandler: DynamicFormSubmissionHandler
    private lateinit var activity: ComponentActivity
    /**
     * Built lazily on first use, which is the tracker setup in initDynamicForm; reading it before
     * activity is assigned throws, because activity is lateinit.
     */
    private val eventHandler: EventHandler by lazy {
        EventHandlerImpl(activity)
    }
    /**
     * Reuses the same eventHandler instance, so errors and tracking share one handler bound to the
     * activity.
     */
    private val errorHandler: ErrorHandler by lazy {
        ErrorHandlerImpl(activity, eventHandler)
    }

    override fun initDynamicForm(
        activity: ComponentActivity,
        viewModel: DynamicFormViewModel,
        validationHandler: DynamicFormManualValidationHandler,
        submissionHandler: DynamicFormSubmissionHandler,
        filePickerHandler: DynamicFormFilePickerHandler?,
        activityResultHandler: ActivityResultHandler
    ) {
        // These assignments must come before the init calls, since eventHandler reads activity
        // when it is first built.
        this.activity = activity
        this.viewModel = viewModel
        this.validationHandler = validationHandler
        this.submissionHandler = submissionHandler
        initFileHandler(
            activity = activity,
            filePickerHandler = filePickerHandler,
            activityResultHandler = activityResultHandler
        )
        initTrackerHandler(trackingManager = eventHandler.trackingManager)
        initLoadingHandler(activity)
        initViewHolderListener(
            activity = activity,
            viewModel = viewModel,
            fileHandler = this,
            conditionalRenderHandler = this,
            locationHandler = this,
            activityResultHandler = activityResultHandler
        )
        // Observation is registered last, so effects are only routed once every handler has been
        // initialised; the activity serves as the lifecycle owner.
        viewModel.observe(activity) {
            handleEffect(it)
        }
    }

    /**
     * Because the when is used as an expression, it must cover every effect to compile; the
     * trailing let discards the branch results so the function returns Unit.
     */
    override fun handleEffect(effect: DynamicFormEffect) = when (effect) {
        DynamicFormEffect.LoadRefData -> viewModel.loadRefData()
        // ReloadData takes no action here.
        DynamicFormEffect.ReloadData -> {}
        is DynamicFormEffect.ShowErrorDialog -> errorHandler.handleError(effect.error)
        is DynamicFormEffect.SubmitDynamicForm -> submissionHandler.submit(effect.answers)
        is DynamicFormEffect.TrackValidateError -> trackValidateError(effect.throwable)
        is DynamicFormEffect.OnManualValidationSuccess -> validationHandler.onManualValidationSuccess(
            effect.currentSection,
            effect.currentSectionAnswers
        )
    }.let { }

    override fun setDynamicFormSessionId(value: String?) {
        viewModel.setSessionId(value)
    }

    override fun saveInstanceState(outState: Bundle) {
        // The save runs inside a coroutine on the activity's lifecycle scope; the closure is given
        // the Bundle and this instance.
        activity.lifecycleScope.launch(
            block = DynamicFormComposeActivityImplSaveInstanceStateClosure(outState, this)
        )
    }

    override fun restoreInstanceState(savedInstanceState: Bundle) {
        // A missing key defaults to an empty string before the null check.
        savedInstanceState.getString(SAVE_STATE, "").toNullIfEmpty?.let {
            // A parse exception is caught and turned into null, so malformed JSON leaves the view
            // model state unchanged; only a successful parse reaches putState.
            try {
                Gson().fromJson(it, DynamicFormState::class.java)
            } catch (e: Exception) {
                null
            }?.run(viewModel::putState)
        }
        // Read regardless of whether the state was restored.
        lastSectionIndex = savedInstanceState.getInt(SAVE_LAST_SECTION, 0)
    }

}
