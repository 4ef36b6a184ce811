/*
 * Binds a form model to a currency text field. Each bind removes the previous watcher and sets the
 * currency-symbol prefix, numeric keyboard, length filter, labels, text, tag and enabled state,
 * and then attaches a fresh watcher. That watcher rewrites what the user types through
 * currencyFormat, which moves the cursor to the end. Once the text has settled, it writes a
 * required-field error and the parsed number back into the model, then refreshes the error label.
 * The watcher and countryCode fields live on the holder, so they carry over when it is rebound to
 * another model.
 */
package com.brirotec.dynamicforms.viewholder.form

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.dynamicforms.R
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.databinding.MoleculeFormEditText2V2Binding
import com.brirotec.shared.commons.extensions.currencyFormat
import com.brirotec.shared.commons.extensions.toNullIfEmpty
import java.util.Currency
import java.util.Locale

class EditTextCurrencyViewHolder(val binding: MoleculeFormEditText2V2Binding) :
    AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    /**
     * Keeps the watcher attached by the last bind so the next bind can remove it first; otherwise
     * a recycled holder would keep writing into the previous model.
     */
    private var watcher: TextWatcher? = null
    /**
     * Locale language used for the currency symbol; only overwritten when the component's code is
     * longer than two characters, otherwise the value from an earlier bind stays.
     */
    var countryCode = "id"

    companion object {
        fun create(viewGroup: ViewGroup): EditTextCurrencyViewHolder {
            val layoutInflater = LayoutInflater.from(viewGroup.context)
            val binding = MoleculeFormEditText2V2Binding.inflate(layoutInflater, viewGroup, false)
            return EditTextCurrencyViewHolder(binding)
        }
    }

    override fun bind(model: BaseViewHolderModel) {
        with(binding) {
            // Detached before setText below so loading this model's text cannot trigger the old
            // model's watcher.
            cetType.removeTextChangedListener(watcher)

            val uiCurrency = model.component.uiCurrency

            uiCurrency?.let { code ->
                if (code.length > 2) {
                    // Example: a code of "EUR" gives "eu".
                    countryCode = code.take(2).lowercase()
                }
                // Currency.getInstance throws IllegalArgumentException for a code it does not
                // recognise; the exception is recorded and the prefix is left as it was.
                try {
                    val currency = Currency.getInstance(code)
                    cetType.setPrefix(currency.getSymbol(Locale(countryCode)))
                } catch (e: IllegalArgumentException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            cetType.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)

            // Filters from an earlier bind are cleared so a previous model's length limit does not
            // carry over.
            cetType.removeAllFilter()

            model.component.maxLength?.toInt()?.let {
                cetType.setFilter(InputFilter.LengthFilter(it))
            }

            cetType.setTitle(model.component.title)

            cetType.isRequired = (model.component.isRequired)

            // A null stored value becomes an empty string before formatting.
            cetType.setText(model.newValue?.toString().orEmpty().currencyFormat())

            cetType.setDesc(model.component.help)

            cetType.setHint(model.component.placeholder)

            // The key stored here is checked in afterTextChanged so only the model currently bound
            // to this view is updated.
            cetType.tag = model.key

            cetType.isEnabled = model.component.isEnable

            watcher = cetType.addTextChangedListener(listener(model))

            setError(model)
        }
    }

    private fun setError(model: BaseViewHolderModel) {
        with(binding) {
            tvError.visibility = if (model.provideError().isNullOrEmpty()) View.GONE else View.VISIBLE
            tvError.text = model.provideError()
        }
    }

    private fun listener(model: BaseViewHolderModel) = object : TextWatcher {
        // Last text this watcher wrote; comparing against it stops the watcher from reprocessing
        // its own setText.
        var current = ""
        val edittext = binding.cetType

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s != null && s.toString() != current) {
                // Reformat as currency while detached so setText doesn't re-enter this watcher
                val str: String = if (s.toString().isNotEmpty()) {
                    edittext.removeTextChangedListener(this)
                    s.toString().currencyFormat()
                } else {
                    s.toString()
                }

                current = str
                edittext.setText(str)
                // The formatted text can differ in length from what was typed, so the cursor is
                // moved to the end.
                edittext.setSelection(str.length)
                if (s.toString().isNotEmpty()) {
                    edittext.addTextChangedListener(this)
                }
            }
        }

        override fun afterTextChanged(editable: Editable?) {
            with(edittext) {
                // Runs only when the view still belongs to this model and its text's hash equals
                // the hash of the edit's formatted form.
                if (getTag() == model.key && getText().hashCode() == editable.toString().currencyFormat().hashCode()) {
                    if (getText().isEmpty() && model.component.isRequired) {
                        model.errorValue =
                            binding.root.context.getString(R.string.text_field_can_not_empty)
                    } else {
                        model.errorValue = null
                    }
                    // Commas are stripped before parsing, so "1,250" becomes 1250.0; empty or
                    // unparseable text stores null.
                    model.newValue = getText().toNullIfEmpty?.replace(",", "")?.toDoubleOrNull()
                    setError(model)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
    }
}
