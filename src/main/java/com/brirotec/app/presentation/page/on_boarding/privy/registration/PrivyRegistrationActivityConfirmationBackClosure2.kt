/*
 * Supplies a shared `() -> Unit` callback whose invocation has no effect.
 */
package com.brirotec.app.presentation.page.on_boarding.privy.registration

internal object PrivyRegistrationActivityConfirmationBackClosure2: () -> Unit {

    override operator fun invoke() {
        // not do anything
    }

}
