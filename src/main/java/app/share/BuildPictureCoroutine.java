/*
 * Coroutine body launched by WallpaperFragment.buildPicture after the wallpaper image is ready. It
 * is a hand-written suspend state machine: label records how far the body has got, the first run
 * suspends in a delay, and the resumed run finishes the capture. The bitmap reaches the activity
 * only when the fragment's host is a ShareWallpaperActivity.
 */
package app.share;

import account.ShareWallpaperActivity;

import android.graphics.Bitmap;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.mine.util.ViewCapture;
import app.util.Strings;
import app.util.ViewIds;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/* Waits briefly, renders the root view to a bitmap and hands it to the sharing activity. */
@DebugMetadata(c = "com.ai.share.BuildShareWallpaperFragment$buildPicture$1$1", f = "BuildShareWallpaperFragment.kt", l = 103, m = "invokeSuspend")
public final class BuildPictureCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FragmentActivity activity;
    /**
     * Resume point of the state machine: 0 before the delay, 1 after it.
     */
    public int label;
    public final WallpaperFragment fragment;

    public BuildPictureCoroutine(final FragmentActivity activity, final WallpaperFragment fragment, Continuation<? super BuildPictureCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(CoroutineScope $this$launch, Continuation<? super Unit> $completion) {
        // Each invocation builds a fresh copy through create, so label starts at 0 and the body
        // runs from the beginning.
        return ((BuildPictureCoroutine) (Object) create($this$launch, $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new BuildPictureCoroutine(this.activity, this.fragment, (Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // Label is advanced before suspending, so when delay resumes this method the
                // switch lands on case 1 instead of starting the delay again.
                this.label = 1;
                // Waits 200 ms; when delay suspends, the sentinel is returned and this method is
                // called again later with the delay's outcome.
                if (DelayKt.delay(200L, this) == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
                break;
            case 1:
                // Rethrows a failed resumption, such as cancellation during the delay, so no
                // picture is captured.
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException(Strings.resolve(""));
        }
        final Bitmap bitmapFromView = ViewCapture.capture((ConstraintLayout) this.activity.findViewById(ViewIds.rootView));
        final FragmentActivity hostActivity = this.fragment.getActivity();
        // With any other host the captured bitmap is dropped.
        final ShareWallpaperActivity shareWallpaperActivity$iv = (hostActivity instanceof ShareWallpaperActivity) ? (ShareWallpaperActivity) hostActivity : null;
        if (shareWallpaperActivity$iv != null) {
            shareWallpaperActivity$iv.saveWallpaper(bitmapFromView);
        }
        return Unit.INSTANCE;
    }
}
