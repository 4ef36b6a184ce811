/*
 * Shows a bottom-sheet picker of DropDownValue items and passes the resulting list to the
 * constructor callback. show stores the request code, copies the input through setData, builds the
 * sheet, and wires up the adapter callback, the search box and the apply, delete and close
 * buttons. listData is the shared working copy: setData replaces it, the adapter callback updates
 * its selection flags, and apply or delete hands it to callback. Search, bottom-of-list and
 * dismiss events go to the optional listener, with the stored request code where the interface
 * accepts one.
 */
package com.brirotec.app.presentation.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.app.R
import com.brirotec.app.core.common.RecyclerViewScrollListener
import com.brirotec.app.core.extension.view.afterTextChanged
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.databinding.DialogDropDownBinding
import com.brirotec.app.presentation.adapter.DropDownRecyclerAdapter
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.ReplaceWith

@Deprecated(message = "duplicate with :dynamicforms")
class DropDownDialog(
    private val context: Context,
    private val isSingleChoice: Boolean = true,
    var isShowButtonDelete: Boolean = false,
    private val callback: (ArrayList<DropDownValue>) -> Unit,
) :
    RecyclerViewScrollListener.Listener {

    private var requestCode: Int? = null

    /**
     * A new Timer is created on every non-empty keystroke, because a cancelled Timer cannot
     * schedule tasks again.
     */
    private var timer: Timer = Timer()
    private val delay: Long = 1000 // Milliseconds

    var listener: DropDownDialogInterface? = null

    /**
     * The search box is shown only when the list has more than this many items, so
     * setLimitShowSearch must be called before show.
     */
    private var limitShowSearch: Int = 15

    private var listData: ArrayList<DropDownValue> = arrayListOf()

    internal val adapter: DropDownRecyclerAdapter by lazy { DropDownRecyclerAdapter(isSingleChoice) }

    fun show(
        title: String? = null,
        list: ArrayList<DropDownValue>,
        requestCode: Int? = null,
        ableToSelectAll: Boolean = false,
        hint: String? = null
    ) {
        this.requestCode = requestCode

        setData(list, ableToSelectAll = ableToSelectAll)

        val dialog = BottomSheetDialog(context, R.style.DialogWithKeyboardStyle)
        val binding = DialogDropDownBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.fullExpanded(binding.root)

        hint?.let { binding.editTextSearch.hint = hint }

        binding.editTextSearch.setVisible(list.size > limitShowSearch)

        binding.textDialogTitle.text = title

        val manager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.addOnScrollListener(RecyclerViewScrollListener(manager, this))
        adapter.setCallback { data ->
            if (isSingleChoice) {
                // Single choice: the adapter's data replaces listData entirely.
                listData = ArrayList(data)
            } else {
                // Multiple choice: each item's selection flag is copied onto the listData entry
                // with the same id, and ids with no match are ignored.
                data.forEach { value ->
                    listData.find { value.id == it.id }?.isSelected = value.isSelected
                }
            }

            binding.buttonDelete.isEnabled = listData.any { it.isSelected }
        }
        binding.recyclerView.adapter = adapter

        binding.imageClose.setOnClickListener {
            dialog.dismiss()
        }

        binding.buttonApply.setOnClickListener {
            callback(listData)
            dialog.dismiss()
        }
        // The filter runs at once on every change, as a case-insensitive substring match on value
        // (for example, "ab" matches "Cab"), but its result is shown only when the delayed task
        // runs.
        binding.editTextSearch.afterTextChanged { s ->
            val filtered = listData.filter { value ->
                value.value.lowercase(Locale.getDefault())
                    .contains(s.toString().lowercase(Locale.getDefault()))
            }
            if (!s.isNullOrEmpty()) {
                // Debounce: only the last query typed within the delay is reported
                timer.cancel()
                timer = Timer()
                // The task runs on the Timer's background thread, so the listener calls and
                // adapter update are posted to the main thread.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            listener?.onSearch(s.toString())
                            listener?.onSearchWithCode(s.toString(), requestCode)
                            adapter.showDataFilter(filtered)
                        }
                    }
                }, delay)
            } else {
                // Clearing the text cancels any pending search and shows the full listData at
                // once.
                timer.cancel()
                adapter.showDataFilter(listData)
            }
        }
        binding.buttonDelete.isVisible = isShowButtonDelete
        binding.buttonDelete.setOnClickListener {
            // onEach clears every flag in listData itself and returns that same list, so the
            // callback receives all items unselected.
            callback(listData.onEach { v -> v.isSelected = false })
            dialog.dismiss()
        }
        // Sets the initial enabled state before the adapter reports any change in selection.
        binding.buttonDelete.isEnabled = listData.any { it.isSelected }

        dialog.setOnDismissListener {
            listener?.onDismiss()
        }

        dialog.show()
    }

    fun setData(
        list: ArrayList<DropDownValue>,
        footerText: String? = null,
        ableToSelectAll: Boolean = false
    ) {
        // Builds a new list of copied items, so the adapter and the selection callback work on
        // this list rather than the caller's.
        listData = ArrayList(list.map { it.copy() })
        adapter.setData(
            listData,
            context,
            footerText = footerText,
            selectAll = ableToSelectAll && isSingleChoice.not()
        )
    }

    fun setLimitShowSearch(limit: Int) {
        limitShowSearch = limit
    }

    /**
     * Both overloads fire: the no-argument one and the one that receives the stored request code.
     */
    override fun onBottomOffListMessage() {
        listener?.onBottomOfScroll()
        listener?.onBottomOfScroll(requestCode)
    }

    override fun onTopOffListMessage() {
    }

    override fun onMiddleOffListMessage() {

    }

    @Deprecated(
        "this function is a copy from clevertap.keep using it until we have a proper plan to remove it.because it is already used in some activity and have potential crash in run time.also keep this function isolated in this class.",
        ReplaceWith("")
    )
    /**
     * Runs the runnable immediately if already on the main looper, otherwise posts it there; null
     * is ignored.
     */
    internal fun runOnUiThread(runnable: Runnable?) {
        if (runnable != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run()
            } else {
                Handler(Looper.getMainLooper()).post(runnable)
            }
        }
    }
}
