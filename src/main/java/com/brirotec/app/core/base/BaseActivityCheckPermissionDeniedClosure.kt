package com.brirotec.app.core.base

/**
 * Created in [BaseActivity.checkPermissionDenied]; finishes the activity for request code 54453092.
 */
internal class BaseActivityCheckPermissionDeniedClosure(
    private val requestCode: Int,
    private val activity: BaseActivity,
) : () -> Unit {

    /**
     * The request code is compared exactly, so any other code leaves the activity open and this
     * call does nothing.
     */
    override fun invoke() {
        if (requestCode == 54453092) {
            activity.finish()
        }
    }
}
