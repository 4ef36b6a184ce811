/*
 * A radio group for linear-scale items, whose radio buttons sit inside wrapper rows. The group
 * checks items itself: a click unchecks every item, checks the clicked one and calls the stored
 * listener with the item's id. Item ids must equal their child positions, because check treats its
 * argument as both.
 */
package com.brirotec.app.presentation.widget.linear_scale

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

@Deprecated("duplicate with :dynamicforms")
class StaffincLinearScaleRadioGroup(context: Context, attrs: AttributeSet) : RadioGroup(context, attrs) {

    /**
     * Every added scale item gets this click handler and takes on the group's current enabled
     * state.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if(child is StaffincLinearScaleItem) {
            child.setOnClickListener {
                setAllButtonsToUnselectedState()
                child.isChecked = true
                checkedChangeListener?.onCheckedChanged(this, child.id)
            }
            child.isEnabled = isEnabled
        }
        super.addView(child, index, params)
    }

    override fun clearCheck() {
        setAllButtonsToUnselectedState()
        // The group's own checked id is reset too, and the listener receives -1, which
        // StaffincLinearScale ignores.
        super.clearCheck()
    }

    private fun setAllButtonsToUnselectedState() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is StaffincLinearScaleItem) {
                child.isChecked = false
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is StaffincLinearScaleItem) {
                child.isEnabled = enabled
            }
        }
        super.setEnabled(enabled)

    }

    override fun check(id: Int) {
        setAllButtonsToUnselectedState()
        (getChildAt(id) as? StaffincLinearScaleItem)?.isChecked = true
        super.check(id)
    }

    private var checkedChangeListener: OnCheckedChangeListener? = null

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        checkedChangeListener = listener
        super.setOnCheckedChangeListener(listener)
    }
}
