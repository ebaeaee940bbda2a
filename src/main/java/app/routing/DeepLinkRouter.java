/*
 * Registers every route from ActivityRoutes with one UriMatcher under a single authority, using
 * the route's position as its match code. A parallel map stores each code's Activity.
 * resolveIntent changes the given intent in place and returns that same object, or returns null
 * and leaves it unchanged.
 */
package app.routing;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import app.util.Strings;
import app.messaging.Message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * DeepLinkRouter handles the deep link routing.
 * <p>
 * It matches an intent's data URI against the routes from {@link ActivityRoutes} and points
 * the intent at the matching activity, copying the query parameters into its extras.
 * </p>
 */

public final class DeepLinkRouter {

    public static final DeepLinkRouter INSTANCE = new DeepLinkRouter();

    /**
     * Unmatched URIs give NO_MATCH (-1), which never equals a route index because indices start at
     * 0.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    public static final Map<Integer, Class<? extends Activity>> routeActivities = new LinkedHashMap<>();

    static {
        for (IndexedValue<Map.Entry<String, Class<? extends Activity>>> route
                : CollectionsKt.withIndex(ActivityRoutes.getRoutes().entrySet())) {
            int routeIndex = route.getIndex();
            routeActivities.put(routeIndex, route.getValue().getValue());
            // For example, the third route gets code 2, and routeActivities maps 2 to that route's
            // Activity.
            uriMatcher.addURI(Strings.resolve(""), route.getValue().getKey(), routeIndex);
        }
    }

    public final Intent resolveIntent(@NonNull Context context, @NonNull Intent intent) {
        Uri uri = intent.getData();
        String deepLink = uri == null ? null : uri.toString();
        // A missing or blank data URI returns null before the intent is touched.
        boolean isEmpty = (deepLink == null || StringsKt.isBlank(deepLink));
        if (isEmpty) {
            return null;
        }
        int routeIndex = uriMatcher.match(uri);
        if (routeIndex == UriMatcher.NO_MATCH) {
            return null;
        }
        // getValue throws for an absent key, but every code the matcher can return was also put
        // into routeActivities.
        Class<?> activityClass = MapsKt.getValue(routeActivities, routeIndex);
        intent.setClass(context, activityClass);
        if (uri != null) {
            Iterable<String> iterable = uri.getQueryParameterNames();
            if (iterable != null) {
                for (String key : iterable) {
                    // Each value is added as a String extra. For a repeated key, getQueryParameter
                    // returns only the first value, and extras already on the intent under the
                    // same name are overwritten.
                    intent.putExtra(key, uri.getQueryParameter(key));
                }
            }
        }
        return intent;
    }

    /**
     * Returns a new DefaultRouteTarget on every call.
     */
    public final Message createRouteTarget() {
        return new DefaultRouteTarget();
    }
}
