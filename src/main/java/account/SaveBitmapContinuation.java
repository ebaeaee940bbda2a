/*
 * Writes a bitmap to the share activity's output file as a JPEG at quality 100, as a coroutine
 * body with no suspension point. ShareWallpaperActivity runs it on the IO dispatcher. Afterwards
 * it reads the shared BooleanRef, which holds whether compression succeeded.
 */
package account;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.util.Strings;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

@DebugMetadata(c = "com.ai.share.BuildShareWallpaperActivity$callbackResult$1$1", f = "BuildShareWallpaperActivity.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public SaveBitmapContinuation(ShareWallpaperActivity outerInstance, Ref.BooleanRef resultRef, Bitmap bitmap, Continuation<? super SaveBitmapContinuation> completion) {
        super(2, (Continuation) completion);
        this.shareActivity = outerInstance;
        this.resultRef = resultRef;
        this.wallpaper = bitmap;
    }

    @Override
    public final Object invoke(CoroutineScope receiver, Continuation<? super Unit> completion) {
        // Builds a fresh copy bound to completion and runs it from the start with Unit as input.
        return ((SaveBitmapContinuation) (Object) create(receiver, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        Continuation<Unit> cast = (Continuation<Unit>) (Continuation) new SaveBitmapContinuation(shareActivity, resultRef, wallpaper, (Continuation) completion);
        return cast;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // With no suspension points, only label 0 is valid and any other state throws.
            if (label != 0) {
                throw new IllegalStateException(Strings.resolve(""));
            }

            ResultKt.throwOnFailure(result);

            File file = ShareWallpaperActivity.access$getOutputFile$p(shareActivity);
            // outputFile is assigned in the activity's onCreate; reaching this point before then
            // throws the uninitialized-property exception.
            if (file == null) {
                Intrinsics.throwUninitializedPropertyAccessException(Strings.resolve(""));
                throw null;
            }

            // Opening the stream creates or truncates the file, so a null bitmap still leaves an
            // empty file and a false result.
            FileOutputStream out = new FileOutputStream(file);
            Bitmap bitmap = wallpaper;
            // compress is false if wallpaper == null
            boolean compress = bitmap == null ? false : bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            resultRef.element = compress;
            out.flush();
            out.close();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, including an IOException from the stream, leaves here unwrapped and
            // surfaces where withContext was called.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throw always happens; the RuntimeException return type
        // only lets callers put throw in front of the call.
        throw (T) thrown;
    }

    // Shared with the launching routine, which reads element after this body completes.
    public final Ref.BooleanRef resultRef;
    public final Bitmap wallpaper;
    public final ShareWallpaperActivity shareActivity;
    // Coroutine state, starting at 0.
    public int label;
}
