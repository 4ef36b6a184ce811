/*
 * Screen for editing an agent's tax and social-insurance numbers (NPWP, BPJS TK, BPJS KES) and
 * PTKP status, starting from a MandatoryDocs passed in the launching intent. onCreate reads that
 * object, wires the views and then fills them from it. One form-to-body builder feeds both the
 * save request to the view model and the back-press check for unsaved changes. The view model's
 * postData result either finishes the screen with RESULT_OK after a success dialog or goes to the
 * base error handling.
 */
package com.brirotec.app.presentation.page.account.edit.mandatory_docs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.view.View

import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar

import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.extension.data_type.getToNullIfEmpty
import com.brirotec.app.core.extension.view.setSpannableBold
import com.brirotec.app.data.remote.model.MandatoryDocs
import com.brirotec.app.data.remote.model.MandatoryDocsBody
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.ActivityEditMandatoryDocsBinding
import com.brirotec.app.presentation.dialog.GeneralSplitButtonDialog
import com.brirotec.app.presentation.widget.DropdownType
import com.brirotec.app.presentation.widget.BrirotecDropdownModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class EditMandatoryDocsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Shown by confirmationBack when the user leaves with edits; its callback closes the screen
     * without saving.
     */
    private val leaveBackConfirmationDialog = GeneralSplitButtonDialog(this)

    companion object {
        private const val DATA = "data"

        // Callers launch the screen with this so the MandatoryDocs travels as a Parcelable extra
        // under DATA, the key onCreate reads back.
        fun generateIntent(
            context: Context,
            mandatoryDocs: MandatoryDocs
        ) = Intent (
            context, EditMandatoryDocsActivity::class.java
        ).apply {
            putExtra(DATA, mandatoryDocs)
        }
    }

    /**
     * Stays null when the extra is missing or is not a MandatoryDocs; the fields then start blank
     * and the posted agentId is null.
     */
    private var mandatoryDocs: MandatoryDocs? = null
    private lateinit var viewBinding: ActivityEditMandatoryDocsBinding
    private val viewModel: EditMandatoryDocsViewModel by viewModel()

    override fun setToolbar(): Toolbar {
        return viewBinding.baseToolbar.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityEditMandatoryDocsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // API 33 and up use the typed getParcelableExtra overload; older versions read an untyped
        // Parcelable and cast it safely, giving null on a type mismatch.
        mandatoryDocs = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(DATA, MandatoryDocs::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(DATA) as? MandatoryDocs
        }
        // setView must run first because it fills the PTKP dropdown values; setMandatoryView
        // searches those values, and an empty list would leave no PTKP selected.
        setView()
        setMandatoryView()
    }

    override fun onClick(view: View?) {
        when (view) {
            viewBinding.buttonSave -> {submit()}
        }
    }

    private fun setView() {
        // Builds the body the form would post and compares it with the loaded data; the
        // confirmation dialog appears only when they differ, otherwise the screen closes at once.
        onBackPressedDispatcher.addCallback {
            val isAdaChange = viewModel.isCheckChangeData(
                data = mandatoryDocs,
                postData = generatePostBody()
            )

            if (isAdaChange) {
                confirmationBack()
            } else {
                finish()
            }
        }

        viewBinding.baseToolbar.toolbar.title = getString(R.string.mandatory_docs_title)
        viewBinding.buttonSave.setOnClickListener(this)
        viewBinding.dropdownPTKP.apply {
            dropdownType = DropdownType.DIALOG
            isShowButtonDelete = true
            values = viewModel.getPTKPList()
        }

        // Saving is allowed only with an empty NPWP or one of exactly 15 characters
        viewBinding.etNPWP.onChange {
            viewBinding.buttonSave.isEnabled = it.isEmpty() || it.count() == 15
        }


        // Each save result arrives here and is routed by dataResponse.
        viewModel.postData.observe(this, ::dataResponse)
        viewBinding.tvBannerPtkpDesc.text = SpannableString(getString(R.string.banner_ptkp_desc)).also {
            it.setSpannableBold(getString(R.string.banner_ptkp_desc_once_a_year))
        }
    }

    private fun setMandatoryView() {
        // Setup data NPWP
        viewBinding.etNPWP.setText(mandatoryDocs?.taxIdNumber ?: "")

        // Setup data BPJS TK
        viewBinding.editTextBpjsTk.setText(mandatoryDocs?.bpjsOfEmploymentNumber ?: "")

        // Setup data BPJS KES
        viewBinding.editTextBpjsKes.setText(mandatoryDocs?.bpjsOfHealthNumber ?: "")

        // Setup data PTKP
        val dataPTKP = viewBinding.dropdownPTKP.values.find {
            it.value == mandatoryDocs?.nonTaxableIncomeStatus
        }

        if (dataPTKP != null) {
            viewBinding.dropdownPTKP.selectedValue = dataPTKP
            viewBinding.dropdownPTKP.setEnabled(false)
        }
    }

    /**
     * Only Success and Error are handled; any other state is ignored. If getErrorStateDialog
     * returns null, no dialog shows and the screen stays open.
     */
    private fun dataResponse(data: ResultState<MandatoryDocs?>) {
        if (data is ResultState.Success) {
            getErrorStateDialog()?.showSuccessSubmit {
                finishWithResult()
            }
            return
        } else if (data is ResultState.Error) {
            handleError(data)
            return
        }
    }

    private fun submit() {
        submitForm()
    }

    private fun submitForm() {
        viewModel.postMandatoryDocs(generatePostBody())
    }

    /**
     * Empty text fields go through getToNullIfEmpty and an unselected dropdown gives a null
     * status, so the back-press comparison sees the same values a save would post.
     */
    private fun generatePostBody() : MandatoryDocsBody {
        return MandatoryDocsBody(
            agentId = mandatoryDocs?.agentId,
            taxIdNumber = viewBinding.etNPWP.getText().getToNullIfEmpty(),
            bpjsOfEmploymentNumber = viewBinding.editTextBpjsTk.getText().getToNullIfEmpty(),
            bpjsOfHealthNumber = viewBinding.editTextBpjsKes.getText().getToNullIfEmpty(),
            nonTaxableIncomeStatus = viewBinding.dropdownPTKP.selectedValue?.value
        )
    }

    private fun finishWithResult() {
        // Lets the caller tell a saved edit apart from a plain back press.
        setResult(Activity.RESULT_OK)
        finish()
    }


    private fun confirmationBack() {
        leaveBackConfirmationDialog.leaveConfirmationAccount {
            finish()
        }
    }
}
