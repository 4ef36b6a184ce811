/*
 * Edits a numeric form value as formatted currency text. bind sets the currency symbol prefix,
 * decimal number input, an optional length limit and the formatted prefill, then attaches a fresh
 * watcher. The watcher reformats every edit, and once the text settles it parses the number back
 * into model.newValue and sets or clears the required-field error. The previous watcher is removed
 * before setText so neither the prefill nor a recycled holder writes into the wrong model.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.form

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.extension.data_type.currencyFormat
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.databinding.MoleculeFormEditText2Binding
import java.util.Currency
import java.util.Locale

@Deprecated("duplicate with :dynamicforms")
class EditTextCurrencyViewHolder(
    val binding: MoleculeFormEditText2Binding,
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    private var watcher: TextWatcher? = null
    /**
     * Survives across binds: a currency code of two characters or fewer leaves the last value,
     * initially "id". Example: "USD" gives "us", and the symbol is asked for Locale("us").
     */
    var countryCode = "id"

    companion object {
        fun create(viewGroup: ViewGroup): EditTextCurrencyViewHolder {
            return EditTextCurrencyViewHolder(
                MoleculeFormEditText2Binding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
            )
        }
    }

    override fun bind(model: BaseViewHolderModel) {
        binding.cetType.removeTextChangedListener(watcher)

        model.component.uiCurrency?.let { currencyCode ->
            if (currencyCode.length > 2) {
                countryCode = currencyCode.take(2).lowercase()
            }

            // Currency.getInstance rejects codes that are not ISO 4217 currency codes; the
            // exception is recorded and the prefix keeps its earlier value.
            try {
                val currency = Currency.getInstance(currencyCode)
                binding.cetType.setPrefix(currency.getSymbol(Locale(countryCode)))
            } catch (e: IllegalArgumentException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        binding.cetType.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        // Clears filters from the previous binding before the optional maxLength filter is added.
        binding.cetType.removeAllFilter()

        model.component.maxLength?.let { maxLength ->
            binding.cetType.setFilter(InputFilter.LengthFilter(maxLength))
        }
        binding.cetType.setTitle(model.component.title)
        binding.cetType.isRequired = model.component.isRequired
        binding.cetType.setText(model.newValue?.toString().orEmpty().currencyFormat())
        binding.cetType.setDesc(model.component.help)
        binding.cetType.setHint(model.component.placeholder)
        // The key tag lets afterTextChanged confirm the field still belongs to this watcher's
        // model.
        binding.cetType.tag = model.key
        binding.cetType.isEnabled = model.component.isEnable

        watcher = binding.cetType.addTextChangedListener(listener(model))

        setError(model)
    }

    private fun setError(model: BaseViewHolderModel) {
        binding.tvError.apply {
            visibility = if (!model.provideError().isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            text = model.provideError()
        }
    }

    private fun listener(model: BaseViewHolderModel): TextWatcher {
        return object : TextWatcher {
            val edittext = binding.cetType
            /**
             * Last text the watcher produced; the s != current check makes the nested setText
             * below a no-op.
             */
            var current: String = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.toString() != current) {

                    current = if (s.toString().isEmpty()) {
                        s.toString()
                    } else {
                        // Removed before setText to avoid reentering this callback, and re-added
                        // only for non-empty text; for empty text it stays attached and the
                        // reentry is stopped by current.
                        edittext.removeTextChangedListener(this)
                        s.toString().currencyFormat()
                    }

                    edittext.setText(current)
                    edittext.setSelection(current.length)

                    if (s.toString().isNotEmpty()) {
                        edittext.addTextChangedListener(this)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Acts only on the final, already formatted text, compared by hash codes. Example:
                // "1,250" becomes "1250" and newValue 1250.0; empty text gives null.
                if (edittext.tag == model.key && edittext.getText().hashCode() == s.toString().currencyFormat().hashCode()) {
                    if (edittext.getText().isEmpty() && model.component.isRequired) {
                        model.errorValue = binding.root.context.getString(R.string.text_field_can_not_empty)
                    } else {
                        model.errorValue = null
                    }
                    model.newValue = edittext.getText().toNullIfEmpty?.replace(",", "")?.toDoubleOrNull()
                    setError(model)
                }
            }
        }
    }
}
