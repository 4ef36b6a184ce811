/*
 * Wraps an AppCompatSpinner with a hint label, an info line and a background view that turns grey
 * when disabled, all set from XML attributes at construction. Callers must call setAdapter before
 * notifyAdapter, because the lateinit adapter is only assigned there. onItemSelected replaces any
 * earlier listener with one that passes on only the selected position. The hint, the enabled state
 * and the selection are properties that write through to the child views.
 */
package com.brirotec.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import com.brirotec.app.R
import com.brirotec.app.core.extension.view.init
import com.brirotec.app.core.extension.view.initWithHint
import com.brirotec.app.core.extension.view.setRequired
import com.brirotec.app.core.extension.view.setVisible

class CustomSpinner(context: Context, val attrs: AttributeSet) : RelativeLayout(context, attrs) {

    private lateinit var tvHint: TextView
    private lateinit var tvInfo: TextView
    private lateinit var vBgSpinner: View
    private lateinit var spinner: AppCompatSpinner

    val mView: View = LayoutInflater.from(context).inflate(R.layout.widget_custom_spinner, this)
    private  lateinit var adapter : ArrayAdapter<*>

    init {
        init()
    }

    private fun init() {
        tvHint = mView.findViewById(R.id.tvHint)
        tvInfo = mView.findViewById(R.id.tvInfo)
        vBgSpinner = mView.findViewById(R.id.vBgSpinner)
        spinner = mView.findViewById(R.id.spinner)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomSpinner, 0, 0)
        typedArray.getString(0)?.let {
            hint = it
        }
        // Defaults to enabled when the attribute is absent, and going through the setter also
        // applies the matching background colour.
        isEnable = typedArray.getBoolean(2, true)
        typedArray.getString(1)?.let {
            tvInfo.text = it
            // An empty info string hides the line. A missing attribute leaves the layout's own
            // visibility unchanged.
            tvInfo.setVisible(it.isNotEmpty())
        }

    }

    /**
     * With isFirstHint true the values go through initWithHint, and otherwise through init. The
     * adapter each extension returns is kept for notifyAdapter.
     */
    fun setAdapter(values: ArrayList<*>, isFirstHint: Boolean = true, viewId: Int? = null) {
        adapter = if(isFirstHint) spinner.initWithHint(context, values, viewId)
        else spinner.init(context, values, viewId)
    }

    fun onItemSelected(index: (Int) -> Unit) {
        spinner.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner also reports its first selection after layout, so this can fire
                // without any user action.
                index(position)
            }
        })
    }

    fun notifyAdapter() {
        adapter.notifyDataSetChanged()
    }

    var selectedItem: Int
        get() = spinner.selectedItemPosition
        set(value) {
            spinner.setSelection(value)
        }

    var hint: String
        get() = tvHint.text.toString()
        set(value) {
            // An empty hint hides the label but keeps its old text, so the getter can still return
            // the previous hint.
            if(value.isEmpty()) {
                tvHint.setVisible(false)
            } else {
                tvHint.setVisible(true)
                tvHint.text = value
                tvHint.setRequired()
            }
        }

    var isEnable: Boolean
        get() = spinner.isEnabled
        set(value) {
            if(value) vBgSpinner.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            else vBgSpinner.setBackgroundColor(ContextCompat.getColor(context, R.color.very_light_grey))
            spinner.isEnabled = value
        }

    var view: AppCompatSpinner
        get() = spinner
        set(value) {
            this.spinner = value
        }

}
