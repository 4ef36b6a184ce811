/*
 * Runs the startup sequence. It first asks Play services to update the security provider, and only
 * when that succeeds does setup register LiveData observers and start the version check plus a
 * batch of configuration fetches. The version result either opens an update sheet or goes to
 * checkSession, which after a short delay routes to onboarding or the dashboard. Both navigation
 * paths wait for the Qiscus availability flag, then clear or register the chat user, store the
 * flag, start the next screen and finish this one.
 */
package com.brirotec.app.presentation.page.splash

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.Application
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.FirebaseServices
import com.brirotec.app.core.extension.view.setTextFromHTML
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.VerifyCodeResponse
import com.brirotec.app.data.remote.model.VersionUpdateStatus
import com.brirotec.app.databinding.ActivitySplashBinding
import com.brirotec.app.databinding.DialogVersionUpdateBinding
import com.brirotec.app.presentation.page.dashboard.DashboardActivity
import com.brirotec.app.presentation.page.on_boarding.OnBoardingActivity
import com.qiscus.multichannel.QiscusMultichannelWidget
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivity(), SplashContract.View {

    private val viewModel: SplashViewModel by viewModel()
    private val viewBinding: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }
    /**
     * Read from the application singleton on first use; removeUserToken is the only place in this
     * class that uses it.
     */
    private val qiscusMultichannelWidget: QiscusMultichannelWidget by lazy {
        Application.instance.qiscusMultichannelWidget
    }

    //<editor-fold desc="Overridden Methods">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        // Nothing else starts here. Observers and fetches wait for the provider install callback,
        // so if install fails, setup never runs and the splash stays behind the Play services
        // dialog.
        updateAndroidSecurityProvider(this)
    }
    //</editor-fold>

    //<editor-fold desc="Internal Methods">
    private fun removeUserToken() {
        qiscusMultichannelWidget.clearUser()
    }

    private fun registerToken() {
        val firebaseServices = FirebaseServices()
        firebaseServices.getCurrentDeviceToken()
    }

    private fun updateAndroidSecurityProvider(callingActivity: Activity) {
        try {
            // The install runs asynchronously; only the success callback continues startup.
            ProviderInstaller.installIfNeededAsync(this,
                object : ProviderInstaller.ProviderInstallListener {
                    override fun onProviderInstalled() {
                        setup()
                    }

                    override fun onProviderInstallFailed(
                        errorCode: Int,
                        recoveryIntent: Intent?,
                    ) {
                        // The error code and recovery intent are ignored; the dialog is built from
                        // a fresh availability check instead.
                        showPlayServiceDialog(callingActivity)
                    }
                })
        } catch (e: GooglePlayServicesRepairableException) {
            showPlayServiceDialog(callingActivity)
        } catch (e: GooglePlayServicesNotAvailableException) {
            // This case cannot be recovered: the exception is only reported, no dialog is shown
            // and startup does not continue.
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    private fun showPlayServiceDialog(callingActivity: Activity) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        // The dialog may be null, hence the safe call on show; request code 0 is passed for the
        // resolution.
        val dialog = googleApiAvailability.getErrorDialog(
            callingActivity,
            googleApiAvailability.isGooglePlayServicesAvailable(callingActivity),
            0
        )
        dialog?.show()
    }
    //</editor-fold>

    private fun setup() {
        with(viewModel) {
            // Observers use this activity as lifecycle owner, so their callbacks stop once it is
            // destroyed.
            versionUpdate.observe(this@SplashActivity) {
                onAppVersion(it)
            }
            refreshAuthState.observe(this@SplashActivity) {
                dataResponse(it)
            }
        }
        checkAppVersion()
        // These fetches gate nothing; navigation depends only on the version result and the
        // session check.
        viewModel.getOfflineMode()
        viewModel.getReimbursement()
        viewModel.getFraudGps()
        viewModel.getEffectiveWorkingDay()
        viewModel.getCurrentFileUploader()
        viewModel.getEnableDownloadPayslip()
        viewModel.getEnableOnboardingProfile()
        viewModel.getDefaultCameraMenu()
        viewModel.getBannerSection()
        viewModel.getEnablePrivyRegistration()
        viewModel.getNewBrandingConfig()
        viewModel.getEnableContractWorker()
        viewModel.fetchIsAbleToDispute()
        viewModel.fetchBlacklistAddUnregisteredSku()
    }

    private fun checkAppVersion() {
        // The installed versionName goes to the view model, and its result comes back through
        // versionUpdate.
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        viewModel.getAppVersion(info.versionName)
    }

    private fun onAppVersion(appVersion: VersionUpdateStatus) = with(appVersion) {
        // A forced update shows the sheet without cancel, and dismissing it closes the app. A
        // recommended update allows cancel, and dismissing continues to checkSession. With neither
        // flag set, the sheet is skipped.
        if (isForceUpdate || isRecommendationUpdate) {
            versionUpdateDialog(isForceUpdate, updateDesc)
        } else {
            checkSession()
        }
    }

    private fun checkSession() {
        val mainHandler = Handler(Looper.getMainLooper())
        // Routing after 500 ms: no session opens onboarding, a session with an empty auth token
        // also opens onboarding, and only a session plus a non-empty token reaches the dashboard.
        mainHandler.postDelayed({
            val session = viewModel.isSession()

            if (session) {
                if (viewModel.authToken.isEmpty()) {
                    navigateToOnBoarding()
                } else {
                    navigateToDashboard()
                }
            } else {
                navigateToOnBoarding()
            }
        }, 500)
    }

    /**
     * A Success carrying VerifyCodeResponse is saved and then opens the dashboard. Other Success
     * payloads do nothing. An Error still opens the dashboard.
     */
    private fun dataResponse(resultState: ResultState<*>) {
        when (resultState) {
            is ResultState.Success<*> -> {
                with(resultState) {
                    when (data) {
                        is VerifyCodeResponse -> {
                            updateAuthSuccessful(data)
                        }
                    }
                }
            }
            is ResultState.Error -> {
                navigateToDashboard()
            }
        }
    }

    private fun updateAuthSuccessful(result: VerifyCodeResponse) {
        // Saved before navigating, so the preferences are written before the dashboard starts.
        savePreferences(result)
        navigateToDashboard()
    }

    private fun savePreferences(response: VerifyCodeResponse) {
        viewModel.saveAgentPreferences(response)
    }

    //<editor-fold desc="Internal Event">
    private fun versionUpdateDialog(
        isForceUpdate: Boolean,
        desc: String?,
    ) {
        val dialog = BottomSheetDialog(this)
        val dialogBinding = DialogVersionUpdateBinding.inflate(LayoutInflater.from(this))

        with(dialog) {
            setContentView(dialogBinding.root)
            show()
        }

        with(dialogBinding) {
            with(textDesc) {
                // A null description hides the text view; setTextFromHTML then receives an empty
                // string.
                val isDescNotNull = desc != null
                setVisible(isDescNotNull)
                setTextFromHTML(desc ?: "")
            }

            with(buttonCancel) {
                // For forced updates, any dismissal such as back still reaches the dismiss
                // listener below and finishes the activity.
                setVisible(!isForceUpdate)
                setOnClickListener {
                    dialog.dismiss()
                }
            }

            // Opening the store does not dismiss the sheet.
            buttonToGooglePlay.setOnClickListener {
                navigateToGooglePlay()
            }
        }

        // Every dismissal, including cancel, lands here: forced updates finish, optional ones
        // continue to the session check.
        dialog.setOnDismissListener {
            when {
                isForceUpdate -> finish()
                else -> checkSession()
            }
        }
    }

    private fun navigateToGooglePlay() {
        val appPackageName = packageName
        // Tries the store app URI first; if no activity handles it, the web listing URL is opened
        // instead.
        try {
            startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appPackageName")
            ))
        } catch (anfe: ActivityNotFoundException) {
            val webURL = "https://play.google.com/store/apps/details?id=$appPackageName"
            startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse(webURL)
            ))
        }
    }
    //</editor-fold>

    //<editor-fold desc="Override View Methods">
    override fun navigateToOnBoarding() {
        // Navigation waits for the Qiscus flag. If it is unavailable, the chat user is cleared; if
        // available, the device token is requested. Either way the flag is stored before the next
        // screen starts.
        viewModel.getQiscusAvailable { isQiscusAvailable ->
            if (!isQiscusAvailable) {
                removeUserToken()
            } else {
                registerToken()
            }
            setEnableQiscus(isQiscusAvailable)

            val intent = OnBoardingActivity.generateIntent(this)
            startActivity(intent)
            finish()
        }
    }

    override fun navigateToDashboard() {
        viewModel.getQiscusAvailable { isQiscusAvailable ->
            if (!isQiscusAvailable) {
                removeUserToken()
            } else {
                registerToken()
            }
            setEnableQiscus(isQiscusAvailable)

            val intent = Intent(this, DashboardActivity::class.java)
            // Forwards the launching intent's data and action so a link that opened the splash
            // reaches the dashboard.
            intent.data = this.intent.data
            intent.action = this.intent.action

            startActivity(intent)
            finish()
        }
    }

    private fun setEnableQiscus(enable: Boolean) {
        viewModel.setEnableQiscus(enable)
    }
    //</editor-fold>
}
