/*
 * A LinearLayout that inflates a title, a description line and a RadioGroup, and builds one radio
 * child for each BrirotecRadioModel in values. Each child's view id is its list index, and
 * tempValue maps each title to that index, so setSelected checks the child whose title matches
 * selectedValue. A child's click or custom-value change goes through selectValue, which stores the
 * model, refreshes the check and then calls the onChange listener. The description line normally
 * shows tempDesc in grey; setError and a failing isFill replace it with a red message until
 * resetError restores it.
 */
package com.brirotec.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.ContextCompat

import com.brirotec.app.R
import com.brirotec.app.core.extension.view.setRequired
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.databinding.WidgetBrirotecRadioButtonBinding
import com.brirotec.app.presentation.widget.brirotec_radio_button.StaffincRadioWithCustomValue

@Deprecated("duplicate with :dynamicforms")
class BrirotecRadioButton(context: Context, private val attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val viewBinding = WidgetBrirotecRadioButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Title-to-index lookup rebuilt by setValue; if two options share a title, the later index
     * wins, so selecting either one checks the later child.
     */
    private val tempValue = mutableMapOf<String, Int>()
    /**
     * Text the description line returns to when an error is cleared; both the hint setter and the
     * desc attribute write it.
     */
    private var tempDesc = ""

    var hint: String = ""
        set(value) {
            field = value
            tempDesc = value
            setHint()
        }

    var componentKey: String = ""
    /**
     * Only assigning a new list rebuilds the children; adding to the existing list in place does
     * not, which is why init calls setValue itself.
     */
    var values = arrayListOf<BrirotecRadioModel>()
        set(value) {
            field = value
            setValue()
        }
    /**
     * One LayoutParams instance shared by every generated child, so its margins apply to all of
     * them.
     */
    private val params = RadioGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    var isRequired: Boolean = false
        set(value) {
            field = value
            setRequired()
        }

    private var listener: ((BrirotecRadioModel) -> Unit)? = null

    /**
     * The setter runs setSelected, which also clears any shown error.
     */
    var selectedValue: BrirotecRadioModel? = null
        set(value) {
            field = value
            setSelected()
        }

    init {
        init()
    }

    private val textTitle get() = viewBinding.textTitle
    private val textDesc get() = viewBinding.textDesc
    private val viewRadioGroup get() = viewBinding.viewRadioGroup

    /**
     * An empty title only hides the text view and keeps its old text, so the getter still returns
     * the previous title.
     */
    var title: String
        set(value) {
            when {
                value.isEmpty() -> textTitle.setVisible(false)
                else -> {
                    textTitle.setVisible(true)
                    textTitle.text = value

                    if (isRequired) textTitle.setRequired()
                }
            }
        }
        get() = textTitle.text.toString()

    private fun init() {
        if (id != View.NO_ID) {
            viewRadioGroup.id = id
        }

        // Reads the BrirotecCheckBox styleable attributes, not a radio-specific set.
        context.theme.obtainStyledAttributes(attrs, R.styleable.BrirotecCheckBox, 0, 0)
            .apply {
                // The hint setter also writes tempDesc, so a desc attribute read afterwards
                // overrides it.
                getString(R.styleable.BrirotecCheckBox_brirotecCheckBox_hint)?.let {
                    hint = it
                }

                getString(R.styleable.BrirotecCheckBox_brirotecCheckBox_desc)?.let {
                    tempDesc = it
                    textDesc.text = it
                }

                getString(R.styleable.BrirotecCheckBox_brirotecCheckBox_title)?.let {
                    textTitle.text = it
                    setRequired()
                }

                isRequired = getBoolean(R.styleable.BrirotecCheckBox_brirotecCheckBox_required, false)
            }

        // With no options supplied, two defaults are added: the yes string with value "true" and
        // the no string with value "false".
        if (values.isEmpty()) {
            values.add(
                BrirotecRadioModel(
                    title = context.getString(R.string.all_yes),
                    value = "true"
                )
            )
            values.add(
                BrirotecRadioModel(
                    title = context.getString(R.string.all_no),
                    value = "false"
                )
            )
        }

        // Needed because add() bypasses the values setter that would otherwise rebuild the group.
        setValue()
    }

    private fun setValue() {
        viewRadioGroup.clearCheck()
        viewRadioGroup.removeAllViews()
        // Cleared so titles from a previous list cannot map to children that were just removed.
        tempValue.clear()

        values.mapIndexed { i, value ->
            val view = when {
                value.isCustomOptionValue -> generateRadioWithCustomValue(value, i)
                else -> generateRadioButton(value, i)
            }

            viewRadioGroup.addView(view)
            tempValue[value.title] = i
        }

        // Reapplies the current selection to the new children; if its title is missing from the
        // new list, nothing is checked but selectedValue is kept.
        setSelected()
    }

    /**
     * With the default options, a selectedValue titled like the second option maps to index 1 and
     * checks the child with id 1.
     */
    private fun setSelected() {
        resetError()
        when (selectedValue) {
            null -> viewRadioGroup.clearCheck()
            else -> tempValue[selectedValue!!.title]?.let { viewRadioGroup.check(it) }
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun onChange(listener: (value: BrirotecRadioModel) -> Unit) {
        this.listener = listener
    }

    private fun setHint() {
        textDesc.run {
            text = this@BrirotecRadioButton.hint
            setVisible(this@BrirotecRadioButton.hint.isNotEmpty())
        }
    }

    private fun setRequired() {
        when (isRequired) {
            true -> textTitle.setRequired()
            else -> {}
        }
    }

    /**
     * Also requests focus on the group, so each selection change moves focus there.
     */
    private fun resetError() {
        viewRadioGroup.requestFocus()

        textDesc.run {
            text = tempDesc
            setVisible(tempDesc.isNotEmpty())
            setTextColor(ContextCompat.getColor(context, R.color.cool_grey))

        }
    }

    /**
     * Returns false only when the group is required and nothing is selected, showing the
     * empty-field error as a side effect; an optional group always passes.
     */
    fun isFill(): Boolean {
        val result = when {
            isRequired && selectedValue == null -> {
                setError(context.getString(R.string.text_field_can_not_empty))
                false
            }
            else -> true
        }

        return result
    }

    /**
     * A null message restores the normal description rather than showing an empty error.
     */
    fun setError(message: String?) {
        when (message) {
            null -> resetError()
            else -> {
                textDesc.run {
                    setVisible(true)
                    text = message
                    setTextColor(ContextCompat.getColor(context, R.color.reddish))
                }
            }
        }
    }

    private fun generateRadioButton(
        value: BrirotecRadioModel,
        id: Int
    ): RadioButton {
        // Sets a 12-pixel top margin on the shared params each time a child is built.
        params.setMargins(0, 12, 0, 0)

        return RadioButton(context).apply {
            setPadding(8, 0, 0, 0)
            textSize = 15f
            setTextColor(ContextCompat.getColor(context, R.color.gun_metal))
            // The list index serves as the id so that viewRadioGroup.check(index) can find this
            // child.
            this.id = id
            layoutParams = params
            this.text = value.title
            // Selection goes through selectValue on click, so the listener fires even when the
            // already selected option is clicked again.
            setOnClickListener { selectValue(value) }
        }
    }

    private fun generateRadioWithCustomValue(
        model: BrirotecRadioModel,
        index: Int
    ): StaffincRadioWithCustomValue {
        // The child receives this widget's attribute set as well.
        return StaffincRadioWithCustomValue(context, attrs).also { radio ->
            radio.value = model
            radio.id = index
            radio.layoutParams = params
            // The model reported by the child, not the one passed in, is what becomes
            // selectedValue and reaches the listener.
            radio.onValueChanged = { value ->
                selectValue(value)
            }
        }
    }

    /**
     * Unlike assigning selectedValue directly, this also notifies the onChange listener.
     */
    fun selectValue(value: BrirotecRadioModel) {
        selectedValue = value
        listener?.invoke(value)
    }

    fun isEnable(): Boolean {
        // Reports the group's own flag, which setEnable keeps in step with the children.
        return viewRadioGroup.isEnabled
    }

    /**
     * Each child is updated in a loop because a RadioGroup's enabled flag does not change the
     * enabled state of its children.
     */
    fun setEnable(value: Boolean) {
        viewRadioGroup.isEnabled = value
        when {
            value -> viewRadioGroup.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            else -> viewRadioGroup.setBackgroundColor(ContextCompat.getColor(context, R.color.very_light_grey))
        }

        (0 until viewRadioGroup.childCount).forEach { i ->
            viewRadioGroup.getChildAt(i).isEnabled = value
        }
    }
}
