/*
 * Activity-result callback: any result other than RESULT_OK, such as the cancel that comes from
 * leaving with back, keeps the user on the current tab.
 */
package com.brirotec.app.presentation.page.job

import android.app.Activity
import androidx.activity.result.ActivityResult

/**
 * Back from the full project list: a task submitted there (RESULT_OK) switches to the history tab, as
 * a submission from the home list does.
 */
class JobFragmentSetupClosure15x3x1(
    private val fragment: JobFragment
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) fragment.navToHistory()
    }
}
