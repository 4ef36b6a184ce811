/*
 * Shows a single-choice form field from a DynamicView as radio buttons and writes the picked
 * option back into it. bind rebuilds the buttons on each call, labels them from the schema enum or
 * from Ya/Tidak, pre-checks the one matching data.preview and attaches click listeners that store
 * the choice. Non-boolean enums are paired by index with enumSection, so a choice can set
 * data.sectionJump and notify formItemClickListener. setError then styles the line and the error
 * text.
 */
package com.brirotec.app.presentation.adapter.molecule

import android.content.res.ColorStateList
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.brirotec.app.R
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.databinding.MoleculeFormRadioBinding

@Deprecated(
    level = DeprecationLevel.WARNING,
    message = "This class is only support for json schema V1, @since v2.7.0 This feature is no longer in maintenance"
)
class FormRadioViewHolder(val binding: MoleculeFormRadioBinding) :
    BaseMoleculeViewHolder(binding) {

    /**
     * Label of the option last clicked since the last bind; generateRadioButton checks the button whose
     * text equals it.
     */
    var name: String = ""
    /**
     * One LayoutParams instance is shared by all buttons this holder creates, and
     * generateRadioButton sets the same margins on it each time.
     */
    private val params =
        RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.MATCH_PARENT,
            RadioGroup.LayoutParams.WRAP_CONTENT
        )

    override fun bind(data: DynamicView) {
        // Pairs each enum label with the enumSection entry at the same index, and a JSON null
        // section becomes a null target. The list stays empty when enum or enumSection is missing,
        // which makes setSectionJump do nothing.
        val pairingValues = arrayListOf<Pair<String, String?>>()
        super.bind(data)
        name = ""
        binding.textTitle.text = setTitle(data)

        val options =
            data.jsonSchema.enum?.let {
                val enumSection = data.jsonSchema.enumSection
                if (null != enumSection) {
                    data.jsonSchema.enum.forEachIndexed { index, jsonElement ->
                        val value = enumSection[index]
                        pairingValues.add(
                            Pair(
                                first = jsonElement.asString,
                                second = if (value.isJsonNull) null else value.asString
                            )
                        )
                    }
                }
                it.map { element -> element.asString }
            } ?: listOf("Ya", "Tidak")

        // The holder is recycled, so the previous item's buttons are removed before the current
        // ones are added.
        binding.radioGroup.removeAllViews()

        options.forEachIndexed { index, option ->
            generateRadioButton(value = option, id = index).apply {
                setOnClickListener {
                    name = option
                    // Boolean fields store true only for the Ya label, so any other option,
                    // including Tidak, stores false. These fields never reach setSectionJump from
                    // a click.
                    if (data.jsonSchema.type == "boolean") {
                        data.value = name == "Ya"
                        data.preview = name == "Ya"
                    } else {
                        data.value = name
                        data.preview = name
                        setSectionJump(data, pairingValues)
                    }
                }
                if (data.isError) {
                    buttonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.reddish
                        )
                    )
                }
                // Picks the label to pre-check. Without an enum, the boolean preview maps to Ya or
                // Tidak. Otherwise the string form of preview must equal an option, so preview "B"
                // checks option "B". A null preview leaves every button unchecked.
                val isCheckedYa = data.preview == true
                val preview =
                    if (data.jsonSchema.enum == null) {
                        if (isCheckedYa) "Ya" else "Tidak"
                    } else {
                        data.preview.toString()
                    }
                if (data.preview != null && preview == option) {
                    this.isChecked = true
                }
                this.isEnabled = data.isEnable
                binding.radioGroup.addView(this)
            }
        }
        // Re-applies the jump for a value stored before this bind, so the section target matches a
        // restored answer without a click.
        setSectionJump(data, pairingValues)
        setError(data)
        binding.buttonHelp.setCriteriaAction(data)
        binding.textCaption.apply {
            text = data.jsonSchema.description
            setVisible(!data.jsonSchema.description.isNullOrEmpty())
        }
    }

    @Suppress("Deprecation")
    private fun setSectionJump(
        data: DynamicView,
        pairingValues: ArrayList<Pair<String, String?>>
    ) {
        // Compares each enum label with data.value. Only an exact match changes sectionJump,
        // possibly to null, and calls updateSectionTarget. No match leaves the previous target as
        // it was.
        pairingValues.firstOrNull { it.first == data.value }?.let {
            data.sectionJump = it.second
            formItemClickListener?.updateSectionTarget()
        }
    }

    private fun generateRadioButton(value: String, id: Int) = RadioButton(itemView.context).apply {
        params.setMargins(0, 24, 0, 0)
        setPadding(36, 0, 0, 0)
        textSize = 12f
        setTextColor(ContextCompat.getColor(itemView.context, R.color.brown_grey))
        this.id = id
        layoutParams = params
        text = value
        this.isChecked = (name == value)
    }

    private fun setError(data: DynamicView) {
        // The line turns red only when the field is flagged and still unanswered. A flagged field
        // that has a value keeps the grey line and shows errorValue instead.
        val backgroundColor = if (data.isError && data.value == null) {
            R.color.reddish
        } else {
            R.color.very_light_grey
        }

        binding.viewLine.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                backgroundColor
            )
        )
        when {
            data.isError && data.value == null -> {
                binding.textError.apply {
                    text = itemView.context.getString(
                        R.string.text_can_not_empty,
                        data.jsonSchema.title
                    )
                    setVisible(data.isError)
                }
            }

            data.isError && data.value != null -> {
                binding.textError.apply {
                    text = data.errorValue
                    setVisible(data.errorValue != null)
                }
            }

            else -> {
                binding.textError.apply {
                    setVisible(false)
                }
            }
        }
    }
}
