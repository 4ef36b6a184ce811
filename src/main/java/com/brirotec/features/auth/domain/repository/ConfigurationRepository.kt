/*
 * Fetches the terms version asynchronously through a callback that may receive null.
 */
package com.brirotec.features.auth.domain.repository

interface ConfigurationRepository {
    fun getTncVersion(callback: (String?) -> Unit)
}
