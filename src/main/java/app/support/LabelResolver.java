/*
 * Callback that maps a label key to a string for a given context; ServiceRegistry holds the active
 * implementation.
 */
package app.support;

import android.content.Context;

public interface LabelResolver {
    String resolve(Context context, String labelKey);
}
