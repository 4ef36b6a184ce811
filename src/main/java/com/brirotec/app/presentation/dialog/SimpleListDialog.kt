/*
 * Shows a fully expanded bottom sheet with a title and a list of Parcelable items whose rows come
 * from a SimpleAdapter supplied by the caller. newInstance puts the title and the first items in
 * the fragment arguments and keeps the adapter and loadMore as constructor fields. onViewCreated
 * sets up the RecyclerView, reads the arguments back and gives the items to the adapter. After
 * that, setItems and addItems pass straight to the adapter, and the scroll listener's bottom
 * message calls loadMore.
 */
package com.brirotec.app.presentation.dialog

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
import com.brirotec.app.core.common.RecyclerViewScrollListener
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.databinding.DialogSimpleListBinding
import com.brirotec.app.presentation.adapter.SimpleAdapter

/**
 * The adapter and loadMore are held only as constructor fields, not in arguments, so a fragment
 * the system re-creates with the default constructor will not have them: it shows the title over
 * an empty list.
 */
@Deprecated(message = "duplicate with :dynamicforms")
class SimpleListDialog<T : Parcelable>(
    private val adapter: SimpleAdapter<T>? = null,
    val loadMore: () -> Unit = {}
) : BottomSheetDialogFragment(), RecyclerViewScrollListener.Listener {

    // Set in onCreateView; every later use goes through ?., so calls made before the view exists
    // do nothing.
    private var binding: DialogSimpleListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogSimpleListBinding.inflate(layoutInflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        // newInstance always stores an ArrayList here, so null only comes from a fragment built
        // without those arguments.
        val items: ArrayList<T>? = arguments?.getParcelableArrayList(KEY_ITEMS)

        binding?.btnClose?.setOnClickListener { dialog?.dismiss() }
        binding?.ivClose?.setOnClickListener { dialog?.dismiss() }

        binding?.tvTitle?.text = arguments?.getString(KEY_TITLE)

        binding?.root?.let {
            // If the dialog is not a BottomSheetDialog, the cast gives null and fullExpanded is
            // skipped.
            val dialog = dialog as? BottomSheetDialog
            dialog?.fullExpanded(it)
        }

        // A missing or empty list leaves the adapter's contents as they are.
        if (!items.isNullOrEmpty()) {
            adapter?.setItems(items)
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding?.rvItems?.adapter = adapter as RecyclerView.Adapter<*>?
        binding?.rvItems?.itemAnimator = DefaultItemAnimator()
        // The listener gets the same layoutManager that is attached to the list on the next line.
        binding?.rvItems?.addOnScrollListener(RecyclerViewScrollListener(layoutManager, this))
        binding?.rvItems?.layoutManager = layoutManager
    }

    override fun onTopOffListMessage() {
        // no op
    }

    override fun onMiddleOffListMessage() {
        // no op
    }

    // Only the bottom message acts: it calls loadMore, which is a no-op by default.
    override fun onBottomOffListMessage() {
        loadMore()
    }

    // With no adapter, this call and addItems are dropped.
    fun setItems(items: List<T>) {
        adapter?.setItems(items)
    }

    fun addItems(items: List<T>) {
        adapter?.addItems(items)
    }

    companion object {

        private const val KEY_TITLE = "title"
        private const val KEY_ITEMS = "items"

        fun <T : Parcelable> newInstance(
            title: String,
            items: List<T> = listOf(),
            adapter: SimpleAdapter<T>,
            loadMore: () -> Unit = {
                // no op default implementation
            }
        ): SimpleListDialog<T> =
            SimpleListDialog(adapter, loadMore).apply {
                this.arguments = Bundle().apply {
                    // The items are copied because this Bundle method takes an ArrayList; the
                    // default empty list makes onViewCreated skip setItems.
                    putParcelableArrayList(KEY_ITEMS, ArrayList(items))
                    putString(KEY_TITLE, title)
                }
            }
    }
}
