/*
 * Declares the two navigation targets the splash view must implement.
 */
package com.brirotec.app.presentation.page.splash

import com.brirotec.app.core.base.BaseViewInterface

class SplashContract {
    interface View : BaseViewInterface {
        fun navigateToOnBoarding()
        fun navigateToDashboard()
    }
}
