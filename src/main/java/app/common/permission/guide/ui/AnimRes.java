/*
 * Three animation ids of the app module, held as static ints read from R when the class loads.
 */
package app.common.permission.guide.ui;

import com.ai.app.R;

/** R.anim ids of the permission screens, by the names the code uses. */
public final class AnimRes {
    public static final int slide_in_from_bottom = R.anim.slide_in_from_bottom;
    public static final int no_animation = R.anim.no_animation;
    public static final int slide_out_to_bottom = R.anim.slide_out_to_bottom;
}
