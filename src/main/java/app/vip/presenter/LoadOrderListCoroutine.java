/*
 * Runs one page load of the order list as a two-step state machine keyed by label. On the first
 * run (label 0) it saves the presenter's page index and either resets it to 1 or advances it by
 * one. It then suspends while VipOrderFetchCoroutine fetches that page on the IO dispatcher. On
 * resumption (label 1) it passes the result to the presenter's view if that view implements
 * OrderListListener. An exception from the fetch or from the view callback restores the saved page
 * index and reports onLoadFinished instead.
 */
package app.vip.presenter;

import app.util.Strings;
import app.vip.view.OrderListListener;
import app.network.api.Future;
import ui.base.overlay.ContextProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.ai.app.vip.presenter.VipNotesPresenter$loadOrderList$1", f = "VipNotesPresenter.kt", l = {32}, m = "invokeSuspend")
public final class LoadOrderListCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public int label;
    // Page index from before this load changed it, kept so a failure can roll it back.
    public int previousPageIndex;
    // True arrives from onLoadMore and advances the page; false arrives from onRefresh and resets
    // it. The same flag is handed back to the view callbacks.
    public final boolean $refresh;
    public final VipNotesPresenter this$0;

    public LoadOrderListCoroutine(boolean refresh, VipNotesPresenter presenter, Continuation<? super LoadOrderListCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$refresh = refresh;
        this.this$0 = presenter;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each invoke builds a fresh instance through create and starts it, so label always begins
        // at 0.
        return ((LoadOrderListCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadOrderListCoroutine(this.$refresh, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        OrderListListener orderListListener = null;
        done:
        {
            failed:
            {
                if (i != 0) {
                    if (i != 1) {
                        // Any label other than 0 or 1 is a state this coroutine never enters.
                        throw new IllegalStateException(Strings.resolve(""));
                    }
                    try {
                        // Rethrows a failure carried by the fetch result, so a failed fetch takes
                        // the rollback path.
                        ResultKt.throwOnFailure(obj);
                    } catch (Exception e) {
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                    try {
                        this.previousPageIndex = VipNotesPresenter.getPageIndex(this.this$0);
                        // Example: with pageIndex 3, a load-more saves 3 and sets 4, while a
                        // refresh saves 3 and sets 1; a later failure puts 3 back.
                        if (!this.$refresh) {
                            VipNotesPresenter.setPageIndex(this.this$0, 1);
                        } else {
                            VipNotesPresenter presenter = this.this$0;
                            VipNotesPresenter.setPageIndex(presenter, VipNotesPresenter.getPageIndex(presenter) + 1);
                        }
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        VipOrderFetchCoroutine fetchCoroutine = new VipOrderFetchCoroutine(this.this$0, null);
                        // label is set before withContext so that resumption enters the label 1
                        // branch with the fetch result in obj.
                        this.label = 1;
                        obj = BuildersKt.withContext(dispatcher, fetchCoroutine, this);
                        // When suspended, the result arrives later through a second invokeSuspend
                        // call.
                        if (obj == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        break failed;
                    }
                }
                try {
                    Future future = (Future) obj;
                    // A null result ends the load with onLoadFinished and leaves the page index as
                    // set above.
                    if (future == null) {
                        ContextProvider view = this.this$0.getView();
                        OrderListListener listener;
                        if (view instanceof OrderListListener) {
                            listener = (OrderListListener) view;
                        } else {
                            listener = null;
                        }
                        if (listener != null) {
                            listener.onLoadFinished(this.$refresh);
                        }
                        return Unit.INSTANCE;
                    }
                    ContextProvider view = this.this$0.getView();
                    OrderListListener listener;
                    if (view instanceof OrderListListener) {
                        listener = (OrderListListener) view;
                    } else {
                        listener = null;
                    }
                    if (listener == null) {
                        break done;
                    }
                    // onOrdersLoaded may throw JSONException; it is caught below and handled as a
                    // failed load.
                    listener.onOrdersLoaded(this.$refresh, future.hasMore(), future.getList());
                    break done;
                } catch (Exception e) {
                    // handled below like any other failure
                }
            }
            // On failure the page index goes back and the view gets told that loading has finished.
            VipNotesPresenter.setPageIndex(this.this$0, this.previousPageIndex);
            ContextProvider view = this.this$0.getView();
            if (view instanceof OrderListListener) {
                orderListListener = (OrderListListener) view;
            }
            if (orderListListener != null) {
                orderListListener.onLoadFinished(this.$refresh);
            }
        }
        return Unit.INSTANCE;
    }
}
