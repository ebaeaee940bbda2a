/*
 * Builds the app's activities one after another under Robolectric, starting from the launcher
 * activity. Each next activity comes from the intent the previous one started. It stops when the
 * target class is built or when an activity starts nothing. Callers should read passed only after
 * launchUntil returns.
 */
package com.ai.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the manifest's launcher activity and follows the activities it starts. */
final class AppLauncher {

    /**
     * Every activity built, in start order with the launcher first. It is never cleared, so a
     * second launchUntil on the same object adds to the end.
     */
    final List<Activity> passed = new ArrayList<>();

    Activity launchUntil(Class<? extends Activity> target) throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(ApplicationProvider.getApplicationContext().getPackageName());
        List<ResolveInfo> launchers = ApplicationProvider.getApplicationContext().getPackageManager()
                .queryIntentActivities(main, 0);
        // Only the first launcher resolved for the package is used. If none is declared, get(0)
        // throws IndexOutOfBoundsException.
        Intent next = main.setClassName(main.getPackage(), launchers.get(0).activityInfo.name);
        Activity activity = null;
        // At most ten activities are built. If the chain ends or the cap is reached first, the
        // last activity built is returned even when it is not the target.
        for (int i = 0; i < 10 && next != null; i++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(cls, next).setup().get();
            passed.add(activity);
            if (cls == target) {
                break;
            }
            // Work posted with a delay of up to three seconds runs here, so an activity that
            // starts its successor later is still followed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            next = shadowOf(activity).getNextStartedActivity();
        }
        // This final idle runs whatever the returned activity posted during setup before callers
        // inspect it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
