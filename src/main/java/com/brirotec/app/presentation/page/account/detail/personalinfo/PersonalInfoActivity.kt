/*
 * Shows the worker's personal data. The Compose screen reads every field from the view model's
 * state, and each screen slot gets its own composable. onCreate asks once for the current branch,
 * while onResume reloads the account on every return. Effects arrive through observe and land in
 * handleEffect, which either shows an error or starts the selfie onboarding with the branch
 * carried by the effect. The edit action and the photo preview are handled in the activity itself,
 * not through the view model.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.presentation.dialog.PreviewImageDialog
import com.brirotec.app.presentation.page.account.detail.AccountTopAppBar
import com.brirotec.app.presentation.page.account.edit.personal.EditPersonalActivity
import com.brirotec.app.presentation.page.on_boarding.selfie.instruction.SelfieOnboardingIntructionActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Account → "personal_information": shows the worker's personal data, opens the edit page, and
 * starts the selfie enrolment from the profile photo badge.
 */
class PersonalInfoActivity : BaseActivity() {

    companion object {
        /** Request code of the current-branch request, echoed back in its error. */
        private const val GET_CURRENT_BRANCH = 2

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PersonalInfoActivity::class.java))
        }
    }

    internal val viewModel by viewModel<PersonalInfoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val state = viewModel.collectAsState()
            PersonalInfoScreen(
                topAppBar = {
                    AccountTopAppBar(
                        ::finish,
                        stringResource(R.string.account_user_information),
                        stringResource(R.string.text_account_edit),
                        ::navigateToEdit
                    )
                },
                profilePhoto = PersonalInfoActivityOnCreateClosure1x2(this, state),
                staffincWorkId = PersonalInfoActivityOnCreateClosure1x3(state),
                clientId = PersonalInfoActivityOnCreateClosure1x4(state),
                name = PersonalInfoActivityOnCreateClosure1x5(state),
                phoneNumber = PersonalInfoActivityOnCreateClosure1x6(state),
                email = PersonalInfoActivityOnCreateClosure1x7(state),
                gender = PersonalInfoActivityOnCreateClosure1x8(this, state),
                birthDate = PersonalInfoActivityOnCreateClosure1x9(state),
                birthPlace = {
                    TextDataField(
                        title = stringResource(R.string.account_text_birthplace),
                        value = state.value.account?.birthPlace.toDashIfEmpty
                    )
                },
                ktpNumber = {
                    TextDataField(
                        title = stringResource(R.string.account_text_nomor_ktp),
                        value = state.value.account?.citizenship_number.toDashIfEmpty
                    )
                },
                ktpPhoto = {
                    ImageDataField(
                        title = stringResource(R.string.account_text_foto_ktp),
                        image = state.value.account?.citizenshipImageUrl,
                        onClickPreview = ::showPreviewImage
                    )
                },
                bloodType = PersonalInfoActivityOnCreateClosure1x13(this, state),
                maritalStatus = PersonalInfoActivityOnCreateClosure1x14(this, state),
                religion = PersonalInfoActivityOnCreateClosure1x15(this, state)
            )
        }

        // Only side effects are collected here. Field values come from the collectAsState call
        // inside setContent.
        viewModel.observe(this, sideEffect = PersonalInfoActivityOnCreateClosure2(this))

        // The branch is requested once per creation, unlike the account, which onResume reloads.
        viewModel.getCurrentBranch(GET_CURRENT_BRANCH)
    }

    /**
     * onResume also runs right after onCreate on the first show, so the first account load happens
     * here too.
     */
    override fun onResume() {
        super.onResume()
        // Reloaded on every return, so edits and a new selfie show up without a manual refresh.
        viewModel.getAccount()
    }

    /**
     * ShowErrorGeneral goes to the shared handleError. NavigateToSelfieOnBoarding passes along the
     * branch the effect carries, which may be null.
     */
    internal fun handleEffect(effect: PersonalInfoEffect) {
        when (effect) {
            is PersonalInfoEffect.ShowErrorGeneral -> handleError(effect.error)
            is PersonalInfoEffect.NavigateToSelfieOnBoarding -> navigateToSelfieOnBoarding(effect.currentBranch)
        }
    }

    private fun navigateToSelfieOnBoarding(branch: CurrentBranch?) {
        // onResume reads the account again afterwards, for the new photo and its verification.
        startActivity(SelfieOnboardingIntructionActivity.generateIntent(this, branch))
    }

    private fun navigateToEdit() {
        startActivity(EditPersonalActivity.generateIntent(this))
    }

    /**
     * Called from the KTP photo field's preview tap with that field's image string. The dialog is
     * shown with no tag.
     */
    private fun showPreviewImage(image: String) {
        PreviewImageDialog.newInstance(image, PersonalInfoActivityShowPreviewImageClosure, false)
            .show(supportFragmentManager, null)
    }
}
