/*
 * A form widget that lets the user pick several options: tapping the value row opens a
 * multi-choice DropDownDialog, and the dialog's callback maps the checked entries back to the
 * matching options, stores them in selectedValues and hands them to the listener set with
 * onItemSelected. options and selectedValues are mirrored into valuesDropdown, the DropDownValue
 * list the dialog works on, by setMappingData and setSelectedItem. Each assignment to
 * selectedValues redraws the preview text and picks the flipper child. isFill and setError share
 * one error look on the description and divider, and tempDesc keeps the description to restore
 * afterwards. Search, scroll-to-bottom and dismiss events from the dialog pass through the
 * interface overrides to optional lambdas.
 */
package com.brirotec.dynamicforms.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.dynamicforms.databinding.DialogCriteriaSubmissionBinding
import com.brirotec.dynamicforms.databinding.WidgetStaffincMultiSelectDropDownV2Binding
import com.brirotec.dynamicforms.model.DropDownValue
import com.brirotec.dynamicforms.model.SimpleItem
import com.brirotec.shared.commons.extensions.setRequired
import com.brirotec.shared.commons.helper.MarkdownHelper
import com.brirotec.shared.components.R
import com.brirotec.shared.components.extensions.fullExpanded
import com.brirotec.shared.components.extensions.setVisible

class StaffincMultiSelectDropdown : LinearLayout, DropDownDialogInterface {

    private var attrs: AttributeSet
    /**
     * Invoked only from the dialog callback, so assigning selectedValues from code does not reach
     * this listener.
     */
    private var callback: ((List<BrirotecDropdownModel>) -> Unit)? = null
    private val viewBinding: WidgetStaffincMultiSelectDropDownV2Binding =
        WidgetStaffincMultiSelectDropDownV2Binding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Entries the dialog shows, matched to options by id; the dialog callback replaces this whole
     * list with the one it returns.
     */
    private var valuesDropdown: ArrayList<DropDownValue> = arrayListOf()
    var isRequired = false
        set(value) {
            field = value
            setRequired()
        }
    /**
     * Copy of desc that showError(false) writes back after an error message has replaced the
     * description text.
     */
    private var tempDesc = ""
    private var info = ""
    private var viewId: Int? = null
    var title
        get() = viewBinding.textTitle.text.toString()
        set(value) {
            // The marker call below runs only if isRequired is already true, so set isRequired
            // before title.
            if (value.isNullOrEmpty()) {
                viewBinding.textTitle.setVisible(false)
            } else {
                viewBinding.textTitle.setVisible(true)
                viewBinding.textTitle.text = value
                if (isRequired) viewBinding.textTitle.setRequired()
            }
        }
    /**
     * Rebuilding the dialog entries keeps the checks for every option whose id is in
     * selectedValues.
     */
    var options: ArrayList<BrirotecDropdownModel> = arrayListOf()
        set(value) {
            field = value
            setMappingData()
        }
    /**
     * Resyncs the dialog flags, the preview and the flipper, but does not fire callback.
     */
    var selectedValues: List<BrirotecDropdownModel>? = null
        set(value) {
            field = value
            setSelectedItem()
            setPreview()
            showButtonSeeAll(viewBinding.viewValue.isEnabled, value)
        }

    /**
     * Example: the dialog returns ids 1, 2, 3 with 1 and 3 checked; selectedValues becomes the
     * options with ids 1 and 3, in options order. filter never returns null, so an empty selection
     * still clears the error and fires callback with an empty list.
     */
    private val dropdownDialog: DropDownDialog = DropDownDialog(
        context,
        isSingleChoice = false,
        callback = {
            val selectedValues = it.filter { it.isSelected }.associateBy { it.id }
            valuesDropdown = it

            this.selectedValues = options.filter { selectedValues.containsKey(it.id) }
            this.selectedValues?.let { selected ->
                showError(false)
                callback?.invoke(selected)
            }
        }
    )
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
    /**
     * The default 15 is only stored here; the dialog receives a limit only when this setter runs.
     */
    var limitShowSearchBar = 15
        set(value) {
            dropdownDialog.setLimitShowSearch(value)
            field = value
        }
    var otherOptionTitle: String? = null
    /**
     * Starts from the visibility the customOptionValue view has at construction; the setter shows
     * or hides that view.
     */
    var isCustomOptionValue: Boolean = getCustomOptionValue().isVisible
        set(value) {
            getCustomOptionValue().isVisible = value
            field = value
        }

