/*
 * Drives a horizontal bar with a max of 100, so progress is a percentage. It animates from
 * wherever the bar stands to a target: slowly to 90 while loading, then quickly to 100 when done.
 */
package account;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/** A page-load bar: runs towards 90 % while loading, fills and hides when done. */
public final class LoadingProgressView extends ProgressBar {

    private ValueAnimator animator;

    public LoadingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
        setMax(100);
    }

    public void startProgress() {
        setVisibility(View.VISIBLE);
        animateTo(90, 3000L);
    }

    public void completeProgress() {
        animateTo(100, 200L);
        setVisibility(View.GONE);
    }

    /**
     * Cancels the running animator first so two never write progress at once. The new one starts
     * from the current value, for example 40 to 90 over 3 s.
     */
    private void animateTo(int target, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getProgress(), target).setDuration(duration);
        animator.addUpdateListener(a -> setProgress((Integer) a.getAnimatedValue()));
        animator.start();
    }
}
