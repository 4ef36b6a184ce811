/*
 * Binds a location form field: it shows the title, placeholder, help caption and error, and a tap
 * asks the listener to open a location picker. A picked Location is stored in the model as
 * "lat,long" text and shown in darker text. On rebind, a stored value is turned back into a
 * Location and displayed, either directly or by parsing its text. Parse failures are recorded to
 * Crashlytics instead of being thrown, and the placeholder then stays visible.
 */
package com.brirotec.dynamicforms.viewholder.form

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brirotec.dynamicforms.R
import com.brirotec.dynamicforms.adapter.form.DynamicViewHolderListener
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.databinding.MoleculeFormLocationV2Binding
import com.brirotec.dynamicforms.model.Location
import com.brirotec.shared.commons.extensions.setRequired
import com.brirotec.shared.components.extensions.setVisible

class MapViewHolder(
    val binding: MoleculeFormLocationV2Binding,
    val listener: DynamicViewHolderListener
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    companion object {
        fun create(viewGroup: ViewGroup, listener: DynamicViewHolderListener): MapViewHolder {
            val binding = MoleculeFormLocationV2Binding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return MapViewHolder(binding, listener)
        }
    }

    /**
     * setPreviousLocation runs after setPlaceholder, so a stored value replaces the placeholder
     * text and its grey color.
     */
    override fun bind(model: BaseViewHolderModel) = with(binding) {
        setIcon()

        textTitle.text = model.component.title
        setPlaceholder(model.component.placeholder, root.context)
        textTitle.setRequired(isRequired = model.component.isRequired)

        frameLocation.setOnClickListener {
            showLocation(model, root.context)
        }

        setPreviousLocation(model, root.context)
        setEnableView(model.component.isEnable)
        setError(model)
        setCaption(model)
    }

    /**
     * Disabling frameLocation also stops its tap from opening the picker, and the background
     * switches from white to neutral5.
     */
    private fun setEnableView(isEnabled: Boolean) = with(binding) {
        frameLocation.isEnabled = isEnabled
        val colorRes = if (isEnabled) R.color.white else R.color.neutral5
        frameLocation.setBackgroundColor(ContextCompat.getColor(root.context, colorRes))
    }

    private fun setCaption(model: BaseViewHolderModel) {
        binding.textCaption.text = model.component.help
        binding.textCaption.setVisible(!model.component.help.isNullOrEmpty())
    }

    /**
     * The underline turns reddish only for a non-empty error, while textError is visible for any
     * non-null error, including an empty one.
     */
    internal fun setError(data: BaseViewHolderModel) {
        val s = data.provideError()
        val colorRes = if (s.isNullOrEmpty()) R.color.very_light_grey else R.color.reddish
        binding.viewLine.setBackgroundColor(ContextCompat.getColor(itemView.context, colorRes))
        binding.textError.text = s
        binding.textError.setVisible(s != null)
    }

    private fun setPlaceholder(placeHolder: String?, context: Context) = with(binding) {
        val text = placeHolder ?: ""
        // A null or empty placeholder falls back to the choose-location string.
        textValue.text = text.ifEmpty { context.getString(R.string.text_choose_location) }
        textValue.setTextColor(ContextCompat.getColor(context, R.color.neutral40))
    }

    /**
     * Only the exact widget value "static-map" makes the picker open as a fixed location.
     */
    private fun String?.isStaticMap(): Boolean {
        return this == "static-map"
    }

    internal fun setLocation(location: Location, model: BaseViewHolderModel, context: Context) = with(binding) {
        // This overwrites newValue with text. For example, lat -6.2 and long 106.8 give
        // "-6.2,106.8", so a later getLocation takes the text-parsing path.
        model.newValue = "${location.lat},${location.long}"
        textValue.text = model.newValue.toString()
        textValue.setTextColor(ContextCompat.getColor(context, R.color.neutral80))
    }

    private fun showLocation(data: BaseViewHolderModel, context: Context) = with(listener) {
        // The callback clears the model error, stores and shows the picked location, and only then
        // refreshes the error views so they reflect the cleared state.
        showLocation(
            isFixLocation = data.component.widget.isStaticMap(),
            lastLocation = getLocation(data),
            componentName = data.component.componentKey,
            locationCallBack = {
                data.errorValue = null
                setLocation(it, data, context)
                setError(data)
            }
        )
    }

    /**
     * Returns null when newValue is null or cannot be converted; any conversion exception is
     * recorded rather than propagated.
     */
    private fun getLocation(model: BaseViewHolderModel): Location? {
        var loc: Location? = null
        if(model.newValue != null)
            runCatching {
                loc = when(model.newValue)  {
                    is Location -> model.newValue as Location
                    else -> model.newValue.toLocation()
                }
            }.onFailure {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        return loc
    }

    private fun setPreviousLocation(model: BaseViewHolderModel, context: Context) {
        // setLocation rewrites newValue in its "lat,long" form, so a stored Location object or
        // JSON text becomes coordinate text after rebinding.
        if(model.newValue != null)
            runCatching {
                getLocation(model)?.also {
                    setLocation(it, model, context)
                }
            }.onFailure {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
    }

    // Reads "lat,long" text; anything else is parsed as a JSON Location.
    private fun Any?.toLocation(): Location {
        // For example, "1.5,2.5" splits into two parts and becomes Location("", 1.5, 2.5,
        // "location"). Parts after the second are ignored, and text without a comma gives one part
        // and goes to Gson.
        val s = this.toString().split(",")
        return if (s.isNotEmpty() && s.size >= 2) {
            Location("", s[0].toDouble(), s[1].toDouble(), "location")
        } else {
            val type = object : TypeToken<Location>() {}.type
            Gson().fromJson(this.toString(), type)
        }
    }

    /**
     * Sets the pin drawable on each bind, so a recycled view never keeps another icon.
     */
    private fun setIcon() = with(binding) {
        buttonArrow.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_pin_outline))
    }

}
