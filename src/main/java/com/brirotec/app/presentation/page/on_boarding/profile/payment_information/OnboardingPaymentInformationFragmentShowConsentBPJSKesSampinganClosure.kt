package com.brirotec.app.presentation.page.on_boarding.profile.payment_information

// No-op callback for the BPJS Kesehatan consent dialog
internal object OnboardingPaymentInformationFragmentShowConsentBPJSKesSampinganClosure : () -> Unit {
    /**
     * Does nothing, so closing the dialog leaves no state or navigation change from here.
     */
    override fun invoke() {}
}
