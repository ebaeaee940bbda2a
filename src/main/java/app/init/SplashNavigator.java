/*
 * Names the splash and home activities and starts the splash screen with an extra that tells it
 * whether to skip its animation. showLoadingAnimation inflates a looping Lottie view and gives it
 * to a LoadingOverlay obtained for the application. It passes actions that start and cancel the
 * animation, and it needs AppContextHolder to hold the Application itself.
 */
package app.init;

import app.common.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

import app.util.Strings;
import ui.base.overlay.LoadingOverlay;

import account.MainActivity;
import account.SplashActivity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.ai.app.R;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

public final class SplashNavigator {
    public static final SplashNavigator INSTANCE;

    static {
        Strings.resolve("");
        INSTANCE = new SplashNavigator();
    }

    /**
     * Default-argument bridge: bit 2 in the mask means skipAnimation was omitted, so it becomes
     * false. For example, mask 2 opens the splash with its animation, while mask 0 passes the
     * given value through.
     */
    public static void openActivity$default(SplashNavigator splashNavigator, Context context, boolean skipAnimation, int mask, Object marker) {
        if ((mask & 2) != 0) {
            skipAnimation = false;
        }
        splashNavigator.openActivity(context, skipAnimation);
    }

    public final void openActivity(Context context, boolean isAnimationSkipped) {
        Intrinsics.checkNotNullParameter(context, Strings.resolve(""));
        Intent intent = new Intent(context, getSplashActivityClass());
        intent.putExtra(Strings.resolve(""), isAnimationSkipped);
        context.startActivity(intent);
    }

    public final Class<SplashActivity> getSplashActivityClass() {
        return SplashActivity.class;
    }

    public final Class<MainActivity> getActivityClassB() {
        return MainActivity.class;
    }

    public final Class<MainActivity> getActivityClassC() {
        return MainActivity.class;
    }

    public final Class<MainActivity> getActivityClassD() {
        return MainActivity.class;
    }

    public final boolean isAnimationSkipped() {
        return false;
    }

    public final Class<MainActivity> getHomeActivityClass() {
        return MainActivity.class;
    }

    public final void showLoadingAnimation() {
        // Casts the stored context to Application, which fails unless initContext stored an
        // application context.
        View loadingView = LayoutInflater.from((Application) AppContextHolder.getAppContext()).inflate(R.layout.page_loading, null, false);

        LottieAnimationView lottieView = (LottieAnimationView) loadingView.findViewById(R.id.lottieView);
        // INFINITE with RESTART keeps looping from the first frame until the cancel action runs.
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        lottieView.setRepeatMode(LottieDrawable.RESTART);
        lottieView.setImageAssetsFolder(Strings.resolve(""));
        lottieView.setAnimation(Strings.resolve(""));

        LoadingOverlay.Companion overlayFactory = LoadingOverlay.companion;
        Application application = (Application) AppContextHolder.getAppContext();
        Intrinsics.checkNotNullExpressionValue(application, Strings.resolve(""));
        LoadingOverlay overlay = overlayFactory.obtain(application);

        Intrinsics.checkNotNullExpressionValue(loadingView, Strings.resolve(""));

        // The overlay gets the view plus the play and cancel actions; both actions hold the same
        // Lottie view.
        overlay.attach(loadingView, new PlayAnimationAction(lottieView), new CancelAnimationAction(lottieView));
    }
}
