/*
 * Holds an Application in a final field so it can be passed wherever a PrivacyModule is expected.
 */
package app.init;

import sdk.base.core.privacy.PrivacyModule;

import android.app.Application;

public final class ApplicationHolder implements PrivacyModule {

    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