    /**
     * The only constructor, so the widget must be built with an AttributeSet; init runs after all
     * property initializers above.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.attrs = attrs
        init()
    }

    private fun setInfo(value: String) {
        viewBinding.imageInfo.setVisible(value.isNotEmpty())
        this.info = value
    }

    @SuppressLint("Recycle")
    private fun init() {
        // When the view has an id, textValue takes the same id and viewId records it.
        if (id != NO_ID) {
            viewBinding.textValue.id = id
            viewId = id
        }
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BrirotecDropDown,
            0, 0
        ).apply {
            getString(R.styleable.BrirotecDropDown_dropdownHint)?.let {
                hint = it
            }
            // The title is written straight to the view here, not through the title setter, so an
            // empty XML title is not hidden.
            getString(R.styleable.BrirotecDropDown_dropdownTitle)?.let {
                viewBinding.textTitle.text = it
                setRequired()
            }
            getString(R.styleable.BrirotecDropDown_dropdownDesc)?.let {
                desc = it
            }
            getString(R.styleable.BrirotecDropDown_dropdownInfo)?.let {
                setInfo(it)
            }
            // Read last so its setter applies the required marker after the title text is in
            // place.
            isRequired = getBoolean(R.styleable.BrirotecDropDown_dropdownIsRequired, false)
        }

        // options is still empty at this point, so the dialog gets an empty list.
        setMappingData()
        viewBinding.viewValue.setOnClickListener {
            openDropdown()
        }
        viewBinding.imageInfo.setOnClickListener {
            infoDialog(viewBinding.textTitle.text.toString(), info)
        }
        // Works only when the context is an AppCompatActivity; for the entry titled
        // otherOptionTitle the list shows the typed custom text.
        viewBinding.tvSeeAll.setOnClickListener {
            (context as? AppCompatActivity)?.supportFragmentManager?.let { fm ->
                SimpleListDialog.newInstance(
                    title = context.getString(R.string.title_answer),
                    items = (selectedValues ?: listOf()).map {
                        SimpleItem(
                            value = if (it.title == otherOptionTitle) viewBinding.customOptionValue.getText() else it.title
                        )
                    },
                    adapter = SimpleItemAdapter()
                ).show(fm, null)
            }
        }
    }

    /**
     * Shows the info text as Markdown in a fully expanded bottom sheet titled with the field
     * title.
     */
    private fun infoDialog(title: String, text: String) {
        val dialog = BottomSheetDialog(context)
        DialogCriteriaSubmissionBinding.inflate(LayoutInflater.from(context), this, false)
            .apply {
                dialog.setContentView(root)
                dialog.show()
                dialog.fullExpanded(root)
                this.textTitle.text = title
                MarkdownHelper.buildMarkwon(context).setMarkdown(this.textCriteria, text)
            }
    }

    private fun openDropdown() {
        // Resets the flags first so the dialog opens with exactly the current selectedValues
        // checked.
        setSelectedItem()
        dropdownDialog.show(hint, valuesDropdown)
        dropdownDialog.listener = this
    }

    /**
     * Example: selected A, B, C gives "A, +2 lainnya" in gun_metal; no selection shows the hint in
     * cool_grey.
     */
    private fun setPreview() {
        val color: Int
        viewBinding.textValue.text =
            if ((selectedValues ?: listOf()).isEmpty()) {
                color = R.color.cool_grey
                hint
            } else {
                color = R.color.gun_metal
                val size = (selectedValues ?: listOf()).size
                buildString {
                    append((selectedValues ?: listOf()).firstOrNull()?.title ?: "")
                    if (size > 1) {
                        append(", +${size - 1} lainnya")
                    }
                }
            }
        viewBinding.textValue.setTextColor(ContextCompat.getColor(context, color))
    }

    private fun setRequired() {
        viewBinding.textTitle.setRequired(isRequired = isRequired)
    }

    private fun setDesc() {
        viewBinding.textDesc.apply {
            text = desc
            setVisible(desc.isNotEmpty())
        }
    }

