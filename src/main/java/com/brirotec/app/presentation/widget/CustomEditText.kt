/*
 * Builds a labelled text field from one inflated layout: a title, a prefix, the edit box, a
 * divider, an info or error line, a length counter and a suffix icon, all set up from XML
 * attributes in init. Typed text first passes through the stacked input filters, then through
 * change listeners that clear the error, run the min-length check and update the counter. An error
 * recolours tvInfo and vDivider and reports true through onErrorUpdated, and resetError puts back
 * the stored info text and reports false. The lateinit views are bound in init, before the
 * isRequired setter or any public method can use them.
 */
package com.brirotec.app.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.core.extension.view.countLength
import com.brirotec.shared.commons.extensions.onChangeText
import com.brirotec.app.core.extension.view.setRequired
import com.brirotec.app.core.extension.view.setVisible

/**
 * Inflates its layout into itself as a RelativeLayout, and keeps attrs as a property so that init
 * can read the styled attributes after the child views are bound.
 */
@Deprecated("duplicate with :dynamicforms")
class CustomEditText(context: Context, val attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    /**
     * The inflate call passes this as the parent, so this holds the widget itself, and every child
     * lookup goes through it.
     */
    private val mView: View

    private lateinit var tvTitle: TextView
    private lateinit var tvInfo: TextView
    private lateinit var vDivider: View
    private lateinit var editText: EditText
    private lateinit var tvPrefix: TextView
    private lateinit var tvCounter: TextView
    private lateinit var ivSuffixIcon: ImageView
    private lateinit var linearField: LinearLayoutCompat
    private lateinit var rlContainer: RelativeLayout

    var maxLength: Int? = null
    private var minLength: Int? = null
    /**
     * Holds the normal info text apart from tvInfo, because setError overwrites tvInfo and
     * resetError must be able to restore it.
     */
    private var tempInfo = ""
    var isRequired = false
        set(value) {
            field = value
            // Writes through to the title view, so an assignment made before init binds tvTitle
            // would throw UninitializedPropertyAccessException.
            tvTitle.setRequired(isRequired = value)
        }
    private var isShowCounter = false

    /**
     * Backing list for editText.filters: setFilter appends to it and reapplies the whole array, so
     * filters from XML, from the counter and from callers stack up and do not replace one another.
     */
    private val filters = arrayListOf<InputFilter>()

    /**
     * Called with true from setError and with false from resetError, which runs on every text
     * change, so listeners see false again on the next keystroke.
     */
    var onErrorUpdated: (isError: Boolean) -> Unit = { }

    init {
        mView = LayoutInflater.from(context).inflate(R.layout.widget_custom_edittext, this)
        init()
    }

    @SuppressLint("Recycle")
    private fun init() {
        tvTitle = mView.findViewById(R.id.tvTitle)
        tvInfo = mView.findViewById(R.id.tvInfo)
        vDivider = mView.findViewById(R.id.vDivider)
        tvCounter = mView.findViewById(R.id.tvCounter)
        editText = mView.findViewById(R.id.editText)
        ivSuffixIcon = mView.findViewById(R.id.ivSuffix)
        linearField = mView.findViewById(R.id.linearField)
        rlContainer = mView.findViewById(R.id.rlContainer)
        tvPrefix = mView.findViewById(R.id.tvPrefix)

        // set custom id from xml
        if (id != -1) editText.id = id

        // get attribute
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomEditText,
            0, 0
        )

        // title
        val title = attributes.getString(8)
        if (title != null) setTitle(title)

        // max length
        val lenVal = attributes.getInt(5, 255)
        // The length attribute defaults to 255, and it drives both this filter and maxLength,
        // which the counter and the length messages read.
        setFilter(InputFilter.LengthFilter(lenVal))
        this.maxLength = lenVal

        // min length
        val minLengthVal = attributes.getInt(6, 0)
        // minLength stays null when the attribute is 0 or absent, and that turns off
        // checkLengthValidate and the length part of isFill.
        if (minLengthVal > 0) {
            this.minLength = minLengthVal
        }

        // hint
        val hint = attributes.getString(0)
        if (hint != null) editText.hint = hint

        // counter
        isShowCounter = attributes.getBoolean(3, false)
        // Runs after maxLength is set, so the counter and its extra LengthFilter use the XML
        // length and not the 250 fallback.
        showCounter(isShowCounter)

        // suffix icon
        val drawable = attributes.getDrawable(7)
        // The suffix icon takes no space unless the attribute supplies a drawable.
        ivSuffixIcon.visibility = when (drawable) {
            null -> View.GONE
            else -> View.VISIBLE
        }
        ivSuffixIcon.setImageDrawable(drawable)

        // info text
        val infoVal = attributes.getString(1)
        // tempInfo changes only when the attribute is present, and an empty string keeps the info
        // line hidden.
        if (infoVal != null) {
            tempInfo = infoVal
            tvInfo.text = infoVal
            tvInfo.setVisible(infoVal.isNotEmpty())
        }

        // required
        isRequired = attributes.getBoolean(4, false)
        if (isRequired) tvTitle.setRequired()

        // field type
        when (attributes.getInt(2, 1)) {
            // A missing type attribute defaults to 1, and any unknown value also falls to plain
            // text in the else branch.
            1 -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT
            }
            2 -> {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
            }
            3 -> {
                editText.inputType = InputType.TYPE_CLASS_PHONE
            }
            4 -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            5 -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE
                // Multi-line input is limited to five visible lines.
                editText.maxLines = 5
            }
            6 -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                // letters and spaces only
                setFilter { source, _, _, _, _, _ ->
                    when {
                        // An empty source comes from a deletion and is let through. Otherwise the
                        // whole chunk must match, so pasting "Ann 2" fails the regex and none of
                        // it is inserted.
                        source == "" -> source
                        !"[a-zA-Z ]+".toRegex().matches(source.toString()) -> ""
                        else -> source
                    }
                }
            }
            7 -> {
                // Type 7 turns the field into a tap target with setClick(true), and the input type
                // stays at its default.
                setClick(true)
            }
            8 -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            9 -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            }
            10 -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            }
            else -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT
            }
        }

        // The info text is restored before the min-length check, so an old error goes away as the
        // user types unless the check raises it again.
        editText.onChangeText {
            resetError()
            checkLengthValidate(it)
        }

        // On the Next action, focus moves forward. The listener returns false, letting default
        // handling continue, when focus moved, and true, consuming the action, when requestFocus
        // fails.
        editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) return@setOnEditorActionListener !v.requestFocus(
                View.FOCUS_FORWARD
            )
            return@setOnEditorActionListener false
        }
    }

    private fun checkLengthValidate(value: String) {
        val minLength = this.minLength ?: return
        val message: String
        when {
            // With minLength 3 and maxLength 3, "ab" gets the exact-length message. With maxLength
            // 10 it gets the min-length message. An empty value clears the error, which leaves
            // emptiness to isFill. Asterisks are removed from the title before it goes into the
            // message.
            value.isNotEmpty() && value.length < minLength -> {
                if (maxLength != null && minLength == maxLength) {
                    message = context.getString(
                        R.string.widget_edit_text_length_error,
                        getTitle().replace("*", ""),
                        minLength.toString()
                    )
                    this.setError(message)
                } else {
                    message = context.getString(
                        R.string.widget_edit_text_min_length_error,
                        getTitle().replace("*", ""),
                        minLength.toString()
                    )
                    this.setError(message)
                }
            }
            else -> {
                resetError()
            }
        }
    }

    /**
     * Each call with true adds another LengthFilter and registers a no-op onChange listener, and
     * that listener is what keeps tvCounter up to date.
     */
    fun showCounter(isShow: Boolean) {
        tvCounter.setVisible(isShow)
        isShowCounter = isShow
        if (isShow) {
            tvCounter.countLength(0, maxLength ?: 250)
            setFilter(InputFilter.LengthFilter(maxLength ?: 250))
            onChange { }
        }
    }

    /**
     * Listeners stack, one per call. The counter is updated before the caller's listener runs.
     */
    fun onChange(listener: (String) -> Unit) {
        editText.onChangeText {
            if (isShowCounter) {
                tvCounter.countLength(it.length, maxLength ?: 250)
            }
            listener(it)
        }
    }

    fun removeTextChangedListener(textWatcher: TextWatcher?) =
        editText.removeTextChangedListener(textWatcher)

    /**
     * Returns the same watcher so the caller can keep it and later pass it to
     * removeTextChangedListener.
     */
    fun addTextChangedListener(textWatcher: TextWatcher?) = run {
        editText.addTextChangedListener(textWatcher)
        textWatcher
    }

    fun doAfterTextChanged(action: (text: Editable?) -> Unit) =
        editText.addTextChangedListener(afterTextChanged = action)

    fun setTag(tag: String) {
        this.editText.tag = tag
    }

    fun getTagText(): String {
        // A null tag gives the string "null", because Kotlin's Any?.toString() returns it.
        return editText.tag.toString()
    }

    fun getText(): String {
        return editText.text.toString()
    }

    fun setText(text: String) {
        editText.setText(text)
    }

    /**
     * Replaces the info text and shows it at once through resetError, which also clears any error
     * on display.
     */
    fun setDesc(description: String?) {
        this.tempInfo = description ?: ""
        resetError()
    }

    fun getDesc(): String {
        return tempInfo
    }

    fun setHint(hint: String?) {
        editText.hint = hint
    }

    fun getHint(): String {
        return editText.hint.toString()
    }

    /**
     * An empty title only hides tvTitle and keeps the old text, so getTitle still returns it.
     */
    fun setTitle(title: String) {
        if (title.isEmpty()) {
            tvTitle.setVisible(false)
        } else {
            tvTitle.setVisible(true)
            tvTitle.text = title
            if (isRequired) {
                tvTitle.setRequired()
            }
        }
    }

    fun getTitle(): String {
        return tvTitle.text.toString()
    }

    fun setPrefix(prefix: String?) {
        // A null prefix and an empty prefix both hide the prefix view.
        if (prefix.orEmpty().isEmpty()) {
            tvPrefix.setVisible(false)
        } else {
            tvPrefix.setVisible(true)
            tvPrefix.text = prefix
        }
    }

    fun getPrefix(): String? {
        return tvPrefix.text.toString().toNullIfEmpty
    }

    /**
     * true enables the container and disables the edit box, taking focus, clicks and long clicks
     * from it. false reverses all of these.
     */
    fun setClick(isClick: Boolean) {
        rlContainer.isEnabled = isClick
        editText.isLongClickable = !isClick
        editText.isEnabled = !isClick
        editText.isClickable = !isClick
        editText.isFocusable = !isClick
        editText.isFocusableInTouchMode = !isClick
    }

    /**
     * Reports the opposite of editText.isClickable, so it only matches setClick while nothing else
     * changes that flag.
     */
    fun isClick(): Boolean {
        return !editText.isClickable
    }

    fun isFill(): Boolean {
        // A null minLength counts as met.
        val isValidateLength = minLength?.let { editText.text.length >= it } ?: true
        // When the field is not required and has no minLength, isValidateLength defaults to true,
        // so an empty optional field still shows the empty error and returns false. An optional
        // field only passes empty when a minLength is set; a non-empty value shorter than
        // minLength fails.
        if (isRequired || isValidateLength || editText.text.isNotEmpty()) {
            val isEmpty = editText.text.isEmpty()
            if (isEmpty) {
                this.setError(context.getString(R.string.text_field_can_not_empty))
            }
            // A value that is not empty but too short returns false without calling setError here.
            // Its message comes from checkLengthValidate while the user types.
            if (isEmpty or !isValidateLength) return false
        }
        return true
    }

    /**
     * Changes only the inner field and the edit box, and shades the field grey while it is
     * disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        linearField.isEnabled = enabled
        editText.isEnabled = enabled
        if (!enabled) {
            linearField.setBackgroundColor(ContextCompat.getColor(context, R.color.very_light_grey))
        } else {
            linearField.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        }
    }

    private fun resetError() {
        tvInfo.text = tempInfo
        tvInfo.setVisible(tempInfo.length > 0)
        tvInfo.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cool_grey
            )
        )
        vDivider.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.divider
            )
        )

        onErrorUpdated.invoke(false)
    }

    fun setError(error: String) {
        // Moves focus and asks for the keyboard, so raising errors on several fields in a row
        // leaves focus on the last one.
        editText.requestFocus()
        showKeyboard()
        tvInfo.setVisible(true)
        tvInfo.text = error
        tvInfo.setTextColor(
            ContextCompat.getColor(context, R.color.reddish)
        )
        vDivider.setBackgroundColor(
            ContextCompat.getColor(context, R.color.reddish)
        )
        onErrorUpdated.invoke(true)
    }

    /**
     * Null or empty clears the error, and any other text shows it as the error.
     */
    fun setErrorMessage(error: String?) {
        if (error.isNullOrEmpty()) {
            resetError()
        } else {
            setError(error)
        }
    }

    fun showKeyboard() {
        // The service is cast as nullable, so if it is missing the keyboard request is skipped.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun setFilter(filter: InputFilter) {
        filters.add(filter)
        editText.filters = this.filters.toTypedArray()
    }

    fun removeAllFilter() {
        // Also removes the max-length filters added in init and by showCounter, so typed length
        // has no limit until a filter is added again.
        filters.clear()
        editText.filters = this.filters.toTypedArray()
    }

    fun setReadOnly() {
        // Disables only the edit box and changes its background. The linearField state that
        // setEnabled controls is left as it was.
        editText.isEnabled = false
        editText.background = ContextCompat.getDrawable(context, R.drawable.bg_fill_state_disable_white)
    }

    fun setInputType(inputType: Int) {
        editText.inputType = inputType
    }

    fun setSelection(index: Int) {
        // Accepts indices from 0 to the text length inclusive: for "abc", 0 to 3 are applied and 4
        // is ignored.
        if (index < 0 || index >= getText().length + 1) return
        editText.setSelection(index)
    }
}
