/*
 * Passes the repository's stored token through to the web view screen.
 */
package com.brirotec.app.presentation.page.webView

import com.brirotec.app.data.repository.BenefitRepository

class WebViewUseCase(private val benefitRepo: BenefitRepository) {

    fun getToken() = benefitRepo.getToken()

}
