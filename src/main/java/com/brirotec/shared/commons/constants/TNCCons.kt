/*
 * Web addresses of the terms-and-conditions and privacy-policy pages.
 */
package com.brirotec.shared.commons.constants

class TNCCons {
  object URL {
    const val TERMS_CONDITIONS_URL = "https://company.example/work-terms-and-condition"
    const val PRIVACY_POLICY_URL = "https://company.example/kebijakan-privasi"
  }
}
