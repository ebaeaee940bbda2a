/*
 * A zero-argument Kotlin function that cancels the given Lottie animation when invoked;
 * SplashNavigator passes it to the loading overlay together with PlayAnimationAction.
 */
package app.init;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.airbnb.lottie.LottieAnimationView;

public final class CancelAnimationAction extends Lambda implements Function0 {
    public final LottieAnimationView lottieView;

    public final void run() {
        this.lottieView.cancelAnimation();
    }

    public CancelAnimationAction(LottieAnimationView lottieAnimationView) {
        super(0);
        this.lottieView = lottieAnimationView;
    }

    @Override
    public Object invoke() {
        // Returns Unit so Kotlin callers get a normal function result.
        run();
        return Unit.INSTANCE;
    }
}
