/*
 * Installs ArrayAdapter-based adapters on an AppCompatSpinner, both built on the
 * item_list_dropdown layout. initWithHint treats position 0 as a hint that cannot be picked and
 * gets its own dropdown color. init keeps every row selectable and colored alike. Each adapter
 * inflates its closed-state row from ItemListDropdownBinding, lets ArrayAdapter build dropdown
 * rows, assigns itself to the spinner and is returned.
 */
package com.brirotec.app.core.extension.view

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.brirotec.app.R
import com.brirotec.app.databinding.ItemListDropdownBinding

@Deprecated("duplicate with :dynamicforms")
fun AppCompatSpinner.initWithHint(context: Context, items: ArrayList<*>, viewId: Int? = null): ArrayAdapter<*> {
    // The cast only widens the element type to Any?, and each row shows the item's toString().
    @Suppress("UNCHECKED_CAST")
    val adapter: ArrayAdapter<Any?> = object : ArrayAdapter<Any?>(context, R.layout.item_list_dropdown, items as List<Any?>) {
        // A fresh binding is inflated for every position, so getView never hands out a shared
        // view and ignores convertView.
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = ItemListDropdownBinding.inflate(LayoutInflater.from(context))
            view.title.text = getItem(position).toString()
            // When viewId is given, every closed-state view gets that same id on its title.
            viewId?.let { view.title.id = it }
            return view.root
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Below Android Q the dropdown row comes from super.getView, otherwise from
            // super.getDropDownView; both use item_list_dropdown, since the constructor and
            // setDropDownViewResource name the same layout.
            val dropdownView = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                super.getView(position, convertView, parent)
            } else {
                super.getDropDownView(position, convertView, parent)
            }
            // The cast relies on item_list_dropdown having a TextView root, as ArrayAdapter
            // without a field id expects.
            val tv = dropdownView as TextView
            // Position 0 gets a text color distinct from all other rows so the hint stands apart.
            if (position == 0) {
                tv.setTextColor(Color.parseColor("#B1B1B0"))
            } else {
                tv.setTextColor(Color.parseColor("#4B4A4F"))
            }
            return dropdownView
        }

        // Disabling position 0 stops the hint from being picked, while it still shows in the
        // closed spinner as the initial selection.
        override fun isEnabled(position: Int): Boolean {
            return position != 0
        }
    }
    adapter.setDropDownViewResource(R.layout.item_list_dropdown)
    this.adapter = adapter
    return adapter
}

@Deprecated("duplicate with :dynamicforms")
fun AppCompatSpinner.init(context: Context, items: ArrayList<*>, viewId: Int? = null): ArrayAdapter<*> {
    @Suppress("UNCHECKED_CAST")
    val adapter: ArrayAdapter<Any?> = object : ArrayAdapter<Any?>(context, R.layout.item_list_dropdown, items as List<Any?>) {

        // As in initWithHint, a fresh binding is inflated for every closed-state position.
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = ItemListDropdownBinding.inflate(LayoutInflater.from(context))
            view.title.text = getItem(position).toString()
            viewId?.let { view.title.id = it }

            return view.root
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val dropdownView = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                super.getView(position, convertView, parent)
            } else {
                super.getDropDownView(position, convertView, parent)
            }
            val tv = dropdownView as TextView
            tv.setTextColor(Color.parseColor("#4B4A4F"))

            return dropdownView
        }

        // Unlike initWithHint, no row is disabled, so position 0 is an ordinary choice.
        override fun isEnabled(position: Int): Boolean {
            return true
        }
    }
    adapter.setDropDownViewResource(R.layout.item_list_dropdown)

    this.adapter = adapter
    return adapter
}
