/*
 * Hosts a dynamic form in Compose. The form behaviour comes from DynamicFormComposeActivityImpl
 * through delegation; initDynamicForm wires it to this activity, and saved-state calls are
 * forwarded to it. The sample view model loads a question schema and a UI schema, and each time
 * they arrive the form view model gets fresh sections, reference data and action state. The screen
 * collects the form's state flow and renders each question through provideDynamicView. When manual
 * validation passes the form moves forward, and submit only shows the answers as a toast.
 */
package com.brirotec.app.presentation.page.dynamicform.compose

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.compose.material.Scaffold
import androidx.compose.runtime.collectAsState
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.extension.view.showToast
import com.brirotec.app.presentation.page.dynamicform.DynamicFormSampleViewModel
import com.brirotec.dynamicforms.adapter.form.DynamicViewHolderFactoryImplV2
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormComposeActivity
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormManualValidationHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormSubmissionHandler
import com.brirotec.dynamicforms.contract.implementation.DynamicFormComposeActivityImpl
import com.brirotec.dynamicforms.contract.presentation.DynamicFormViewModel
import com.brirotec.dynamicforms.model.DynamicViewSectionModel
import com.brirotec.shared.commons.base.activityresulthandler.ActivityResultHandlerImpl

/**
 * The Compose host of the dynamicforms sample (DynamicFormComposeActivityImpl; no launcher): the sample's schema,
 * page by page, as a list of the engine's own field views with the previous and next buttons below. Written from
 * its closures: the same flow as the XML DynamicFormSampleActivity.
 */
class DynamicFormSampleComposeActivity : BaseActivity(),
    DynamicFormComposeActivity by DynamicFormComposeActivityImpl(),
    DynamicFormManualValidationHandler,
    DynamicFormSubmissionHandler {

    /**
     * Created on first use, which is inside onCreate, where initDynamicForm receives it.
     */
    val viewModel: DynamicFormViewModel by lazy {
        DynamicFormSampleComposeActivitySpecialInlinedViewModelDefaultClosure2(
            this, null, DynamicFormSampleComposeActivitySpecialInlinedViewModelDefaultClosure(this), null
        )() as DynamicFormViewModel
    }

    private val dynamicFormSampleViewModel: DynamicFormSampleViewModel by lazy {
        DynamicFormSampleComposeActivitySpecialInlinedViewModelDefaultClosure4(
            this, null, DynamicFormSampleComposeActivitySpecialInlinedViewModelDefaultClosure3(this), null
        )() as DynamicFormSampleViewModel
    }

    /**
     * Set at the start of onCreate, before initDynamicForm and any view holder creation read it.
     */
    private lateinit var activityResultHandler: ActivityResultHandlerImpl

    /** One view holder per question key, bound again to the question's latest model on each update. */
    private val dynamicViews = mutableMapOf<String, AbstractViewHolder<BaseViewHolderModel>>()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The delegated form writes its own state into the same bundle, after the activity's
        // state.
        saveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Mirrors onSaveInstanceState: the activity restores first, then the delegated form reads
        // its part back.
        restoreInstanceState(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityResultHandler = ActivityResultHandlerImpl(this)
        // The activity fills three of the arguments, as the host and as the validation and
        // submission handlers it implements.
        initDynamicForm(this, viewModel, this, this, activityResultHandler = activityResultHandler)
        // Runs in this order on every emission. The sections are replaced wholesale, and only then
        // are reference data loaded and the action state refreshed.
        dynamicFormSampleViewModel.jsonSchemaQuestion.observe(this) { (questionSchema, uiSchema) ->
            viewModel.updateSectionState(viewModel.generateViewSection(questionSchema, uiSchema))
            viewModel.loadRefData()
            viewModel.updateActionState()
        }
        // The fetch starts only after the observer is in place.
        dynamicFormSampleViewModel.fetchJsonSchemaQuestion()
        setContent {
            val state = viewModel.container.stateFlow.collectAsState()
            Scaffold(
                bottomBar = DynamicFormSampleComposeActivityOnCreateClosure1x2(this, state),
                content = DynamicFormSampleComposeActivityOnCreateClosure1x3(state, this)
            )
        }
    }

    /**
     * getOrPut creates a holder only for an unseen key, using the question type's ordinal as the
     * view type. The same View is returned for that key on every call, so its widget state
     * survives. bind then updates it with the latest model.
     */
    fun provideDynamicView(context: Context, question: BaseViewHolderModel): View =
        dynamicViews.getOrPut(question.key) {
            // The factory's holder is treated as one that takes the base model type, so bind
            // accepts any BaseViewHolderModel.
            @Suppress("UNCHECKED_CAST")
            DynamicViewHolderFactoryImplV2().createViewHolder(
                viewModel.state.schemaVersion, FrameLayout(context), question.type.ordinal, this,
                supportFragmentManager, this, activityResultHandler
            ) as AbstractViewHolder<BaseViewHolderModel>
        }.also { it.bind(question) }.itemView

    override fun submit(answers: Map<String, Any>) {
        // The toast shows the answers map through its toString.
        showToast(answers.toString())
    }

    override fun onManualValidationSuccess(currentSection: DynamicViewSectionModel?, answers: Map<String, Any>) {
        // The form moves to the next section only after manual validation succeeds. currentSection
        // and answers are not read here.
        viewModel.forwardAction()
    }
}
