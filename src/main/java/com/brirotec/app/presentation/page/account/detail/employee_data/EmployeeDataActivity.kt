/*
 * Shows the work relation page. onCreate starts two requests: the enum fetch and the work relation
 * read. handleState runs on every state emission and builds the labelled rows only when
 * isDataComplete holds and the relation differs from shownWorkRelation, so the rows are not
 * rebuilt on each emission. The edit action goes through the view model, which answers with a
 * ToEditPage effect. A RESULT_OK from the edit page starts a fresh read, which passes through
 * handleState again.
 */
package com.brirotec.app.presentation.page.account.detail.employee_data

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.data.remote.model.WorkRelation
import com.brirotec.app.presentation.page.account.detail.AccountDetailScreen
import com.brirotec.app.presentation.page.account.detail.AccountTopAppBar
import com.brirotec.app.presentation.page.account.edit.employeedata.EditEmployeeDataActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Account → "work_relation": the worker's work relation as labelled rows, with an edit action
 * that opens [EditEmployeeDataActivity].
 */
class EmployeeDataActivity : BaseActivity() {

    companion object {
        fun provideIntent(context: Context) = Intent(context, EmployeeDataActivity::class.java)
    }

    internal val viewModel by viewModel<EmployeeDataViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val state = viewModel.collectAsState()
            AccountDetailScreen(
                topAppBar = {
                    AccountTopAppBar(
                        ::finish,
                        stringResource(R.string.account_work_relation),
                        stringResource(R.string.text_account_edit),
                        viewModel::navigateToEditEmployee
                    )
                },
                details = state.value.workRelationDetails
            )
        }

        // Only the state and the effects are routed here. The screen reads state on its own
        // through collectAsState inside setContent.
        viewModel.observe(this, state = ::handleState, sideEffect = ::handleEffect)

        // Both requests run side by side. Whichever answers last is the one that can make
        // isDataComplete true, so the order in which they arrive does not matter.
        viewModel.fetchSystemEnum()
        viewModel.getWorkRelation()
    }

    /** The work relation the shown rows were built from. */
    private var shownWorkRelation: WorkRelation? = null

    /**
     * The rows need both the work relation and the enum labels; they are built once both are in,
     * and again when another work relation arrives (after an edit).
     */
    private fun handleState(state: EmployeeDataState) {
        // The check skips emissions whose relation equals the one already shown, such as emissions
        // that only carry the built rows. Without it, each of those emissions would start another
        // build.
        if (state.isDataComplete && state.workRelation != shownWorkRelation) {
            // The relation is recorded before the build starts, so an emission raised while
            // building already sees it as shown.
            shownWorkRelation = state.workRelation
            viewModel.generateWorkRelation(this)
        }
    }

    private fun handleEffect(effect: EmployeeDataEffect) {
        when (effect) {
            is EmployeeDataEffect.ShowError -> handleError(effect.error)
            is EmployeeDataEffect.ToEditPage -> navigateToEdit(effect.workRelation)
        }
    }

    /**
     * workRelation may be null. It is passed on to the edit page's intent as it stands.
     */
    private fun navigateToEdit(workRelation: WorkRelation?) {
        startActivity(EditEmployeeDataActivity.provideIntent(this, workRelation)) { result ->
            // A saved change is read back from the server and the rows are built again.
            if (result.resultCode == Activity.RESULT_OK) viewModel.getWorkRelation()
        }
    }
}
