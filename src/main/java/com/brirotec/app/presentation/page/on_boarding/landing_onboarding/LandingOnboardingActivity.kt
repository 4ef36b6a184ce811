/*
 * Shows a landing screen for one of two onboarding kinds, picked by the enum in the launching
 * intent, and sends the user on to the matching screen. generateIntent stores the account and type
 * under keys that getIntentData reads in onCreate, before setView picks the icon and texts. The
 * action button leads to navigate directly, while a back press first shows a dialog whose callback
 * leads to navigate.
 */
package com.brirotec.app.presentation.page.on_boarding.landing_onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.databinding.ActivityLandingOnboardingBinding
import com.brirotec.app.presentation.dialog.SettingDialog
import com.brirotec.app.presentation.page.account.bank.BankInfoEditActivity
import com.brirotec.app.presentation.page.on_boarding.custom.CustomOnboardingActivity

class LandingOnboardingActivity : BaseActivity() {

    private val viewBinding by lazy { ActivityLandingOnboardingBinding.inflate(layoutInflater) }

    private val settingDialog = SettingDialog(this)

    private var boardingType: OnBoardingType? = null
    private var account: Account? = null

    enum class OnBoardingType {
        BANK, CUSTOM_ONBOARD
    }

    companion object {
        /**
         * The "data" and "type" keys must match the ones read in getIntentData; a null type is
         * stored as a null extra, which later makes the activity finish.
         */
        fun generateIntent(context: Context, account: Account?, onBoardingType: OnBoardingType?): Intent {
            val intent = Intent(context, LandingOnboardingActivity::class.java)
            intent.putExtra("data", account)
            intent.putExtra("type", onBoardingType)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        getIntentData()

        viewBinding.buttonAction.setOnClickListener {
            navigate()
        }

        setView()
    }

    private fun setView() {
        // These bank resources are the defaults; any other value, including null, switches to the
        // custom set.
        var icon = R.drawable.ic_onboard_error
        var title = R.string.bank_onboard_title
        var description = R.string.bank_onboard_desc
        var button = R.string.all_verification_now

        if (boardingType != OnBoardingType.BANK) {
            icon = R.drawable.bg_news_content
            title = R.string.text_onboard_title
            description = R.string.text_onboard_desc
            button = R.string.text_complete_now
        }

        viewBinding.apply {
            imageIcon.setImageDrawable(ContextCompat.getDrawable(this@LandingOnboardingActivity, icon))
            textTitle.text = getString(title)
            textDesc.text = getString(description)
            buttonAction.text = getString(button)
        }
    }

    private fun getIntentData() {
        getBoardingType()
        // Account must be Parcelable for this read; without the extra it stays null, and
        // navToBankInfoEdit then passes a null bank account.
        account = intent.getParcelableExtra("data")
    }

    private fun getBoardingType() {
        try {
            // A missing extra makes the cast to the non-null enum throw, which is caught and
            // finishes the activity, though onCreate still goes on to call setView.
            boardingType = intent.getSerializableExtra("type") as OnBoardingType
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onBackPressed() {
        // BANK shows the incomplete-data dialog, while CUSTOM_ONBOARD and null show the profile
        // dialog; super is not called, so a back press alone does not close the screen.
        when (boardingType) {
            OnBoardingType.BANK -> this.incompleteDataDialog()
            else -> this.onBoardingProfileIncompleteDataDialog()
        }
    }

    private fun onBoardingProfileIncompleteDataDialog() {
        settingDialog.onboardingProfileIncompleteDataDialog {
            navigate()
        }
    }

    private fun incompleteDataDialog() {
        // Dismissing the dialog reopens it through onDismiss, so it stays up until its callback
        // leads to navigate.
        settingDialog.incompleteDataDialog(
            callback = { navigate() },
            onDismiss = { incompleteDataDialog() }
        )
    }

    /**
     * Open page based on type
     * */
    private fun navigate() {
        // A null type, as after a missing extra, closes the screen instead of opening another.
        when (boardingType) {
            OnBoardingType.BANK -> this.navToBankInfoEdit()
            OnBoardingType.CUSTOM_ONBOARD -> this.navToCustomOnboard()
            else -> finish()
        }
    }

    private fun navToBankInfoEdit() {
        startActivity(BankInfoEditActivity.generateIntent(this, account?.bank_account, true))
    }

    private fun navToCustomOnboard() {
        startActivity(CustomOnboardingActivity.newIntent(this))
    }

    override fun onStop() {
        super.onStop()
        hideLoadingDialog()
    }

}
