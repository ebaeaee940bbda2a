package app.mine.ui;

import kt.ResultKt;
import kt.Unit;
import kt.coroutines.Continuation;
import kt.coroutines.intrinsics.IntrinsicsKt;
import kt.coroutines.jvm.internal.DebugMetadata;
import kt.coroutines.jvm.internal.SuspendLambda;
import kt.jvm.functions.Function2;

import async.core.CoroutineScope;

import app.util.Strings;
import app.compat.VersionTimestamp;
import app.compat.VipApi;

@DebugMetadata(c = "", f = "MineFragment.kt", l = {}, m = "invokeSuspend")
public final class FetchVipStateCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super VersionTimestamp>, Object> {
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
        IntrinsicsKt.getCoroutineSuspended();
        if (this.label != 0) {
            throw new IllegalStateException(Strings.lookup(""));
        }
        ResultKt.throwOnFailure(result);
        return VipApi.INSTANCE.fetchSession();
    }
}
