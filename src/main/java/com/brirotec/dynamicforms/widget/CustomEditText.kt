/*
 * Provides a titled text field whose attributes are read once from XML when the view is inflated
 * and applied to an inner EditText, title, info line, counter and divider. Typing drives the info
 * line and divider: each change first restores the stored description, then the length check may
 * switch the line to an error. setError and resetError are the only paths that recolour the line
 * and divider, and they report the state through onErrorUpdated. Input filters live in a private
 * list that setFilter and removeAllFilter copy onto the EditText in full each time.
 */
package com.brirotec.dynamicforms.widget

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
import com.brirotec.dynamicforms.R
import com.brirotec.shared.commons.extensions.countLength
import com.brirotec.shared.commons.extensions.onChangeText
import com.brirotec.shared.commons.extensions.setRequired
import com.brirotec.shared.commons.extensions.toNullIfEmpty
import com.brirotec.shared.components.extensions.setVisible

class CustomEditText(context: Context, val attrs: AttributeSet) : RelativeLayout(context, attrs) {
    /**
     * Views are inflated in the property initializer, so they exist before init() looks them up by
     * id.
     */
    private val mView: View = LayoutInflater.from(context).inflate(R.layout.widget_custom_edittext_v2, this)
    private lateinit var editText: EditText
    private lateinit var tvTitle: TextView
    private lateinit var tvPrefix: TextView
    private lateinit var tvInfo: TextView
    private lateinit var tvCounter: TextView
    private lateinit var vDivider: View
    private lateinit var rlContainer: RelativeLayout
    private lateinit var ivSuffixIcon: ImageView
    private lateinit var linearField: LinearLayoutCompat
    /**
     * The setter touches tvTitle, so it may only run after init() has assigned the views.
     */
    var isRequired: Boolean = false
        set(value) {
            field = value
            tvTitle.setRequired(isRequired = value)
        }
    /**
     * Description shown whenever no error is displayed; resetError writes it back over any error
     * text.
     */
    private var tempInfo: String = ""
    /**
     * Filters build up across calls, because each setFilter call adds to this list rather than
     * replacing it.
     */
    private var filters: ArrayList<InputFilter> = ArrayList()
    private var isShowCounter: Boolean = false
    var maxLength: Int? = null
    private var minLength: Int? = null
    var onErrorUpdated: ((Boolean) -> Unit) = {}

    init {
        init()
    }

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

