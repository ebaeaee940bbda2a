/*
 * Passes the incoming intent to DeepLinkRouter, launches whatever intent comes back and then
 * finishes. When nothing resolves, it finishes with RESULT_CANCELED. The Companion does the
 * launching: launch either starts the target alone or starts the main screen and the target
 * together so the main screen sits beneath it. openUri builds a view intent for a URI with a reply
 * code and fallback extra. When the router finds no handler, it tries a fixed package and then any
 * matching activity.
 */
package account;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import app.util.Strings;
import app.routing.DeepLinkRouter;
import app.init.SplashNavigator;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import java.util.LinkedHashMap;

public final class ForwardActivity extends androidx.appcompat.app.AppCompatActivity {

    public static final Companion Companion;

    static {
        Strings.resolve("");
        Strings.resolve("");
        Strings.resolve("");
        Companion = new Companion(null);
    }

    public ForwardActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = DeepLinkRouter.INSTANCE.resolveIntent(this, getIntent());
        // Read from the original intent, not the routed one. With FLAG_ACTIVITY_NEW_TASK set, the
        // result is not forwarded and the main screen is stacked under the target instead.
        boolean shouldBackToMain = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;

        if (intent == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (!shouldBackToMain) {
            // pass the result on to the calling activity
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }
        // Because finish is true, start failures are not caught and reach this method. A reply
        // code of -1 asks startActivityForResult for no result.
        Companion.access$launch(Companion, this, intent, -1, true, shouldBackToMain);
        finish();
    }

    /* --------------------- Inner companion--------------------- */

    public static final class Companion {

        public Companion() {}

        public static final boolean access$launch(Companion companion, Context context, Intent target, int replyCode,
                boolean finish, boolean bringToFront) {
            return companion.launch(context, target, replyCode, finish, bringToFront);
        }

        public final Intent createTargetIntent(Context context) {
            Intent intent = new Intent();
            intent.setClass(context, SplashNavigator.INSTANCE.getActivityClassB());
            return intent;
        }

        /**
         * Returns true whenever it started something without throwing. With finish set, start
         * failures propagate to the caller; without it, any Exception from startIntent becomes
         * false.
         */
        public final boolean launch(
            Context context,
            Intent target,
            int replyCode,
            boolean finish,
            boolean bringToFront
        ) {
            if (finish) {
                // Example: with bringToFront true and a target naming another activity, the main
                // screen starts first and the target lands on top of it. A target that already is
                // the main class is started alone.
                if (bringToFront && !isSelfComponent(target)) {
                    // start the main screen first, then the target
                    Intent mainIntent = createTargetIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Starting from the application context requires NEW_TASK on the first intent
                    // of the array.
                    context.getApplicationContext().startActivities(new Intent[]{mainIntent, target});
                } else {
                    // open the target only
                    startIntent(context, target, replyCode);
                }
                return true;
            } else {
                try {
                    startIntent(context, target, replyCode);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        }

        public final void startIntent(Context context, Intent intent, int code) {
            // Activity contexts keep the request code; a negative code such as -1 delivers no
            // result.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, code);
                return;
            }
            // A non-activity context needs NEW_TASK to start an activity, and the request code is
            // dropped on this path.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(intent);
        }

        // Compares the target's class name with the main activity class
        public final boolean isSelfComponent(Intent intent) {
            ComponentName componentName = intent.getComponent();
            String className =  null;
            // An implicit target has no component, so className stays null and the null-tolerant
            // areEqual checks decide the result.
            if (componentName != null) {
                className = componentName.getClassName();
            }
            return (Intrinsics.areEqual(className, SplashNavigator.INSTANCE.getActivityClassB().getName())) ||
                    (Intrinsics.areEqual(className, Strings.resolve("")));
        }

        public final boolean openUri(
                Context context,
                String uri,
                int replyCode,
                String fallback,
                boolean finishAfter
        ) {
            PackageManager pm = context.getPackageManager();
            Intent viewIntent = new Intent();
            viewIntent.setAction(Strings.resolve(""));
            viewIntent.setData(Uri.parse(uri));
            viewIntent.putExtra(Strings.resolve(""), replyCode);
            String fallbackKey = Strings.resolve("");
            String fallbackPrefix = Strings.resolve("");
            // A null or blank fallback is replaced by a default, so the extra is the prefix
            // followed by either fallback or that default.
            viewIntent.putExtra(fallbackKey, fallbackPrefix
                    + (fallback == null || StringsKt.isBlank(fallback) ? Strings.resolve("") : fallback));

            Intent intent = DeepLinkRouter.INSTANCE.resolveIntent(context, viewIntent);
            boolean resolved = true;
            // resolved stays true when the router or the fixed package supplies the handler. Only
            // a match from the general resolveActivity lookup sets it false, which makes launch
            // catch start failures and return false.
            if (intent == null) {
                // No handler found, try the fixed package first.
                Intent packageIntent = new Intent(viewIntent).setPackage(Strings.resolve(""));
                ComponentName componentName = packageIntent.resolveActivity(pm);
                if (componentName != null) {
                    intent = packageIntent.setComponent(componentName);
                } else {
                    componentName = viewIntent.resolveActivity(pm);
                    intent = componentName != null ? viewIntent.setComponent(componentName) : null;
                    resolved = false;
                }
            }
            if (intent != null) {
                // finishAfter becomes bringToFront, so the main screen is stacked beneath the
                // target only on the resolved path.
                return launch(context, intent, replyCode, resolved, finishAfter);
            }
            return false;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