    // Rebuilds the dialog entries from the options, marking those already selected
    private fun setMappingData() = viewBinding.apply {
        valuesDropdown.clear()

        valuesDropdown.addAll(
            options.map {
                DropDownValue(
                    value = it.title,
                    isSelected = (selectedValues
                        ?: listOf()).any { selectedValue -> selectedValue.id == it.id },
                    id = it.id
                )
            }
        )

        dropdownDialog.setData(valuesDropdown)
    }

    private fun setSelectedItem() {
        // Only flips flags on the existing entries by id; entries are never added or removed here.
        valuesDropdown.forEach { model ->
            val isActiveItem =
                (selectedValues ?: listOf()).any { model.id == it.id }
            model.isSelected = isActiveItem
        }
    }

    fun onItemSelected(callback: (List<BrirotecDropdownModel>) -> Unit) {
        this.callback = callback
    }

    private var listenerOnDismiss: (() -> Unit)? = null
    fun onDismiss(listener: () -> Unit) {
        listenerOnDismiss = listener
    }

    /**
     * Affects only the value row: a disabled row gets a grey background, and the flipper is
     * re-evaluated.
     */
    override fun setEnabled(enabled: Boolean) {
        viewBinding.viewValue.isEnabled = enabled
        viewBinding.viewValue.setBackgroundColor(
            ContextCompat.getColor(
                context, if (enabled) android.R.color.transparent else R.color.very_light_grey
            )
        )
        showButtonSeeAll(enabled, selectedValues)
    }

    private fun showButtonSeeAll(isEnabled: Boolean, selectedValues: List<BrirotecDropdownModel>?) {
        // Example: disabled with 3 selections gives child 1; enabled, or at most one selection,
        // gives child 0.
        viewBinding.flipperValue.displayedChild =
            if (isEnabled || (selectedValues ?: listOf()).size <= 1) 0 else 1
    }

    private var listenerOnSearch: ((String) -> Unit)? = null
    fun onSearch(listener: (String) -> Unit) {
        listenerOnSearch = listener
    }

    private var listenerOnScrollBottom: (() -> Unit)? = null
    fun onBottomOfScroll(listener: () -> Unit) {
        listenerOnScrollBottom = listener
    }

    override fun onBottomOfScroll() {
        listenerOnScrollBottom?.invoke()
    }

    override fun onSearch(query: String) {
        listenerOnSearch?.invoke(query)
    }

    override fun onDismiss() {
        listenerOnDismiss?.invoke()
    }

    fun isFill(): Boolean {
        // A null selection and an empty list left by a dialog callback both count as unfilled.
        if (isRequired && selectedValues.isNullOrEmpty()) {
            showError(true)
        }
        // Fields that are not required always count as filled.
        return !isRequired || !selectedValues.isNullOrEmpty()
    }

    private fun showError(isError: Boolean) {
        // The error state takes focus, replaces the description with the can-not-be-empty text in
        // red and turns the divider red.
        if (isError) {
            requestFocus()
            viewBinding.textDesc.apply {
                setVisible(true)
                text = context.getString(R.string.text_field_can_not_empty)
                setTextColor(ContextCompat.getColor(context, R.color.reddish))
            }
            viewBinding.vDivider.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.reddish
                )
            )
        } else {
            // Going through the desc setter also hides the description again when the saved text
            // is empty.
            desc = tempDesc
            viewBinding.textDesc.setTextColor(
                ContextCompat
                    .getColor(context, R.color.cool_grey)
            )
            viewBinding.vDivider.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.divider
                )
            )
        }
    }

    fun setError(message: String?) {
        val isError = message != null
        // showError writes the default error text first; a non-null message then replaces it, and
        // null clears the error.
        this.showError(isError)
        message?.let { viewBinding.textDesc.text = it }
    }

    fun getCustomOptionValue(): CustomEditText = viewBinding.customOptionValue

    fun setCustomOptionValueError(message: String?) {
        // A null message does nothing, so it never clears an earlier error; otherwise the custom
        // field is shown before it gets the error.
        message?.let {
            isCustomOptionValue = true
            getCustomOptionValue().setError(it)
        }
    }
}
