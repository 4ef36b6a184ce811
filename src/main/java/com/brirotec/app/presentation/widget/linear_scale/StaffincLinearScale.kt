/*
 * A labeled scale question: a title, a description, min and max labels, and one radio item per
 * entry in values, spread with equal weights. Each item's id is its index, so a checked id maps
 * straight back to values[i] for onChange. The description line also shows errors, and tempDesc
 * holds the text to restore.
 */
package com.brirotec.app.presentation.widget.linear_scale

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.brirotec.app.R
import com.brirotec.app.core.extension.view.setRequired
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.databinding.WidgetStaffincLinearScaleBinding

@Deprecated("duplicate with :dynamicforms")
class StaffincLinearScale(context: Context, private val attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    var desc: String = ""
        set(value) {
            field = value
            // tempDesc is what resetError puts back after an error message has replaced the
            // description.
            tempDesc = value
            setDesc()
        }
    var values: ArrayList<StaffincLinearScaleModel> = arrayListOf()
        set(value) {
            field = value
            setValue()
        }
    var isRequired: Boolean = false
        set(value) {
            field = value
            setRequired()
        }

    private var listener: ((StaffincLinearScaleModel) -> Unit)? = null
    private val viewBinding = WidgetStaffincLinearScaleBinding
        .inflate(LayoutInflater.from(context), this, true)

    private var tempDesc = ""
    private val textTitle get() = viewBinding.textTitle
    private val textDesc get() = viewBinding.textDesc
    private val textMinLabel get() = viewBinding.textMinLabel
    private val textMaxLabel get() = viewBinding.textMaxLabel
    private val viewRadioGroup get() = viewBinding.viewRadioGroup

    var title: String
        get() = textTitle.text.toString()
        set(value) {
            textTitle.text = value
            setRequired()
        }
    var minLabel: String
        get() = textMinLabel.text.toString()
        set(value) {
            textMinLabel.text = value
        }
    var maxLabel: String
        get() = textMaxLabel.text.toString()
        set(value) {
            textMaxLabel.text = value
        }
    var isEnable: Boolean
        get() = viewRadioGroup.isEnabled
        set(value) {
            if(value) viewRadioGroup.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            else viewRadioGroup.setBackgroundColor(ContextCompat.getColor(context, R.color.neutral5))
            viewRadioGroup.isEnabled = value
        }
    /**
     * Only this setter changes selectedValue, and isFill reads it. indexOf uses data-class
     * equality; a value that is not in values, or null, is stored but checks nothing.
     */
    var selectedValue: StaffincLinearScaleModel? = null
        set(value) {
            field = value
            val index = values.indexOf(value)
            if (index == -1) return
            // The index doubles as the item id. When it differs from the current checked id,
            // RadioGroup fires the change listener, so a selection made in code also reaches
            // onChange.
            viewRadioGroup.check(index)
        }

    init {
        init()
    }

    private fun init() {
        // -1 is View.NO_ID; an id set on this view is copied to the radio group.
        if (id != -1) viewRadioGroup.id = id
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.StaffincLinearScale,
            0,
            0
        ).apply {
            // Attributes are read by their position in R.styleable.StaffincLinearScale. The
            // description bypasses the desc setter, so desc stays empty while tempDesc and the
            // shown text hold the XML value.
            getString(0)?.let { s ->
                tempDesc = s
                textDesc.text = s
            }
            getString(4)?.let { s ->
                textTitle.text = s
                setRequired()
            }
            getBoolean(1, false).also { b ->
                isRequired = b
            }
            getString(3)?.let { s ->
                minLabel = s
            }
            getString(2)?.let { s ->
                maxLabel = s
            }
        }
        setValue()

        // i is the item index; -1 comes from clearCheck and is ignored. With three values, tapping
        // the second gives i = 1 and sends values[1].
        viewRadioGroup.setOnCheckedChangeListener { _, i ->
            if (i == -1) return@setOnCheckedChangeListener
            resetError()
            listener?.invoke(values[i])
        }
    }

    fun onChange(action: (StaffincLinearScaleModel) -> Unit) {
        listener = action
    }

    /**
     * Each value gets an item whose view id and inner radio id are both its index, so five values
     * give ids 0 to 4.
     */
    private fun setValue() {
        viewRadioGroup.clearCheck()
        viewRadioGroup.removeAllViews()
        values.forEachIndexed { i, v ->
            val item = StaffincLinearScaleItem(context, attrs).apply {
                id = i
                setRadioId(i)
                text = v.title
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f)
            }

            viewRadioGroup.addView(item)


        }
    }

    private fun setDesc() {
        textDesc.apply {
            text = desc
            setVisible(desc.isNotEmpty())
        }
    }

    private fun setRequired() {
        textTitle.setRequired(isRequired = isRequired)
    }

    /**
     * When not required this always returns true. When required and nothing is selected, it shows
     * the empty-field error and returns false.
     */
    fun isFill(): Boolean {
        var isValidate = true

        if (isRequired) {
            selectedValue ?: setError(context.getString(R.string.text_field_can_not_empty))
            return selectedValue != null
        }
        return isValidate
    }

    fun setError(message: String?) {
        if (message == null) resetError()
        else {
            textDesc.apply {
                setVisible(true)
                text = message
                setTextColor(ContextCompat.getColor(context, R.color.red60))
            }
        }
    }

    private fun resetError() {
        // Runs on each selection, so picking an option clears any error and moves focus to the
        // group.
        viewRadioGroup.requestFocus()
        textDesc.apply {
            text = tempDesc
            setVisible(tempDesc.isNotEmpty())
            setTextColor(ContextCompat.getColor(context, R.color.neutral40))
        }
    }
}
