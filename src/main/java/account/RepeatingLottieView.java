/*
 * Lottie view that replays its animation after a pause each time it ends, until it is detached.
 * setInterruptWaitTime sets the pause in milliseconds and creates the Handler; until then the end
 * listener has nothing to post on, so the animation plays once. Detaching drops listeners, any
 * pending restart and the animation, and reattaching registers the end listener again.
 */
package account;

import com.airbnb.lottie.LottieListener;

import app.util.Strings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class RepeatingLottieView extends LottieAnimationView {
    public int interruptWaitTime;
    public Handler handler;
    /**
     * Posted by the end listener; it calls the overridden playAnimation, so a failing restart
     * throws nothing.
     */
    public Runnable restartRunnable = () -> playAnimation();
    public Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Restart the animation after the configured pause
            if (handler != null) {
                // Removing first leaves at most one restart pending when ends arrive in quick
                // succession.
                handler.removeCallbacks(restartRunnable);
                handler.postDelayed(restartRunnable, interruptWaitTime);
            }

        }
    };

    static {
        Strings.resolve("");
    }

    public RepeatingLottieView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RepeatingLottieView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        enableMergePathsForKitKatAndAbove(true);
        addAnimatorListener(this.animatorListener);
        setFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable result) {
                // Load failures are ignored
            }
        });
    }

    @Override
    public void playAnimation() {
        // Exceptions from the library's playback are swallowed, so a failing composition leaves
        // the view idle instead of crashing.
        try {
            super.playAnimation();
        }catch (Exception e){}
    }

    @Override
    public void resumeAnimation() {
        try {
            super.resumeAnimation();
        }catch (Exception e) {}
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the listener; a reattached view repeats again
        removeAnimatorListener(animatorListener);
        addAnimatorListener(animatorListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeAllAnimatorListeners();
        if (handler != null) {
            handler.removeCallbacks(restartRunnable);
        }
        cancelAnimation();
    }

    public void setInterruptWaitTime(int interruptWaitTime) {
        this.interruptWaitTime = interruptWaitTime;
        if (handler == null) {
            // The no-argument Handler binds to the calling thread's Looper, so this must first be
            // called on a thread with one, normally the main thread.
            handler = new Handler();
        }
    }
}
