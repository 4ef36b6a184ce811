/*
 * Turns feature destinations into Intents for the auth module: only AuthFeature.Login maps to
 * LoginActivity, and any other destination throws UnsupportedOperationException, so callers must
 * pass only Login here.
 */
package com.brirotec.features.auth.presentation.navigator

import android.content.Context
import android.content.Intent
import com.brirotec.features.auth.presentation.page.login.LoginActivity
import com.brirotec.shared.navigator.AuthFeature
import com.brirotec.shared.navigator.Feature
import org.koin.core.component.KoinComponent

class AuthNavigatorImpl : KoinComponent, AuthFeature {
    override fun getIntent(context: Context, destination: Feature.Destination): Intent {
        return when (destination) {
            AuthFeature.Login -> LoginActivity.generateIntent(context)
            else -> throw UnsupportedOperationException("activity not found or not set")
        }
    }
}
