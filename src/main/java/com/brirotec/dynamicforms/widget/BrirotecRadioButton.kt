/*
 * A radio group widget builds one row per BrirotecRadioModel: a plain RadioButton, or a
 * custom-value row when isCustomOptionValue is set. Each row's view id is its index in values, and
 * tempValue maps option titles to those ids so that assigning selectedValue can check the matching
 * row. Assigning values rebuilds every row and reapplies the current selection. User clicks go
 * through selectValue, which stores the selection and then notifies the onChange listener. isFill
 * turns the description text into a red error, and resetError restores it to tempDesc.
 */
package com.brirotec.dynamicforms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.ContextCompat

import com.brirotec.dynamicforms.databinding.WidgetBrirotecRadioButtonV2Binding
import com.brirotec.dynamicforms.widget.brirotec_radio_button.StaffincRadioWithCustomValue
import com.brirotec.shared.commons.extensions.setRequired
import com.brirotec.shared.components.R
import com.brirotec.shared.components.extensions.visible

class BrirotecRadioButton(context: Context, private val attrs: AttributeSet) : LinearLayout(context, attrs) {

    // ///////////////////////////////////////////////////////////////////////////
    // STORAGE
    // ///////////////////////////////////////////////////////////////////////////
    private val viewBinding =
        WidgetBrirotecRadioButtonV2Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Maps option title to row id; with duplicate titles the later index overwrites the earlier.
     */
    private val tempValue = mutableMapOf<String, Int>()

    private var listener : ((BrirotecRadioModel) -> Unit) ? = null

    private var tempDesc = ""

    /**
     * Each assignment runs setSelected, which also clears any error and requests focus.
     */
    var selectedValue : BrirotecRadioModel? = null
    set(newValue) {
        field = newValue
        setSelected()
    }

    /**
     * Also becomes tempDesc, so the hint reappears whenever an error is cleared.
     */
    var hint: String = ""
    set(data) {
        field = data
        tempDesc = data
        setHint()
    }

    /**
     * The required marker is added here only if isRequired was already true; setting isRequired
     * later applies it too.
     */
    var title: String
    get() {
        return viewBinding.textTitle.text.toString()
    }
    set(title) {
        if(title.isEmpty()) {
            viewBinding.textTitle.visible = false
        } else {
            viewBinding.textTitle.visible = true
            viewBinding.textTitle.text = title
            if(isRequired) {
                viewBinding.textTitle.setRequired()
            }
        }
    }

    var isRequired: Boolean = false
        set(value) {
            field = value
            setRequired()
        }

    var componentKey: String = ""
    /**
     * Replacing the list rebuilds all rows; mutating it in place does not.
     */
    var values: ArrayList<BrirotecRadioModel> = arrayListOf()
    set(data) {
        field = data
        setValue()
    }

