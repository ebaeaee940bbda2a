/*
 * Registered once on the Application, it adds each activity when it is created and removes it when
 * it is destroyed. The public list therefore holds the live activities in creation order. The
 * other lifecycle callbacks do nothing.
 */
package app.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the app's live activities, oldest first, from the application's lifecycle callbacks. */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Copy-on-write lets callers iterate while the callbacks add or remove entries, and each
     * iteration sees a snapshot.
     */
    public static final List<Activity> activities = new CopyOnWriteArrayList<>();
    static ActivityTracker registered;

    public static synchronized void register(Application application) {
        // The synchronized null check registers at most one callback object, so repeated calls
        // never record an activity twice.
        if (registered == null) {
            registered = new ActivityTracker();
            application.registerActivityLifecycleCallbacks(registered);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
