/*
 * A multi-select dropdown field. Tapping the value row opens a multi-choice DropDownDialog, and
 * that dialog's callback maps the checked entries back onto options by id and stores them as
 * selectedValues. options and selectedValues both feed valuesDropdown, the list shared with the
 * dialog: setting options rebuilds it, and opening the dialog re-syncs its isSelected flags. The
 * selectedValues setter refreshes the preview text and the see-all flipper. isFill and setError
 * switch on a red error state, which showError(false) undoes by restoring tempDesc.
 */
package com.brirotec.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.MarkdownHelper
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.core.extension.view.setRequired
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.databinding.DialogCriteriaSubmissionBinding
import com.brirotec.app.databinding.WidgetStaffincMultiSelectDropDownBinding
import com.brirotec.app.domain.model.SimpleItem
import com.brirotec.app.presentation.adapter.SimpleItemAdapter
import com.brirotec.app.presentation.dialog.DropDownDialog
import com.brirotec.app.presentation.dialog.DropDownDialogInterface
import com.brirotec.app.presentation.dialog.SimpleListDialog

@Deprecated("duplicate with :dynamicforms")
class StaffincMultiSelectDropdown(context: Context, private val attrs: AttributeSet) : LinearLayout(context, attrs), DropDownDialogInterface {

    private val viewBinding = WidgetStaffincMultiSelectDropDownBinding.inflate(LayoutInflater.from(context), this, true)
    private var callback: ((List<BrirotecDropdownModel>) -> Unit)? = null
    /**
     * The callback keys the checked entries by id and keeps the options whose id matches, in
     * options order. For example, options A(1), B(2), C(3) with 3 and 1 checked gives [A, C]. The
     * list the dialog returns replaces valuesDropdown, and assigning selectedValues runs its
     * setter.
     */
    private val dropdownDialog = DropDownDialog(
        context,
        isSingleChoice = false,
        callback = { listDropdown ->
            val map = listDropdown.filter { it.isSelected }.associateBy { it.id }
            valuesDropdown = listDropdown
            selectedValues = options.filter { map.containsKey(it.id) }
            selectedValues?.let {
                // selectedValues was just assigned from filter, so it is non-null here. The error
                // is cleared and the outer callback fires on every confirm, even when nothing is
                // checked.
                showError(false)
                callback?.invoke(it)
            }
        }
    )
    var isRequired = false
        set(value) {
            field = value
            setRequired()
        }
    /**
     * Assigning options rebuilds valuesDropdown, taking each isSelected from the current
     * selectedValues by id. Either assignment order ends with matching flags, because the
     * selectedValues setter re-syncs them too.
     */
    var options = ArrayList<BrirotecDropdownModel>()
        set(value) {
            field = value
            setMappingData()
        }
    /**
     * The setter order matters: dialog flags first, then the preview text, then the flipper, which
     * reads the value row's current enabled state.
     */
    var selectedValues: List<BrirotecDropdownModel>? = null
        set(value) {
            field = value
            setSelectedItem()
            setPreview()
            showButtonSeeAll(viewBinding.viewValue.isEnabled, field)
        }
    private var viewId: Int? = null
    /**
     * Shared with the dialog. setMappingData clears and refills it in place and hands it over, and
     * a confirmed dialog replaces it with the dialog's own list.
     */
    private var valuesDropdown = ArrayList<DropDownValue>()
    var title: String
        get() = viewBinding.textTitle.text.toString()
        set(value) {
            // An empty title hides the label. The required marker is added only if isRequired was
            // already true when the title is set.
            if (value.isEmpty()) viewBinding.textTitle.setVisible(false)
            else {
                viewBinding.textTitle.setVisible(true)
                viewBinding.textTitle.text = value
                if (isRequired) viewBinding.textTitle.setRequired()
            }
        }
    /**
     * The setter toggles the info icon from the text. A tap on the icon shows this text as
     * markdown via infoDialog.
     */
    private var info = ""
        private set(value) {
            viewBinding.imageInfo.setVisible(value.isNotEmpty())
            field = value
        }
    /**
     * Holds the last description, so showError(false) can restore it after the error message has
     * overwritten textDesc.
     */
    private var tempDesc = ""
    var desc: String = ""
        set(value) {
            field = value
            tempDesc = value
            setDesc()
        }
    var hint: String = ""
        set(value) {
            field = value
            setPreview()
        }
    var limitShowSearchBar: Int = 15
        set(value) {
            dropdownDialog.setLimitShowSearch(value)
            field = value
        }
    /**
     * The initializer reads through customOptionValue. That works because viewBinding is inflated
     * before this property is initialized.
     */
    var isCustomOptionValue: Boolean = customOptionValue.isVisible
        set(value) {
            field = value
            customOptionValue.isVisible = value
        }
    val customOptionValue: CustomEditText
        get() = viewBinding.customOptionValue
    var otherOptionTitle: String? = null