    /**
     * One instance shared by every row, so margins set in generateRadioButton also reach
     * custom-value rows.
     */
    private val params = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)

    init {
        init()
    }

    private fun init() {
        // An id from XML is copied to the inner group as well.
        if(id != View.NO_ID) {
            viewBinding.viewRadioGroup.id = id
        }

        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BrirotecCheckBox,
            0, 0
        )

        // A desc attribute read next overwrites both the text and tempDesc, so desc wins over
        // hint.
        attributes.getString(R.styleable.BrirotecCheckBox_checkboxHint)?.let {
            hint = it
        }

        attributes.getString(R.styleable.BrirotecCheckBox_checkboxDesc)?.let {
            viewBinding.textDesc.text = it
            tempDesc = it
        }

        attributes.getString(R.styleable.BrirotecCheckBox_checkboxTitle)?.let {
            viewBinding.textTitle.text = it
            // isRequired is still false here; the assignment below calls setRequired again once
            // the real flag is set.
            setRequired()
        }

        isRequired = attributes.getBoolean(R.styleable.BrirotecCheckBox_checkboxIsRequired, false)

        // values is always empty during construction, so the defaults are Yes→"true" and
        // No→"false"; add() bypasses the setter, hence the explicit setValue below.
        if(values.isEmpty()){
            val yes = context.getString(R.string.all_yes)
            values.add(BrirotecRadioModel(yes, "true"))
            val no = context.getString(R.string.all_no)
            values.add(BrirotecRadioModel(no,"false"))
        }

        setValue()
    }

    private fun setValue() {
        viewBinding.viewRadioGroup.clearCheck()
        viewBinding.viewRadioGroup.removeAllViews()
        tempValue.clear()

        values.forEachIndexed { index, brirotecRadioModel ->
            val radio : View =
                if (brirotecRadioModel.isCustomOptionValue) generateRadioWithCustomValue(brirotecRadioModel, index) else
                generateRadioButton(brirotecRadioModel, index)
            viewBinding.viewRadioGroup.addView(radio)
            // For [Yes, No] this gives ids 0 and 1 and tempValue {Yes=0, No=1}.
            tempValue[brirotecRadioModel.title] = index
        }

        // The rebuild cleared the check, so the stored selection is applied again.
        setSelected()
    }

    private fun setSelected(){
        resetError()
        if(selectedValue == null){
            viewBinding.viewRadioGroup.clearCheck()
        } else {
            // Lookup is by title only; a title missing from values leaves the group's current
            // check as it is.
            tempValue[selectedValue?.title]?.let {
                viewBinding.viewRadioGroup.check(it)
            }
        }
    }

    /**
     * Only one listener is held; a later call replaces it.
     */
    fun onChange (listener : ((BrirotecRadioModel) -> Unit)){
        this.listener = listener
    }

    private fun setHint(){
        viewBinding.textDesc.text = hint
        viewBinding.textDesc.visible = hint.isNotEmpty()
    }

    private fun setRequired() {
        if(isRequired) {
            viewBinding.textTitle.setRequired()
        }
    }

    private fun resetError(){
        viewBinding.viewRadioGroup.requestFocus()
        viewBinding.textDesc.text = tempDesc
        viewBinding.textDesc.visible = tempDesc.isNotEmpty()
        viewBinding.textDesc.setTextColor(ContextCompat.getColor(context, R.color.cool_grey))
    }

    /**
     * Always true when not required; a required group with no selection shows the error and
     * returns false.
     */
    fun isFill() : Boolean {
        if(isRequired) {
            if(selectedValue == null)
                setError(context.getString(R.string.text_field_can_not_empty))
            return selectedValue != null
        }
        return true
    }

    /**
     * A null message restores the normal description instead of showing an error.
     */
    fun setError(message : String?) {
        if(message == null){
            resetError()
        } else {
            viewBinding.textDesc.visible = true
            viewBinding.textDesc.text = message
            viewBinding.textDesc.setTextColor(ContextCompat.getColor(context, R.color.reddish))
        }
    }

    /**
     * The id is the row's index, which is what tempValue stores; padding and margins are in
     * pixels.
     */
    private fun generateRadioButton(value: BrirotecRadioModel, id:Int) : RadioButton {
        params.setMargins(0, 12, 0, 0)
        return RadioButton(context).apply {
            setPadding(8, 0, 0, 0)
            textSize = 15f
            setTextColor(ContextCompat.getColor(context, R.color.gun_metal))
            this.id = id
            layoutParams = params
            text = value.title
            setOnClickListener {
                selectValue(value)
            }
        }
    }

    /**
     * The row gets the widget's own attrs, and whatever model it reports through onValueChanged
     * becomes the selection.
     */
    private fun generateRadioWithCustomValue(model: BrirotecRadioModel, index: Int) : StaffincRadioWithCustomValue {
        return StaffincRadioWithCustomValue(context, attrs).apply {
            value = model
            id = index
            layoutParams = params
            onValueChanged = {
                selectValue(it)
            }
        }
    }

    /**
     * The selection is stored first, checking the row, and only then is the listener told;
     * assigning selectedValue directly skips the listener.
     */
    fun selectValue(value: BrirotecRadioModel) {
        selectedValue = value
        listener?.invoke(value)
    }

    /**
     * The getter reads the group's enabled state, which the setter keeps in step with the children.
     */
    var isEnable: Boolean
        get() = viewBinding.viewRadioGroup.isEnabled
        set(value) {
            viewBinding.viewRadioGroup.isEnabled = value
            // Enabled groups get a transparent background; disabled ones turn very light grey.
            if (value) {
                viewBinding.viewRadioGroup.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
            } else {
                viewBinding.viewRadioGroup.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.very_light_grey
                    )
                )
            }
            // A ViewGroup's enabled state does not pass to its children, so each row is toggled
            // here to stop clicks.
            for (i in 0 until viewBinding.viewRadioGroup.childCount) {
                viewBinding.viewRadioGroup.getChildAt(i).isEnabled = value
            }
        }
}
