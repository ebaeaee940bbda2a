/*
 * Sets a click listener that runs the action on each click and drops the clicked view; a null view
 * is skipped.
 */
package app.ui.view.click;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickUtils {

    public static void onClick(View view, Function0<Unit> action) {
        if (view != null) {
            view.setOnClickListener(v -> action.invoke());
        }
    }
}
