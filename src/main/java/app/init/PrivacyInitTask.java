/*
 * The coroutine body that AppSdkInitializer launches after privacy consent. It does the background
 * part of start-up in one pass with no suspension points: it sets up preferences, refreshes
 * storage volumes, schedules background init and loads remote config. It then calls
 * initFornaxAgent on the owning initializer. create and invoke make a fresh instance for each run,
 * so every launch starts from stage 0.
 */
package app.init;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.device.StorageVolumes;
import app.util.Strings;
import app.compat.BackgroundInit;

import preferences.store.PrefsManager;
import remote.config.RemoteConfig;

import android.app.Application;

@DebugMetadata(
        c = "com.ai.app.AppSdkAgreedPrivacyInit$onCreateInit$1",
        f = "AppSdkAgreedPrivacyInit.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PrivacyInitTask
        extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public int stage;

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();

        // Only stage 0 is valid because the body never suspends and so never advances the stage.
        if (stage != 0) {
            throw new IllegalStateException(Strings.resolve(""));
        }
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(obj);

        PrefsManager prefService = PrefsManager.getInstance(application);
        // Preferences are initialised first, so the later steps in this task run after that
        // set-up.
        prefService.init(application);

        StorageVolumes.refresh(application);

        BackgroundInit.scheduleInitWithDefaults(BackgroundInit.INSTANCE, false, 1, null);

        RemoteConfig.load(application);

        initializer.initFornaxAgent(application);

        return Unit.INSTANCE;
    }

    public final Application application;
    public final AppSdkInitializer initializer;

    public PrivacyInitTask(Application application, AppSdkInitializer initializer, Continuation<? super PrivacyInitTask> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.application = application;
        this.initializer = initializer;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Builds a fresh instance bound to the given completion and runs its body at once with
        // Unit as the resume value.
        return ((PrivacyInitTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Copies the application and initializer into the new instance; the obj argument is not
        // used.
        return (Continuation<Unit>) (Continuation) new PrivacyInitTask(this.application, this.initializer, (Continuation) completion);
    }
}