    init {
        init()
    }

    private fun init() {
        if (id != NO_ID) {
            viewBinding.textValue.id = id
            viewId = id
        }
        // Styled attributes are read by fixed index, so reordering the attrs in
        // R.styleable.BrirotecDropDown silently swaps hint, title, note, info and required.
        val builder = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BrirotecDropDown,
            0, 0
        )
        // Indices into R.styleable.BrirotecDropDown: 0 note, 1 hint, 2 info, 3 required, 4 title
        builder.getString(1)?.let {
            hint = it
        }
        // The title from XML bypasses the title setter, so it is shown as is. Its required marker
        // is reapplied once isRequired is read below.
        builder.getString(4)?.let {
            viewBinding.textTitle.text = it
            setRequired()
        }
        builder.getString(0)?.let {
            desc = it
            tempDesc = desc
        }
        builder.getString(2)?.let {
            info = it
        }
        // Assigning isRequired runs its setter, which reapplies the marker with the attribute's
        // value.
        isRequired = builder.getBoolean(3, false)
        // At this point options is empty, so the dialog starts with an empty list.
        setMappingData()
        viewBinding.viewValue.setOnClickListener {
            openDropdown()
        }
        viewBinding.imageInfo.setOnClickListener {
            infoDialog(viewBinding.textTitle.text.toString(), info)
        }
        // Shows every selected title, using the custom text field's content for the entry whose
        // title equals otherOptionTitle. Nothing happens unless the context is an
        // AppCompatActivity.
        viewBinding.tvSeeAll.setOnClickListener {
            (context as? AppCompatActivity)?.supportFragmentManager?.let {
                val title = context.getString(R.string.title_answer)
                val options = selectedValues.orEmpty().map {
                    if (it.title == otherOptionTitle) {
                        SimpleItem(customOptionValue.getText())
                    } else {
                        SimpleItem(it.title)
                    }
                }
                SimpleListDialog.newInstance(title = title, items = options, adapter = SimpleItemAdapter()).show(it, null)
            }
        }
    }

    private fun infoDialog(title: String, content: String) {
        val bs = BottomSheetDialog(context)
        // The layout is inflated against this view for layout params but not attached, because the
        // bottom sheet owns it.
        val binding = DialogCriteriaSubmissionBinding.inflate(LayoutInflater.from(context), this, false)
        bs.setContentView(binding.root)
        bs.show()
        // Expansion is applied after show so the sheet opens at full height.
        bs.fullExpanded(binding.root)

        binding.apply {
            textTitle.text = title
            MarkdownHelper.buildMarkwon(context).setMarkdown(textCriteria, content)
        }
    }

    private fun openDropdown() {
        // Re-syncs the flags so the dialog reflects selectedValues, including values assigned in
        // code since the last confirm. The listener is set after show and receives search, scroll
        // and dismiss events.
        setSelectedItem()
        dropdownDialog.show(hint, valuesDropdown)
        dropdownDialog.listener = this
    }

    /**
     * No selection shows the hint in grey. [A, B, C] shows "A, +2 lainnya", while a single
     * selection shows just its title.
     */
    private fun setPreview() {
        val color = if (selectedValues.orEmpty().isEmpty()) R.color.cool_grey
        else R.color.gun_metal
        viewBinding.textValue.apply {
            val textValue = if (selectedValues.orEmpty().isEmpty()) hint
            else {
                val firstLabel = selectedValues?.first()?.title.orEmpty()
                val anotherTotal = selectedValues.orEmpty().size - 1
                "$firstLabel${if (selectedValues.orEmpty().size > 1) ", +$anotherTotal lainnya" else ""}"
            }
            text = textValue
            setTextColor(ContextCompat.getColor(context, color))
        }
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

    /**
     * Each option becomes a DropDownValue carrying its title and id, checked when selectedValues
     * contains that id.
     */
    private fun setMappingData() = viewBinding.apply {
        valuesDropdown.clear()
        val data = options.map { e ->
            val selected = selectedValues.orEmpty().find { e.id == it.id }
            DropDownValue(value = e.title, isSelected = selected != null, id = e.id)
        }

        valuesDropdown.addAll(data)
        dropdownDialog.setData(valuesDropdown)
    }

    private fun setSelectedItem() {
        valuesDropdown.forEach { e ->
            val selected = selectedValues.orEmpty().find { e.id == it.id }
            e.isSelected = selected != null
        }
    }

    fun onItemSelected(callback: ((List<BrirotecDropdownModel>) -> Unit)) {
        this.callback = callback
    }

    fun onBottomOfScroll(callback: () -> Unit) {
        listenerOnScrollBottom = callback
    }

    fun onSearch(callback: (String) -> Unit) {
        listenerOnSearch = callback
    }

    fun onDismiss(callback: (() -> Unit)) {
        listenerOnDismiss = callback
    }

    /**
     * The enabled state goes to the value row only, and a disabled row gets a grey background. The
     * flipper is refreshed because see-all depends on it.
     */
    override fun setEnabled(isEnabled: Boolean) {
        viewBinding.viewValue.apply {
            this.isEnabled = isEnabled
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (isEnabled) android.R.color.transparent else R.color.very_light_grey
                )
            )
        }
        showButtonSeeAll(isEnabled, selectedValues)
    }

    private fun showButtonSeeAll(isEnabled: Boolean, selectedValues: List<BrirotecDropdownModel>?) {
        // Child 1 (see-all) shows only when disabled with more than one selection. For example,
        // disabled with 2 selected shows see-all, while enabled with 2 selected shows the value
        // row.
        viewBinding.flipperValue.displayedChild = if (isEnabled.not() && selectedValues.orEmpty().size > 1) 1 else 0
    }

    private var listenerOnScrollBottom: (() -> Unit)? = null
    private var listenerOnSearch: ((String) -> Unit)? = null
    private var listenerOnDismiss: (() -> Unit)? = null

    /**
     * A dialog event with no registered lambda is ignored.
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

    fun isFill(): Boolean {
        // Optional fields always pass and leave the error state untouched.
        return if (isRequired) {
            // Both null and an empty list from a cleared dialog count as unfilled.
            if (selectedValues.isNullOrEmpty()) showError(true)
            !selectedValues.isNullOrEmpty()
        } else true
    }

    /**
     * The error state requests focus, replaces the description with the generic message in red,
     * and turns the divider red. Clearing goes through the desc setter, which hides textDesc again
     * if tempDesc is empty.
     */
    private fun showError(isError: Boolean) {
        if (isError) {
            requestFocus()
            viewBinding.textDesc.apply {
                setVisible(true)
                text = context.getString(R.string.text_field_can_not_empty)
                setTextColor(
                    ContextCompat.getColor(
                        context, R.color.reddish
                    )
                )
            }
            viewBinding.vDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.reddish))
        } else {
            desc = tempDesc
            viewBinding.textDesc.setTextColor(
                ContextCompat.getColor(
                    context, R.color.cool_grey
                )
            )
            viewBinding.vDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.divider))
        }
    }

    fun setError(message: String?) {
        // showError writes the generic message first, so the custom message must be set after it.
        // A null message clears the error.
        showError(message != null)
        message?.let {
            viewBinding.textDesc.text = it
        }
    }

    fun setCustomOptionValueError(message: String?) {
        // A null message does nothing, and neither hides the custom field nor clears its error.
        message?.let {
            isCustomOptionValue = true
            customOptionValue.setError(it)
        }
    }
}
