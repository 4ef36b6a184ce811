/*
 * Analytics naming constants: event names, properties attached to events, user profile properties,
 * and labels and keys for Firebase logging.
 */
package com.brirotec.shared.commons.constants

class TrackingCons {

  object EventName {
    const val OFFLINE_MODE = "Offline Mode Detection"
    const val FRAUD_LOCATION = "Fraud Location Detection"
    const val JSON_VALIDATE_ERROR = "Json Validate Error"
    const val ERROR = "Error"
    const val ERROR_CODE = "Error Code"
  }

  /**
   * These are display-style names; CLIENT_ID matches UserProperty exactly, but AGENT_ID differs in
   * letter case ("ID" here, "Id" there).
   */
  object EventProperty {
    const val USED_FRAUD_APP_NAME = "Used Fraud App Name"
    const val TIME_DRAWER_SHOWN = "Time Drawer Shown"
    const val SOURCE = "Source"
    const val AGENT_ID = "Agent ID"
    const val AGENT_NAME = "Agent Name"
    const val CLIENT_ID = "Client Id"
    const val OS_VERSION = "OS"
    const val APP_VERSION = "App Version"
    const val ERROR_MESSAGE = "Error Message"
    const val API_ERROR = "API Error"
    const val PHONE = "Phone Number"
  }

  /**
   * Keys set on the tracked user as a whole rather than on single events.
   */
  object UserProperty {
    const val EMAIL = "Email"
    const val PHONE = "Phone"
    const val GENDER = "Gender"
    const val CLIENT_ID = "Client Id"
    const val IDENTITY = "Identity"
    const val AGENT_ID = "Agent Id"
    const val NAME = "Name"
    const val BRANCH_ID = "Branch Id"
    const val PAYROLL_ID = "Payroll Id"
  }

  /**
   * API_RESPONSE and LIST_FAKE_GPS end with a colon and read as labels placed before a value;
   * FAKE_GPS and APPS are snake_case keys.
   */
  object FIREBASE {
    const val API_RESPONSE = "API Response:"
    const val LIST_FAKE_GPS = "List fake apps:"
    const val FAKE_GPS = "fake_gps"
    const val APPS = "fake_apps"
  }
}
