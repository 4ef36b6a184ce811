/*
 * Shows a selfie from a path passed in the launching intent and returns a result to the caller
 * that started it. provideIntent builds that intent and stores the path under EXTRA_SELFIE_PATH,
 * and onCreate reads the path back lazily and displays it. Retake finishes with RESULT_CANCELED
 * and no data. Submit finishes with RESULT_OK and the same path under "saveImagePath".
 */
package com.brirotec.app.presentation.page.partner.attendance.selfie

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.brirotec.app.databinding.ActivityJobTimeSelfieSubmissionBinding

class PartnerAttendanceSelfieConfirmationActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_SELFIE_PATH = "selfiePath"

        fun provideIntent(
            context: Context,
            selfiePath: String
        ): Intent {
            return Intent(
                context,
                PartnerAttendanceSelfieConfirmationActivity::class.java
            ).putExtra(EXTRA_SELFIE_PATH, selfiePath)
        }
    }

    private val binding: ActivityJobTimeSelfieSubmissionBinding
            by lazy { ActivityJobTimeSelfieSubmissionBinding.inflate(layoutInflater) }

    private val selfiePath by lazy {
        intent?.getStringExtra(EXTRA_SELFIE_PATH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding) {
            // The layout is shared with another screen, so its main layout is shown here and the
            // info card is hidden.
            layout.visibility = View.VISIBLE
            cardViewInfo.visibility = View.GONE
            imageSelfie.setImageURI(Uri.parse(selfiePath))

            buttonRetake.setOnClickListener { onClickButtonRetake() }
            buttonSubmit.setOnClickListener { onClickButtonSubmit() }
        }
    }

    private fun onClickButtonRetake() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun onClickButtonSubmit() {
        val intent = Intent().putExtra("saveImagePath", selfiePath)
        setResult(RESULT_OK, intent)
        finish()
    }
}
