/*
 * Holds the state of a creation screen and exposes it through three LiveData streams: shuffled tip
 * texts, the first label fetched for a query, and error messages. createAI launches a CreateAiJob
 * on the IO dispatcher, which sets query and then enters startLoopQueryResult; submitQuery sets
 * query itself and starts the same loop through SetQueryJob. The loop checks query once per second
 * and, while no fetch is in progress, calls processQuery. processQuery posts either a result or an
 * error and normally clears query, which ends the loop.
 */
package app.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.common.res.ResourceHelper;
import app.analytics.events.AnalyticsEvents;
import app.config.TipsConfig;
import app.config.LinkItem;
import app.model.AuthCallback;
import app.image.model.ResourceEntry;
import app.mine.entity.SettingsData;
import app.image.request.ApiRequests;
import app.network.api.ApiException;
import app.network.api.Future;
import app.util.Strings;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;

public final class CreatingViewModel extends ViewModel {
    /**
     * Filled by TipTextJob after each getTipText call with the tips list in shuffled order.
     */
    public final MutableLiveData<ArrayList<CharSequence>> tipTexts = new MutableLiveData<>();
    /**
     * Receives only the first label of a non-empty fetch.
     */
    public final MutableLiveData<ApiRequests.Label> results = new MutableLiveData<>();
    /**
     * Receives ApiException messages, or an empty string when a fetch returns no items.
     */
    public final MutableLiveData<String> errors = new MutableLiveData<>();
    /**
     * Pending query text. processQuery sets it to null on every outcome except an ApiException
     * with code 411.
     */
    public String query;
    /**
     * Initial wait that CreateAiJob reads through getPollDelay before it hands over to the polling
     * loop.
     */
    public long pollDelay = ResourceHelper.getTimeoutMsFallback();
    /**
     * True while processQuery runs. The loop skips a tick instead of starting a second fetch while
     * it is set.
     */
    public boolean isRunning;
    /**
     * Supplies the token, user id and session id for analytics events; each one is sent as null
     * while params is unset.
     */
    public AuthCallback params;

    /**
     * Static bridge that TipTextJob uses to post into tipTexts.
     */
    public static final MutableLiveData access$getTipTexts$p(CreatingViewModel viewModel) {
        return viewModel.tipTexts;
    }

    /**
     * Entry into the polling loop for CreateAiJob and SetQueryJob. It returns either the
     * suspension marker or Unit.
     */
    public static final Object runLoopQueryResult(CreatingViewModel viewModel, Continuation continuation) {
        return viewModel.startLoopQueryResult(continuation);
    }

    public static final void setQuery(CreatingViewModel viewModel, String query) {
        viewModel.query = query;
    }

