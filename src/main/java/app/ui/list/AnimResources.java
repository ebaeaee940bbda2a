/*
 * Exposes the activity_out animation id to the list package.
 */
package app.ui.list;

import com.ai.app.R;

final class AnimResources {

    static final int activity_out = R.anim.activity_out;
}
