/*
 * A single entry point that passes the caller's activity, origin, page and request code on to
 * ThirdLoginActivity's own launcher.
 */
package app.auth.session

import android.app.Activity
import account.ThirdLoginActivity

/** Opens the sign-in screen for a result, from the page that needs a signed-in user. */
object LoginNavigator {

    @JvmStatic
    fun startForResult(
        activity: Activity,
        from: String,
        page: String,
        requestCode: Int,
        needRefreshToken: Boolean = false,
        finishOnDone: Boolean = false,
    ) {
        ThirdLoginActivity.startActivityForResult(activity, from, page, requestCode)
    }
}
