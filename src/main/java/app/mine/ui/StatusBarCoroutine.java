/*
 * Takes a snapshot of the given activity's window decor view with ViewCapture and stores it as
 * CreatingActivity's cached background. The create action in MineFragment.handleItemAction runs it
 * on the IO dispatcher, behind a loading indicator, and opens the creation screen only after it
 * returns. It never suspends, so the whole body runs in one invokeSuspend call. create copies the
 * activity into a new instance for each run.
 */
package app.mine.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util.Strings;
import app.mine.util.ViewCapture;

import androidx.fragment.app.FragmentActivity;

import android.view.Window;

import account.CreatingActivity;

@DebugMetadata(c = "", f = "MineFragment.kt", l = {}, m = "invokeSuspend")
public final class StatusBarCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    // Activity whose window is captured. create passes it to each new instance.
    public final FragmentActivity activity;

    public StatusBarCoroutine(FragmentActivity activity, Continuation<? super StatusBarCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new StatusBarCoroutine(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((StatusBarCoroutine) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only state 0 is valid, because the body has no suspension point to resume from.
        if (this.label != 0) {
            throw new IllegalStateException(Strings.lookup(""));
        }
        ResultKt.throwOnFailure(result);
        CreatingActivity.Companion companion = CreatingActivity.Companion;
        Window window = this.activity.getWindow();
        // When the activity has no window, a null decor view is passed to capture, and whatever
        // capture returns is stored.
        companion.setCachedBackground(ViewCapture.capture(window == null ? null : window.getDecorView()));
        return Unit.INSTANCE;
    }
}
