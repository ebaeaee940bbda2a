/*
 * Presenters attach a view, run coroutines on a main-thread scope that lives from attach to
 * detach, and drop both on detach. The view is held through a weak reference, so getView can
 * return null once the view is collected, even while still attached. Every job started through
 * launch belongs to that scope, so the cancel in detach stops them all together.
 */
package app.core.ui.base;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.lang.ref.WeakReference;

import ui.base.overlay.ContextProvider;

/** Base of the screens' presenters: holds the attached view and runs its jobs on the main scope. */
public class BasePresenter {
    private WeakReference<ContextProvider> viewRef;
    private CoroutineScope scope;

    public void attach(ContextProvider view) {
        this.viewRef = new WeakReference<>(view);
        this.scope = CoroutineScopeKt.MainScope();
    }

    public void detach() {
        if (this.scope != null) {
            CoroutineScopeKt.cancel(this.scope, null);
        }
        this.scope = null;
        this.viewRef = null;
    }

    public ContextProvider getView() {
        return this.viewRef == null ? null : this.viewRef.get();
    }

    public Job launch(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        // Before attach or after detach there is no scope, so nothing runs and the caller gets
        // null instead of a Job.
        if (this.scope == null) {
            return null;
        }
        return BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
