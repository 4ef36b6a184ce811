/*
 * Bottom sheet showing a titled, scrollable list of Parcelable items through an adapter supplied
 * by the caller. newInstance puts the title and initial items into the fragment arguments and
 * keeps the adapter and loadMore as constructor fields. onViewCreated connects the list to the
 * adapter, sets up both close controls and the title, expands the sheet, and then loads the
 * initial items. When the scroll listener reports the bottom of the list, loadMore runs, and the
 * caller can append the next page through addItems.
 */
package com.brirotec.dynamicforms.widget

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brirotec.dynamicforms.databinding.DialogSimpleListBinding
import com.brirotec.shared.commons.RecyclerViewScrollListener
import com.brirotec.shared.components.extensions.fullExpanded

class SimpleListDialog<T : Parcelable> (
    private val adapter: SimpleAdapter<T>? = null,
    val loadMore: () -> Unit = {}
) : BottomSheetDialogFragment(), RecyclerViewScrollListener.Listener {

    // Null until onCreateView runs, so every later access goes through safe calls.
    private var binding: DialogSimpleListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSimpleListBinding.inflate(layoutInflater, container, false)
        // Cannot be null here because it was assigned on the previous line.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        // Null when no arguments were set, for example when the dialog is built without
        // newInstance.
        val data = arguments?.getParcelableArrayList<T>(ARGS_ITEMS)
        binding?.btnClose?.setOnClickListener {
            dialog?.dismiss()
        }
        binding?.ivClose?.setOnClickListener {
            dialog?.dismiss()
        }
        binding?.tvTitle?.text = arguments?.getString(ARGS_TITLE)

        // Expansion is skipped if the dialog is not a BottomSheetDialog.
        binding?.root?.let {
            (dialog as? BottomSheetDialog)?.fullExpanded(it)
        }

        // Only a non-empty list is forwarded, so an empty initial list does not wipe items given
        // earlier through setItems or addItems.
        if (data.isNullOrEmpty().not()) {
            adapter?.setItems(data!!)
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The cast only succeeds when the SimpleAdapter is also a RecyclerView.Adapter. Any other
        // implementation throws ClassCastException, and a null adapter leaves the list with no
        // adapter.
        binding?.rvItems?.adapter = adapter as RecyclerView.Adapter<*>?
        binding?.rvItems?.itemAnimator = DefaultItemAnimator()
        // The listener and the RecyclerView share one layout manager, so the listener reads
        // positions from the manager that actually lays out the rows.
        binding?.rvItems?.addOnScrollListener(RecyclerViewScrollListener(layoutManager, this))
        binding?.rvItems?.layoutManager = layoutManager
    }


    // Does nothing when no adapter was given.
    fun setItems(items: List<T>) {
        adapter?.setItems(items)
    }

    fun addItems(items: List<T>) {
        adapter?.addItems(items)
    }

    // Runs the caller's loadMore on every bottom report, and the caller answers through addItems.
    override fun onBottomOffListMessage() {
        loadMore()
    }

    // Reports for the middle and the top of the list are ignored.
    override fun onMiddleOffListMessage() {}
    override fun onTopOffListMessage() {}

    companion object {
        private const val ARGS_ITEMS = "items"
        private const val ARGS_TITLE = "title"

        /**
         * The adapter and loadMore are passed to the constructor, not the bundle, so they are lost
         * if the system recreates the fragment, which then shows the title over an empty list.
         */
        fun <T : Parcelable> newInstance(
            title: String, items: List<T> = emptyList(),
            adapter: SimpleAdapter<T>,
            loadMore: () -> Unit = {}
        ): SimpleListDialog<T> {
            val dialog = SimpleListDialog(adapter, loadMore)
            val bundle = Bundle()
            // The items are wrapped in an ArrayList because the Bundle API only accepts that type.
            bundle.putParcelableArrayList(ARGS_ITEMS, ArrayList(items))
            bundle.putString(ARGS_TITLE, title)
            dialog.arguments = bundle
            return dialog
        }
    }
}
