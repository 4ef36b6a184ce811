/*
 * Shows a landing screen whose single action button opens PrivyRegistrationActivity on top of it,
 * and ignores back presses.
 */
package com.brirotec.app.presentation.page.on_boarding.privy.landing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.databinding.ActivityLandingPrivyRegistrationBinding
import com.brirotec.app.presentation.page.on_boarding.privy.registration.PrivyRegistrationActivity

class LandingPrivyRegistrationActivity : BaseActivity(), View.OnClickListener {

    private val binding by lazy { ActivityLandingPrivyRegistrationBinding.inflate(layoutInflater) }

    companion object {
        fun generateIntent(context: Context): Intent = Intent(context, LandingPrivyRegistrationActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initListener()
    }

    private fun initListener() {
        binding.buttonAction.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Views are matched by identity against the bound button, so clicks from any other view
        // have no effect.
        when (view) {
            binding.buttonAction -> {
                startActivity(PrivyRegistrationActivity.generateIntent(this))
            }
        }
    }

    /**
     * Not calling super keeps the system back press from finishing this activity.
     */
    override fun onBackPressed() {
        // not do anything
    }

}
