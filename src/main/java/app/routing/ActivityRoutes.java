/*
 * Holds a fixed map from path strings to the Activity classes they open, built once when the class
 * loads. Three classes come from SplashNavigator.INSTANCE and one is WebViewActivity.
 */
package app.routing;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.init.SplashNavigator;

import app.util.Strings;

import android.app.Activity;

import java.util.Map;

import account.WebViewActivity;

public final class ActivityRoutes {

    public static final Map<String, Class<? extends Activity>> ROUTES;

    static {
        Strings.resolve("");
        Strings.resolve("");
        ROUTES = buildRoutes();
    }

    public static final Map<String, Class<? extends Activity>> buildRoutes() {
        // mapOf keeps pair order, which fixes each route's index in DeepLinkRouter. If two
        // resolved keys are equal, the later pair replaces the earlier one.
        return MapsKt.mapOf(
                TuplesKt.to(Strings.resolve(""), SplashNavigator.INSTANCE.getActivityClassB()),
                TuplesKt.to(Strings.resolve(""), WebViewActivity.class),
                TuplesKt.to(Strings.resolve(""), SplashNavigator.INSTANCE.getActivityClassC()),
                TuplesKt.to(Strings.resolve(""), SplashNavigator.INSTANCE.getActivityClassD())
        );
    }

    public static final Map<String, Class<? extends Activity>> getRoutes() {
        return ROUTES;
    }
}
