/*
 * Shows the onboarding screen, whose buttons lead to login or a contact-us action. onCreate
 * inflates the binding, wires the clicks to this activity, then requests notification permission.
 */
package com.brirotec.app.presentation.page.on_boarding

import android.Manifest.permission.POST_NOTIFICATIONS
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.util.IntentUtil
import com.brirotec.app.databinding.ActivityOnBoardingBinding
import com.brirotec.shared.navigator.AuthNavigator
import com.brirotec.shared.navigator.provideLoginIntent
import org.koin.android.ext.android.inject

class OnBoardingActivity : BaseActivity(), View.OnClickListener {

    companion object {
        fun generateIntent(context: Context) = Intent(context, OnBoardingActivity::class.java)
    }

    private val authNavigator by inject<AuthNavigator>()

    /**
     * Lazy, so layoutInflater is first used in onCreate.
     */
    private val binding by lazy { ActivityOnBoardingBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setup()

        // Ask notification permission
        askNotificationPermission()
    }

    @SuppressLint("InlinedApi")
    private fun askNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older versions skip
        // the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Permission.checkPermission(this, POST_NOTIFICATIONS, 0)
    }

    override fun onClick(view: View?) {
        // Views are matched against the binding's own views; taps on any other view do nothing.
        when (view) {
            binding.buttonLogin -> navigateToLogin()
            binding.textContactUs -> openWhatsApp()
        }
    }

    private fun setup() {
        binding.buttonLogin.setOnClickListener(this)
        binding.textContactUs.setOnClickListener(this)
    }

    private fun navigateToLogin() {
        // If the navigator returns no intent, the tap is ignored.
        authNavigator.provideLoginIntent(this)?.let {
            startActivity(it)
        }
    }

    private fun openWhatsApp() {
        IntentUtil(this).contactUs("")
    }
}
