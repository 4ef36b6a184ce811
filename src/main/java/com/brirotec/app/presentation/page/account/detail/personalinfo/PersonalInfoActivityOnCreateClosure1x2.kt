/*
 * Builds a composable lambda that renders ProfilePhoto from the current state, combining the
 * account's selfie image with the selfie verification and enroll-attempt flags.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * A null account passes a null image. The edit action is a bound reference to
 * navigateToSelfieOnBoarding on activity.viewModel.
 */
internal fun PersonalInfoActivityOnCreateClosure1x2(
    activity: PersonalInfoActivity,
    state: State<PersonalInfoState>
): @Composable () -> Unit = {
    val account = state.value.account
    ProfilePhoto(
        image = account?.selfie_image_url,
        isVerified = state.value.isSelfieVerified,
        isMaxSelfieEnrollAttemptReached = state.value.isMaxSelfieEnrollAttemptReached,
        onClickEdit = activity.viewModel::navigateToSelfieOnBoarding
    )
}
