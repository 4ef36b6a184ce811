/*
 * Installs an ArrayAdapter on an AppCompatSpinner. Each call renders its items' string forms
 * through the item_list_dropdown row, and the adapter is both set and returned. initWithHint
 * treats the first item as a disabled hint drawn in its own colour. init enables every row and
 * uses one colour. In both, the closed view inflates a fresh row binding, while the open list uses
 * the base adapter's rows and only recolours them.
 */
@file:JvmName("SpinnerExtKt")

package com.brirotec.dynamicforms.extension

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.brirotec.dynamicforms.R
import com.brirotec.dynamicforms.databinding.ItemListDropdownBinding

/**
 * Adapter whose first item is a grey hint that cannot be selected. The other items are drawn in
 * the darker text colour.
 */
fun AppCompatSpinner.initWithHint(context: Context, items: ArrayList<*>, viewId: Int? = null): ArrayAdapter<*> {
    // The items list is passed straight to the adapter, so the caller's list is the data the
    // spinner shows.
    val myAdapter =
        object :
            ArrayAdapter<Any>(
                context,
                R.layout.item_list_dropdown,
                items
            ) {

            // A fresh row binding is inflated on every getView call instead of using convertView.
            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {

                val view = ItemListDropdownBinding.inflate(LayoutInflater.from(context))
                val item = getItem(position)
                // String templating uses toString, so a null item shows as the text "null".
                view.title.text = "$item"

                // The optional id is set on the title view each time a row is bound.
                viewId?.let {
                    view.title.id = it
                }
                return view.root
            }

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                // Below Android Q the dropdown rows come from getView; from Q on they come from
                // getDropDownView.
                val view = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) super.getView(position, convertView, parent) else super.getDropDownView(position, convertView, parent)
                // The cast holds because the base adapter inflates item_list_dropdown, whose root
                // is itself a TextView.
                val tv = view as TextView
                // Position 0 is the hint, so it is drawn in grey.
                if (position == 0) {
                    tv.setTextColor(Color.parseColor("#B1B1B0"))
                } else {
                    tv.setTextColor(Color.parseColor("#4B4A4F"))
                }
                return view
            }

            // The first item is the hint and cannot be selected.
            override fun isEnabled(position: Int): Boolean = position != 0
        }


    // The closed spinner and its dropdown use the same row layout.
    myAdapter.setDropDownViewResource(R.layout.item_list_dropdown)

    // Setting the adapter makes the spinner show position 0, the hint, until the user picks
    // another row.
    adapter = myAdapter

    // The adapter is returned so callers can read items or notify changes through it.
    return myAdapter
}

/**
 * Works like initWithHint but has no hint row. Every item is enabled and drawn in the dark colour.
 */
fun AppCompatSpinner.init(context: Context, items: ArrayList<*>, viewId: Int? = null): ArrayAdapter<*> {
    // Built like initWithHint, but no position is treated as a hint.
    val myAdapter =
        object :
            ArrayAdapter<Any>(
                context,
                R.layout.item_list_dropdown,
                items
            ) {

            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                // A new binding is inflated on each call, and convertView is not reused.
                val view = ItemListDropdownBinding.inflate(LayoutInflater.from(context))
                val item = getItem(position)

                view.title.text = "$item"

                // When viewId is given, every row's title gets that same id.
                viewId?.let {
                    view.title.id = it
                }

                return view.root
            }

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                // The same API-level split as in initWithHint decides where the dropdown row comes
                // from; either way it is the row layout's root TextView.
                val view = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) super.getView(position, convertView, parent) else super.getDropDownView(position, convertView, parent)
                (view as TextView).setTextColor(Color.parseColor("#4B4A4F"))
                return view
            }

            // Every row can be selected, position 0 included.
            override fun isEnabled(position: Int): Boolean = true
        }


    // The open list uses the same row layout as the closed spinner.
    myAdapter.setDropDownViewResource(R.layout.item_list_dropdown)

    adapter = myAdapter

    return myAdapter
}
