/*
 * Binds one V1 location question. Before drawing, a Location preview is turned into a lat/long map
 * stored as the value, so the value follows the preview on every bind. Taps go to
 * formItemClickListener and do nothing when it is null.
 */
package com.brirotec.app.presentation.adapter.molecule

import com.brirotec.app.core.constants.QuestionCons
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.data.remote.model.Location

/**
 * A location answer: a tap opens the screen's location picker (fixed for "fixedlocation"); the
 * picked location comes back as the preview, and its lat and long become the value.
 */
@Deprecated("This class is only support for json schema V1, @since v2.7.0 This feature is no longer in maintenance", level = DeprecationLevel.WARNING)
class FormLocationViewHolder(val binding: com.brirotec.app.databinding.MoleculeFormLocationBinding) : BaseMoleculeViewHolder(binding) {

    override fun bind(data: DynamicView) {
        super.bind(data)
        binding.textTitle.text = setTitle(data)
        binding.textCaption.text = data.jsonSchema.description
        binding.textCaption.setVisible(!data.jsonSchema.description.isNullOrEmpty())
        (data.preview as? Location)?.let { data.value = mapOf("lat" to it.lat, "long" to it.long) }
        // Label order: the address name, else the location's own text; with no preview, the
        // placeholder, else the schema title.
        binding.textValue.text = when (val preview = data.preview) {
            is Location -> preview.addressName ?: preview.toString()
            null -> data.uiSchemaRule.uiPlaceholder ?: data.jsonSchema.title
            else -> preview.toString()
        }
        binding.frameLocation.isEnabled = data.isEnable
        // The second argument is true only for the fixed-location widget.
        binding.frameLocation.setOnClickListener {
            formItemClickListener?.showLocation(data, data.uiSchemaRule.uiWidget == QuestionCons.TYPE.FIX_LOCATION)
        }
        showFormError(data, binding.viewLine, binding.textError)
    }
}
