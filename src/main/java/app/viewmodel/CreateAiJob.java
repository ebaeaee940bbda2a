/*
 * Runs one image-creation request as a resumable coroutine body launched by
 * CreatingViewModel.createAI. It builds and sends an upload through ApiRequests, stores the
 * returned message as the owner's query, may lower a stored credit counter, waits the owner's poll
 * delay and then passes control to the owner's result-polling loop. The label field records where
 * a resume continues: 0 at the start, 1 after the delay, 2 after the polling loop. An ApiException
 * at any of these stages clears the owner's query, posts its message to the owner's errors
 * LiveData and ends the job.
 */
package app.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import app.auth.session.SessionManager;
import app.image.model.ResourceEntry;
import app.mine.entity.SettingsData;
import app.image.request.ApiRequests;
import app.network.api.ApiException;
import app.core.prefs.SharedPrefsHelper;
import app.util.Strings;

import app.common.AppContextHolder;

@DebugMetadata(c = "com.ai.viewmodel.CreatingViewModel$createAI$1", f = "CreatingViewModel.kt", l = {101, 102}, m = "invokeSuspend")
public final class CreateAiJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Constructor arguments are kept so that create() can copy them into a fresh instance each
    // time the job is launched.
    public final String prompt;
    public final SettingsData settings;
    public final ResourceEntry entry;
    public final int index;
    public final boolean consumeCredit;
    public final CreatingViewModel owner;
    // Resume point read by invokeSuspend; any value other than 0, 1 or 2 throws
    // IllegalStateException.
    public int label;

    public CreateAiJob(String prompt, SettingsData settings, ResourceEntry entry, int index, CreatingViewModel owner, boolean consumeCredit, Continuation<? super CreateAiJob> continuation) {
        super(2, (Continuation) continuation);
        this.prompt = prompt;
        this.settings = settings;
        this.entry = entry;
        this.index = index;
        this.owner = owner;
        this.consumeCredit = consumeCredit;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Makes a fresh copy through create and starts it with Unit as the result, so every launch
        // begins at label 0.
        return ((CreateAiJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CreateAiJob(prompt, settings, entry, index, owner, consumeCredit, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ApiRequests.UploadResult message2;
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure($result);
                try {
                    ApiRequests api = ApiRequests.INSTANCE;
                    String token = SessionManager.INSTANCE.getToken();
                    // The upload receives the raw prompt, the decorated prompt and the current
                    // session token.
                    String decoratedPrompt = ApiRequests.INSTANCE.decorate(prompt);
                    message2 = ApiRequests.buildUpload$default(api, settings, prompt, entry, decoratedPrompt, index, token, null, 64, null);
                    // A non-null query keeps the owner's polling loop running; the loop ends once
                    // the query is null again.
                    CreatingViewModel.setQuery(owner, message2.getMessage());
                    if (consumeCredit) {
                        // The stored counter defaults to -1, so a missing value is never
                        // decremented. A value of 3 becomes 2, while 0 stays 0, so the counter
                        // never goes below zero.
                        int i = SharedPrefsHelper.getInt(Strings.resolve(""), AppContextHolder.getAppContext(), Strings.resolve(""), -1);
                        if (i > 0) {
                            SharedPrefsHelper.putInt(Strings.resolve(""), AppContextHolder.getAppContext(), Strings.resolve(""), i - 1);
                        }
                    }
                    long pollDelay = owner.getPollDelay();
                    // Set before the delay so that the resume after pollDelay enters case 1.
                    label = 1;
                    // If delay completes without suspending, for example with a zero delay,
                    // control falls through to the polling hand-off below instead of returning.
                    if (DelayKt.delay(pollDelay, this) != coroutine_suspended) {
                        break;
                    }
                    return coroutine_suspended;
                } catch (ApiException e) {
                    CreatingViewModel.setQuery(owner, null);
                    owner.getErrors().postValue(e.getErrorMessage());
                    return Unit.INSTANCE;
                }
            // Resumed after the poll delay. throwOnFailure rethrows any exception carried in the
            // result, and an ApiException is handled like one from the upload.
            case 1:
                try {
                    // Lets the compiler accept a checked ApiException handed back through the resumed result
                    if (false) {
                        throw (ApiException) null;
                    }
                    ResultKt.throwOnFailure($result);
                } catch (ApiException e) {
                    CreatingViewModel.setQuery(owner, null);
                    owner.getErrors().postValue(e.getErrorMessage());
                    return Unit.INSTANCE;
                }
                break;
            // Resumed after the polling loop has finished; the job ends with Unit whether or not
            // the loop failed with an ApiException.
            case 2:
                try {
                    if (false) {
                        throw (ApiException) null;
                    }
                    ResultKt.throwOnFailure($result);
                } catch (ApiException e) {
                    CreatingViewModel.setQuery(owner, null);
                    owner.getErrors().postValue(e.getErrorMessage());
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(Strings.resolve(""));
        }
        try {
            if (false) {
                throw (ApiException) null;
            }
            // Set before the call so that the loop's eventual resume lands in case 2.
            label = 2;
            // A non-suspended return means the loop already found a null query and finished, so
            // the job ends here.
            if (CreatingViewModel.runLoopQueryResult(owner, this) != coroutine_suspended) {
                return Unit.INSTANCE;
            }
            return coroutine_suspended;
        } catch (ApiException e2) {
            CreatingViewModel.setQuery(owner, null);
            owner.getErrors().postValue(e2.getErrorMessage());
        }
        return Unit.INSTANCE;
    }
}
