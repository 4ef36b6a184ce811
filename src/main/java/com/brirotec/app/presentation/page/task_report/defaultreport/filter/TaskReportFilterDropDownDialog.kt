/*
 * Shows a bottom sheet where the user picks filter values from a searchable list. newInstance puts
 * the title, hint and preselected items in the arguments, and the listener and state object are
 * held in the constructor. When the view is created, the preselected items are loaded, an empty
 * search is sent to the listener, and the state's items, loading flag and error are observed.
 * Incoming items are marked selected by matching their value against the kept set. Adapter
 * callbacks change that set, and Apply passes it to the listener and closes the sheet.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.databinding.DialogDropDownBinding
import com.brirotec.app.presentation.dialog.DropDownDialogInterface

class TaskReportFilterDropDownDialog(
    private val listener: DropDownDialogInterface? = null,
    private val state: TaskReportFilterDropDownDialogState? = null
) : BottomSheetDialogFragment() {

    companion object {
        private const val ARGS_TITLE = "title"
        private const val ARGS_SEARCH_HINT = "searchHint"
        private const val ARGS_SELECTED_ITEMS = "selectedItems"
        /**
         * itemsProvided cuts the list to its first 100 entries, after selected items have been
         * marked.
         */
        private const val MAX_ITEM_SHOWN = 100

        fun newInstance(
            title: String,
            searchHint: String,
            listener: DropDownDialogInterface,
            state: TaskReportFilterDropDownDialogState,
            selectedItems: ArrayList<DropDownValue>? = null
        ): TaskReportFilterDropDownDialog {
            return TaskReportFilterDropDownDialog(listener, state).apply {
                arguments = Bundle().apply {
                    putString(ARGS_TITLE, title)
                    putString(ARGS_SEARCH_HINT, searchHint)
                    putParcelableArrayList(ARGS_SELECTED_ITEMS, selectedItems)
                }
            }
        }
    }

    private lateinit var binding: DialogDropDownBinding

    /**
     * The set changes in three ways: select-all empties it, the not-have-item callback replaces it
     * with one entry of empty value, and item taps add or remove items.
     */
    private var selectedItems: MutableSet<DropDownValue>? = mutableSetOf()

    val title: String? by lazy {
        arguments?.getString(ARGS_TITLE)
    }

    private val adapter: TaskReportFilterDropDownAdapter by lazy {
        TaskReportFilterDropDownAdapter(::onClickItem, ::onClickSelectAll, ::onClickNotHaveItem)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDropDownBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system, the dialog has lost its listener and state: nothing could fill
        // the list or take the choice.
        if (listener == null || state == null) return dismiss()

        // This runs after every layout pass, so fullExpanded is called on the sheet again whenever
        // its content is laid out.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as BottomSheetDialog?)?.let {
                it.fullExpanded(view)
            }
        }

        val hint = arguments?.getString(ARGS_SEARCH_HINT)

        // A null argument list adds nothing, which leaves the set empty.
        selectedItems?.addAll(arguments?.getParcelableArrayList(ARGS_SELECTED_ITEMS) ?: emptyList())

        binding.textDialogTitle.text = title

        binding.imageClose.setOnClickListener {
            dialog?.dismiss()
        }

        binding.buttonApply.setOnClickListener {
            onClickButtonApply()
        }

        setupSearch(hint)
        setupRecyclerView()
        // This sends an empty query to the listener when the dialog opens, before any items have
        // been observed.
        resetValue()

        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        state.provideItems().observe(viewLifecycleOwner, Observer(::itemsProvided))
        state.provideLoadingState().observe(viewLifecycleOwner, Observer(::loadingStateProvided))
        state.provideError().observe(viewLifecycleOwner, Observer(::errorProvided))
    }


    private fun resetValue() {
        listener?.onSearch("")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    private fun onClickButtonApply() {
        // A null set is passed to the listener as an empty set.
        listener?.onApply(selectedItems.orEmpty())
        dialog?.dismiss()
    }

    private fun setupSearch(hint: String?) {
        binding.editTextSearch.hint = hint

        binding.editTextSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH

        binding.editTextSearch.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search runs only on the keyboard's search action, not on each keystroke.
                listener?.onSearch(binding.editTextSearch.text.toString())

                hideKeyboard()

                true
            } else {
                false
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(
            binding.recyclerView.context,
            RecyclerView.VERTICAL,
            false
        )
        binding.recyclerView.adapter = adapter
    }

    internal fun onClickItem(item: DropDownValue) {
        // This check is true when the set is null, empty, or its first entry has an empty value.
        // After select-all or not-have-item, the next tap therefore replaces the set with that
        // single item instead of adding to it.
        if (selectedItems?.firstOrNull()?.value?.isEmpty() != false) {
            selectedItems = mutableSetOf(item.copy(isSelected = true))
        } else {
            if (item.isSelected) {
                // Both add and remove use a copy with isSelected = true, so they act on the same
                // form of the item.
                selectedItems?.add(item.copy(isSelected = true))
            } else {
                selectedItems?.remove(item.copy(isSelected = true))
            }
        }
    }

    private fun hideKeyboard() {
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    internal fun itemsProvided(items: Collection<DropDownValue>) {
        // Matching is by value only. For example, if the set holds an entry with value "7", an
        // incoming item with value "7" is shown selected.
        val selectedValues = selectedItems?.map { it.value }
        
        adapter.setItems(
            items.map { it.copy(isSelected = selectedValues?.contains(it.value) ?: false) }
                .take(MAX_ITEM_SHOWN),
            title ?: "",
            requireContext()
        )
    }

    internal fun loadingStateProvided(isLoading: Boolean) {
        // Child 1 of the flipper is shown while loading, and child 0 otherwise.
        binding.flipperRecycler.displayedChild = if (isLoading) 1 else 0
    }

    internal fun errorProvided(throwable: Throwable) {
        // Any error closes the sheet, and onDismiss then notifies the listener.
        dialog?.dismiss()
    }

    internal fun onClickSelectAll() {
        selectedItems = mutableSetOf()
    }

    internal fun onClickNotHaveItem() {
        selectedItems = mutableSetOf(DropDownValue(""))
    }

}
