/*
 * Registers the session manager's login listener on a Bolts background thread; initialize returns
 * null because the task's callable needs a result.
 */
package app.textlink;

import app.auth.session.SessionManager;

import android.content.Context;

import bolts.Task;

public final class BackgroundInitializer {

    public static final BackgroundInitializer INSTANCE = new BackgroundInitializer();

    public static final String initialize(Context context) {
        SessionManager.INSTANCE.registerLoginListener(context);
        return null;
    }

    public final void initAsync(Context context) {
        Task.callInBackground(() -> initialize(context));
    }

}
