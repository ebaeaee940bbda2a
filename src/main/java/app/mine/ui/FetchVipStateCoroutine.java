/*
 * Runs VipApi.INSTANCE.fetchSession() and returns its VersionTimestamp as the coroutine result;
 * MineFragment's VIP loader runs it through withContext on the IO dispatcher. The body has no
 * suspension point, so one invokeSuspend call does all the work. create builds a new instance tied
 * to the given completion, and invoke chains create and invokeSuspend, starting with Unit.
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
import app.compat.VersionTimestamp;
import app.compat.VipApi;

@DebugMetadata(c = "", f = "MineFragment.kt", l = {}, m = "invokeSuspend")
public final class FetchVipStateCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super VersionTimestamp>, Object> {
    // Resume state of the body. Only 0 is accepted on entry, and any other value throws the
    // IllegalStateException below.
    public int label;

    public FetchVipStateCoroutine(Continuation<? super FetchVipStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchVipStateCoroutine((Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super VersionTimestamp> p2) {
        return ((FetchVipStateCoroutine) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(Strings.lookup(""));
        }
        // If the coroutine was started with a failed Result, this rethrows it before the session
        // fetch runs.
        ResultKt.throwOnFailure(result);
        return VipApi.INSTANCE.fetchSession();
    }
}
