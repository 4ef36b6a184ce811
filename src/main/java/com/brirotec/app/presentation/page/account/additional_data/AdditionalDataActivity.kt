/*
 * Builds a read-only list from the account detail. The view model loads the detail, handleAccount
 * passes successful data to showData, and showData runs the JSON schema and UI schema, together
 * with the submitted answers, through UiJsonSchemaMapper and ComponentsMapper. The flattened
 * preview views then go to the adapter. Loading state drives only the toolbar's progress bar, and
 * returning from the edit screen with RESULT_OK triggers a fresh load.
 */
package com.brirotec.app.presentation.page.account.additional_data

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.dynamic_view.adapter.preview.DynamicViewReadAdapter
import com.brirotec.app.core.common.dynamic_view.adapter.preview.DynamicViewReadHolderFactoryImpl
import com.brirotec.app.core.common.dynamic_view.mapper.ComponentsMapper
import com.brirotec.app.core.common.dynamic_view.mapper.UiJsonSchemaMapper
import com.brirotec.app.core.common.dynamic_view.model.UiJsonSchemaModel
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.AccountDetailResponse
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.ActivityAdditionalDataBinding
import com.brirotec.app.presentation.page.account.edit.additional_data.EditAdditionalDataActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Account → "additional_data": the answers to the client's own profile form (a JSON schema form),
 * read-only, with an edit action that opens [EditAdditionalDataActivity].
 */
class AdditionalDataActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context) = Intent(context, AdditionalDataActivity::class.java)
    }

    /**
     * Lazy, so the binding is inflated on first use, in onCreate's setContentView.
     */
    private val viewBinding by lazy { ActivityAdditionalDataBinding.inflate(layoutInflater) }
    private val viewModel: AdditionalDataViewModel by viewModel()
    /**
     * One adapter, built on the read-only holder factory, is kept for every reload; submitList
     * replaces its rows.
     */
    private val adapter by lazy { DynamicViewReadAdapter(DynamicViewReadHolderFactoryImpl()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setToolbar()?.title = getString(R.string.account_additional_data)

        viewBinding.rvComponents.apply {
            layoutManager = LinearLayoutManager(this@AdditionalDataActivity)
            adapter = this@AdditionalDataActivity.adapter
        }
        viewBinding.linearEdit.setOnClickListener { navigateToEdit() }

        // The detail is requested on every onCreate, including after the activity is recreated.
        viewModel.account.observe(this, ::handleAccount)
        viewModel.loaderState.observe(this, ::handleLoading)
        viewModel.getAccountDetail()
    }

    override fun setToolbar(): Toolbar? = viewBinding.baseToolbar.toolbar

    private fun handleLoading(loaderState: LoaderState) {
        // Only OnLoading carries the flag; other loader states leave the progress bar as it is.
        if (loaderState is LoaderState.OnLoading) {
            viewBinding.baseToolbar.progressBar.setVisible(loaderState.isLoading)
        }
    }

    private fun handleAccount(resultState: ResultState<AccountDetailResponse?>) {
        when (resultState) {
            is ResultState.Success -> showData(resultState.data)
            is ResultState.Error -> handleError(resultState)
        }
    }

    /**
     * The answers are shown with the form's own labels; without a form there is nothing to show
     * and the empty state takes the place of the list.
     */
    private fun showData(data: AccountDetailResponse?) {
        val form = data?.additionalDataForm
        val hasForm = form?.jsonSchema != null && form.uiSchema != null
        // The edit action is hidden along with the list, so a missing form cannot be edited from
        // here.
        viewBinding.errorState.root.setVisible(!hasForm)
        viewBinding.rvComponents.setVisible(hasForm)
        viewBinding.linearEdit.setVisible(hasForm)
        // The same check again, written so the compiler can smart-cast jsonSchema and uiSchema to
        // non-null below.
        if (form?.jsonSchema == null || form.uiSchema == null) return

        // formData is null when nothing has been submitted yet; the form is still laid out from
        // the schemas.
        val uiSchemaModel = UiJsonSchemaModel(
            jsonSchema = form.jsonSchema,
            uiSchema = form.uiSchema,
            formData = data.additionalDataSubmission?.answerFormData
        )
        val components = UiJsonSchemaMapper.generateComponentsSchema(uiSchemaModel)
        val sections = ComponentsMapper.generatePreviewSection(components)
        // Sections are flattened into one list, and a section without preview views adds nothing.
        adapter.submitList(sections.flatMap { it.dynamicPreviewViews.orEmpty() })
    }

    private fun navigateToEdit() {
        // A RESULT_OK from the edit screen reloads the account so the shown answers follow the
        // saved ones; any other result keeps the current list.
        startActivity(EditAdditionalDataActivity.newIntent(this)) { result ->
            if (result.resultCode == Activity.RESULT_OK) viewModel.getAccountDetail()
        }
    }
}
