/*
 * The single container view id, taken from the app module's R.
 */
package app.common.permission.guide.ui;

import com.ai.app.R;

/** R.id ids of the permission screens, by the names the code uses. */
public final class IdRes {
    public static final int fragment_container = R.id.fragment_container;
}
