/*
 * When invoked, it runs AuthComponent.init() as a no-argument callback.
 */
package com.brirotec.features.auth.presentation.page.verify_code

import com.brirotec.features.auth.presentation.di.AuthComponent

internal object VerifyCodeLoginActivityKoinModulesClosure2 : () -> Unit {
   override fun invoke() {
      AuthComponent.init()
   }
}
