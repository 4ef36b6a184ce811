/*
 * Drives the one-time-code step of login. It takes a LoginResponse from its launch intent,
 * collects a four-digit code from four single-character fields, and sends that code, or a resend
 * request, through VerifyCodeLoginViewModel. Results arrive on the verifyResultState LiveData and
 * go to dataResponse. That method chooses between completing login, restarting the resend
 * countdown, showing an inline error, or passing the error to the shared error handler. After a
 * successful verification the account is saved, then the user either sees a terms dialog or goes
 * to the dashboard in a fresh task.
 */
package com.brirotec.features.auth.presentation.page.verify_code

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.features.auth.domain.model.response.LoginResponse
import com.brirotec.features.auth.domain.model.response.VerifyCodeResponse
import com.brirotec.features.auth.presentation.R
import com.brirotec.features.auth.presentation.databinding.ActivityVerifyCodeLoginBinding
import com.brirotec.features.auth.presentation.di.AuthComponent
import com.brirotec.features.auth.presentation.dialog.OTPErrorRequestDialog
import com.brirotec.shared.commons.base.errorhandler.ErrorHandler
import com.brirotec.shared.commons.base.errorhandler.ErrorHandlerImpl
import com.brirotec.shared.commons.base.eventhandler.EventHandler
import com.brirotec.shared.commons.base.eventhandler.EventHandlerImpl
import com.brirotec.shared.commons.base.loadinghandler.LoadingHandler
import com.brirotec.shared.commons.base.loadinghandler.LoadingHandlerImpl
import com.brirotec.shared.commons.state.ResultState
import com.brirotec.shared.components.extensions.setInvisible
import com.brirotec.shared.components.extensions.setVisible
import com.brirotec.shared.components.extensions.toNextEditText
import com.brirotec.shared.navigator.AppNavigator
import com.brirotec.shared.navigator.provideDashboardIntent
import okhttp3.ResponseBody
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.regex.Pattern

/**
 * The activity is its own click listener and text watcher, so a single onClick serves all three
 * buttons and a single afterTextChanged serves all four code fields.
 */
class VerifyCodeLoginActivity : AppCompatActivity(), View.OnClickListener, TextWatcher {

    companion object {
        /**
         * The resend button stays disabled for 30 seconds after the page opens and after each
         * successful resend.
         */
        private const val COUNT_DOWN_MILLIS: Long = 30_000
        /**
         * A longer lockout of 180,000 ms (three minutes), used when the server answers with 429.
         */
        private const val COUNT_DOWN_EXCEED_REQUEST: Long = 3 * 60_000
        /**
         * generateIntent writes the extra under this key and getIntentExtra reads it back with
         * getParcelableExtra.
         */
        private const val LOGIN_RESPONSE: String = "loginResponse"
        private const val OTP_PAGE_LOADED: String = "OTP Page Loaded"
        private const val OTP_INPUTTED: String = "OTP Inputted"
        private const val RETRY_OTP: String = "Retry OTP"
        private const val LOGIN_SUCCESSFUL: String = "Login Successful"
        private const val OTP: String = "OTP"
        /**
         * The whole number must match: a prefix of +62, +0, 0 or 62, then 8, then one of the
         * listed two-digit codes, then 7 to 12 digits. For example, 081234567890 matches as 0, 8,
         * 12 and eight digits.
         */
        private const val REGEX_TELKOMSEL_NUMBER: String =
            "^(\\+62|\\+0|0|62)8(11|12|13|21|22|23|51|52|53)\\d{7,12}\$"

        fun generateIntent(context: Context, loginResponse: LoginResponse) =
            Intent(context, VerifyCodeLoginActivity::class.java).apply {
                putExtra(LOGIN_RESPONSE, loginResponse)
            }
    }

    private val appNavigator: AppNavigator by inject()
    /**
     * These handlers are lazy and are built on first use; errorHandler reuses the same
     * eventHandler instance.
     */
    private val eventHandler: EventHandler by lazy { EventHandlerImpl(context = this) }
    private val errorHandler: ErrorHandler by lazy {
        ErrorHandlerImpl(
            activity = this,
            eventHandler = eventHandler
        )
    }
    private val loadingHandler: LoadingHandler by lazy {
        LoadingHandlerImpl(
            activity = this
        )
    }

