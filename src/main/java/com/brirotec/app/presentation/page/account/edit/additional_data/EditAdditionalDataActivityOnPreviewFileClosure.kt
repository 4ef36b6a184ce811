/*
 * Single shared preview-file callback taking a URL; invoking it has no effect.
 */
package com.brirotec.app.presentation.page.account.edit.additional_data

import kotlin.Unit

internal object EditAdditionalDataActivityOnPreviewFileClosure : (String) -> Unit {
    override fun invoke(url: String) { }
}
