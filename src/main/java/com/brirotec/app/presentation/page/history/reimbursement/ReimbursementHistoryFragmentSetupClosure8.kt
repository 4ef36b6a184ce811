/*
 * Turns the fragment into a callback that passes each LoaderState it receives straight to the
 * fragment's loader method.
 */
package com.brirotec.app.presentation.page.history.reimbursement

import com.brirotec.app.data.remote.model.LoaderState
import kotlin.jvm.internal.Lambda

internal class ReimbursementHistoryFragmentSetupClosure8(private val fragment: ReimbursementHistoryFragment) :
    Lambda<Unit>(1), (LoaderState) -> Unit {
    override fun invoke(state: LoaderState) {
        fragment.loader(state)
    }
}
