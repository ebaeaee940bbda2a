/*
 * JUnit rule that gives each test its own backend. before() starts it and sets the URL property;
 * after() clears the property and stops it, so no test sees another test's URL.
 */
package server.backend;

import app.common.keys.ConfigKeys;

import org.junit.rules.ExternalResource;

/** Runs the backend stand-in on a free port for a test and points the app at it. */
public final class BackendRule extends ExternalResource {
    /**
     * Null until before() runs.
     */
    public Backend backend;

    @Override
    protected void before() throws Exception {
        backend = Backend.start(0);
        System.setProperty(ConfigKeys.BACKEND_URL_PROPERTY, backend.url());
    }

    @Override
    protected void after() {
        System.clearProperty(ConfigKeys.BACKEND_URL_PROPERTY);
        backend.stop();
    }
}
