/*
 * Runs app start-up in a fixed order: SDK, native capture, bootstrap, start-up tasks and crash
 * handling are set up first on every call, then privacy-gated work follows. If the user has
 * agreed, activity tracking, start-up initialisation and a deep-link route event run on the
 * calling thread. Then, unless the current process name equals the package name plus a suffix, a
 * coroutine on the IO dispatcher runs PrivacyInitTask, which calls back into initFornaxAgent.
 * PrivacyActions decides whether the privacy page must be shown and opens it, using the static
 * initialized flag.
 */
package app.init;

import sdk.base.core.util.CrashReporter;
import sdk.base.core.util.ProcessInfo;
import sdk.boot.core.BootstrapHelper;
import sdk.crash.handler.ExceptionHandler;
import sdk.settings.store.AssetReader;
import sdk.startup.tasks.core.StartupTasks;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.event.EventBus;
import app.core.prefs.SharedPrefsHelper;
import app.util.Strings;
import app.compat.ActivityTracker;
import app.download.AppInitializer;
import app.routing.DeepLinkRouter;
import app.startup3.StartupInitializer;

import bootstrap.context.ContextSetup;
import privacy.manager.core.PrivacyManager;

import android.app.Application;
import android.content.Context;

import org.corelab.fornax.Fornax;
import org.hera.crash.ndk.ANRCapture;

public final class AppSdkInitializer {
    public final PrivacyState privacyState = new PrivacyState();

    public static final PrivacyActions defaultCallbacks;
    public static boolean initialized = false;

    static {
        Strings.resolve("");
        Strings.resolve("");
        defaultCallbacks = new PrivacyActions(null);
    }

    public static final boolean isInitialized() {
        return initialized;
    }

    public final void initialize(Application application) {
        Intrinsics.checkNotNullParameter(application, Strings.resolve(""));
        // Set before the other steps so that later reads through AssetReader use a 10000 ms
        // timeout.
        AssetReader.INSTANCE.setTimeout(10000L);
        AppInitializer.init(application);
        ContextSetup.setup(application);
        ANRCapture.nativeInit();
        BootstrapHelper.start();
        StartupTasks.run();
        CrashReporter.init(Strings.resolve(""));
        ExceptionHandler.install();

        // Read once, so the same answer gates both the synchronous branch and the background
        // branch below.
        boolean isAgreedToPrivacy = privacyState.isAgreed();

        if (isAgreedToPrivacy) {
            ActivityTracker.register(application);
            StartupInitializer.initialize(application.getApplicationContext());
            EventBus.instance.dispatch(DeepLinkRouter.INSTANCE.createRouteTarget());
        }

        // In the process named by the package name plus that suffix, start-up stops here and the
        // background task is never launched there.
        if (Intrinsics.areEqual(ProcessInfo.getProcessName(), application.getPackageName() + Strings.resolve(""))) {
            return;
        }

        if (isAgreedToPrivacy) {
            // A new scope is made on each call and the job runs on the IO dispatcher, so its steps
            // may still be running after initialize returns.
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrivacyInitTask(application, this, null));
        }
    }

    public final void initPrivacyModules(Application application) {
        Intrinsics.checkNotNullParameter(application, Strings.resolve(""));
        PrivacyManager.init(application);
        PrivacyManager.addPrivacyListener(AppSdkInitializer::onPrivacyChanged);
    }

    public final void initFornaxAgent(Application application) {
        Intrinsics.checkNotNullParameter(application, Strings.resolve(""));
        Fornax.MVH.MUIWXNU();
    }

    public static final void onPrivacyChanged(boolean isAgreed) {
        // Empty callback
    }

    public static final class PrivacyActions {
        public final void openPrivacyPage(Context context) {
            Intrinsics.checkNotNullParameter(context, Strings.resolve(""));
            SharedPrefsHelper.showPage(Strings.resolve(""), context, Strings.resolve(""), false);
        }

        public final boolean shouldShowPrivacy(Context context) {
            Intrinsics.checkNotNullParameter(context, Strings.resolve(""));
            // Returns false once the initialized flag is set; otherwise the answer comes from
            // SharedPrefsHelper's stored page state.
            return !isInitialized() &&
                    SharedPrefsHelper.needShowPage(Strings.resolve(""), context, Strings.resolve(""), true);
        }

        public PrivacyActions() {}

        /**
         * Takes an unused marker and delegates to the no-argument constructor; the static
         * defaultCallbacks is built through it.
         */
        public PrivacyActions(DefaultConstructorMarker marker) {
            this();
        }
    }
}
