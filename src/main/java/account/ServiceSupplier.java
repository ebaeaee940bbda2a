/*
 * Creates a new main-thread coroutine scope through MainScope on each invocation; the shared
 * INSTANCE initializes the activity's lazy scope, which is cancelled when the activity is
 * destroyed.
 */
package account;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ServiceSupplier extends Lambda<CoroutineScope> implements Function0<CoroutineScope> {
    public static final ServiceSupplier INSTANCE = new ServiceSupplier();

    @Override
    public final CoroutineScope invoke() {
        return CoroutineScopeKt.MainScope();
    }

    public ServiceSupplier() {
        super(0);
    }
}
