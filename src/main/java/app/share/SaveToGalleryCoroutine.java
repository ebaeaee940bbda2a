/*
 * Copies the fragment's current image file into the public DCIM folder under a time-stamped name,
 * then passes the new file to FileBroadcaster. It is the body that
 * ShareWallpaperFragment.SaveSharePicCoroutine runs through withContext on the IO dispatcher. It
 * reports back only through two Ref holders owned by that caller: $result carries the copy outcome
 * and $path the destination. Any throwable inside the work is caught here, so an error before the
 * copy returns leaves $result false.
 */
package app.share;

import app.device.StorageUtils;
import app.util.Strings;
import app.ui.input.FileBroadcaster;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

/** Copies the picture to a time-stamped file under DCIM and registers it with the media scanner. */
@DebugMetadata(c = "com.ai.share.ShareWallpaperFragment$saveSharePic$1$1$1", f = "ShareWallpaperFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveToGalleryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    // Receives the full destination path; it is written before the copy starts, so it is set even
    // when the copy fails.
    public final Ref.ObjectRef<String> $path;
    // Shared with the caller, which reads it after withContext returns to pick the success or
    // failure toast.
    public final Ref.BooleanRef $result;
    // Coroutine state; the body never suspends, so 0 is the only state that is valid to run.
    public int label;
    public final ShareWallpaperFragment this$0;

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Result<Unit>> continuation) {
        // Each call gets a fresh instance from create, so it always starts at label 0 with the
        // same captured Refs.
        return ((SaveToGalleryCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // Bridges the untyped Function2 call from the coroutine machinery to the typed overload
        // above.
        return invoke((CoroutineScope) coroutineScope, (Continuation) continuation);
    }

    public SaveToGalleryCoroutine(Ref.BooleanRef booleanRef, Ref.ObjectRef<String> objectRef, Context context, ShareWallpaperFragment shareWallpaperFragment, Continuation<? super SaveToGalleryCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$result = booleanRef;
        this.$path = objectRef;
        this.$context = context;
        this.this$0 = shareWallpaperFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The copy shares the same Ref objects, so the caller still sees what this instance
        // writes.
        return (Continuation<Unit>) (Continuation) new SaveToGalleryCoroutine(this.$result, this.$path, this.$context, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            Ref.BooleanRef booleanRef = this.$result;
            // Resets to false first, so an exception thrown before copyPath returns reports
            // failure.
            booleanRef.element = false;
            Ref.ObjectRef<String> objectRef = this.$path;
            Context context = this.$context;
            ShareWallpaperFragment shareWallpaperFragment = this.this$0;
            Object outcome;
            try {
                Result.Companion companion = Result.Companion;
                // The current time, formatted with the default locale, becomes the middle part of
                // the file name.
                String format = new SimpleDateFormat(Strings.decode("")).format(new Date());
                // Path is DCIM absolute path + separator + decoded prefix + time + decoded suffix.
                objectRef.element = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()) + File.separator + Strings.decode("") + format + Strings.decode("");
                // The source is the fragment's imagePath, read here on the IO thread; $result
                // becomes whatever copyPath returns.
                booleanRef.element = StorageUtils.copyPath(context, ShareWallpaperFragment.imagePathOf(shareWallpaperFragment), objectRef.element);
                FileBroadcaster mediaScanner = FileBroadcaster.instance;
                // Runs whether or not the copy succeeded; an exception here leaves $result as
                // copyPath set it.
                mediaScanner.broadcastFile(context, objectRef.element);
                outcome = Unit.INSTANCE;
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                outcome = ResultKt.createFailure(th);
            }
            // Result.box-impl(outcome) can't be called from Java; the caller reads only $result
            return Unit.INSTANCE;
        } else {
            // Resuming in any state other than 0 is an illegal state.
            throw new IllegalStateException(Strings.decode(""));
        }
    }
}
