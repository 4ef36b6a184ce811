/*
 * Renders a dynamic-form field that takes its value from a QR scan, with an optional text field
 * for viewing or typing that value. The answer lives in item.newValue as a map holding both the
 * raw scan result and the edited text, while item.customState carries a QRScannerState with the
 * cancel count and the manual-input flag. A bind detaches the old text watcher, fills the views
 * from the item, and attaches a fresh watcher. Scanner results come back through the listener's
 * callback into handleQRScannerResult, which updates the item and the views.
 */
package com.brirotec.dynamicforms.viewholder.form

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.google.gson.internal.LinkedTreeMap
import com.brirotec.dynamicforms.R
import com.brirotec.dynamicforms.adapter.form.DynamicViewHolderListener
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.base.QRScannerState
import com.brirotec.dynamicforms.base.orEmpty
import com.brirotec.dynamicforms.databinding.MoleculeFormQrScannerV2Binding
import com.brirotec.shared.commons.extensions.getDefault
import com.brirotec.shared.commons.extensions.isLengthLessThan
import com.brirotec.shared.commons.extensions.setRequired
import com.brirotec.shared.commons.extensions.toDefault
import com.brirotec.shared.components.extensions.setVisible

class QRScannerViewHolder(
    private val binding: MoleculeFormQrScannerV2Binding,
    private val listener: DynamicViewHolderListener?,
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {
    /**
     * Captured from etScan on every setEditQR call so changeBackgroundEditQR can restore it after
     * a disabled-colour background was applied.
     */
    private var backgroundEditQR: Drawable? = null
    /**
     * Kept so the next bind can detach it; a recycled holder would otherwise still write into the
     * previous item.
     */
    private var watcher: TextWatcher? = null

    override fun bind(item: BaseViewHolderModel) {
        // Both values come from the newValue map; a missing map or key yields an empty string.
        val editedResult: String = toMapOrNull(item.newValue)?.get(KEY_EDITED_RESULT)?.toString() ?: ""
        val scanResult: String = toMapOrNull(item.newValue)?.get(KEY_SCAN_RESULT)?.toString() ?: ""

        // Must run before setEditQR calls setText, or the previous item's watcher would fire on
        // text it never typed.
        binding.etScan.removeTextChangedListener(watcher)

        setTitle(item.component.title, item.component.isRequired)
        setDescription(item.component.description)
        setCaption(item.component.help)
        setButtonScanQR(item)
        setEditQR(item, editedResult)
        setError(item.provideError())
        // The watcher is attached last so that only user typing reaches validateEditText. It
        // captures this bind's scanResult as a fallback; edits keep the latest scanned value under KEY_SCAN_RESULT.
        setWatcherEditQR(item, scanResult)
    }

    private fun setTitle(title: String?, isRequired: Boolean) {
        binding.tvTitle.text = title
        binding.tvTitle.setRequired(isRequired = isRequired)
    }

    private fun setDescription(description: String?) {
        binding.tvDesc.apply {
            text = description.orEmpty()
            visibility = if (description.orEmpty().isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun setCaption(help: String?) {
        binding.tvCaption.apply {
            text = help
            visibility = if (help.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun setError(message: String?) {
        binding.tvError.setVisible(!message.isNullOrEmpty())
        binding.tvError.text = message.orEmpty()
    }

    private fun setButtonScanQR(item: BaseViewHolderModel) {
        binding.buttonScanQr.setOnClickListener {
            val state = toQRScannerStateOrNull(item.customState).orEmpty()
            // The flag turns true once the user has cancelled three or more times, e.g. counter 3
            // gives true and counter 2 gives false; the callback receives the scanner's
            // ActivityResult.
            listener?.openQRScanner(state.cancelQRScanCounter.getDefault() >= 3) {
                handleQRScannerResult(item, it)
            }
        }

        binding.buttonScanQr.visibility = if (item.component.isEnable) View.VISIBLE else View.GONE
    }

    private fun setEditQR(
        item: BaseViewHolderModel,
        editedResult: String,
    ) {
        // For a fresh item with no edited text and no manual input the field stays GONE, so only
        // the scan button shows.
        val state = toQRScannerStateOrNull(item.customState).orEmpty()

        backgroundEditQR = binding.etScan.background
        binding.etScan.apply {
            visibility = if (editedResult.isEmpty() && !state.isManualInput) View.GONE else View.VISIBLE
            isEnabled = item.component.isEnable
        }

        binding.etScan.apply {
            setText(editedResult)
            hint = item.component.placeholder
            // validateEditText compares this tag with item.key to confirm the view is still bound
            // to the same item.
            tag = item.key

            // The length cap comes from maxLength, with Int.MAX_VALUE passed as the default.
            val length: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(item.component.maxLength.toDefault(Int.MAX_VALUE)))
            filters = length
        }

        changeBackgroundEditQR(binding.etScan.isEnabled)
    }

    /**
     * Disabled fields get the neutral5 colour; enabled ones get back the drawable saved in
     * setEditQR.
     */
    private fun changeBackgroundEditQR(isEnable: Boolean) {
        if (!isEnable) {
            binding.etScan.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.neutral5))
        } else {
            binding.etScan.background = backgroundEditQR
        }
    }

    private fun setWatcherEditQR(
        item: BaseViewHolderModel,
        scanResult: String,
    ) {
        watcher =
            binding.etScan.doAfterTextChanged {
                validateEditText(binding.etScan, item, it, scanResult)
            }
    }

    private fun validateEditText(
        etScan: EditText,
        item: BaseViewHolderModel,
        editable: Editable?,
        scanResult: String,
    ) {
        // Acts only when the view is still tagged with this item's key and the editable's hash
        // matches the field's current text.
        if (etScan.tag == item.key && etScan.text.hashCode() == editable.hashCode()) {
            item.errorValue = provideErrorValue(editable, item)

            // The latest stored scan result is kept and falls back to the one captured at bind; a
            // null editable sets newValue to null.
            item.newValue =
                editable?.let {
                    mapOf(
                        KEY_SCAN_RESULT to (toMapOrNull(item.newValue)?.get(KEY_SCAN_RESULT)?.toString() ?: scanResult),
                        KEY_EDITED_RESULT to it.toString(),
                    )
                }

            setError(item.provideError())
        }
    }

    private fun provideErrorValue(
        editable: Editable?,
        item: BaseViewHolderModel,
    ): String? {
        val regex: Regex? = item.component.pattern?.toRegex()

        // Checks run in order and the first hit wins: empty required input, then minLength (e.g.
        // minLength 5 with "abc" gives the length message), then the pattern. Empty optional input
        // skips the first branch and still meets the minLength and pattern checks.
        return when {
            editable.isNullOrEmpty() && item.component.isRequired -> {
                binding.root.context.getString(R.string.text_field_can_not_empty)
            }

            editable?.toString().isLengthLessThan(item.component.minLength) -> {
                binding.root.context.getString(
                    R.string.widget_edit_text_length_error,
                    item.component.title,
                    item.component.minLength.toString(),
                )
            }

            regex != null && !regex.matches(editable?.toString().orEmpty()) -> {
                "Format ${item.component.title} salah"
            }

            else -> null
        }
    }

    private fun handleQRScannerResult(
        item: BaseViewHolderModel,
        result: ActivityResult,
    ) {
        val state = toQRScannerStateOrNull(item.customState).orEmpty()
        when {
            result.resultCode == Activity.RESULT_OK -> {
                // With no data or extra this is null, so the field shows empty text while both map
                // entries hold null.
                val scanResult = result?.data?.getStringExtra(EXTRA_SCAN_RESULT)

                binding.etScan.visibility = View.VISIBLE
                changeBackgroundEditQR(binding.etScan.isEnabled)

                // The watcher is attached here, so setText first runs validateEditText and writes
                // newValue; the assignment below then overwrites it with the scan pair.
                binding.etScan.setText(scanResult.orEmpty())
                item.newValue =
                    mapOf(
                        KEY_SCAN_RESULT to scanResult,
                        KEY_EDITED_RESULT to scanResult,
                    )
            }

            // Each cancel adds one; on the next button press the counter's value decides the flag
            // passed to openQRScanner.
            result.resultCode == Activity.RESULT_CANCELED -> {
                // cancel QR scan counter
                item.customState = state.copy(
                    cancelQRScanCounter = state.cancelQRScanCounter + 1,
                )
            }

            // Custom code 2, distinct from RESULT_OK (-1) and RESULT_CANCELED (0); setting
            // isManualInput keeps the field visible on later binds even while it is empty.
            result.resultCode == RESULT_MANUAL_INPUT -> {
                // enter manual input
                binding.etScan.visibility = View.VISIBLE
                changeBackgroundEditQR(binding.etScan.isEnabled)

                item.customState = state.copy(
                    isManualInput = true,
                )
            }
        }
    }

    private fun toQRScannerStateOrNull(value: Any?): QRScannerState? {
        return if (value is QRScannerState) {
            value
        } else if (value is LinkedTreeMap<*, *> && value["cancelQRScanCounter"] is Number && value["isManualInput"] is Boolean) {
            QRScannerState(
                (value["cancelQRScanCounter"] as Number).toInt(),
                value["isManualInput"] as Boolean,
            )
        } else {
            null
        }
    }

    /**
     * Lets bind, validation and result handling read newValue without a cast; anything other than
     * a Map gives null.
     */
    private fun toMapOrNull(value: Any?): Map<*, *>? {
        return if (value is Map<*, *>) {
            value
        } else {
            null
        }
    }

    companion object {
        private const val RESULT_MANUAL_INPUT = 2
        private const val EXTRA_SCAN_RESULT = "scanResult"
        private const val KEY_SCAN_RESULT = "scan_result"
        private const val KEY_EDITED_RESULT = "edited_result"

        /**
         * Inflates with attachToParent false, leaving it to the parent to attach the view.
         */
        fun create(
            viewGroup: ViewGroup,
            listener: DynamicViewHolderListener?,
        ): QRScannerViewHolder {
            val binding =
                MoleculeFormQrScannerV2Binding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false,
                )

            return QRScannerViewHolder(binding, listener)
        }
    }
}
