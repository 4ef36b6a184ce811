/*
 * A form field that lets the user pick one BrirotecDropdownModel from a list, shown either as an
 * inline spinner or as a searchable DropDownDialog. Assigning values rebuilds two parallel lists,
 * Selection rows for the spinner and DropDownValue rows for the dialog, and decides which control
 * is visible. A pick from either control lands in selectedValue, whose setter syncs both lists and
 * writes value, which in turn redraws the preview text. The view also serves as the dialog's
 * DropDownDialogInterface, passing search, scroll-to-bottom and dismiss events to listeners
 * registered through the on... methods, and it handles labels, description, required-state errors
 * and an info bottom sheet.
 */
package com.brirotec.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.MarkdownHelper
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.core.extension.view.initWithHint
import com.brirotec.app.core.extension.view.setRequired
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.Selection
import com.brirotec.app.databinding.DialogCriteriaSubmissionBinding
import com.brirotec.app.databinding.WidgetBrirotecDropDownBinding
import com.brirotec.app.presentation.dialog.DropDownDialog
import com.brirotec.app.presentation.dialog.DropDownDialogInterface

@Deprecated("duplicate with :dynamicforms")
class BrirotecDropdown constructor(context: Context, private val attrs: AttributeSet) :
    LinearLayout(context, attrs), DropDownDialogInterface {

    private val viewBinding = WidgetBrirotecDropDownBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private val textTitle get() = viewBinding.textTitle
    private val textDesc get() = viewBinding.textDesc
    private val textValue get() = viewBinding.textValue
    private val imageInfo get() = viewBinding.imageInfo
    private val vBgSpinner get() = viewBinding.vBgSpinner
    private val viewValue get() = viewBinding.viewValue
    private val vDivider get() = viewBinding.vDivider
    private val spinner get() = viewBinding.spinner
    val customOptionValue: CustomEditText get() = viewBinding.customOptionValue
    /**
     * Text for the info bottom sheet; the info icon is visible only while this is non-empty.
     */
    private var info = ""
        set(value) {
            imageInfo.setVisible(value.isNotEmpty())
            field = value
        }
    /**
     * Holds the last normal description so showError(false) can restore it after the error message
     * has overwritten the description text.
     */
    private var tempDesc = ""
    /**
     * Spinner rows: index 0 is always a hint placeholder with id -1, followed by one row per entry
     * of values in the same order.
     */
    private var valuesSpinner = ArrayList<Selection>()
    private var valuesDropdown = ArrayList<DropDownValue>()
    private var adapter: ArrayAdapter<*>? = null
    private var callback: ((BrirotecDropdownModel) -> Unit)? = null
    private var unselectedCallback: (() -> Unit)? = null
    private var listenerOnScrollBottom: (() -> Unit)? = null
    private var listenerOnSearch: ((String) -> Unit)? = null
    private var listenerOnDismiss: (() -> Unit)? = null
    /**
     * Not nullable, so openDropdown invokes it directly; until onOpenDropdown replaces it,
     * BrirotecDropdownListenerOnOpenDropdownClosure runs.
     */
    private var listenerOnOpenDropdown: () -> Unit = BrirotecDropdownListenerOnOpenDropdownClosure
    private var isCustomOptionValue = false
    private var viewId: Int? = null

    /**
     * The dialog hands back its whole list, which replaces valuesDropdown, and the row flagged
     * isSelected decides the pick. If no model matches, selectedValue becomes null, which resets
     * value to an empty string and the preview to the hint.
     */
    private val dropdownDialog = DropDownDialog(context, isShowButtonDelete = false) { data ->
        val value = data.firstOrNull { it.isSelected }
        if (value != null){
            this.value = value.value
        }
        valuesDropdown = data
        // The pick is matched back to a model by title or by id, so an item counts as found even
        // if only one of the two matches. Assigning selectedValue also rewrites value and syncs
        // the spinner and the dialog's flags.
        selectedValue = values.firstOrNull { value != null && (value.value == it.title || value.id == it.id) }
        selectedValue?.apply {
            titleOnSelected?.let { this@BrirotecDropdown.value = it }
            showError(false)
            callback?.invoke(this) ?: unselectedCallback?.invoke()
        } ?: unselectedCallback?.invoke()
    }

    /**
     * Property initializers and init blocks run in declaration order, so this reads the layout's
     * visibility of the custom option field once, right after the binding is inflated.
     */
    init {
        isCustomOptionValue = customOptionValue.visibility == VISIBLE
    }

    /**
     * The chosen model, or null. Setting it moves the spinner and the dialog flags to the matching
     * id, then sets value to titleOnSelected, else title, else an empty string; a model titled "A"
     * with no titleOnSelected gives value "A".
     */
    var selectedValue: BrirotecDropdownModel? = null
        set(value) {
            field = value
            setSelectedItem()
            this.value = value?.titleOnSelected ?: value?.title ?: ""
        }

    var value = ""
        set(value) {
            field = value
            setPreview()
        }

    var values = ArrayList<BrirotecDropdownModel>()
        set(value) {
            field = value
            setMappingData()
        }

    var hint = ""
        set(value) {
            field = value
            setPreview()
        }

    var desc = ""
        set(value) {
            field = value
            tempDesc = value
            setDesc()
        }

    var isRequired = false
        set(value) {
            field = value
            setRequired()
        }

    var isShowButtonDelete = false
        set(value) {
            dropdownDialog.isShowButtonDelete = value
            field = value
        }

    var dropdownType: DropdownType? = null
        set(value) {
            field = value
            setMappingData()
        }

    var limitShowSearchBar = 15
        set(value) {
            dropdownDialog.setLimitShowSearch(value)
            field = value
        }

    /**
     * Placed after the declarations above because init() assigns hint, desc and isRequired through
     * their setters; run any earlier, those properties' own initializers would afterwards reset
     * them to their defaults.
     */
    init {
        init()
    }

    /**
     * Reads back the displayed text. An empty title hides the label; otherwise the required marker
     * is reapplied only when isRequired is already true, so set isRequired before title.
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

    fun isCustomOptionValue() = isCustomOptionValue

    fun setCustomOptionValue(value: Boolean) {
        customOptionValue.visibility = if (value) View.VISIBLE else View.GONE
        isCustomOptionValue = value
    }

    private fun init() {
        // View.NO_ID is -1; when the layout gave this view an id, it is copied to the value text
        // and passed to initWithHint through viewId.
        if (id != -1) {
            textValue.id = id
            viewId = id
        }
        attrs.let {
            val typedArray = context.theme.obtainStyledAttributes(
                it,
                R.styleable.BrirotecDropDown,
                0, 0
            )

            // attribute indices: 0 desc, 1 hint, 2 info, 3 required, 4 title
            typedArray.getString(1)?.let { hint -> this.hint = hint }
            // The title is written directly rather than through the title setter, so an empty
            // title does not hide the label here; setRequired runs before the required attribute
            // is read and runs again from the isRequired setter below.
            typedArray.getString(4)?.let { title ->
                textTitle.text = title
                setRequired()
            }
            typedArray.getString(0)?.let { desc ->
                tempDesc = desc
                this.desc = desc
            }
            typedArray.getString(2)?.let { info ->
                this.info = info
            }
            typedArray.getBoolean(3, false)
                .let { isRequired ->
                    this.isRequired = isRequired
                }
        }

        setMappingData()

        viewValue.setOnClickListener { openDropdown() }
        imageInfo.setOnClickListener { infoDialog(textTitle.text.toString(), info) }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the hint row with id -1; a row only counts when both its id and
                // title match a model, so choosing the hint normally leaves selectedValue
                // unchanged.
                val selected = valuesSpinner[position]
                val item = values.firstOrNull { selected.id == it.id && selected.title == it.title }
                item?.let {
                    selectedValue = it
                    showError(false)
                    callback?.invoke(it)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
    }

    /**
     * Shows the info text in a fully expanded bottom sheet, with the field title as heading and
     * info rendered as Markdown.
     */
    private fun infoDialog(title: String, info: String) {
        val dialog = BottomSheetDialog(context)
        val binding = DialogCriteriaSubmissionBinding.inflate(LayoutInflater.from(context), this, false)
        dialog.apply {
            setContentView(binding.root)
            show()
            fullExpanded(binding.root)
        }

        binding.textTitle.text = title
        MarkdownHelper.buildMarkwon(context).setMarkdown(binding.textCriteria, info)
    }

    private fun openDropdown() {
        setSelectedItem()
        // Flags are refreshed before show so the dialog marks the current pick; asterisks are
        // stripped from the displayed title, and the listener is attached again on each open.
        dropdownDialog.show(title.replace("*",""), valuesDropdown, hint = hint)
        dropdownDialog.listener = this
        listenerOnOpenDropdown.invoke()
    }

    private fun setPreview() {
        val color = if (value.isEmpty()) R.color.cool_grey else R.color.gun_metal
        // titleOnSelected of the current model wins; otherwise an empty value shows the hint. The
        // colour depends on value alone, so grey means value is empty.
        this.textValue.text = selectedValue?.titleOnSelected ?: if (value.isEmpty()) hint else value
        this.textValue.setTextColor(ContextCompat.getColor(context, color))
    }

    private fun setRequired() {
        textTitle.setRequired(isRequired = isRequired)
    }

    private fun setDesc() {
        textDesc.text = desc
        textDesc.setVisible(desc.isNotEmpty())
    }

    private fun setMappingData() {
        // With no dropdownType set, more than 15 items switch to the dialog: 16 items show the
        // dialog, 15 keep the spinner. This threshold is fixed and does not follow
        // limitShowSearchBar.
        val isSearchAvailable = values.size > 15

        valuesSpinner.clear()
        // The hint row captures hint as it is now; changing hint later only updates the preview
        // until values or dropdownType is set again.
        valuesSpinner.add(Selection(-1, null, hint))
        valuesSpinner.addAll(values.map { Selection(it.id, it.value, it.title) })
        adapter = spinner.initWithHint(context, valuesSpinner, viewId)

        valuesDropdown.clear()
        valuesDropdown.addAll(
            values.map {
                DropDownValue(
                    it.title,
                    isSelected = it.id == selectedValue?.id,
                    id = it.id
                )
            }
        )
        dropdownDialog.setData(valuesDropdown)

        if (dropdownType != null) {
            spinner.setVisible(dropdownType == DropdownType.SPINNER)
            vBgSpinner.setVisible(dropdownType == DropdownType.SPINNER)
            viewValue.setVisible(dropdownType == DropdownType.DIALOG)
        } else {
            spinner.setVisible(!isSearchAvailable)
            vBgSpinner.setVisible(!isSearchAvailable)
            viewValue.setVisible(isSearchAvailable)
        }
    }

    private fun setSelectedItem() {
        // When no row has the selected id, the spinner keeps its position while every dialog flag
        // is still cleared.
        val item = valuesSpinner.firstOrNull { selectedValue?.id == it.id }
        item?.let { spinner.setSelection(valuesSpinner.indexOf(item)) }
        valuesDropdown.forEach { it.isSelected = false }
        valuesDropdown.firstOrNull { it.id == selectedValue?.id }?.isSelected = true
    }

    /**
     * Returns the spinner position of the current pick, or 0, the hint row, when nothing matches.
     */
    fun getSelectedIndex(): Int {
        val item = valuesSpinner.firstOrNull { selectedValue?.id == it.id }
        return if (item != null) valuesSpinner.indexOf(item) else 0
    }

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
        listenerOnScrollBottom = callback
    }

    fun onSearch(callback: (String) -> Unit) {
        listenerOnSearch = callback
    }

    /**
     * Dialog callbacks are passed on to the listeners registered with the matching public methods;
     * with none registered they do nothing.
     */
    override fun onSearch(query: String) {
        listenerOnSearch?.invoke(query)
    }

    override fun onBottomOfScroll() {
        listenerOnScrollBottom?.invoke()
    }

    fun onDismiss(callback: () -> Unit) {
        listenerOnDismiss = callback
    }

    fun onHideInfo() {
        imageInfo.setVisible(false)
    }

    fun onOpenDropdown(callback: () -> Unit) {
        listenerOnOpenDropdown = callback
    }

    override fun onDismiss() {
        listenerOnDismiss?.invoke()
    }

    /**
     * Only the child controls are toggled; a disabled field gets a flat grey background, and
     * re-enabling restores the spinner selector drawable and a transparent value area.
     */
    override fun setEnabled(enabled: Boolean) {
        spinner.isEnabled = enabled
        viewValue.isEnabled = enabled
        customOptionValue.isEnabled = enabled
        if (!enabled) {
            spinner.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.very_light_grey
                )
            )
            viewValue.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.very_light_grey
                )
            )
        } else {
            spinner.background = ContextCompat.getDrawable(
                context,
                R.drawable.selector_dropdown_spinner
            )
            viewValue.apply {
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
            }
        }
    }

    /**
     * Only required fields can fail: they fail when there is neither a selected model nor a value,
     * and then the error state is shown. Optional fields always return true.
     */
    fun isFill(): Boolean {
        if (isRequired) {
            if (selectedValue == null && value.isEmpty()) showError(true)
            if (selectedValue == null && value.isEmpty()) {
                return false
            }
        }
        return true
    }

    private fun showError(isError: Boolean) {
        if (isError) {
            requestFocus()
            textDesc.setVisible(true)
            textDesc.text = context.getString(R.string.text_field_can_not_empty)
            textDesc.setTextColor(ContextCompat.getColor(context, R.color.reddish))
            vDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.reddish))
        } else {
            // Going through the desc setter puts back the saved description and hides the text
            // when it is empty.
            desc = tempDesc
            textDesc.setTextColor(ContextCompat.getColor(context, R.color.cool_grey))
            vDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.divider))
        }
    }

    /**
     * A non-null message shows the error styling and replaces the default empty-field text with
     * the message; null restores the normal description.
     */
    fun setError(message: String?) {
        showError(message != null)
        message?.let { textDesc.text = it }
    }

    /**
     * A null message leaves the field untouched; otherwise the custom option field is made visible
     * before its error is set.
     */
    fun setCustomOptionValueError(message: String?) {
        message?.let {
            setCustomOptionValue(true)
            customOptionValue.setError(it)
        }
    }

    fun setCustomOptionValue(value: String) {
        customOptionValue.setText(value)
    }
}
