/*
 * Keeps the session in one private prefs file. userInfo writes the token, nickname and email
 * together, while vipExpire and forceValid have keys of their own. Every getter reads the prefs
 * afresh. The context comes from CameraApp until registerLoginListener stores the application
 * context. From then on, account SDK changes flow into userInfo. Both Expired and logout end the
 * session by writing a null userInfo, which clears the VIP end time as well.
 */
package app.auth.session

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.ai.app.CameraApp
import core.sdk.user.account.store.AccountStore

/**
 * The app's own login and VIP state, kept in the app's prefs ("session").
 * Logged in = a token is kept; VIP = logged in and the kept VIP end time is still ahead.
 */
object SessionManager {
    private const val PREFS = "session"
    private const val KEY_TOKEN = "token"
    private const val KEY_NICKNAME = "nickname"
    private const val KEY_EMAIL = "email"
    private const val KEY_VIP_EXPIRE = "vip_expire"
    private const val KEY_FORCE_VALID = "force_valid"

    private var appContext: Context? = null

    /** Posted with true when the server reports the session expired (code 44007); ends the session. */
    @JvmField
    val expired = Expired()

    /**
     * post logs out before posting, so an observer woken by true already finds the session
     * cleared. A false value only posts.
     */
    class Expired : MutableLiveData<Boolean>() {
        fun post(value: Boolean) {
            if (value) {
                SessionManager.logout()
            }
            postValue(value)
        }
    }

    private fun prefs(): SharedPreferences {
        val context = appContext ?: CameraApp.getGlobalContext()
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    val token: String?
        get() = prefs().getString(KEY_TOKEN, null)

    var userInfo: UserInfo?
        get() {
            // No token means no user, even if a nickname or email is still kept.
            val t = token ?: return null
            val p = prefs()
            return UserInfo(t, p.getString(KEY_NICKNAME, null), p.getString(KEY_EMAIL, null))
        }
        set(value) {
            val editor = prefs().edit()
            // A null user or an empty token clears all four keys, so signing out also drops
            // vipExpire and makes the VIP check false. forceValid keeps its value.
            if (value == null || value.token.isNullOrEmpty()) {
                editor.remove(KEY_TOKEN).remove(KEY_NICKNAME).remove(KEY_EMAIL).remove(KEY_VIP_EXPIRE)
            } else {
                // Saving a user leaves vipExpire as it was.
                editor.putString(KEY_TOKEN, value.token)
                    .putString(KEY_NICKNAME, value.nickname)
                    .putString(KEY_EMAIL, value.email)
            }
            editor.apply()
        }

    /** End time (ms) of the VIP term the server last confirmed for this user. */
    var vipExpire: Long
        get() = prefs().getLong(KEY_VIP_EXPIRE, 0L)
        set(value) = prefs().edit().putLong(KEY_VIP_EXPIRE, value).apply()

    /** Set false once the server's VIP reply has been verified; kept, not read by a check. */
    var forceValid: Boolean
        get() = prefs().getBoolean(KEY_FORCE_VALID, false)
        set(value) = prefs().edit().putBoolean(KEY_FORCE_VALID, value).apply()

    /**
     * Any non-empty token counts as a session. For example, a token plus a vipExpire one hour
     * ahead makes the VIP check true, while vipExpire 0 makes it false.
     */
    fun isSessionValid(): Boolean = !token.isNullOrEmpty()

    fun isLoggedIn(): Boolean = isSessionValid()

    /** VIP: logged in and the VIP term is not over. */
    fun isRecentlyVerified(): Boolean = isSessionValid() && vipExpire > System.currentTimeMillis()

    /**
     * Keeps the app's context so the session reads and writes the app's prefs, and follows the
     * account SDK: an account it keeps starts the session, a cleared one ends it.
     */
    fun registerLoginListener(context: Context) {
        // Falls back to the given context when it has no application context. It is stored before
        // the listener is set, so the listener's writes reach the same prefs.
        appContext = context.applicationContext ?: context
        // A cleared account maps to null and ends the session. A kept account is saved with its
        // avatar in the third field, which UserInfo holds as email.
        AccountStore.setListener { account ->
            userInfo = account?.let { UserInfo(it.token, it.nickname, it.avatar) }
        }
    }

    /** Called by the account screen's sign-out: ends the session and reports back. */
    fun login(context: Context, listener: StatusListener?) {
        // Registers first so that the logout below writes to the app's prefs. The listener then
        // gets onStart, a null message and onFinish, in that order.
        registerLoginListener(context)
        listener?.onStart()
        logout()
        listener?.onMessage(null)
        listener?.onFinish()
    }

    fun logout() {
        userInfo = null
    }

    /** Messages of the config SDK; the session keeps nothing from them. */
    fun validateInput(message: String?) {
    }
}