    internal val binding: ActivityVerifyCodeLoginBinding by lazy {
        ActivityVerifyCodeLoginBinding.inflate(layoutInflater)
    }

    private val viewModel: VerifyCodeLoginViewModel by viewModel()

    /** Terms & Conditions Dialog */
    private val termsAndConditionsDialog = TermsAndConditionsDialog(this)

    private var phoneNumber = ""
    private lateinit var loginResponse: LoginResponse

    /**
     * Rebuilt from all four fields on every text change, so it always reflects their current
     * contents.
     */
    private var otp = ""
    private var isTelkomselNumber = false

    private val koinModules by lazy { AuthComponent.init() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        injectKoinModules()

        getIntentExtra()
        if (!::loginResponse.isInitialized) return
        setup()
    }

    /**
     * Reading the lazy property runs AuthComponent.init() once per activity instance, before setup
     * first uses the lazily resolved viewModel.
     */
    private fun injectKoinModules() = koinModules

    override fun onClick(view: View?) {
        // The view is matched by reference against the bound buttons; clicks from any other view
        // are ignored.
        when (view) {
            binding.buttonHelp -> dialogAboutOTP()
            binding.buttonNext -> postOTP()
            binding.buttonResendCodeBySms -> resendOTP()
        }
    }

    private fun getIntentExtra() {
        val loginResponse = intent.getParcelableExtra<LoginResponse>(LOGIN_RESPONSE)

        // finish does not stop onCreate, so onCreate checks loginResponse before setup.
        if (loginResponse == null) {
            finish()
        } else {
            this.loginResponse = loginResponse
            this.phoneNumber = loginResponse.phone_number
        }
    }

    private fun setup() {
        // Computed before setupBanner, which reads this flag to decide whether the banner is
        // shown.
        isTelkomselNumber = isTelkomselNumber(phoneNumber)

        setupView()
        setupBanner()

        binding.firstCodeInput.toNextEditText(binding.secondCodeInput)
        binding.secondCodeInput.toNextEditText(binding.thirdCodeInput)
        binding.thirdCodeInput.toNextEditText(binding.fourthCodeInput)

        // All four fields share this watcher, so an edit in any one of them recomputes the whole
        // code.
        binding.firstCodeInput.addTextChangedListener(this)
        binding.secondCodeInput.addTextChangedListener(this)
        binding.thirdCodeInput.addTextChangedListener(this)
        binding.fourthCodeInput.addTextChangedListener(this)

        binding.buttonHelp.setOnClickListener(this)
        binding.buttonNext.setOnClickListener(this)
        binding.buttonResendCodeBySms.setOnClickListener(this)

        viewModel.getTncVersion()
        // Both observers are bound to this activity's lifecycle, so results are delivered only
        // while it is active.
        viewModel.verifyResultState.observe(this) {
            dataResponse(resultState = it)
        }
        viewModel.loader.observe(this) { loadingHandler.handleLoader(it = it) }

        eventTracking(eventName = OTP_PAGE_LOADED)
    }

