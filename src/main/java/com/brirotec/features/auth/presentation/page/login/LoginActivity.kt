/*
 * Takes a phone number, checks it while it is typed to enable the Next button, and sends the raw
 * text to LoginViewModel. Results return through the observed loginResultState. Success opens
 * VerifyCodeLoginActivity. Errors are routed by code to the OTP-limit dialog, the not-registered
 * dialog, an inline field error or the shared error handler. Loader updates go to LoadingHandler,
 * and page loads and login attempts are recorded through the tracking manager.
 */
package com.brirotec.features.auth.presentation.page.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.brirotec.features.auth.domain.model.response.LoginResponse
import com.brirotec.features.auth.presentation.R
import com.brirotec.features.auth.presentation.commons.extensions.phoneFormat
import com.brirotec.features.auth.presentation.commons.extensions.setDrawable
import com.brirotec.features.auth.presentation.commons.utils.IntentUtils
import com.brirotec.features.auth.presentation.databinding.ActivityLoginBinding
import com.brirotec.features.auth.presentation.dialog.OTPErrorRequestDialog
import com.brirotec.features.auth.presentation.di.AuthComponent
import com.brirotec.features.auth.presentation.page.verify_code.VerifyCodeLoginActivity
import com.brirotec.shared.commons.base.errorhandler.ErrorHandler
import com.brirotec.shared.commons.base.errorhandler.ErrorHandlerImpl
import com.brirotec.shared.commons.base.eventhandler.EventHandler
import com.brirotec.shared.commons.base.eventhandler.EventHandlerImpl
import com.brirotec.shared.commons.base.loadinghandler.LoadingHandler
import com.brirotec.shared.commons.base.loadinghandler.LoadingHandlerImpl
import com.brirotec.shared.commons.state.ResultState
import com.brirotec.shared.components.extensions.setInvisible
import com.brirotec.shared.components.extensions.setVisible
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : AppCompatActivity(),
    View.OnClickListener,
    TextWatcher {

    private val binding by lazy { ActivityLoginBinding.inflate(layoutInflater) }
    private val viewModel: LoginViewModel by viewModel()
    private val notRegisteredDialog by lazy {
        NotRegisteredDialog(this)
    }
    private val loadingHandler: LoadingHandler by lazy {
        LoadingHandlerImpl(this)
    }
    private val eventHandler: EventHandler by lazy {
        EventHandlerImpl(this)
    }
    private val errorHandler: ErrorHandler by lazy {
        ErrorHandlerImpl(this, eventHandler)
    }
    /**
     * Reading this lazy value runs AuthComponent.init() once; injectKoinModules only reads it to
     * trigger that.
     */
    private val koinModules by lazy { AuthComponent.init() }

    companion object {
        private const val LOGIN_PAGE_LOADED = "Login Page Loaded"
        private const val LOGIN_ATTEMPTED = "Login Attempted"
        /**
         * The pattern needs one of the listed prefixes, then 8, then at least seven digits with no
         * upper limit. For example "081234567" matches, while "08123456" (six digits after 8) does
         * not.
         */
        private const val REGEX_PHONE_NUMBER_WITHOUT_MAX_LENGTH =
            "^(\\\\+62|\\\\+0|0|62)8[0-9]{7,}\$"

        fun generateIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }

    private fun injectKoinModules() {
        koinModules
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs before setup(), because setup() is the first code to use viewModel, which Koin
        // resolves on first access.
        injectKoinModules()
        setup()
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.buttonHelp -> {
                contactSupport()
            }
            binding.buttonNext -> {
                login()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(value: Editable?) {
        // The button is only re-evaluated once the text is longer than five characters. At five or
        // fewer it keeps its previous enabled state.
        if (value.toString().length > 5) {
            value.toString().phoneFormat().also { phone ->
                binding.buttonNext.isEnabled = isValidPhoneNumber(phone)
            }
        }
    }

    private fun setup() {
        setupBanner()
        binding.buttonHelp.setOnClickListener(this)
        binding.buttonNext.setOnClickListener(this)
        binding.editTextPhone.addTextChangedListener(this)

        // Both observers use this activity as lifecycle owner, so they stop with it.
        viewModel.loginResultState.observe(this) { resultState ->
            dataResponse(resultState)
        }
        viewModel.loader.observe(this) { loader ->
            loadingHandler.handleLoader(loader)
        }

        eventHandler.trackingManager.record(LOGIN_PAGE_LOADED)
    }

    private fun dataResponse(resultState: ResultState<LoginResponse?>) {
        when (resultState) {
            is ResultState.Success -> {
                resultState.data?.let{ data ->
                    navigateToVerifyCode(data)
                }
            }
            is ResultState.Error -> {
                // A 429 status shows the OTP-limit dialog. For 404 or 401, two specific detail
                // messages open the not-registered dialog and any other message appears under the
                // field. All other codes go to the shared handler.
                when (resultState.errorCode) {
                    // Too many OTP requests
                    429 -> {
                        dialogErrorRequestOTP()
                    }
                    404, 401 -> {
                        errorHandler.getErrorDetail(resultState) { message ->
                            when (message) {
                                "Agent not found" -> agentNotRegistered()
                                "ACCOUNT_INACTIVE" -> agentNotRegistered()
                                else -> setViewError(true, message)
                            }
                        }
                    }
                    else -> {
                        errorHandler.handleError(resultState)
                    }

                }
            }
        }
    }

    private fun agentNotRegistered() {
        notRegisteredDialog.show()
    }

    private fun setupBanner() {
        binding.textBanner.text =
            HtmlCompat.fromHtml(getString(R.string.login_banner_desc), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Slides the banner left by its own width while fading it out over 500 ms, then marks it
        // invisible.
        binding.buttonBannerAction.setOnClickListener {
            binding.frameBanner.animate()
                .translationX(-binding.frameBanner.width.toFloat())
                .setDuration(500)
                .alpha(0.0F)
                .withEndAction {
                    binding.frameBanner.setInvisible(true)
                }
        }
    }

    private fun login() {
        // The attempt is recorded with the raw field text first. The inline error is then cleared,
        // so a new result starts from a neutral field.
        eventLogin()
        setViewError(false)
        viewModel.login(
            binding.editTextPhone.text.toString()
        )
    }

    private fun eventLogin() {
        val phoneNumber = binding.editTextPhone.text.toString()
        val param = hashMapOf(
            "Phone Number" to phoneNumber
        )
        eventHandler.trackingManager.record(LOGIN_ATTEMPTED, param)
    }

    private fun contactSupport() {
        IntentUtils(this).contactUs("")
    }

    private fun dialogErrorRequestOTP() {
        OTPErrorRequestDialog(this).show()
    }

    private fun navigateToVerifyCode(loginResponse: LoginResponse?) {
        // This is reached only from the Success branch, which has already skipped null data.
        loginResponse?.let { VerifyCodeLoginActivity.generateIntent(this, it) }.let {
            startActivity(
                it
            )
        }
    }

    /**
     * When false, this hides the message and restores the light gray border. When true, it shows
     * the message (empty by default) with the reddish border.
     */
    private fun setViewError(isError: Boolean, message: String = "") {
        binding.textError.setVisible(isError)
        if (isError) {
            binding.textError.text = message
            binding.editTextPhone.setDrawable(R.drawable.bg_corner_8dp_reddish)
        } else {
            binding.editTextPhone.setDrawable(com.brirotec.shared.components.R.drawable.bg_corner_8dp_light_gray)
        }
    }

    private fun isValidPhoneNumber(phone: String): Boolean {
        // The pattern is compiled again on each call, which here means each text change past five
        // characters.
        return Pattern.compile(REGEX_PHONE_NUMBER_WITHOUT_MAX_LENGTH)
            .matcher(phone)
            .matches()
    }
}
