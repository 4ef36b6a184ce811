/*
 * A form field that lets the user pick one entry from `values`, either through an inline spinner
 * or through a `DropDownDialog` list. Every assignment to `values` or `dropdownType` rebuilds two
 * parallel lists: one for the spinner, which starts with a hint entry, and one for the dialog,
 * which carries selection flags. It also picks which of the two surfaces is visible. A pick from
 * either surface is matched back to a `values` entry and stored in `selectedValue`, whose setter
 * syncs both lists and the preview text. `isFill`, `showError` and `setError` handle
 * required-field validation by swapping the description line for an error message and restoring it
 * later from `tempDesc`.
 */
package com.brirotec.dynamicforms.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.dynamicforms.databinding.DialogCriteriaSubmissionBinding
import com.brirotec.dynamicforms.databinding.WidgetBrirotecDropDownV2Binding
import com.brirotec.dynamicforms.extension.initWithHint
import com.brirotec.dynamicforms.model.DropDownValue
import com.brirotec.dynamicforms.model.Selection
import com.brirotec.shared.commons.extensions.setRequired
import com.brirotec.shared.commons.helper.MarkdownHelper
import com.brirotec.shared.components.R
import com.brirotec.shared.components.extensions.fullExpanded
import com.brirotec.shared.components.extensions.setVisible

/**
 * `attrs` is kept as a property because `initView` reads the styled attributes from it after the
 * layout has been inflated.
 */
