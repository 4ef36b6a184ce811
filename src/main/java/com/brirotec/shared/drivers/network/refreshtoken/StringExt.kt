/*
 * The prefix check is case-sensitive; withBearer adds the prefix only when it is missing, so "abc"
 * becomes "Bearer abc".
 */
package com.brirotec.shared.drivers.network.refreshtoken

internal fun String?.hasBearer(): Boolean =
        this?.startsWith(RefreshTokenAuthenticator.BEARER_PREFIX) ?: false

internal fun String.withBearer(): String =
    when (hasBearer()) {
        false ->
            "${RefreshTokenAuthenticator.BEARER_PREFIX}$this"
        else ->
            this
    }