    private fun setupBanner() {
        // The banner shows only when sending the code failed and the number matches the pattern.
        // For example, is_sending_otp_success = false with 0812… makes it visible.
        val showBannerTelkomselNumber =
            !loginResponse.is_sending_otp_success && isTelkomselNumber

        binding.frameBanner.setInvisible(isInvisible = !showBannerTelkomselNumber)
        binding.textBanner.text = HtmlCompat.fromHtml(
            getString(R.string.verify_code_login_banner_desc),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // Slides the frame left by its own width while fading it out over 500 ms, then marks it
        // invisible so it stays hidden after the animation.
        binding.buttonBannerAction.setOnClickListener {
            binding.frameBanner
                .animate()
                .translationX(-binding.frameBanner.width.toFloat())
                .setDuration(500)
                .alpha(0f)
                .withEndAction {
                    binding.frameBanner.setInvisible(true)
                }
        }
    }

    private fun setupView() = with(binding) {
        // The resend countdown starts as soon as the page opens.
        counterResendCode(COUNT_DOWN_MILLIS)
        textDesc.text =
            getString(R.string.verify_code_login_wa_banner_desc, phoneNumber)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent) = when (keyCode) {
        // Delete is consumed on key up and moves focus backward; all other keys keep the default
        // handling.
        KeyEvent.KEYCODE_DEL -> {
            backwardEditText()
            true
        }
        else -> super.onKeyUp(keyCode, event)
    }

    override fun afterTextChanged(s: Editable?) {
        otp = "" +
                binding.firstCodeInput.text +
                binding.secondCodeInput.text +
                binding.thirdCodeInput.text +
                binding.fourthCodeInput.text

        // The button is enabled only for a full code. For example, "1"+"2"+"3"+"" has length 3, so
        // the button stays disabled.
        binding.buttonNext.isEnabled = otp.length == 4
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun backwardEditText() {
        // Finds the first empty field from the second one onward and focuses the field just before
        // it, selecting that field's text so the next digit replaces it. For example,
        // "1","2","","" focuses the second field. When all four fields are filled, nothing
        // happens.
        when {
            binding.secondCodeInput.text.isEmpty() -> {
                binding.firstCodeInput.requestFocus()
                binding.firstCodeInput.selectAll()
            }
            binding.thirdCodeInput.text.isEmpty() -> {
                binding.secondCodeInput.requestFocus()
                binding.secondCodeInput.selectAll()
            }
            binding.fourthCodeInput.text.isEmpty() -> {
                binding.thirdCodeInput.requestFocus()
                binding.thirdCodeInput.selectAll()
            }
        }
    }

    private fun dataResponse(resultState: ResultState<Any?>) {
        when (resultState) {
            is ResultState.Success -> {
                // The success payload is dispatched by type: VerifyCodeResponse comes from
                // verifying and LoginResponse from resending. Any other non-null payload opens the
                // dashboard, and a null payload is ignored.
                when(val data = resultState.data) {
                    is VerifyCodeResponse -> loginSuccessful(response = data)
                    is LoginResponse -> onSuccessResendOTP()
                    else -> {
                        if (data != null) {
                            navigateToDashboard()
                        }
                    }
                }
            }
            is ResultState.Error -> {
                when (resultState.errorCode) {
                    400 -> {
                        val responseBody = resultState.data as? ResponseBody

                        responseBody?.let {
                            // string() consumes the body, so it can be read only once. A body
                            // without "detail", or one that is not JSON, goes to the error
                            // handler instead.
                            val errorMessage = runCatching {
                                // Reads the "detail" field of the JSON error body and shows it
                                // inline in place of a generic error.
                                JSONObject(it.string()).getString("detail")
                            }.getOrNull()

                            if (errorMessage != null) {
                                setViewError(isError = true, message = errorMessage)
                            } else {
                                errorHandler.handleError(error = resultState)
                            }
                        }
                    }
                    429 -> {
                        // A 429 locks resending for three minutes and shows the request-limit
                        // dialog.
                        counterResendCode(COUNT_DOWN_EXCEED_REQUEST)
                        dialogErrorRequestOTP()
                    }
                    else -> {
                        errorHandler.handleError(error = resultState)
                    }
                }
            }
        }
    }

    /**
     * Custom Dialog
     */
    private fun dialogAboutOTP() = OTPWhatsappDialog(this).show()

    /**
     * Custom Dialog
     */
    private fun dialogErrorRequestOTP() = OTPErrorRequestDialog(activity = this).show()

    /**
     * Post OTP
     */
    private fun postOTP() {
        eventTracking(eventName = OTP_INPUTTED, withOTP = true)
        // Clears any earlier error and restores grey hints before the new attempt.
        setViewError(isError = false)

        viewModel.postOTP(phoneNumber, otp)
    }

    /**
     * Resend OTP
     */
    private fun resendOTP() {
        eventTracking(eventName = RETRY_OTP)
        setViewError(isError = false)

        // The result comes back through verifyResultState as a LoginResponse, which leads to
        // onSuccessResendOTP.
        viewModel.resendOTP(phoneNumber)
    }

    private fun onSuccessResendOTP() {
        // Uses the default 30-second lockout.
        counterResendCode()

        // The description switches to the SMS wording, which includes the phone number.
        binding.textDesc.text = getString(
            R.string.verify_code_login_sms_banner_desc,
            phoneNumber
        )
    }

    /**
     * Counter Resend Code by SMS
     */
    private fun counterResendCode(countDownMilli: Long = COUNT_DOWN_MILLIS) {
        // The button is disabled immediately. onTick does nothing, so only onFinish matters, and
        // each call starts its own timer.
        binding.buttonResendCodeBySms.isEnabled = false

        object : CountDownTimer(countDownMilli, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            // Re-enables the resend button once the countdown ends
            override fun onFinish() {
                binding.buttonResendCodeBySms.isEnabled = true
            }
        }.start()
    }

    private fun loginSuccessful(response: VerifyCodeResponse) {
        // The Crashlytics user id is built from the user's name and phone number.
        FirebaseCrashlytics.getInstance().setUserId(
            "Name: ${response.user.name} , Phone Number: ${response.user.phone_number}"
        )

        eventHandler.trackingManager.setUserLogin(user = response.user)
        eventTracking(eventName = LOGIN_SUCCESSFUL)

        // Saving happens before the branch, so the account is stored on both the terms path and
        // the dashboard path.
        savePreferences(response = response)

        // A null tnc_version routes the user to the terms dialog before the dashboard.
        if (response.user.tnc_version == null) {
            termsAndConditionsDialog()
        } else {
            navigateToDashboard()
        }
    }

    private fun termsAndConditionsDialog() {
        // Only a yes answer triggers updateTermsAndConditions; any other answer does nothing here.
        termsAndConditionsDialog.show { isYesClicked ->
            if (isYesClicked) viewModel.updateTermsAndConditions()
        }
    }

    private fun savePreferences(response: VerifyCodeResponse) = with(viewModel) {
        saveAccount(account = response.user)
        saveAgentPreferences(response = response)
    }

    private fun navigateToDashboard() {
        // Hides the terms dialog in case it is showing, then marks the session as active before
        // starting the dashboard.
        termsAndConditionsDialog.hide()
        viewModel.setSession(isSession = true)

        // provideDashboardIntent may return null, and in that case no activity is started.
        appNavigator.provideDashboardIntent(context = this)?.also {
            // CLEAR_TASK together with NEW_TASK empties the back stack, so pressing back does not
            // return to this page.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

            startActivity(it)
        }
    }

    private fun setViewError(isError: Boolean, message: String = "") {
        // With isError true, this shows the message, clears all four fields and turns the hints
        // red. With false, it hides the error text and restores grey hints without touching the
        // fields.
        binding.textError.setVisible(isVisible = isError)
        if (isError) {
            binding.textError.text = message
            setDefaultOTP()
            setColorOTP(com.brirotec.shared.components.R.color.reddish)
        } else setColorOTP(com.brirotec.shared.components.R.color.light_grey)
    }

    private fun setDefaultOTP() = with(binding) {
        // Each setText fires afterTextChanged, which leaves otp empty and disables the Next
        // button.
        firstCodeInput.setText("")
        secondCodeInput.setText("")
        thirdCodeInput.setText("")
        fourthCodeInput.setText("")
        firstCodeInput.requestFocus()
    }

    private fun setColorOTP(colorID: Int) {
        // Only the hint colour changes; the colour of entered text is left as it is.
        val color = ContextCompat.getColor(this, colorID)
        binding.firstCodeInput.setHintTextColor(color)
        binding.secondCodeInput.setHintTextColor(color)
        binding.thirdCodeInput.setHintTextColor(color)
        binding.fourthCodeInput.setHintTextColor(color)
    }

    private fun eventTracking(eventName: String, withOTP: Boolean = false) {
        HashMap<String, String>().also {

            // Each event carries the phone number as its single property.
            it["Phone Number"] = phoneNumber

            eventHandler.trackingManager.record(eventName, it)
        }
    }

    private fun isTelkomselNumber(phone: String): Boolean {
        val pattern = Pattern.compile(REGEX_TELKOMSEL_NUMBER)

        val matcher = pattern.matcher(phone)

        // matches() requires the entire string to fit the pattern, not just a part of it.
        return matcher.matches()
    }
}
