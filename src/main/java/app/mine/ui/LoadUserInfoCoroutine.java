/*
 * Fetches one page of records for MineFragment; loadData runs it on the IO dispatcher through
 * withContext. It reads the fragment's current page and page size through the static accessors,
 * adds the session token and returns the Future<Item> from ApiRequests.fetchRecords without
 * suspending. Any Throwable from the request leaves through rethrow unchanged, so loadData's catch
 * blocks see the original exception type.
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

import app.image.request.ApiRequests;
import app.util.Strings;
import app.network.api.Future;
import app.mine.entity.Item;
import app.auth.session.SessionManager;

@DebugMetadata(c = "", f = "MineFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadUserInfoCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Future<Item>>, Object> {
    public int label;
    // Fragment whose paging fields supply the request arguments; create passes the same fragment
    // to each new instance.
    public final MineFragment fragment;

    public LoadUserInfoCoroutine(MineFragment fragment, Continuation<? super LoadUserInfoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadUserInfoCoroutine(this.fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Future<Item>> completion) {
        return ((LoadUserInfoCoroutine) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(Strings.lookup(""));
            }
            ResultKt.throwOnFailure(result);
            // A missing token becomes an empty string in the call below, so the request is still
            // sent rather than failing on null.
            String token = SessionManager.INSTANCE.getToken();
            // currentPage is read when the call is made, so it asks for whatever handleFetchResult
            // or a reset last stored. After a first reply whose next page is 2, this call asks for
            // page 2 with size 30.
            return ApiRequests.INSTANCE.fetchRecords(MineFragment.access$getCurrentPage$p(this.fragment), MineFragment.access$getPageSize$p(this.fragment), token == null ? "" : token);
        } catch (Throwable thrown) {
            // rethrow always throws. Its RuntimeException return type only lets this line be
            // written as a throw statement.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions from the request without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast is not checked at run time and the original Throwable is
        // thrown as it is.
        throw (T) thrown;
    }
}
