/*
 * Crosses an empty or short balance with over-limit on or off, plus a sufficient balance.
 */
package com.brirotec.app.data.remote.model

/**
 * Outcome of checking a leave request against the selected policy's balance.
 */
enum class LeavePolicyValidate {
    SUFFICIENT_BALANCE,
    EMPTY_OVERLIMIT_ON,
    EMPTY_OVERLIMIT_OFF,
    INSUFFICIENT_BALANCE_OVERLIMIT_ON,
    INSUFFICIENT_BALANCE_OVERLIMIT_OFF
}
