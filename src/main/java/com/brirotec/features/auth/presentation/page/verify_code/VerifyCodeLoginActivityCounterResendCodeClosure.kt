/*
 * Counts down until a new SMS code may be requested. On each tick it writes the time left as mm:ss
 * into the activity's resend button label. When it finishes, it enables that button and restores
 * its plain label.
 */
package com.brirotec.features.auth.presentation.page.verify_code

import android.os.CountDownTimer

import com.brirotec.features.auth.presentation.R

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The tick interval is 1 ms, so onTick runs far more often than the shown seconds change.
 */
class VerifyCodeLoginActivityCounterResendCodeClosure(
    countDownTime: Long,
    private val activity: VerifyCodeLoginActivity
) : CountDownTimer(countDownTime, 1) {
    override fun onFinish() {
        activity.binding.buttonResendCodeBySms.isEnabled = true
        activity.binding.buttonResendCodeBySms.text =
            activity.getString(R.string.resend_otp_by_sms)
    }

    override fun onTick(millisUntilFinished: Long) {
        val sdf = SimpleDateFormat("mm:ss", Locale("in"))
        // The milliseconds left are formatted as a date, so 65000 becomes "01:05".
        val textTime = sdf.format(millisUntilFinished)
        activity.binding.buttonResendCodeBySms.text =
            activity.getString(R.string.verify_code_login_resend_otp_by_sms, textTime)
    }

}
