/*
 * Builds event properties from an optional Account and records two onboarding events through
 * TrackingManager: a page load and a submission that also carries the request status.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.landing

import com.brirotec.app.core.base.TrackingManager
import com.brirotec.app.core.constants.TrackingCons
import com.brirotec.app.data.remote.model.Account

class OnboardingProfileLandingAnalytics (val trackingManager: TrackingManager) {
    fun trackEventPageLoaded (account: Account?) {
        // Starts from the shared property set for the account. With a null account each added
        // value becomes the string "null", because toString is called on the nullable result.
        val property = TrackingCons.generateProperty(account).apply {
            put("Type", account?.profileOnboardType.toString())
            put("Branch ID", account?.branch_id.toString())
            put("Payroll group Id", account?.payrollGroupId.toString())
        }

        trackingManager.record("Onboarding Page Loaded",property)
    }

    fun trackEventSubmitOnboarding (account: Account?,statusCode: Int) {
        val property = TrackingCons.generateProperty(account).apply {
            put("Type", account?.profileOnboardType.toString())
            put("Branch ID", account?.branch_id.toString())
            put("Payroll group Id", account?.payrollGroupId.toString())
            put("Status", statusCode)
        }
        trackingManager.record("Submit Onboarding", property)
    }
}
