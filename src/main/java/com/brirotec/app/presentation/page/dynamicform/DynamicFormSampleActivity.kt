/*
 * Shows a sample multi-page form built from a JSON schema, with the form plumbing delegated to
 * DynamicFormXMLActivityImpl. The sample view model fetches a pair of question schema and UI
 * schema. The observer turns each pair into sections on DynamicFormViewModel, then loads reference
 * data and refreshes the action state. The forward button asks the form view model to validate the
 * current page with this activity as handler, and a successful manual validation moves forward;
 * the previous button moves back. Submitted answers are shown as a toast.
 */
package com.brirotec.app.presentation.page.dynamicform

import android.os.Bundle
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.extension.view.showToast
import com.brirotec.app.databinding.ActivitySampleDynamicFormBinding
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormManualValidationHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormSubmissionHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormXMLActivity
import com.brirotec.dynamicforms.contract.implementation.DynamicFormXMLActivityImpl
import com.brirotec.dynamicforms.contract.presentation.DynamicFormViewModel
import com.brirotec.dynamicforms.model.DynamicViewSectionModel
import com.brirotec.shared.commons.base.activityresulthandler.ActivityResultHandlerImpl
import org.koin.androidx.viewmodel.ext.android.viewModel

class DynamicFormSampleActivity : BaseActivity(),
    DynamicFormXMLActivity by DynamicFormXMLActivityImpl(),
    DynamicFormManualValidationHandler,
    DynamicFormSubmissionHandler {
    private val viewBinding by lazy { ActivitySampleDynamicFormBinding.inflate(layoutInflater) }

    private val dynamicFormViewModel: DynamicFormViewModel by viewModel()

    private val dynamicFormSampleViewModel: DynamicFormSampleViewModel by viewModel()

    /**
     * Delegated state saving runs after the platform's own save, so the form state goes into the
     * same bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restoreInstanceState(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        // Wires the form view model to the recycler view and both navigation buttons; the activity
        // is also passed in directly, and it implements both handler interfaces.
        initDynamicForm(
            this,
            dynamicFormViewModel,
            viewBinding.recyclerView,
            viewBinding.buttonPrevious,
            viewBinding.buttonForward,
            this,
            this,
            activityResultHandler = ActivityResultHandlerImpl(this)
        )

        observe()
        // The schema is fetched once on create, and swipe-to-refresh repeats the same fetch.
        reload()
        viewBinding.swipeRefresh.setOnRefreshListener {
            reload()
        }
        viewBinding.buttonForward.setOnClickListener {
            dynamicFormViewModel.validateCurrentPage(this)
        }
        viewBinding.buttonPrevious.setOnClickListener {
            dynamicFormViewModel.previousAction()
        }
    }

    private fun observe() {
        // Each emitted value is destructured into the question schema and the UI schema, and
        // either may be null.
        dynamicFormSampleViewModel.jsonSchemaQuestion.observe(this) { (questionSchema, uiSchema) ->
            handleJsonSchemaQuestion(questionSchema, uiSchema)
        }
    }

    private fun handleJsonSchemaQuestion(
        questionSchema: Map<String, Any>?,
        uiSchema: Map<String, Any>?
    ) {
        val sections = dynamicFormViewModel.generateViewSection(
            questionSchema,
            uiSchema
        )
        dynamicFormViewModel.updateSectionState(sections)

        dynamicFormViewModel.loadRefData()
        dynamicFormViewModel.updateActionState()
    }

    private fun reload() {
        dynamicFormSampleViewModel.fetchJsonSchemaQuestion()
        // The refresh indicator is cleared as soon as the fetch is requested, not when a schema
        // arrives.
        viewBinding.swipeRefresh.isRefreshing = false
    }

    override fun submit(answers: Map<String, Any>) {
        showToast(answers.toString())
    }

    /**
     * This activity is the handler passed from the forward button's validation call; success just
     * advances a page, and the section and answers go unused.
     */
    override fun onManualValidationSuccess(
        currentSection: DynamicViewSectionModel?,
        answers: Map<String, Any>
    ) {
        dynamicFormViewModel.forwardAction()
    }
}
