/*
 * Performs the network call for one page of VIP orders and runs inside withContext on the IO
 * dispatcher, as LoadOrderListCoroutine uses it. It reads the presenter's page index when it runs,
 * after the caller has already moved it, and requests that page with a page size of 10.
 */
package app.vip.presenter;

import app.util.Strings;
import app.compat.VipApi;
import app.network.api.Future;

import com.data.VipOrder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ai.app.vip.presenter.VipNotesPresenter$loadOrderList$1$data$1", f = "VipNotesPresenter.kt", l = {}, m = "invokeSuspend")
public final class VipOrderFetchCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Future<VipOrder>>, Object> {

    public int label;
    public final VipNotesPresenter presenter;

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body has no suspension point, so only label 0 is valid.
        if (this.label != 0) {
            throw new IllegalStateException(Strings.resolve(""));
        }
        ResultKt.throwOnFailure(obj);
        // The page index is read here rather than captured at construction, so it reflects the
        // reset or advance made just before the fetch started.
        return VipApi.instance.fetchOrders(VipNotesPresenter.getPageIndex(this.presenter), 10);
    }

    public VipOrderFetchCoroutine(VipNotesPresenter presenter, Continuation<? super VipOrderFetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Future<VipOrder>> continuation) {
        return ((VipOrderFetchCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VipOrderFetchCoroutine(this.presenter, (Continuation) continuation);
    }
}
