/*
 * Edits an emergency contact received through the launching intent and posts the changes through
 * the view model. onCreate fills the name, phone and address fields first, then wires the change
 * listeners, sets the initial save button state and only then asks for the relation list. The
 * relation dropdown is filled only when that result arrives, or from a fallback list on error.
 * Every field change re-enables or disables save from two checks: the body built from the current
 * inputs differs from the original contact, and the phone number is valid. Back press reuses the
 * same comparison to choose between a leave confirmation and finishing directly.
 */
package com.brirotec.app.presentation.page.account.edit.emergency_contact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.extension.data_type.isLengthLessThan
import com.brirotec.app.core.extension.data_type.isPrefixValid
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.data.remote.model.EmergencyContact
import com.brirotec.app.data.remote.model.EmergencyContactBody
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.general.SystemEnum
import com.brirotec.app.data.remote.model.general.getByLabel
import com.brirotec.app.data.remote.model.general.getByValue
import com.brirotec.app.data.remote.model.general.getLabelIds
import com.brirotec.app.data.remote.model.general.provideFallbackRelations
import com.brirotec.app.data.remote.model.general.toBrirotecDropDownModel
import com.brirotec.app.databinding.ActivityEditEmergencyContactBinding
import com.brirotec.app.presentation.dialog.GeneralSplitButtonDialog
import com.brirotec.app.presentation.widget.DropdownType
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditEmergencyContactActivity : BaseActivity(), View.OnClickListener {

    private lateinit var viewBinding: ActivityEditEmergencyContactBinding
    private var emergencyContact: EmergencyContact? = null

    private val viewModel: EditEmergencyContactViewModel by viewModel()
    private val leaveBackConfirmationDialog = GeneralSplitButtonDialog(this)

    companion object {
        // The contact is stored under the key "data", which onCreate reads back; a null contact
        // gives empty fields and a null agentId in the posted body.
        fun generateIntent(context: Context, data: EmergencyContact?): Intent {
            val intent = Intent(context, EditEmergencyContactActivity::class.java)
            intent.putExtra("data", data)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityEditEmergencyContactBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Filling the fields before setEnableButtonSave means the first check compares the
        // pre-filled values with the original rather than with empty fields.
        emergencyContact = intent.getParcelableExtra("data")
        setView()
        setEmergencyContactView()
        setupOnChangeField()
        setEnableButtonSave()
        // Runs after setView so the relation and loading observers are already registered when
        // results are delivered.
        viewModel.fetchRelations()
    }

    override fun onClick(view: View?) {
        when (view) {
            viewBinding.buttonSave -> submit()
        }
    }

    private fun setView() {
        viewBinding.baseToolbar.toolbar.title = getString(R.string.emergency_contract_title)
        viewBinding.buttonSave.setOnClickListener(this)
        viewModel.postData.observe(this) { resultState -> dataResponse(resultState) }
        viewModel.relationsResult.observe(this, ::handleRelationsResult)
        viewModel.loadingRelation.observe(this, ::handleLoadingRelation)
        viewModel.loadingPostData.observe(this, ::handleLoadingLoadData)

    }


    private fun setEmergencyContactView() {
        viewBinding.editEmergencyName.setText(emergencyContact?.name ?: "")
        viewBinding.editEmergencyPhone.setText(emergencyContact?.phoneNumber ?: "")
        viewBinding.editEmergencyAddress.setText(emergencyContact?.address ?: "")
    }

    /**
     * A relation label that is neither empty nor among the loaded labels stops the post and puts
     * an error on the dropdown instead.
     */
    private fun submit() {
        if (validateRelation()) {
            submitForm()
        } else
            viewBinding.editEmergencyRelation.setError(
                getString(R.string.error_relation_not_valid))

    }

    private fun submitForm() {
        viewModel.postEmergencyContact(generatePostBody())
    }

    /**
     * On success the activity finishes only from the dialog's callback; because of the safe call,
     * a null errorStateDialog shows nothing and does not finish.
     */
    private fun dataResponse(resultState: ResultState<EmergencyContact?>) {
        when (resultState) {
            is ResultState.Success<*> -> errorStateDialog?.showSuccessSubmit {
                finishWithResult()
            }

            is ResultState.Error -> handleError(resultState)
            else -> {}
        }
    }

    /**
     * An empty phone becomes null instead of being formatted. The relation is mapped from the
     * displayed label back to its value, so a label with no match in viewModel.relations is sent
     * as a null relation.
     */
    private fun generatePostBody(): EmergencyContactBody {
        val phoneNumber = if (viewBinding.editEmergencyPhone.getText().isEmpty()) {
            null
        } else viewModel.phoneFormat(viewBinding.editEmergencyPhone.getText())
        return EmergencyContactBody(
            agentId = emergencyContact?.agentId,
            name = viewBinding.editEmergencyName.getText().toNullIfEmpty,
            phoneNumber = phoneNumber,
            address = viewBinding.editEmergencyAddress.getText().toNullIfEmpty,
            relation = viewModel.relations.getByLabel(viewBinding.editEmergencyRelation.value)?.value
        )
    }

    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    override fun setToolbar(): Toolbar = viewBinding.baseToolbar.toolbar

    /**
     * The body is rebuilt from the current inputs so the check sees unsaved edits.
     */
    override fun onBackPressed() {
        val entityPostData = generatePostBody()
        if (viewModel.isCheckChangeData(emergencyContact, entityPostData))
            confirmationBack()
        else
            finish()
    }

    private fun confirmationBack() {
        leaveBackConfirmationDialog.leaveConfirmationAccount {
            finish()
        }
    }

    internal fun handleRelationsResult(resultState: ResultState<List<SystemEnum>?>) {
        when (resultState) {
            is ResultState.Error -> handleErrorFetchRelations(resultState)
            is ResultState.Success -> handleSuccessFetchRelations(resultState.data)
            else -> {}
        }
    }

    private fun handleErrorFetchRelations(resultState: ResultState.Error) {
        handleError(resultState)

        // After reporting the error, the dropdown is still filled from the fallback relations so
        // the field stays usable.
        handleSuccessFetchRelations(provideFallbackRelations())
    }

    private fun handleSuccessFetchRelations(relations: List<SystemEnum>?) {
        // If the contact's stored relation value matches a loaded entry, that entry's label is
        // shown. If there is no match or the label is empty, the raw stored relation is shown
        // after passing through toDashIfEmpty.
        viewBinding.editEmergencyRelation.value =
            relations?.getByValue(emergencyContact?.relation)?.labelId
                .let { labelId ->
                    if (labelId.isNullOrEmpty())
                        emergencyContact?.relation.toDashIfEmpty
                    else
                        labelId
                }

        viewBinding.editEmergencyRelation.dropdownType = DropdownType.DIALOG
        viewBinding.editEmergencyRelation.values = relations.toBrirotecDropDownModel()
        // Opening the dropdown clears a shown value that is not a loaded label, such as the raw
        // relation from the fallback branch above, then re-checks the save button.
        viewBinding.editEmergencyRelation.onOpenDropdown {
            if (!validateRelation()) {
                viewBinding.editEmergencyRelation.value = ""
            }
            setEnableButtonSave()
        }
    }


    /**
     * Default arguments are evaluated at each call, so a call with no arguments rebuilds the body
     * and reads the phone field again. The phone listener passes in the value from its own edit
     * event instead.
     */
    private fun setEnableButtonSave(
        isDataChanged: Boolean = viewModel.isCheckChangeData(
            emergencyContact,
            generatePostBody()
        ),
        isPhoneNumberValid: Boolean = validatePhoneNumber()
    ) {
        viewBinding.buttonSave.isEnabled = isDataChanged && isPhoneNumberValid
    }

    // An empty number is allowed; otherwise it needs at least 10 characters and the "08" prefix
    private fun validatePhoneNumber(
        phoneNumber: String = viewBinding.editEmergencyPhone.getText()
    ): Boolean =
        phoneNumber.isEmpty() ||
                !phoneNumber.isLengthLessThan(10) && phoneNumber.isPrefixValid("08")

    /**
     * An empty label counts as valid, so a contact can be saved without a relation.
     */
    private fun validateRelation(
        currentRelationLabel: String = viewBinding.editEmergencyRelation.value,
        validRelationLabel: List<String> = viewModel.relations.getLabelIds()
    ): Boolean = currentRelationLabel.isEmpty() || validRelationLabel.contains(currentRelationLabel)


    private fun setupOnChangeField() {
        setupOnChangeName()
        setupOnChangeAddress()
        setupOnChangePhoneNumber()
        setupOnChangeRelation()
    }

    private fun setupOnChangeName() {
        viewBinding.editEmergencyName.doAfterTextChanged { setEnableButtonSave() }
    }

    /**
     * The same check both sets or clears the inline error and feeds the save button, so the button
     * is disabled exactly while the error is shown.
     */
    private fun setupOnChangePhoneNumber() {
        viewBinding.editEmergencyPhone.doAfterTextChanged {
            viewBinding.editEmergencyPhone.setErrorMessage(
                if (validatePhoneNumber(
                        it?.toString().orEmpty()
                    )
                )
                    null
                else
                    getString(R.string.error_phone_number_invalid))

            setEnableButtonSave(isPhoneNumberValid = validatePhoneNumber(it?.toString().orEmpty()))
        }
    }

    private fun setupOnChangeAddress() {
        viewBinding.editEmergencyAddress.doAfterTextChanged { setEnableButtonSave() }
    }

    private fun setupOnChangeRelation() {
        // Choosing a valid item clears any error that submit put on the dropdown.
        viewBinding.editEmergencyRelation.onItemSelected {
            if (validateRelation()) {
                viewBinding.editEmergencyRelation.setError(null)
            }
            setEnableButtonSave()
        }
    }

    internal fun handleLoadingRelation(isLoading: Boolean) {
        // Child 1 of the flipper is shown while relations load and child 0 once loading ends.
        viewBinding.flipperRelation.displayedChild = if (isLoading) 1 else 0
    }

    internal fun handleLoadingLoadData(isLoading: Boolean) {
        // Same flipper switch as for relations, applied to the save area while the post is in
        // progress.
        viewBinding.flipperSave.displayedChild = if (isLoading) 1 else 0
    }


}
