/*
 * Shows a single-choice field whose options come from the JSON schema enum, each paired by index
 * with an optional section reference from enumSection. bind builds the option list and marks the
 * one equal to preview as selected. showSelectedValue then renders it, copies its section
 * reference into sectionJump and asks formItemClickListener to update the section target. Tapping
 * the row opens DropDownDialog with the list, and its callback replaces the list and writes the
 * selected value into both value and preview.
 */
package com.brirotec.app.presentation.adapter.molecule

import androidx.core.content.ContextCompat
import com.brirotec.app.R
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.databinding.MoleculeFormDropDownBinding
import com.brirotec.app.presentation.dialog.DropDownDialog

@Deprecated("This class is only support for json schema V1, @since v2.7.0 This feature is no longer in maintenance", level = DeprecationLevel.WARNING)
class FormDropDownViewHolder(
    val binding: MoleculeFormDropDownBinding
) : BaseMoleculeViewHolder(binding) {

    override fun bind(data: DynamicView) {
        super.bind(data)
        binding.textTitle.text = setTitle(data)
        binding.textCaption.text = data.jsonSchema.description
        binding.textCaption.setVisible(!data.jsonSchema.description.isNullOrEmpty())

        // This text titles the dialog and fills the row when nothing is selected.
        val placeholder = data.uiSchemaRule.uiPlaceholder ?: data.jsonSchema.title
        var values = arrayListOf<DropDownValue>()
        // Options are read with asString, and a missing enum leaves the list empty so the row
        // shows only the placeholder. An option's section is null when enumSection is absent or
        // its entry at the same index is JSON null.
        data.jsonSchema.enum?.forEachIndexed { index, it ->
            val section =
                if (data.jsonSchema.enumSection == null || data.jsonSchema.enumSection?.get(index)?.isJsonNull == true) null else data.jsonSchema.enumSection?.get(
                    index
                )?.asString
            values.add(DropDownValue(it.asString, section))
        }
        if (data.preview != null) {
            // Only the first option equal to preview is marked; with no match, nothing is
            // selected.
            values.firstOrNull { it.value == data.preview }?.isSelected = true
        }
        showSelectedValue(data, placeholder, values)
        binding.frameValue.isEnabled = data.isEnable
        binding.frameValue.setOnClickListener {
            DropDownDialog(itemView.context) {
                // Reassigning the captured list makes later taps open the dialog with the latest
                // selection. With nothing selected, value and preview both become null.
                values = it
                val value = it.firstOrNull { it.isSelected }?.value
                data.value = value
                data.preview = value
                showSelectedValue(data, placeholder, values)
            }.show(placeholder, values)
        }
        setCriteriaAction(binding.buttonHelp, data)
        setError(data)
    }

    private fun showSelectedValue(
        data: DynamicView, placeholder: String, values: ArrayList<DropDownValue>
    ) {
        // Runs on bind and after each dialog choice, so sectionJump follows the current selection
        // and is null when there is none.
        val activeSelection = values.firstOrNull { it.isSelected }
        data.sectionJump = activeSelection?.sectionRef
        formItemClickListener?.updateSectionTarget()
        binding.textValue.text = activeSelection?.value ?: placeholder
    }

    /**
     * Same rules as the date picker holder: a reddish line on error, the empty message built from
     * the title when value is null, and otherwise errorValue, shown only if it is non-null.
     */
    private fun setError(data: DynamicView) {
        val color = if (data.isError) {
            R.color.reddish
        } else {
            R.color.very_light_grey
        }
        binding.viewLine.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context, color
            )
        )
        if (data.isError && data.value == null) {
            binding.textError.text = itemView.context.getString(
                R.string.text_can_not_empty, data.jsonSchema.title
            )
            binding.textError.setVisible(data.isError)
        } else if (data.isError && data.value != null) {
            binding.textError.text = data.errorValue
            binding.textError.setVisible(data.errorValue != null)
        } else {
            binding.textError.setVisible(false)
        }
    }
}
