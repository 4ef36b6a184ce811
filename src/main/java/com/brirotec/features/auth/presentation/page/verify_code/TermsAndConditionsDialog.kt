/*
 * Shows a terms bottom sheet that cannot be cancelled by the user and reports the choice through a
 * callback. The description's privacy-policy and terms phrases are coloured, bold and clickable,
 * and each opens a URL through the web-view intent from the Koin-injected AppNavigator. Ticking
 * the checkbox enables the agree button, which calls back with true. Any dismissal calls back with
 * false.
 */
package com.brirotec.features.auth.presentation.page.verify_code

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.features.auth.presentation.R
import com.brirotec.features.auth.presentation.databinding.DialogTermsAndConditionsBinding
import com.brirotec.shared.components.extensions.fullExpanded
import com.brirotec.shared.navigator.AppNavigator
import com.brirotec.shared.navigator.provideWebViewIntent

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TermsAndConditionsDialog(
    private val activity: Activity,
) : KoinComponent {
    private lateinit var bottomDialog: BottomSheetDialog
    private lateinit var binding: DialogTermsAndConditionsBinding

    private val appNavigator: AppNavigator by inject()

    private var privacyPolicyAction: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            navigateToWebView("https://portal.example/kebijakan-privasi")
        }
    }

    fun show(callback: (accept: Boolean) -> Unit) {
        bottomDialog = BottomSheetDialog(activity)
        binding = DialogTermsAndConditionsBinding.inflate(LayoutInflater.from(activity))
        bottomDialog.setContentView(binding.root)
        // With these two settings, back presses and outside taps leave the sheet open, and hide()
        // is how code closes it.
        bottomDialog.setCancelable(false)
        bottomDialog.setCanceledOnTouchOutside(false)
        bottomDialog.fullExpanded(binding.root)

        with(binding) {
            textTermsAndConditions.apply {
                text = generateSpannableString()
                // LinkMovementMethod routes taps to the ClickableSpans. Without it the phrases are
                // styled but do nothing.
                movementMethod = LinkMovementMethod.getInstance()
            }

            checkBox.setOnCheckedChangeListener { _, isChecked ->
                buttonAgree.isEnabled = isChecked
            }

            // Agreeing does not dismiss the sheet. If the caller then calls hide(), the dismiss
            // listener also delivers false, so the caller sees true followed by false.
            buttonAgree.setOnClickListener {
                callback(true)
            }
        }

        bottomDialog.setOnDismissListener {
            callback(false)
        }

        bottomDialog.show()
    }

    fun hide() {
        // Lets hide() run before show() without touching the lateinit field before it is assigned.
        if (this::bottomDialog.isInitialized) {
            bottomDialog.dismiss()
        }
    }

    private fun generateSpannableString(): SpannableString {
        val text = activity.getString(R.string.dialog_terms_and_conditions_desc)
        val privacyPolicyValue = activity.getString(
            com.brirotec.shared.components.R.string.text_privacy_policy,
        )
        val termsConditionsValue = activity.getString(
            com.brirotec.shared.components.R.string.text_terms_conditions,
        )
        return SpannableString(text).apply {
            createSpan(this, privacyPolicyValue, privacyPolicyAction)
            createSpan(this, termsConditionsValue, termsConditionsAction)
        }
    }

    private fun createSpan(spannable: Spannable, valueAction: String, clickAction: ClickableSpan) {
        // Only the first occurrence is marked, and the phrase must be present, because indexOf
        // returns -1 otherwise and setSpan rejects that start. For example, a phrase of length 6
        // at index 10 spans 10 until 16.
        val start = spannable.indexOf(valueAction)
        val end = start + valueAction.length

        val color = ContextCompat.getColor(
            activity,
            com.brirotec.shared.components.R.color.blue,
        )

        setSpan(spannable, ForegroundColorSpan(color), start, end)
        setSpan(spannable, clickAction, start, end)
        setSpan(spannable, StyleSpan(Typeface.BOLD), start, end)
    }

    private fun setSpan(spannable: Spannable, param: Any, start: Int, end: Int) {
        spannable.setSpan(param, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * This property is declared after the methods but is initialised at construction, so it is set
     * before show() builds the spans.
     */
    private var termsConditionsAction: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            navigateToWebView("https://portal.example/work-terms-and-condition")
        }
    }

    private fun navigateToWebView(url: String) {
        val intent = appNavigator.provideWebViewIntent(activity, url)
        // If the navigator returns a null intent, the tap does nothing.
        if (intent != null) activity.startActivity(intent)
    }
}
