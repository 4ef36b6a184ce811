/*
 * Enumerates three result states: success, error and loading.
 */
package com.brirotec.app.data.remote.model

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
