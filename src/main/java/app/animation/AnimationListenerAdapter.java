/*
 * Base listener with an empty repeat callback, so subclasses supply only start and end.
 */
package app.animation;

import android.view.animation.Animation;

public abstract class AnimationListenerAdapter implements Animation.AnimationListener {
    @Override public void onAnimationRepeat(Animation animation) {}
}
