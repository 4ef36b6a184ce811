/*
 * Contract that takes a nullable list of view models and delivers a list through submitList.
 */
package com.brirotec.dynamicforms.contract.abstraction

import com.brirotec.dynamicforms.base.BaseViewHolderModel

interface DynamicFormConditionalRenderHandler {

    fun loadConditionalRender(
        dynamicViews: List<BaseViewHolderModel>?,
        submitList: (List<BaseViewHolderModel>) -> Unit
    )
}
