/*
 * Sets up crash reporting when the application starts. init builds a CrashConfig from the app
 * name, with device id, version name and source supplied by overridden methods. It adds two
 * handlers and then passes the finished config to CrashReporter.init. The first handler claims
 * only some exceptions on non-main threads: it reports them itself and returns HANDLED. Every
 * other case returns DEFAULT.
 */
package app.download;

import app.compat.LogCollector;
import app.util.Strings;
import lib.core.AppEnvironment;
import lib.crash.CrashConfig;
import lib.crash.CrashHandler;
import lib.crash.CrashRecord;
import lib.crash.CrashReporter;
import sdk.settings.store.AssetReader;

import android.app.Application;
import android.os.Looper;

import com.girlandroid.loveercts.R;

public class AppInitializer {

    static {
        Strings.resolve("");
    }

    public static void init(Application application) {
        String string = application.getString(R.string.app_name);
        // The overrides run each time CrashConfig asks for them, so they read AppEnvironment and
        // the asset-backed source tag at that moment, not once at init.
        CrashConfig config = new CrashConfig(application, string, Strings.resolve(""), 1, true) {
            @Override
            public String getDeviceId() {
                return AppEnvironment.getDeviceId();
            }

            @Override
            public String getVersionName() {
                return AppEnvironment.getVersionName();
            }

            @Override
            public String getSource() {
                return getSourceTag();
            }
        };
        config.addHandler(new CrashHandler() {
            // onCrash is empty, so this handler acts only through handle.
            @Override
            public void onCrash(CrashRecord record, Thread thread, Throwable th) {
            }

            @Override
            public CrashHandler.Result handle(Thread thread, Throwable th) {
                // Exceptions on the main thread are never claimed here, so they always fall
                // through to DEFAULT.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    String message = th.getMessage();
                    // A null message skips the checks and yields DEFAULT. Otherwise the message
                    // must contain one of two resolved substrings, and the top frame must contain
                    // a third.
                    if (message != null && (message.contains(Strings.resolve("")) || message.contains(Strings.resolve("")))) {
                        // This reads the thread's current stack, not th.getStackTrace(). An empty
                        // array fails the length check and gives DEFAULT.
                        StackTraceElement[] stackTrace = thread.getStackTrace();
                        if (stackTrace.length > 0 && stackTrace[0].toString().contains(Strings.resolve(""))) {
                            // Claimed exceptions are still sent to CrashReporter before HANDLED is
                            // returned.
                            report(th);
                            return CrashHandler.Result.HANDLED;
                        }
                    }
                    return CrashHandler.Result.DEFAULT;
                }
                return CrashHandler.Result.DEFAULT;
            }

            public final void report(Throwable th) {
                CrashReporter.report(th);
            }
        });
        config.addHandler(new LogCollector());
        CrashReporter.init(application, config);
    }

    /**
     * Reads a string from AssetReader's singleton with three resolved arguments, and is called
     * anew each time getSource is queried.
     */
    public static String getSourceTag() {
        return AssetReader.INSTANCE.getString(Strings.resolve(""), Strings.resolve(""), Strings.resolve(""));
    }
}
