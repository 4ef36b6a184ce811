/*
 * Renders a date-range form field that opens a Material range picker and stores the chosen range
 * on the model as a JSON array of two formatted dates. bind reads any stored value back through
 * getValueDate to preselect the picker and fill the label, and otherwise shows the placeholder.
 * Both setError overloads share the help text kept in desc: with no error it shows in grey, and an
 * error replaces it in red.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.form

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderListener
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.extension.data_type.toFormat
import com.brirotec.app.core.extension.data_type.toListString
import com.brirotec.app.core.extension.view.setRequired
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.databinding.MoleculeFormDateRangePickerBinding

@Deprecated("duplicate with :dynamicforms")
class DateRangeViewHolder(
	val binding: MoleculeFormDateRangePickerBinding,
	val listener: DynamicViewHolderListener,
	val fragmentManager: FragmentManager
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {
	/**
	 * Help text from the last bind, shown under the field when there is no error.
	 */
	private var desc: String? = null

	@SuppressLint("SetTextI18n")
	override fun bind(model: BaseViewHolderModel) {
		desc = model.component.help
		// A new picker is built on every bind and preselected with getValueDate's result, which is
		// null when the value is missing or does not hold two dates.
		val picker =
			MaterialDatePicker.Builder.dateRangePicker().setSelection(getValueDate(model.newValue))
				.build()
		binding.textTitle.text = model.component.title
		binding.textTitle.setRequired(isRequired = model.component.isRequired)

		// Example: a stored two-item list becomes two millis values, each formatted with the DATE
		// pattern and joined by " - ".
		getValueDate(model.newValue)?.let {
			setDate("${it.first.toFormat(DatePattern.DATE.pattern)} - ${it.second.toFormat(DatePattern.DATE.pattern)}")
		} ?: run { setHint(model.component.placeholder) }

		binding.llDateRangeContainer.setOnClickListener {
			picker.show(fragmentManager, picker.javaClass.simpleName)

			// On confirm, the pair's first and second millis are formatted once for display and
			// once more for the stored value.
			picker.addOnPositiveButtonClickListener {
				val firstDate = it.first.toFormat(DatePattern.DATE.pattern)
				val lastDate = it.second.toFormat(DatePattern.DATE.pattern)
				setDate("$firstDate - $lastDate")

				// The error is cleared before setError runs, so the help text returns unless
				// provideError still reports one.
				model.errorValue = null
				// Stored as a JSON string array of both dates in SIMPLE_DATE format; getValueDate
				// later splits it with toListString and parses each item with
				// ResponsePattern.SIMPLE_DATE.
				model.newValue = Gson().toJson(
					listOf(it.first, it.second)
						.map { mapTimeMillis -> mapTimeMillis.toFormat(DatePattern.SIMPLE_DATE.pattern) }
				)
				setError(model)
				// Decisive components trigger a conditional re-render, and all others only a
				// data-change notice.
				if (model.component.isDecisiveRender)
					listener.onConditionalRenderChanged()
				else
					listener.onDataChanged()
			}

			// The negative, cancel and dismiss listeners do nothing, so the stored value stays
			// unchanged.
			picker.addOnNegativeButtonClickListener { }

			picker.addOnCancelListener { }

			picker.addOnDismissListener { }
		}

		// Enabled state and the current error are applied on every bind, so reused rows do not
		// keep earlier styling.
		setError(model)
	}

	internal fun setError(model: BaseViewHolderModel) {
		setEnableView(isEnable = model.component.isEnable)
		setError(error = model.provideError())
	}

	@SuppressLint("ResourceAsColor")
	private fun setEnableView(isEnable: Boolean) {
		binding.apply {
			// Disabling the container blocks the click that opens the picker, and the value area
			// turns very light grey.
			llDateRangeContainer.isEnabled = isEnable
			viewValue.setBackgroundColor(
				ContextCompat.getColor(
					binding.root.context,
					if (isEnable)
						R.color.white
					else
						R.color.very_light_grey
				)
			)
		}
	}

	fun setError(error: String?) {
		binding.apply {
			// Both null and empty errors count as no error.
			if (error.isNullOrEmpty()) {
				textError.text = desc
				// The help line is hidden when desc is null or empty.
				textError.setVisible(!desc.isNullOrEmpty())

				textError.setTextColor(
					ContextCompat.getColor(
						root.context,
						R.color.cool_grey
					)
				)
				viewDivider.setBackgroundColor(
					ContextCompat.getColor(
						root.context,
						R.color.divider
					)
				)
			} else {
				textError.setVisible(true)
				textError.text = error
				textError.setTextColor(
					ContextCompat.getColor(
						root.context,
						R.color.reddish
					)
				)
				viewDivider.setBackgroundColor(
					ContextCompat.getColor(
						root.context,
						R.color.reddish
					)
				)
			}
		}
	}

	private fun getValueDate(value: Any?): Pair<Long, Long>? {
		// Returns null unless the value's string form yields exactly two items; one date or three
		// give null.
		if (value != null) {
			val list = value.toString().toListString()
			if (list.size == 2) {
				// .time gives epoch milliseconds, the unit that MaterialDatePicker selections use.
				val firstDate = DateHelper.convertResponseTimeToDate(
					list[0],
					ResponsePattern.SIMPLE_DATE
				).time
				val lastDate = DateHelper.convertResponseTimeToDate(
					list[1],
					ResponsePattern.SIMPLE_DATE
				).time
				return Pair(firstDate, lastDate)
			}
		}

		return null
	}

	private fun setHint(hint: String?) {
		// The placeholder is shown in cool grey, while setDate shows a real value in gun metal.
		binding.textValue.text = hint
		binding.textValue.setTextColor(
			ContextCompat.getColor(
				binding.textValue.context,
				R.color.cool_grey
			)
		)
	}

	internal fun setDate(date: String?) {
		binding.textValue.text = date
		binding.textValue.setTextColor(
			ContextCompat.getColor(
				binding.textValue.context,
				R.color.gun_metal
			)
		)
	}

	companion object {
		/**
		 * Inflates the binding without attaching it to the parent and passes on the fragment
		 * manager the picker needs in order to show itself.
		 */
		fun create(
			viewGroup: ViewGroup,
			listener: DynamicViewHolderListener,
			fragmentManager: FragmentManager
		): DateRangeViewHolder =
			DateRangeViewHolder(
				MoleculeFormDateRangePickerBinding.inflate(
					LayoutInflater.from(viewGroup.context),
					viewGroup,
					false
				),
				listener,
				fragmentManager
			)
	}

}
