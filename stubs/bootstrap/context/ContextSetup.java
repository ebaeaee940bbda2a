package bootstrap.context;

import android.app.Application;

/** Stand-in for the bootstrap SDK's context set-up: it keeps the application it is given. */
public final class ContextSetup {

    public static volatile Application application;

    public static void setup(Application app) {
        application = app;
    }
}
