/*
 * Wraps an InformationDialog in a `() -> Unit` callback that dismisses that same dialog each time
 * it is invoked.
 */
package com.brirotec.app.presentation.page.on_boarding.privy.registration

import com.brirotec.app.presentation.dialog.InformationDialog

internal class PrivyRegistrationActivityShowTermConditionClosure(
    private val dialogFragment: InformationDialog
): () -> Unit {

    override operator fun invoke() {
        dialogFragment.dismiss()
    }

}
