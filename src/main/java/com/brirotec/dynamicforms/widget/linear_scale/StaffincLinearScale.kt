/*
 * Builds a linear-scale question with a title marked as required or not, a description line that
 * also shows errors, min and max labels, and a radio group with one StaffincLinearScaleItem per
 * entry in values. Setting values rebuilds the group so that each item's radio id equals its
 * index. The group's check listener uses that id to find the entry and passes it to the listener
 * registered with onChange. When a required scale has no selectedValue, isFill shows an error in
 * the description line, and a later check restores the original text.
 */
package com.brirotec.dynamicforms.widget.linear_scale

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.brirotec.dynamicforms.databinding.WidgetStaffincLinearScaleV2Binding
import com.brirotec.shared.commons.extensions.setRequired
import com.brirotec.shared.components.R
import com.brirotec.shared.components.extensions.setVisible

class StaffincLinearScale(context: Context, private val attrs: AttributeSet) :
    LinearLayout(context, attrs) {

  private val viewBinding =
      WidgetStaffincLinearScaleV2Binding.inflate(LayoutInflater.from(context), this, true)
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

  /**
   * Holds the description to restore after an error replaces the text. Unlike desc, it is also
   * filled from the XML attribute.
   */
  private var tempDesc: String = ""
  var desc: String = ""
    set(value) {
      field = value
      tempDesc = value
      setDesc()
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

  var values = ArrayList<StaffincLinearScaleModel>()
    set(value) {
      field = value
      setValue()
    }

  private var listener: ((StaffincLinearScaleModel) -> Unit)? = null

  var isRequired = false
    set(value) {
      field = value
      setRequired()
    }

  var selectedValue: StaffincLinearScaleModel? = null
    set(value) {
      field = value
      // Matching uses the data class's equals, so any model with the same title and value is
      // found; a value not in the list leaves the current check unchanged.
      val index = values.indexOf(value)
      if (index != -1) {
        viewRadioGroup.check(index)
      }
    }

  var isEnable: Boolean
    get() = viewRadioGroup.isEnabled
    set(value) {
      if (value) {
        viewRadioGroup.setBackgroundColor(
            ContextCompat.getColor(
                context, android.R.color.transparent
            )
        )
      } else {
        viewRadioGroup.setBackgroundColor(ContextCompat.getColor(context, R.color.neutral5))
      }
      viewRadioGroup.isEnabled = value
    }

  fun onChange(listener: ((StaffincLinearScaleModel) -> Unit)) {
    this.listener = listener
  }

  init {
    init()
  }

  private fun init() {
    // An id set on this view is copied to the radio group; -1 means no id was set.
    if (id != -1) viewRadioGroup.id = id

    val typedArray =
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.StaffincLinearScale, 0, 0
        )

    // Text Desc
    val textDesc = typedArray.getString(R.styleable.StaffincLinearScale_linearScaleDesc)
    textDesc?.also {
      this.tempDesc = it
      this.textDesc.text = it
    }

    // Text Title
    val textTitle = typedArray.getString(R.styleable.StaffincLinearScale_linearScaleTitle)
    textTitle?.also {
      this.textTitle.text = it
      setRequired()
    }

    // Is Required
    isRequired = typedArray.getBoolean(R.styleable.StaffincLinearScale_linearScaleIsRequired, false)

    // Text Min Label
    val textMinLabel = typedArray.getString(R.styleable.StaffincLinearScale_linearScaleMinLabel)
    textMinLabel?.also { this.minLabel = it }

    // Text Max Label
    val textMaxLabel = typedArray.getString(R.styleable.StaffincLinearScale_linearScaleMaxLabel)
    textMaxLabel?.also { this.maxLabel = it }

    // At this point values is still the empty list, so this only clears the group.
    setValue()

    // Radio ids equal their index in values
    viewRadioGroup.setOnCheckedChangeListener { _, i ->
      if (i == -1) return@setOnCheckedChangeListener
      resetError()
      listener?.invoke(values[i])
    }
  }

  private fun setValue() {
    viewRadioGroup.clearCheck()
    viewRadioGroup.removeAllViews()

    values.forEachIndexed { index, linearScaleModel ->
      val item = StaffincLinearScaleItem(context, attrs)
      // The index serves as both the view id and the radio id, e.g. the third entry gets id 2,
      // which is the index values[i] expects in the check listener.
      item.id = index
      item.setRadioId(index)
      item.text = linearScaleModel.title
      item.layoutParams = LayoutParams(
          LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f
      )

      viewRadioGroup.addView(item)
    }
  }

  private fun setDesc() {
    textDesc.run {
      text = desc
      // An empty desc hides the line.
      setVisible(desc.isNotEmpty())
    }
  }

  private fun setRequired() {
    textTitle.setRequired(isRequired = isRequired)
  }

  fun isFill(): Boolean {
    var isFill: Boolean = true

    if (isRequired) {
      if (selectedValue == null) {
        setError(context.getString(R.string.text_field_can_not_empty))
        isFill = false
      }

    }

    return isFill
  }

  fun setError(message: String?) {
    // Passing null restores the description instead of showing an error.
    if (message == null) {
      resetError()
    } else {
      textDesc.apply {
        setVisible(true)
        text = message
        setTextColor(ContextCompat.getColor(context, R.color.red60))
      }
    }
  }

  private fun resetError() {
    viewRadioGroup.requestFocus()
    textDesc.apply {
      text = tempDesc
      setVisible(tempDesc.isNotEmpty())
      setTextColor(ContextCompat.getColor(context, R.color.neutral40))
    }
  }

}
