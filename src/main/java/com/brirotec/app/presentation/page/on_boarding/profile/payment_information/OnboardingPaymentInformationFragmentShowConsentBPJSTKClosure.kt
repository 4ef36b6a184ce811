package com.brirotec.app.presentation.page.on_boarding.profile.payment_information

// No-op callback for the BPJS TK consent dialog
internal object OnboardingPaymentInformationFragmentShowConsentBPJSTKClosure : () -> Unit {
    /**
     * Does nothing, so closing the dialog leaves no state or navigation change from here.
     */
    override fun invoke() {}
}
