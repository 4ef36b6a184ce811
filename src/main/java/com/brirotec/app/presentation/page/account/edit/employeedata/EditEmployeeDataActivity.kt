/*
 * Edit page for the work relation. The relation passed in the intent seeds the view model, the
 * system enums are fetched, and the Compose screen draws each field from state. Both the top bar's
 * back and the system back call viewModel.back, which answers with Back or
 * ShowBackConfirmationDialog, so the view model decides whether leaving needs a confirmation. A
 * successful save sets RESULT_OK with the saved relation and closes the page, which is the result
 * EmployeeDataActivity waits for before reading the relation again.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.material.TextFieldDefaults
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.data.remote.model.WorkRelation
import com.brirotec.app.presentation.component.atom.BrirotecEditText
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar
import com.brirotec.app.presentation.dialog.SettingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Edits the work relation: every field is shown read-only except the digital signature id, which
 * is posted on save. Leaving with an unsaved change asks for confirmation.
 */
class EditEmployeeDataActivity : BaseActivity() {

    companion object {
        /**
         * This one key serves both the launch intent and the result intent.
         */
        private const val WORK_RELATION = "work_relation"

        /**
         * A null relation is stored as a null extra, so setInitialWorkRelation then receives null.
         */
        fun provideIntent(context: Context, workRelation: WorkRelation?) =
            Intent(context, EditEmployeeDataActivity::class.java)
                .putExtra(WORK_RELATION, workRelation)
    }

    internal val viewModel by viewModel<EditEmployeeDataViewModel>()

    /**
     * The dialog is built on first access, which happens only when a back confirmation is first
     * needed.
     */
    private val settingDialog by lazy { SettingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val state = viewModel.collectAsState()
            EditEmployeeDataScreen(
                topAppBar = {
                    SimpleTopAppBar(
                        onBackPressed = viewModel::back,
                        title = stringResource(R.string.account_work_relation),
                        isLoading = state.value.isLoadingGeneral
                    )
                },
                externalId = EditEmployeeDataActivityOnCreateClosure1x2(state),
                company = EditEmployeeDataActivityOnCreateClosure1x3(state),
                supervisor = EditEmployeeDataActivityOnCreateClosure1x4(state),
                jobPosition = EditEmployeeDataActivityOnCreateClosure1x5(state),
                employmentStatus = EditEmployeeDataActivityOnCreateClosure1x6(state),
                digitalSignatureId = EditEmployeeDataActivityOnCreateClosure1x7(this, state),
                contractStatus = EditEmployeeDataActivityOnCreateClosure1x8(state),
                contractStartDate = EditEmployeeDataActivityOnCreateClosure1x9(state),
                contractEndDate = {
                    BrirotecEditText(
                        label = stringResource(id = R.string.text_contract_end_date),
                        value = state.value.latestWorkRelation?.endDateFormatted().orEmpty(),
                        enabled = false,
                        colors = TextFieldDefaults.textFieldColors(),
                        onValueChange = {}
                    )
                },
                assignmentProvince = EditEmployeeDataActivityOnCreateClosure1x11(state),
                assignmentCity = EditEmployeeDataActivityOnCreateClosure1x12(state),
                assignmentDistrict = EditEmployeeDataActivityOnCreateClosure1x13(state),
                assignmentGroup = EditEmployeeDataActivityOnCreateClosure1x14(state),
                saveButton = EditEmployeeDataActivityOnCreateClosure1x15(this, state)
            )
        }

        viewModel.observe(this, sideEffect = EditEmployeeDataActivityOnCreateClosure2(this))

        // System back is routed through the view model too, so the gesture and the top bar behave
        // alike. The callback stays registered and enabled, so the page closes only through the
        // Back, confirmation or success effects.
        onBackPressedDispatcher.addCallback(this) { viewModel.back() }

        // The untyped, deprecated getParcelableExtra works on every API level. The suppression
        // covers only this statement.
        @Suppress("DEPRECATION")
        viewModel.setInitialWorkRelation(intent.getParcelableExtra(WORK_RELATION))
        viewModel.fetchSystemEnum()
    }

    internal fun handleEffect(effect: EditEmployeeDataEffect) {
        when (effect) {
            EditEmployeeDataEffect.Back -> finish()
            // Of the two lambdas, the first does nothing and the second finishes the page without
            // setting a result.
            EditEmployeeDataEffect.ShowBackConfirmationDialog ->
                settingDialog.cancelChangingDialog({}) { finish() }
            is EditEmployeeDataEffect.ShowGeneralError -> handleError(effect.error)
            is EditEmployeeDataEffect.SuccessUpdateEmployeeData -> {
                // EmployeeDataActivity looks only at RESULT_OK and then reloads the relation from
                // the server.
                setResult(RESULT_OK, Intent().putExtra(WORK_RELATION, effect.workRelation))
                finish()
            }
        }
    }
}