    /**
     * Each call launches a new TipTextJob, so the tips are posted again about 500 ms later. The
     * LiveData is returned at once, before that post.
     */
    public final MutableLiveData<ArrayList<CharSequence>> getTipText() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TipTextJob(null));
        return this.tipTexts;
    }

    public final MutableLiveData<ApiRequests.Label> getResults() {
        return this.results;
    }

    public final MutableLiveData<String> getErrors() {
        return this.errors;
    }

    public final long getPollDelay() {
        return this.pollDelay;
    }

    public final void setParams(AuthCallback params) {
        this.params = params;
    }

    public final void submitQuery(String query) {
        // Assigned before the launch so that the loop's first check already sees it. Each call
        // launches another loop job on the IO dispatcher.
        this.query = query;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SetQueryJob(null));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // A polling loop that checks again after this finds no query and returns.
        this.query = null;
    }

    /**
     * Fetches labels for the query on the calling thread and reports a result, an empty-result
     * error or an ApiException error. Each outcome also logs an analytics event.
     */
    public final void processQuery(String query) {
        try {
            try {
                this.isRunning = true;

                Future<ApiRequests.Label> result = ApiRequests.INSTANCE.fetchLabels(query);

                String token, detail;
                // A non-empty result posts its first label. An empty result posts an empty string
                // on errors. Both branches clear query.
                if (!result.getItems().isEmpty()) {
                    AuthCallback forToken = this.params;
                    token = forToken == null ? null : forToken.getToken();
                    AuthCallback forUser = this.params;
                    String userId = forUser == null ? null : forUser.getUserId();
                    AuthCallback forSession = this.params;
                    detail = forSession == null ? null : forSession.getSessionId();

                    AnalyticsEvents.logLongEvent(
                            Strings.resolve(""),
                            token,
                            null, null, null, null, null, null,
                            Strings.resolve(""),
                            null, null, null, null, null, null, userId, detail, 32508, null
                    );

                    this.results.postValue(result.getItems().get(0));
                    this.query = null;
                } else {
                    AuthCallback forToken = this.params;
                    token = forToken == null ? null : forToken.getToken();
                    AuthCallback forUser = this.params;
                    String userId = forUser == null ? null : forUser.getUserId();
                    AuthCallback forSession = this.params;
                    detail = forSession == null ? null : forSession.getSessionId();

                    AnalyticsEvents.logLongEvent(
                            Strings.resolve(""),
                            token,
                            null, null, null, null, null, null,
                            Strings.resolve(""),
                            null, null, null, null, null, null, userId, detail, 32508, null
                    );

                    this.query = null;
                    this.errors.postValue("");
                }

            } catch (ApiException e) {
                // Code 411 returns without clearing query or posting anything, so the loop calls
                // processQuery again with the same query one second later.
                if (e.getCode() == 411) {
                    return;
                }
                this.query = null;
                this.errors.postValue(e.getErrorMessage());

                AuthCallback forToken = this.params;
                String token = forToken == null ? null : forToken.getToken();
                AuthCallback forUser = this.params;
                String userId = forUser == null ? null : forUser.getUserId();
                AuthCallback forSession = this.params;
                String detail = forSession == null ? null : forSession.getSessionId();
                // Code and message are joined with no separator; for example, code 500 and message
                // "busy" give "500busy".
                String merged = e.getCode() + "" + e.getErrorMessage();

                AnalyticsEvents.logLongEvent(
                        Strings.resolve(""),
                        token,
                        null, null, null, null, null, null,
                        merged,
                        null, null, null, null, null, null, userId, detail, 32508, null
                );
            }

        } finally {
            // Runs on every exit path, including the 411 return, so the loop's next tick can start
            // a new fetch.
            this.isRunning = false;
        }
    }

    /**
     * Runs until query is null and returns Unit at that point. LoopQueryJob keeps the owner and
     * the resume point across each one-second suspension.
     */
    public final Object startLoopQueryResult(Continuation<? super Unit> $completion) {
        @DebugMetadata(c = "com.ai.viewmodel.CreatingViewModel", f = "CreatingViewModel.kt", l = 127, m = "startLoopQueryResult")
        final class LoopQueryJob extends ContinuationImpl {
            public Object owner, result;
            public int flags;

            public LoopQueryJob(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object it) {
                this.result = it;
                // Setting the sign bit marks this continuation as resuming, so the re-entered
                // method reuses it instead of wrapping it again.
                this.flags |= Integer.MIN_VALUE;
                return startLoopQueryResult(this);
            }
        }

        LoopQueryJob continuation;
        // The continuation is reused only when it is a flagged LoopQueryJob. Clearing the bit
        // leaves flags holding just the resume point, 0 or 1.
        if (($completion instanceof LoopQueryJob) &&
                (((LoopQueryJob) $completion).flags & Integer.MIN_VALUE) != 0) {
            continuation = (LoopQueryJob) $completion;
            continuation.flags -= Integer.MIN_VALUE;
        } else {
            continuation = new LoopQueryJob($completion);
        }

        Object result = continuation.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();

        CreatingViewModel outer;
        switch (continuation.flags) {
            case 0:
                ResultKt.throwOnFailure(result);
                outer = this;
                break;
            case 1:
                // On resume the owner is restored from the continuation, and any failure delivered
                // through the delay is rethrown.
                outer = (CreatingViewModel) continuation.owner;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(Strings.resolve(""));
        }

        // Polls once a second until the query is cleared
        do {
            String query = outer.query;
            if (query == null) {
                return Unit.INSTANCE;
            }

            // While a previous call still has isRunning set, this tick does nothing and only
            // waits.
            if (!outer.isRunning && query != null) {
                outer.processQuery(query);
            }

            // Saved before the delay so that the resumed call continues with the same owner at
            // resume point 1.
            continuation.owner = outer;
            continuation.flags = 1;
        } while (DelayKt.delay(1000L, continuation) != suspended);
        return suspended;
    }

    public final void createAI(SettingsData settingsData, String prompt, ResourceEntry resourceEntry, int index, LinkItem linkItem, boolean consumeCredit) {
        // Runs the creation job on the IO dispatcher; the job itself starts the polling loop after
        // the upload.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CreateAiJob(prompt, settingsData, resourceEntry, index, this, consumeCredit, null));
    }

    /**
     * Waits 500 ms, then shuffles the list returned by getPrimaryList and posts it to tipTexts.
     * label 0 is the first run and 1 is the resume after the delay.
     */
    @DebugMetadata(c = "com.ai.viewmodel.CreatingViewModel$getTipText$1", f = "CreatingViewModel.kt", l = 52, m = "invokeSuspend")
    final class TipTextJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;

        public TipTextJob(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((TipTextJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new TipTextJob(continuation);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure($result);
                    this.label = 1;
                    if (DelayKt.delay(500L, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure($result);
                    break;
                default:
                    throw new IllegalStateException(Strings.resolve(""));
            }
            ArrayList<CharSequence> primaryList = TipsConfig.getInstance().getPrimaryList();
            Collections.shuffle(primaryList);
            CreatingViewModel.access$getTipTexts$p(CreatingViewModel.this).postValue(primaryList);
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs the polling loop for submitQuery and finishes with Unit once the loop returns. label 1
     * marks the resume after the loop has suspended.
     */
    @DebugMetadata(c = "", f = "CreatingViewModel.kt", l = 134, m = "invokeSuspend")
    final class SetQueryJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;

        public SetQueryJob(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((SetQueryJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new SetQueryJob(continuation);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure($result);
                    this.label = 1;
                    if (CreatingViewModel.runLoopQueryResult(CreatingViewModel.this, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure($result);
                    break;
                default:
                    throw new IllegalStateException(Strings.resolve(""));
            }
            return Unit.INSTANCE;
        }
    }
}