class BrirotecDropdown(context: Context, private val attrs: AttributeSet) :
    LinearLayout(context, attrs), DropDownDialogInterface {

    /**
     * The layout is inflated with attachToRoot set to true, so its views become children of this
     * `LinearLayout`.
     */
    private val viewBinding = WidgetBrirotecDropDownV2Binding.inflate(LayoutInflater.from(context), this, true)

    private val textTitle get() = viewBinding.textTitle
    private val textDesc get() = viewBinding.textDesc
    private val textValue get() = viewBinding.textValue
    private val imageInfo get() = viewBinding.imageInfo
    private val vBgSpinner get() = viewBinding.vBgSpinner
    private val viewValue get() = viewBinding.viewValue
    private val vDivider get() = viewBinding.vDivider
    private val spinner: AppCompatSpinner get() = viewBinding.spinner
    val customOptionValue: CustomEditText get() = viewBinding.customOptionValue

    private var adapter: ArrayAdapter<*>? = null
    private var info: String = ""
    private var unselectedCallback: (() -> Unit)? = null
    private var viewId: Int? = null

    /**
     * The spinner list always holds the hint `Selection` at index 0, so a `values` entry at index
     * i sits at spinner index i + 1.
     */
    private val valuesSpinner = arrayListOf<Selection>()
    private val valuesDropdown = arrayListOf<DropDownValue>()
    /**
     * Holds the normal description text so that `showError(false)` can put it back after an error
     * message has overwritten `textDesc`.
     */
    private var tempDesc = ""

    private var listenerOnOpenDropdown: () -> Unit = {}
    private var listenerOnSearch: ((String) -> Unit)? = null
    private var listenerOnScrollBottom: (() -> Unit)? = null
    private var listenerOnDismiss: (() -> Unit)? = null

    private var callback: ((BrirotecDropdownModel) -> Unit)? = null

    /**
     * The setter syncs the spinner position and dialog flags, then sets `value`, which redraws the
     * preview. Assigning null makes `value` empty, so the preview falls back to the hint.
     */
    var selectedValue: BrirotecDropdownModel? = null
        set(value) {
            field = value
            setSelectedItem()
            this.value = value?.titleOnSelected ?: value?.title ?: ""
        }

    var value: String = ""
        set(value) {
            field = value
            setPreview()
        }

    /**
     * Only assigning a new list runs `setMappingData`. Adding to or removing from the current list
     * in place leaves the spinner and dialog data unchanged.
     */
    var values = arrayListOf<BrirotecDropdownModel>()
        set(value) {
            field = value
            setMappingData()
        }

    /**
     * The getter reads the rendered title, so `openDropdown` strips any "*" from it before using
     * it as the dialog title.
     */
    var title: String
        get() = textTitle.text.toString()
        set(value) {
            if (value.isEmpty()) textTitle.setVisible(false)
            else {
                textTitle.setVisible(true)
                textTitle.text = value
                if (isRequired) textTitle.setRequired()
            }
        }

    var hint = ""
        set(value) {
            field = value
            setPreview()
        }

    /**
     * Also stores the text in `tempDesc`, so the last description set here is what
     * `showError(false)` restores.
     */
    var desc = ""
        set(value) {
            field = value
            tempDesc = value
            updateDesc()
        }

    var isRequired = false
        set(value) {
            field = value
            updateRequired()
        }

    var dropdownType: DropdownType? = null
        set(value) {
            field = value
            setMappingData()
        }

    var isShowButtonDelete = false
        set(value) {
            dropdownDialog.isShowButtonDelete = value
            field = value
        }

    var limitShowSearchBar = 15
        set(value) {
            dropdownDialog.setLimitShowSearch(value)
            field = value
        }

    /**
     * The starting value is read from the custom field's visibility when the view is constructed.
     */
    var isCustomOptionValue = customOptionValue.isVisible
        set(value) {
            customOptionValue.isVisible = value
            field = value
        }

    /**
     * The dialog callback gets the whole option list. The entry flagged as selected decides the
     * pick, and that entry is then the only one left flagged in `valuesDropdown`.
     */
    private val dropdownDialog = DropDownDialog(context, isShowButtonDelete = isShowButtonDelete) { selectedValues ->
        val selected = selectedValues.find { it.isSelected }
        // The text set here is then replaced by the `selectedValue` setter on the next step: it
        // becomes the matched title, or empty when nothing matches.
        selected?.also { value = it.value }
        valuesDropdown.forEach {
            it.isSelected = it.value == selected?.value
        }
        // The dialog's pick is matched against values by title or by id. If neither matches,
        // selectedValue becomes null and only unselectedCallback runs.
        selectedValue = values.find { selected != null && (it.title == selected.value || it.id == selected.id) }

        selectedValue?.let { item ->
            item.titleOnSelected?.let { value = it }
            showError(false)
            callback?.invoke(item)
            // With a match but no `onItemSelected` callback registered, the unselected callback
            // runs instead.
            if (callback == null) {
                unselectedCallback?.invoke()
            }
        } ?: run {
            unselectedCallback?.invoke()
        }

    }

    /**
     * This block must stay below the `dropdownDialog` property, because property initializers run
     * in order and `initView` reaches `dropdownDialog.setData` through `setMappingData`.
     */
    init {
        initView()
    }

    private fun setInfo(value: String) {
        imageInfo.setVisible(value.isNotEmpty())
        info = value
    }

    private fun initView() {
        // An id set on this view in XML is copied to the value text and kept for `initWithHint`,
        // so the spinner adapter can use it.
        if (id != NO_ID) {
            textValue.id = id
            viewId = id
        }

        // The attributes are read once at construction. Later changes go through the public
        // properties.
        val attributes: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BrirotecDropDown,
            0, 0
        )

        attributes.getString(R.styleable.BrirotecDropDown_dropdownHint)?.also { hint = it }

        // Writes the title text directly instead of going through the `title` setter, so the
        // title's visibility is left as the layout defines it.
        attributes.getString(R.styleable.BrirotecDropDown_dropdownTitle)?.also {
            textTitle.text = it
            updateRequired()
        }

        attributes.getString(R.styleable.BrirotecDropDown_dropdownDesc)?.also {
            tempDesc = it
            desc = it
        }

        attributes.getString(R.styleable.BrirotecDropDown_dropdownInfo)?.also { setInfo(it) }

        // Set after the title text so that `updateRequired` acts on the text already in place.
        isRequired = attributes.getBoolean(R.styleable.BrirotecDropDown_dropdownIsRequired, false)

        // At this point `values` is empty and `dropdownType` is null, so the spinner shows only
        // the hint entry and is the visible surface.
        setMappingData()

        viewValue.setOnClickListener { openDropdown() }

        imageInfo.setOnClickListener {
            infoDialog(textTitle.text.toString(), info)
        }

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Position 0 is the hint `Selection(-1, null, hint)`. It changes the selection only if
            // some entry has id -1 and a title equal to the hint. Otherwise choosing it leaves
            // `selectedValue` as it was.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val item = valuesSpinner[position]
                values.find { it.id == item.id && it.title == item.title }?.also {
                    selectedValue = it
                    showError(false)
                    callback?.invoke(it)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * Shows the `info` text as Markdown in a fully expanded bottom sheet, titled with the field's
     * current title.
     */
    private fun infoDialog(title: String, info: String) {
        val dialog = BottomSheetDialog(context)
        val dialogBinding = DialogCriteriaSubmissionBinding.inflate(LayoutInflater.from(context), this, false)
        dialog.setContentView(dialogBinding.root)
        dialog.show()
        dialog.fullExpanded(dialogBinding.root)
        dialogBinding.textTitle.text = title
        MarkdownHelper.buildMarkwon(context).setMarkdown(dialogBinding.textCriteria, info)
    }

    /**
     * Syncs the selection flags before showing the dialog, so the current pick appears selected.
     * Setting the listener routes the dialog's search, scroll and dismiss events to this view's
     * registered callbacks.
     */
    private fun openDropdown() {
        setSelectedItem()
        dropdownDialog.show(title.replace("*", ""), valuesDropdown, hint = hint)
        dropdownDialog.listener = this
        listenerOnOpenDropdown()
    }

    /**
     * `titleOnSelected` takes priority over `value`. The grey hint colour depends only on whether
     * `value` is empty.
     */
    private fun setPreview() {
        val color = if (value.isEmpty()) R.color.cool_grey else R.color.gun_metal
        textValue.text = selectedValue?.titleOnSelected ?: if (value.isEmpty()) hint else value
        textValue.setTextColor(ContextCompat.getColor(context, color))
    }

    private fun updateRequired() = textTitle.setRequired(isRequired = isRequired)

    private fun updateDesc() {
        textDesc.text = desc
        textDesc.setVisible(desc.isNotEmpty())
    }

    private fun setMappingData() {
        // Without an explicit type, long option lists are shown in the dialog instead of the spinner
        val showDropdownDialog = values.size > 15
        valuesSpinner.apply {
            clear()
            // The hint entry is added first. For example, three values give a spinner list of
            // four, with the hint at index 0.
            add(Selection(-1, null, hint))
            addAll(values.map { Selection(it.id, it.value, it.title) })
        }
        adapter = spinner.initWithHint(context, valuesSpinner, viewId)

        valuesDropdown.apply {
            clear()
            addAll(values.map {
                DropDownValue(
                    value = it.title,
                    isSelected = selectedValue.run { it.id == this?.id },
                    id = it.id
                )
            })
        }
        dropdownDialog.setData(valuesDropdown)

        // An explicit type overrides the size rule. For example, 20 values with SPINNER still show
        // the spinner, while 20 values with no type show the dialog trigger.
        if (dropdownType != null) {
            spinner.setVisible(dropdownType == DropdownType.SPINNER)
            vBgSpinner.setVisible(dropdownType == DropdownType.SPINNER)
            viewValue.setVisible(dropdownType == DropdownType.DIALOG)
        } else {
            spinner.setVisible(!showDropdownDialog)
            vBgSpinner.setVisible(!showDropdownDialog)
            viewValue.setVisible(showDropdownDialog)
        }
    }

    /**
     * When no spinner entry matches, for example because `selectedValue` is null, the spinner
     * keeps its current position. Dialog flags are cleared first, so at most the first id match
     * stays flagged.
     */
    private fun setSelectedItem() {
        valuesSpinner.find { selectedValue != null && it.id == selectedValue!!.id }
            ?.also { spinner.setSelection(valuesSpinner.indexOf(it)) }
        valuesDropdown.forEach { it.isSelected = false }
        valuesDropdown.find { it.id == selectedValue?.id }?.also { it.isSelected = true }
    }

    /**
     * Returns the spinner index, which includes the hint offset. For example, a selection equal to
     * `values[2]` gives 3, and no selection gives 0, the hint's position.
     */
    fun getSelectedIndex(): Int {
        return valuesSpinner.find { selectedValue != null && it.id == selectedValue!!.id }
            ?.let { valuesSpinner.indexOf(it) } ?: 0
    }

    /**
     * The index uses spinner numbering, where 0 is the hint. The position is applied to the
     * spinner only.
     */
    fun setSelectedIndex(index: Int) {
        spinner.setSelection(index)
    }

    fun onItemSelected(callback: (BrirotecDropdownModel) -> Unit) {
        this.callback = callback
    }

    fun onItemUnselected(unselectedCallback: () -> Unit) {
        this.unselectedCallback = unselectedCallback
    }

    fun onBottomOfScroll(callback: () -> Unit) {
        this.listenerOnScrollBottom = callback
    }

    fun onSearch(callback: (String) -> Unit) {
        this.listenerOnSearch = callback
    }

    fun onDismiss(callback: () -> Unit) {
        this.listenerOnDismiss = callback
    }

    fun onHideInfo() {
        imageInfo.setVisible(false)
    }

    fun onOpenDropdown(callback: () -> Unit) {
        this.listenerOnOpenDropdown = callback
    }

    /**
     * `onSearch`, `onBottomOfScroll` and `onDismiss` implement `DropDownDialogInterface`. They
     * forward the dialog's events to the callbacks registered through the functions above, and do
     * nothing when none is set.
     */
    override fun onSearch(query: String) {
        listenerOnSearch?.invoke(query)
    }

    override fun onBottomOfScroll() {
        listenerOnScrollBottom?.invoke()
    }

    override fun onDismiss() {
        listenerOnDismiss?.invoke()
    }

    /**
     * Toggles the spinner, the dialog trigger and the custom field, and swaps their backgrounds to
     * a grey disabled look or back to the normal styling. `super` is not called.
     */
    override fun setEnabled(enabled: Boolean) {
        spinner.isEnabled = enabled
        viewValue.isEnabled = enabled
        customOptionValue.isEnabled = enabled
        if (!enabled) {
            spinner.setBackgroundColor(ContextCompat.getColor(context, R.color.very_light_grey))
            viewValue.setBackgroundColor(ContextCompat.getColor(context, R.color.very_light_grey))
        } else {
            spinner.background = ContextCompat.getDrawable(context, R.drawable.selector_dropdown_spinner)
            viewValue.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        }
    }

    /**
     * A required field counts as filled if either a selection exists or `value` is non-empty. When
     * it is not filled, the error state is shown. A field that is not required returns true
     * without touching the error state.
     */
    fun isFill(): Boolean {
        return if (isRequired) {
            if (selectedValue == null && value.isEmpty()) {
                showError(true)
            }
            selectedValue != null || value.isNotEmpty()
        } else true
    }

    @SuppressLint("ResourceAsColor")
    private fun showError(isError: Boolean) {
        if (isError) {
            requestFocus()
            textDesc.setVisible(true)
            textDesc.text = context.getString(R.string.text_field_can_not_empty)
            textDesc.setTextColor(ContextCompat.getColor(context, R.color.reddish))
            vDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.reddish))
        } else {
            desc = tempDesc
            textDesc.setTextColor(ContextCompat.getColor(context, R.color.cool_grey))
            vDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.divider))
        }
    }

    /**
     * A non-null message first triggers the error styling, then replaces its default text with the
     * message. Null clears the error.
     */
    fun setError(message: String?) {
        showError(message != null)
        if (message != null) textDesc.text = message
    }

    /**
     * A null message leaves the custom field and any error already on it unchanged.
     */
    fun setCustomOptionValueError(message: String?) {
        if (message != null) {
            isCustomOptionValue = true
            customOptionValue.setError(message)
        }
    }

    /**
     * Sets the custom field's text without changing its visibility.
     */
    fun setCustomOptionValue(value: String) {
        customOptionValue.setText(value)
    }
}
