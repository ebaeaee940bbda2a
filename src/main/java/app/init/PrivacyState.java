/*
 * Asks PrivacyManager on every call, using the application context, so the answer is never cached
 * here.
 */
package app.init;

import app.common.AppContextHolder;

import privacy.manager.core.PrivacyManager;

/** Whether the user agreed to the privacy terms, as the privacy SDK keeps it. */
public final class PrivacyState {

    public final boolean isAgreed() {
        return PrivacyManager.isAgreed(AppContextHolder.getAppContext());
    }
}
