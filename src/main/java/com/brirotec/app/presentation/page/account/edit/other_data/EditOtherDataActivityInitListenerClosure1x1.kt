/*
 * A dropdown selection callback that shows the vaccine file field when the selected option's id is
 * nonzero. It hides that field when the id is 0, which is the first option.
 */
package com.brirotec.app.presentation.page.account.edit.other_data

import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.databinding.ActivityEditOtherDataBinding
import com.brirotec.app.presentation.widget.BrirotecDropdownModel

internal class EditOtherDataActivityInitListenerClosure1x1(
    private val binding: ActivityEditOtherDataBinding
): (BrirotecDropdownModel) -> Unit {
    override fun invoke(it: BrirotecDropdownModel) {
        binding.fileVaccine.setVisible(it.id != 0)
    }
}
