/*
 * Binds a form field that collects a QR value. A scan button asks the listener to open a scanner
 * and sends the result back here. An edit text shows the scanned or typed value and lets the user
 * change it. The model's newValue holds a map with the raw scan result and the edited result,
 * while customState counts cancelled scans and records whether manual input was chosen. Each bind
 * removes the previous text watcher before refilling the views and attaches a new one last, so
 * text set during binding does not trigger validation.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.form

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.gson.internal.LinkedTreeMap
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderListener
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.common.dynamic_view.base.QRScannerState
import com.brirotec.app.core.common.dynamic_view.base.orEmpty
import com.brirotec.shared.commons.extensions.getDefault
import com.brirotec.app.core.extension.data_type.isLengthLessThan
import com.brirotec.app.core.extension.data_type.toDefault
import com.brirotec.app.core.extension.view.setRequired
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.databinding.MoleculeFormQrScannerBinding
import java.util.regex.Pattern

@Deprecated("duplicate with :dynamicforms")
class QRScannerViewHolder(
    private val binding: MoleculeFormQrScannerBinding,
    private val listener: DynamicViewHolderListener?
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {
    /**
     * Background captured from etScan on each bind, restored when the field is enabled after being
     * painted with a flat color.
     */
    private var backgroundEditQR: Drawable? = null
    /**
     * Kept so the next bind can detach it, since this holder is rebound to other models and a
     * stale watcher would write into the previous model.
     */
    private var watcher: TextWatcher? = null

    override fun bind(model: BaseViewHolderModel) {
        // Any newValue that is not a map, null included, leaves both strings empty.
        val map = model.newValue.toMapOrNull()
        val resultEdited = map?.get(KEY_EDITED_RESULT)?.toString().orEmpty()
        val scanResult = map?.get(KEY_SCAN_RESULT)?.toString().orEmpty()
        binding.etScan.removeTextChangedListener(watcher)
        setTitle(model.component.title, model.component.isRequired)
        setDescription(model.component.description)
        setCaption(model.component.help)
        setButtonScanQR(model)
        setEditQR(model, resultEdited)
        setError(model.provideError())
        setWatcherEditQR(model, scanResult)
    }

    private fun setTitle(title: String?, isRequired: Boolean) {
        binding.tvTitle.text = title
        binding.tvTitle.setRequired(isRequired = isRequired)
    }

    private fun setDescription(description: String?) {
        binding.tvDesc.text = description.orEmpty()
        binding.tvDesc.isVisible = description.isNullOrEmpty().not()
    }

    private fun setCaption(help: String?) {
        binding.tvCaption.text = help
        binding.tvCaption.isVisible = help.isNullOrEmpty().not()
    }

    private fun setError(message: String?) {
        binding.tvError.setVisible(message.isNullOrEmpty().not())
        binding.tvError.text = message.orEmpty()
    }

    private fun setButtonScanQR(model: BaseViewHolderModel) {
        binding.buttonScanQr.setOnClickListener {
            // State is read at click time rather than bind time, so cancels counted since the last
            // bind are included.
            val customState = model.customState.toQRScannerStateOrNull().orEmpty()
            // After three cancelled scans the scanner is opened with the manual input option
            listener?.openQRScanner((customState.cancelQRScanCounter.getDefault() >= 3)) {
                handleQRScannerResult(model, it)
            }
        }
        binding.buttonScanQr.isVisible = model.component.isEnable
    }

    private fun setEditQR(model: BaseViewHolderModel, resultEdited: String) {
        val customState = model.customState.toQRScannerStateOrNull().orEmpty()
        backgroundEditQR = binding.etScan.background
        // The field stays hidden until an edited value exists or manual input was chosen, so an
        // untouched field shows only the button.
        binding.etScan.isVisible = resultEdited.isEmpty().not() || customState.isManualInput
        binding.etScan.isEnabled = model.component.isEnable
        binding.etScan.setText(resultEdited)
        binding.etScan.hint = model.component.placeholder
        binding.etScan.tag = model.key
        val maxLength = model.component.maxLength
        binding.etScan.filters = arrayOf(InputFilter.LengthFilter(maxLength.toDefault(Int.MAX_VALUE)))
        changeBackgroundEditQR(binding.etScan.isEnabled)
    }

    private fun changeBackgroundEditQR(isEnable: Boolean) {
        // Disabled fields get a flat neutral color, and enabled ones get back the drawable saved
        // in setEditQR.
        if (isEnable.not()) {
            binding.etScan.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.neutral5
                )
            )
        } else {
            binding.etScan.background = backgroundEditQR
        }
    }

    private fun setWatcherEditQR(model: BaseViewHolderModel, scanResult: String) {
        watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                validateEditText(
                    binding.etScan,
                    model,
                    s,
                    model.newValue.toMapOrNull()?.get(KEY_SCAN_RESULT)?.toString() ?: scanResult
                )
            }
        }
        binding.etScan.addTextChangedListener(watcher)
    }

    private fun validateEditText(
        editText: EditText,
        model: BaseViewHolderModel,
        value: Editable?,
        scanResult: String?
    ) {
        // Updates only run while the edit text is still tagged with this model's key and its
        // current text hashes the same as the changed Editable.
        if (editText.tag == model.key && editText.text.hashCode() == value.hashCode()) {
            val error = provideErrorValue(value, model)
            model.errorValue = error
            // A null Editable sets newValue to null, dropping the stored scan result as well.
            model.newValue = value?.let {
                mapOf(
                    KEY_SCAN_RESULT to scanResult,
                    KEY_EDITED_RESULT to it.toString()
                )
            }
            setError(model.provideError())
        }
    }

    private fun provideErrorValue(value: Editable?, model: BaseViewHolderModel): String? {
        val pattern = model.component.pattern?.let { Pattern.compile(it) }
        // The first failing rule wins. An empty value on a required field gets the empty message
        // even when minLength is also unmet. A non-required empty value still reaches the pattern
        // check, where a pattern such as one or more digits fails on "".
        return when {
            (value.isNullOrEmpty() && model.component.isRequired) -> binding.root.context.getString(
                R.string.text_field_can_not_empty
            )
            value?.toString().isLengthLessThan(model.component.minLength) ->
                binding.root.context.getString(
                    R.string.widget_edit_text_length_error,
                    model.component.title,
                    model.component.minLength.toString()
                )
            pattern != null && pattern.matcher(value?.toString().orEmpty()).matches()
                .not() -> "Format ${model.component.title} salah"
            else -> null
        }
    }

    internal fun handleQRScannerResult(model: BaseViewHolderModel, result: ActivityResult) {
        val customState = model.customState.toQRScannerStateOrNull().orEmpty()
        // Result codes other than the three handled here leave the view and model unchanged.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val value = result.data?.getStringExtra("scanResult")
                binding.etScan.isVisible = true
                changeBackgroundEditQR(binding.etScan.isEnabled)
                // setText runs with the watcher attached, so the watcher first stores the old scan
                // result with the new edited text. The assignment below then overwrites both keys
                // with the new scan.
                binding.etScan.setText(value.orEmpty())
                model.newValue = mapOf(KEY_SCAN_RESULT to value, KEY_EDITED_RESULT to value)
            }
            Activity.RESULT_CANCELED -> {
                // A cancel only raises the counter, and copy keeps isManualInput as it was.
                model.customState = customState.copy(
                    cancelQRScanCounter = customState.cancelQRScanCounter + 1
                )
            }
            // The user chose to type the value manually
            2 -> {
                binding.etScan.isVisible = true
                changeBackgroundEditQR(binding.etScan.isEnabled)
                // Manual mode shows an empty field without touching newValue, which is filled once
                // the user types.
                model.customState = customState.copy(isManualInput = true)
            }
        }
    }

    /**
     * customState arrives either as QRScannerState or as a LinkedTreeMap. The map is accepted only
     * when both entries have the expected types, so a stored number such as 2.0 becomes counter 2,
     * while a missing flag yields null.
     */
    private fun Any?.toQRScannerStateOrNull(): QRScannerState? =
        when (this) {
            is QRScannerState -> this
            is LinkedTreeMap<*, *> -> {
                val cancelQRScanCounter = this["cancelQRScanCounter"]
                val isManualInput = this["isManualInput"]
                if (cancelQRScanCounter is Number && isManualInput is Boolean) {
                    QRScannerState(cancelQRScanCounter.toInt(), isManualInput)
                } else {
                    null
                }
            }
            else -> null
        }

    /**
     * The cast does not throw, and values that are not maps become null.
     */
    private fun Any?.toMapOrNull(): Map<*, *>? = this as? Map<*, *>

    companion object {
        private const val KEY_SCAN_RESULT = "scan_result"
        private const val KEY_EDITED_RESULT = "edited_result"

        fun create(
            viewGroup: ViewGroup,
            listener: DynamicViewHolderListener?
        ): QRScannerViewHolder {
            // The parent supplies only context and layout params, and attachToRoot is false, so
            // the parent does not receive the inflated view here.
            val binding = MoleculeFormQrScannerBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            return QRScannerViewHolder(binding, listener)
        }
    }
}
