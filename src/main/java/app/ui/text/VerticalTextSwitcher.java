package app.ui.text;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import app.util.Strings;

import account.TipView;

import java.util.List;

/**
 * Cycles through [texts] in a text switcher view on a fixed interval, swapping
 * between them with the switcher's in/out animations.
 */
public final class VerticalTextSwitcher {
    public final TipView switcher;

    public final List<CharSequence> texts;

    public long intervalMillis;

    public long animationDuration;

    public int index;

    public boolean running;

    public Job loop;

    /**
     * @param switcher the view the text is drawn into
     * @param texts the strings to cycle through, in order
     */
    public VerticalTextSwitcher(TipView switcher, List<CharSequence> texts) {
        Intrinsics.checkNotNullParameter(switcher, Strings.lookup(""));
        Intrinsics.checkNotNullParameter(texts, Strings.lookup(""));
        this.switcher = switcher;
        this.texts = texts;
        this.intervalMillis = 3500L;
        this.animationDuration = 500L;
    }

    /**
     * Starts cycling: moves to the next text right away, then again after every
     * [intervalMillis] plus [animationDuration], wrapping to the first text after
     * the last. Throws on an empty list.
     */
    public final void start() {
        if (texts.size() == 0) {
            throw new IndexOutOfBoundsException("");
        }
        running = true;
        startLoop();
        switcher.getInAnimation().setDuration(animationDuration);
        switcher.getOutAnimation().setDuration(animationDuration);
    }

    /** Ends the running loop, so a later start runs one loop only. */
    public final void stop() {
        running = false;
        if (loop != null) {
            loop.cancel(null);
        }
    }

    /** Launches the rotation loop on the main dispatcher. */
    public final void startLoop() {
        /* Suspend block: shows the next text, waits, and repeats while running and active. */
        @DebugMetadata(c = "com.ai.view.AutoVerticalScrollTextViewHelper$startLoop$1", f = "RetryAutoVerticalScrollTextView.kt", l = 102, m = "invokeSuspend")
        final class RotateTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;
            public Object scope;

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                CoroutineScope coroutineScope;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(Strings.lookup(""));
                    }
                    coroutineScope = (CoroutineScope) scope;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    coroutineScope = (CoroutineScope) scope;
                }
                while (running && CoroutineScopeKt.isActive(coroutineScope)) {
                    if (index < texts.size() - 1) {
                        index = index + 1;
                    } else {
                        index = 0;
                    }
                    switcher.setText(texts.get(index));
                    long delayMillis = animationDuration + intervalMillis;
                    scope = coroutineScope;
                    label = 1;
                    if (DelayKt.delay(delayMillis, this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }

            public RotateTask(Continuation<? super RotateTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
                return ((RotateTask) (Object) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                RotateTask task = new RotateTask((Continuation) completion);
                task.scope = value;
                return (Continuation<Unit>) (Continuation) task;
            }
        }
        loop = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RotateTask(null));
    }
}
