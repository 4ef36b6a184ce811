/*
 * Exposes the use case's token so the web view can set its auth cookie.
 */
package com.brirotec.app.presentation.page.webView

import com.brirotec.app.core.base.BaseViewModel

class WebViewViewModel(private val useCase: WebViewUseCase): BaseViewModel() {

    fun getToken() = useCase.getToken()

}
