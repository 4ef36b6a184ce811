/*
 * Binds a form field where the user picks a map location, shown as "lat,long" text. bind fills the
 * title, placeholder, required marker, enabled colour, error line and caption, then restores any
 * earlier value by parsing model.newValue into a Location. Tapping the frame hands the current
 * location to the listener, whose callback clears errorValue, writes the chosen coordinates back
 * to newValue and redraws the error state. The model's newValue is the shared state: it is read on
 * every bind and overwritten on each pick.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.form

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderListener
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.extension.view.setRequired
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.databinding.MoleculeFormLocationBinding

@Deprecated(message = "duplicate with :dynamicforms")
class MapViewHolder(
    val binding: MoleculeFormLocationBinding,
    val listener: DynamicViewHolderListener
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    companion object {
        fun create(
            viewGroup: ViewGroup,
            listener: DynamicViewHolderListener
        ): MapViewHolder {
            val binding = MoleculeFormLocationBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            return MapViewHolder(binding, listener)
        }
    }

    override fun bind(model: BaseViewHolderModel) {
        setIcon()
        binding.textTitle.text = model.component.title
        // The placeholder must be set before setPreviousLocation, so that a stored value replaces
        // the placeholder text and its grey colour.
        setPlaceholder(model.component.placeholder, binding.root.context)
        binding.textTitle.setRequired(isRequired = model.component.isRequired)

        binding.frameLocation.setOnClickListener {
            showLocation( model, binding.root.context)
        }

        setPreviousLocation(model, binding.root.context)
        setEnableView(model.component.isEnable)
        setError(model)
        setCaption(model)
    }

    private fun setEnableView(isEnable: Boolean) {
        binding.frameLocation.isEnabled = isEnable
        // An enabled frame gets a white background and a disabled one gets neutral5.
        val color = if (isEnable) R.color.white else R.color.neutral5
        binding.frameLocation.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                color
            )
        )
    }

    private fun setCaption(data: BaseViewHolderModel) {
        binding.textCaption.apply {
            text = data.component.help
            setVisible(!data.component.help.isNullOrEmpty())
        }
    }

    /**
     * The line turns reddish only for a non-empty error. The text view is shown for any non-null
     * error, so an empty string shows an empty error text over a grey line.
     */
    internal fun setError(data: BaseViewHolderModel) {
        val error = data.provideError()
        val colorLine =
            if (!error.isNullOrEmpty()) {
                R.color.reddish
            } else {
                R.color.very_light_grey
            }
        binding.viewLine.setBackgroundColor(
            ContextCompat.getColor(itemView.context, colorLine)
        )
        binding.textError.text = error
        binding.textError.setVisible(error != null)
    }

    private fun setPlaceholder(placeHolder: String?, context: Context) {
        // A null or empty placeholder falls back to the choose-location string.
        binding.textValue.text = placeHolder.orEmpty().ifEmpty {
            context.getString(R.string.text_choose_location)
        }
        binding.textValue.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.neutral40
            )
        )
    }

    private fun isStaticMap(component: String?): Boolean {
        return component == "static-map"
    }

    internal fun setLocation(location: Location, data: BaseViewHolderModel, context: Context) {
        // For example, lat -6.2 and long 106.8 store "-6.2,106.8". getLocation parses this string
        // back on the next bind.
        data.newValue = "${location.lat}" + "," + "${location.long}"
        binding.textValue.text = data.newValue.toString()
        binding.textValue.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.neutral80
            )
        )
    }

    private fun showLocation(data: BaseViewHolderModel, context: Context) {
        // A widget value of exactly "static-map" passes true. Any other value, or null, passes
        // false.
        listener.showLocation(isStaticMap(data.component.widget), getLocation(data), data.component.componentKey) {
            data.errorValue = null
            setLocation(it, data, context)
            setError(data)
        }
    }

    private fun getLocation(data: BaseViewHolderModel): Location? {
        var location: Location? = null
        try {
            data.newValue?.let {
                // A stored Location is used as is; anything else is parsed from its string form. A
                // parse failure such as a non-numeric part is reported to Crashlytics and leaves
                // the result null.
                location = if (data.newValue is Location) data.newValue as Location else toLocation(data.newValue)
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return location
    }

    private fun setPreviousLocation(data: BaseViewHolderModel, context: Context) {
        // Nothing is restored when newValue is null, so the placeholder set earlier in bind stays
        // visible.
        data.newValue?.let {
            try {
                val location = getLocation(data)
                location?.let {
                    setLocation(it, data, context)
                }
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    // Accepts either "lat,long" text or a JSON-encoded Location
    private fun toLocation(location: Any?): Location {
        // With no comma the split yields a single part, so the text goes to Gson as JSON.
        val data = location.toString().split(",")
        return if (data.isNotEmpty() && data.size >= 2) {
            // Parts beyond the second are ignored: "1.5,2.5,9" gives lat 1.5 and long 2.5.
            Location("", data[0].toDouble(), data[1].toDouble(), "location")
        } else {
            val type = object : TypeToken<Location>() {}.type
            Gson().fromJson(location.toString(), type)
        }
    }

    private fun setIcon() {
        binding.buttonArrow.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.ic_pin_outline
            )
        )
    }

}
