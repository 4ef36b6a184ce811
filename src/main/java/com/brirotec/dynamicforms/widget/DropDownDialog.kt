/*
 * Shows a list of DropDownValue items in a full-height bottom sheet where the user can search,
 * select and then apply or clear. show() first copies the caller's list through setData. It then
 * inflates the sheet and connects the adapter, the search field, the buttons and the scroll
 * listener. All of these read and write the shared listData copy. Apply and delete hand that copy
 * to the constructor callback and close the sheet. Search text and reaching the end of the list
 * are reported to the optional listener, along with the requestCode given to show().
 */
package com.brirotec.dynamicforms.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.dynamicforms.R
import com.brirotec.dynamicforms.databinding.DialogDropDownBinding
import com.brirotec.dynamicforms.model.DropDownValue
import com.brirotec.shared.commons.RecyclerViewScrollListener
import com.brirotec.shared.commons.extensions.afterTextChanged
import com.brirotec.shared.components.extensions.fullExpanded
import com.brirotec.shared.components.extensions.setVisible
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

@Suppress("DEPRECATION")
class DropDownDialog(
    private val context: Context,
    private val isSingleChoice: Boolean = true,
    var isShowButtonDelete: Boolean = false,
    private val callback: (ArrayList<DropDownValue>) -> Unit,
) : RecyclerViewScrollListener.Listener {
    var listener: DropDownDialogInterface? = null
    private var requestCode: Int? = null

    /**
     * A cancelled Timer cannot schedule again, so the search handler replaces it with a new one
     * after each cancel.
     */
    private var timer = Timer()
    private val delay = 1000L

    /**
     * The search field is visible only when the list has more items than this value; for example,
     * 16 items with the default of 15 show it.
     */
    private var limitShowSearch = 15

    private val adapter: DropDownRecyclerAdapter by lazy {
        DropDownRecyclerAdapter(isSingleChoice)
    }

    private var listData = arrayListOf<DropDownValue>()

    fun show(
        title: String? = null,
        list: ArrayList<DropDownValue>,
        requestCode: Int? = null,
        ableToSelectAll: Boolean = false,
        hint: String? = null,
    ) {
        this.requestCode = requestCode
        setData(list, ableToSelectAll = ableToSelectAll)
        val sheet = BottomSheetDialog(context, R.style.DialogWithKeyboardStyle)
        val view = DialogDropDownBinding.inflate(LayoutInflater.from(context))
        sheet.setContentView(view.root)
        sheet.fullExpanded(view.root)

        if (hint != null) {
            view.editTextSearch.hint = hint
        }
        // The check uses the list passed to show(), so a later setData call does not change the
        // field's visibility.
        view.editTextSearch.setVisible(list.size > limitShowSearch)
        view.textDialogTitle.text = title
        val linearLayoutManager = LinearLayoutManager(context)
        view.recyclerView.layoutManager = linearLayoutManager
        view.recyclerView.addOnScrollListener(
            RecyclerViewScrollListener(linearLayoutManager, this)
        )
        adapter.setCallback {
            // Single choice replaces listData with the adapter's list. Multi choice copies
            // isSelected onto the item with the same id, and ignores any item whose id is not in
            // listData.
            if (isSingleChoice) listData = ArrayList(it)
            else {
                it.forEach { value ->
                    listData.firstOrNull { value2 -> value2.id == value.id }?.isSelected =
                        value.isSelected
                }
            }
            view.buttonDelete.isEnabled = listData.any { item -> item.isSelected }
        }
        view.recyclerView.adapter = adapter

        view.imageClose.setOnClickListener { sheet.dismiss() }
        view.buttonApply.setOnClickListener {
            callback.invoke(listData)
            sheet.dismiss()
        }

        view.editTextSearch.afterTextChanged { editable ->
            val dataFilter = listData.filter {
                it.value.lowercase(Locale.getDefault())
                    .contains(editable.toString().lowercase(Locale.getDefault()))
            }
            // Each change cancels the pending task, so only the text left after a one-second pause
            // is delivered. Typing "a" then "ab" quickly reports just "ab".
            if (!editable.isNullOrEmpty()) {
                timer.cancel()
                timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the Timer's background thread, so the listener calls
                        // and adapter update are moved to the main thread.
                        runOnUiThread {
                            listener?.onSearch(editable.toString())
                            listener?.onSearchWithCode(editable.toString(), requestCode)
                            adapter.showDataFilter(dataFilter)
                        }
                    }
                }, delay)
            } else {
                // Clearing the text cancels any pending search and restores the full list at once,
                // without notifying the listener.
                timer.cancel()
                adapter.showDataFilter(listData)
            }
        }

        view.buttonDelete.apply {
            visibility = if (isShowButtonDelete) View.VISIBLE else View.GONE
            setOnClickListener {
                // Every selection in the copies is cleared, so the callback receives the whole
                // list with nothing selected.
                listData.forEach { value -> value.isSelected = false }
                callback.invoke(listData)
                sheet.dismiss()
            }
            // and disable delete if nothing to be deleted
            isEnabled = listData.any { it.isSelected }
        }

        sheet.setOnDismissListener { listener?.onDismiss() }
        sheet.show()
    }

    fun setData(
        list: ArrayList<DropDownValue>,
        footerText: String? = null,
        ableToSelectAll: Boolean = false
    ) {
        // Each item is replaced by its copy() in a new list, so selection changes are kept apart
        // from the caller's list until apply or delete.
        listData = ArrayList(list.map { it.copy() })
        adapter.setData(
            listData,
            context,
            footerText,
            if (isSingleChoice) false else ableToSelectAll
        )
    }

    fun setLimitShowSearch(limit: Int) {
        limitShowSearch = limit
    }

    override fun onTopOffListMessage() {

    }

    override fun onBottomOffListMessage() {
        // Both overloads are called, so a listener can handle either one.
        listener?.onBottomOfScroll()
        listener?.onBottomOfScroll(requestCode)
    }

    override fun onMiddleOffListMessage() {

    }


    @Deprecated(
        "this function is a copy from clevertap.keep using it until we have a proper plan to remove it.because it is already used in some activity and have potential crash in run time.also keep this function isolated in this class.",
        replaceWith = ReplaceWith("")
    )
    /**
     * Runs the Runnable directly when already on the main looper and posts it there otherwise. A
     * null Runnable does nothing.
     */
    private fun runOnUiThread(r: Runnable?) {
        if (r != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                r.run()
            } else {
                Handler(Looper.getMainLooper()).post(r)
            }
        }
    }
}
