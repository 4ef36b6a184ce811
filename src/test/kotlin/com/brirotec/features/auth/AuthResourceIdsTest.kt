/*
 * Checks under Robolectric that the auth module's R fields keep a fixed id and still resolve
 * through the app's Resources: the string matches the app's own copy, and the layout and view ids
 * report names in the auth package.
 */
package com.brirotec.features.auth

import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.content.Context

/** The given auth R classes keep their 0x7e numbers and resolve at run time beside the app's 0x7f package. */
@RunWith(RobolectricTestRunner::class)
class AuthResourceIdsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val res: Resources = context.resources

    @Test
    fun givenIdsResolve() {
        // The literal pins the exact id, so any renumbering of the auth string fails here first.
        assertEquals(0x7e050009, R.string.login_title)
        assertEquals(res.getString(com.brirotec.app.R.string.login_title), res.getString(R.string.login_title))
        assertEquals("com.brirotec.features.auth:layout/activity_login",
            res.getResourceName(R.layout.activity_login))
        assertEquals("com.brirotec.features.auth:id/editTextPhone", res.getResourceName(R.id.editTextPhone))
    }
}
