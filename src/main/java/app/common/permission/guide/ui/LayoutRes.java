/*
 * The single layout id, activity_empty, taken from the app module's R.
 */
package app.common.permission.guide.ui;

import com.ai.app.R;

/** R.layout ids of the permission screens, by the names the code uses. */
public final class LayoutRes {
    public static final int activity_empty = R.layout.activity_empty;
}