        // The container's own id is copied onto the inner EditText when one was given.
        if (id != -1) {
            editText.id = id
        }

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomEditText, 0, 0)
        typedArray.let {
            val title = it.getString(R.styleable.CustomEditText_editTextTitle)
            title?.let { setTitle(it) }


            // If the attribute is absent, the limit is 255. maxLength is assigned before
            // showCounter runs, so the counter's 250 fallback does not apply during init.
            val lengthLimit = it.getInt(R.styleable.CustomEditText_editTextMaxLength, 255)
            setFilter(InputFilter.LengthFilter(lengthLimit))
            maxLength = lengthLimit

            val minLengthLimit = it.getInt(R.styleable.CustomEditText_editTextMinLength, 0)
            if (minLengthLimit > 0) {
                minLength = minLengthLimit
            }

            val hint = it.getString(R.styleable.CustomEditText_editTextHint)
            hint?.let {
                editText.hint = it
            }

            isShowCounter = it.getBoolean(R.styleable.CustomEditText_editTextIsCounterEnable, false)
            // When the counter is on, this adds a second LengthFilter with the same limit after
            // the one above.
            showCounter(isShowCounter)

            val resId = it.getDrawable(R.styleable.CustomEditText_editTextSuffixIcon)
            ivSuffixIcon.visibility = if (resId != null) View.VISIBLE else View.GONE
            ivSuffixIcon.setImageDrawable(resId)

            val info = it.getString(R.styleable.CustomEditText_editTextInfo)
            info?.let {
                tempInfo = it
                tvInfo.text = it
                tvInfo.setVisible(it.isNotEmpty())
            }

            isRequired = it.getBoolean(R.styleable.CustomEditText_editTextIsRequired, false)
            if (isRequired) {
                tvTitle.setRequired()
            }
            // input type codes of the editTextInputType attribute
            when (it.getInt(R.styleable.CustomEditText_editTextInputType, 1)) {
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
                    editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                5 -> {
                    editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    editText.maxLines = 5
                }
                6 -> {
                    editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                    // Each inserted chunk is checked as a whole. Typing "a" passes and an empty
                    // source from a deletion passes, but pasting "ab1" drops the whole paste, not
                    // only the digit.
                    setFilter(InputFilter { source, _, _, _, _, _ ->
                        if (source == "" || source.toString().matches(Regex("[a-zA-Z ]+"))) {
                            return@InputFilter source
                        } else {
                            return@InputFilter ""
                        }
                    })
                }
                7 -> {
                    setClick(true)
                }
                8 -> {
                    editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }
                9 -> {
                    editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                }
                10 -> {
                    editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                }
                else -> {
                    editText.inputType = InputType.TYPE_CLASS_TEXT
                }
            }
        }

        editText.onChangeText {
            resetError()
            checkLengthValidate(it)
        }

        editText.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // When v accepts focus, this returns false and leaves the action to default
                // handling; the action is consumed only if v cannot take focus.
                !v.requestFocus(View.FOCUS_FORWARD)
            } else {
                false
            }
        }
    }

    /**
     * Checks only non-empty text shorter than minLength, with the '*' removed from the title. With
     * minLength 5: if maxLength is also 5, three characters give the exact-length message; if
     * maxLength is 255, they give the minimum-length message. Zero characters, or five or more,
     * reset the error.
     */
    private fun checkLengthValidate(value: String) {
        this.minLength?.let {
            val length = value.length
            if (length in 1 until it) {
                if (this.maxLength == it) {
                    setError(context.getString(R.string.widget_edit_text_length_error, getTitle().replace("*", ""), "$it"))
                } else {
                    setError(context.getString(R.string.widget_edit_text_min_length_error, getTitle().replace("*", ""), "$it"))
                }
            } else {
                resetError()
            }
        }
    }

    fun showCounter(isShow: Boolean) {
        tvCounter.setVisible(isShow)
        isShowCounter = isShow
        if (isShow) {
            // The counter starts at 0 and does not read text already present in the field.
            tvCounter.countLength(0, maxLength ?: 250)
            setFilter(InputFilter.LengthFilter(maxLength ?: 250))
            // Registers an empty block so that the counter gets updated on every text change.
            onChange {}
        }
    }

    /**
     * Each call adds another listener, and earlier ones are not removed. The counter check reads
     * isShowCounter when the text changes, not when the listener is registered.
     */
    fun onChange(block: (it: String) -> Unit) {
        editText.onChangeText { text ->
            if (isShowCounter) {
                tvCounter.countLength(text.length, maxLength ?: 250)
            }
            block(text)
        }
    }

    fun removeTextChangedListener(watcher: TextWatcher?) {
        editText.removeTextChangedListener(watcher)
    }

    fun addTextChangedListener(watcher: TextWatcher?): TextWatcher? {
        editText.addTextChangedListener(watcher)
        return watcher
    }

    fun doAfterTextChanged(action: (text: Editable?) -> Unit): TextWatcher {
        return editText.addTextChangedListener(afterTextChanged = action)
    }

    fun setTag(data: String) {
        editText.tag = data
    }

    override fun getTag(): String {
        // If the tag is null, this returns the string "null".
        return editText.tag.toString()
    }

    fun getText(): String = editText.text.toString()

    fun setText(value: String) {
        editText.setText(value)
    }

    fun getDesc(): String? = tempInfo

    /**
     * Calls resetError right away, so a new description replaces any error currently shown.
     */
    fun setDesc(value: String?) {
        tempInfo = value ?: ""
        resetError()
    }

    fun getHint(): String = editText.hint.toString()

    fun setHint(value: String?) {
        editText.hint = value
    }

    fun getTitle(): String = tvTitle.text.toString()

    fun setTitle(value: String) {
        if (value.isEmpty()) {
            tvTitle.setVisible(false)
        } else {
            tvTitle.setVisible(true)
            tvTitle.text = value
            if (isRequired) {
                tvTitle.setRequired()
            }
        }
    }

    fun getPrefix(): String? = tvPrefix.text.toString().toNullIfEmpty

    fun setPrefix(value: String?) {
        if ((value ?: "").isEmpty()) {
            tvPrefix.setVisible(false)
        } else {
            tvPrefix.setVisible(true)
            tvPrefix.text = value
        }
    }

    /**
     * Returns true after setClick(true), because that call makes the EditText unclickable.
     */
    fun isClick(): Boolean {
        return !editText.isClickable
    }

    /**
     * With true, the EditText cannot be edited, focused or long-pressed, so taps reach the
     * surrounding container instead.
     */
    fun setClick(isClickable: Boolean) {
        rlContainer.isEnabled = !isClickable.not()
        editText.isLongClickable = !isClickable
        editText.isEnabled = !isClickable
        editText.isClickable = !isClickable
        editText.isFocusable = !isClickable
        editText.isFocusableInTouchMode = !isClickable
    }

    /**
     * With minLength 4 on an optional field, "" passes and "ab" fails. Only the empty required
     * case sets an error message; a short value returns false with no new message, relying on
     * checkLengthValidate having already shown one while typing.
     */
    fun isFill(): Boolean {
        var isValid = true
        this.minLength?.let {
            if (editText.text.length < it) {
                isValid = false
            }
        }

        // The empty check runs only when the field is required. An optional field passes when
        // empty, but a non-empty value shorter than minLength fails.
        if (isRequired or (!isValid and editText.text.isNotEmpty())) {
            val isEmpty = editText.text.isEmpty()
            if (isEmpty) {
                setError(context.getString(R.string.text_field_can_not_empty))
            }
            if (isEmpty or !isValid) {
                return false
            }
        }
        return true
    }

    /**
     * Greys out the field background when disabled and clears it when enabled. The title, counter
     * and info line are left unchanged.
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

    /**
     * Restores the stored description, or hides the info line if it is empty, and resets both
     * colours to normal.
     */
    private fun resetError() {
        tvInfo.text = tempInfo
        tvInfo.setVisible(tempInfo.isNotEmpty())
        tvInfo.setTextColor(ContextCompat.getColor(context, R.color.cool_grey))
        vDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.divider))
        onErrorUpdated(false)
    }

    /**
     * Focuses the field and requests the soft keyboard, so an error moves the user to this field.
     */
    fun setError(message: String) {
        editText.requestFocus()
        showKeyboard()
        tvInfo.setVisible(true)
        tvInfo.text = message
        tvInfo.setTextColor(ContextCompat.getColor(context, R.color.reddish))
        vDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.reddish))
        onErrorUpdated(true)
    }

    /**
     * Treats a null or empty message as clearing the error.
     */
    fun setErrorMessage(message: String?) {
        if (message.isNullOrEmpty()) {
            resetError()
        } else {
            setError(message)
        }
    }

    fun showKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.apply {
            showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun setFilter(filter: InputFilter) {
        filters.add(filter)
        editText.filters = filters.toTypedArray()
    }

    fun removeAllFilter() {
        filters.clear()
        editText.filters = filters.toTypedArray()
    }

    /**
     * Only the EditText is disabled and restyled. A later setEnabled(true) re-enables it but keeps
     * this background.
     */
    fun setReadOnly() {
        editText.isEnabled = false
        editText.background = ContextCompat.getDrawable(context, R.drawable.bg_fill_state_disable_white)
    }

    fun setInputType(type: Int) {
        editText.inputType = type
    }

    fun setSelection(index: Int) {
        // Accepts indices from 0 to the text length inclusive, so "abc" allows 0 to 3. Any other
        // index is ignored rather than passed on.
        if (index >= 0 && index < getText().length + 1) {
            editText.setSelection(index)
        }
    }
}
