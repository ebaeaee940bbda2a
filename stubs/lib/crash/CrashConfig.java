package lib.crash;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the crash SDK's set-up: app name, key, handlers, and what the app tells it. */
public abstract class CrashConfig {

    public final Context context;
    public final String appName;
    public final String appKey;
    public final int mode;
    public final boolean enabled;
    public final List<CrashHandler> handlers = new CopyOnWriteArrayList<>();

    public CrashConfig(Context context, String appName, String appKey, int mode, boolean enabled) {
        this.context = context;
        this.appName = appName;
        this.appKey = appKey;
        this.mode = mode;
        this.enabled = enabled;
    }

    public abstract String getDeviceId();

    public abstract String getVersionName();

    public abstract String getSource();

    public void addHandler(CrashHandler handler) {
        handlers.add(handler);
    }
}
