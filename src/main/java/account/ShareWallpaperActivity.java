/*
 * Shows a WallpaperFragment built from an item and a flag passed as extras, and saves a bitmap
 * handed to saveWallpaper into a file chosen in onCreate. The save runs on the activity's main
 * scope and switches to the IO dispatcher for SaveBitmapContinuation. Back on the main thread, it
 * calls hideLoading, returns RESULT_OK with the file path when the write succeeded, and finishes.
 * onCreate must run before saveWallpaper so outputFile is set, and onDestroy cancels the scope
 * together with any save still running.
 */
package account;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import androidx.fragment.app.FragmentTransaction;

import app.util.Strings;
import app.device.StorageUtils;
import app.core.model.Tagged;
import app.share.WallpaperFragment;
import app.ui.list.BaseActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedHashMap;

public final class ShareWallpaperActivity extends BaseActivity {

    /* -------------------------------------------------------------- */
    /*  Extras */
    /* -------------------------------------------------------------- */
    public static final String EXTRA_PATH = Strings.resolve("");
    public static final String EXTRA_ITEM = Strings.resolve("");
    public static final String EXTRA_FLAG = Strings.resolve("");
    public static final Companion Companion = new Companion(null);

    /** Scope for async work */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    /**
     * Set in onCreate and read by both SaveWallpaperRoutine and SaveBitmapContinuation.
     */
    public File outputFile;

    public ShareWallpaperActivity() {
        new LinkedHashMap<>();
    }

    /**
     * Static reader used by SaveBitmapContinuation; it returns null until onCreate has run.
     */
    public static final File access$getOutputFile$p(ShareWallpaperActivity activity) {
        return activity.outputFile;
    }

    /* -------------------------------------------------------------- */
    /*  Lifecycle */
    /* -------------------------------------------------------------- */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_share_wallpaper;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean isNavigationBarEnabled() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        Serializable tmpSerializable = getIntent().getSerializableExtra(EXTRA_ITEM);
        // An absent extra, or any value that is not a Tagged, becomes null for the fragment.
        Tagged item = tmpSerializable instanceof Tagged ? (Tagged) tmpSerializable : null;
        boolean flag = getIntent().getBooleanExtra(EXTRA_FLAG, false);
        String path = getIntent().getStringExtra(EXTRA_PATH);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(com.google.android.material.R.id.container, WallpaperFragment.Companion.newInstance(flag, item));
        transaction.commit();

        // Example: with no path extra, the file is the cache directory path with a fixed suffix
        // appended; otherwise the given path is used as it is.
        outputFile = new File(path != null ? path : StorageUtils.getCacheDirPath(this) + Strings.resolve(""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any save still in progress along with the scope.
        CoroutineScopeKt.cancel(scope, null);
    }

    public final void saveWallpaper(Bitmap bitmap) {
        // Returns at once. hideLoading, setResult and finish come later from SaveWallpaperRoutine
        // on the main thread.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveWallpaperRoutine(bitmap, null));
    }

    @DebugMetadata(c = "com.ai.share.BuildShareWallpaperActivity$callbackResult$1", f = "BuildShareWallpaperActivity.kt", l = 74, m = "invokeSuspend")
    private final class SaveWallpaperRoutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private final Bitmap bitmap;
        /**
         * Holds the BooleanRef across the suspension so state 1 can recover it.
         */
        Object pending;
        int label;

        public SaveWallpaperRoutine(Bitmap bitmap, Continuation<? super SaveWallpaperRoutine> continuation) {
            super(2, (Continuation) continuation);
            this.bitmap = bitmap;
        }

        @Override
        public final Object invoke(CoroutineScope receiver, Continuation<? super Unit> completion) {
            return ((SaveWallpaperRoutine) (Object) create(receiver, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new SaveWallpaperRoutine(bitmap, (Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object object) {
            Object tmpObj = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            Ref.BooleanRef tmpBooleanRef;
            // State 0 starts the IO write; state 1 resumes after withContext suspended; any other
            // label throws.
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(object);
                    tmpBooleanRef = new Ref.BooleanRef();
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    SaveBitmapContinuation saveBitmap = new SaveBitmapContinuation(ShareWallpaperActivity.this, tmpBooleanRef, bitmap, null);
                    // Stored before suspending, because locals are lost once invokeSuspend returns
                    // COROUTINE_SUSPENDED.
                    pending = tmpBooleanRef;
                    label = 1;
                    // If withContext finishes without suspending, the code continues via the
                    // break. Otherwise invokeSuspend is called again later with label 1.
                    if (BuildersKt.withContext(dispatcher, saveBitmap, this) == tmpObj) {
                        return tmpObj;
                    }
                    break;
                case 1:
                    tmpBooleanRef = (Ref.BooleanRef) pending;
                    // Rethrows a failure from the IO block, such as a stream error, which skips
                    // everything below.
                    ResultKt.throwOnFailure(object);
                    break;
                default:
                    throw new IllegalStateException(Strings.resolve(""));
            }
            ShareWallpaperActivity.this.hideLoading();
            Intent tmpIntent = new Intent();
            // Only a successful compress adds the path extra; otherwise the result is still
            // RESULT_OK, with an intent carrying no extras.
            if (tmpBooleanRef.element) {
                String tmpStr = Strings.resolve("");
                File tmpFile = outputFile;
                if (tmpFile == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(Strings.resolve(""));
                    throw null;
                }
                tmpIntent.putExtra(tmpStr, tmpFile.getPath());
            }
            ShareWallpaperActivity.this.setResult(RESULT_OK, tmpIntent);
            ShareWallpaperActivity.this.finish();
            return Unit.INSTANCE;
        }
    }

    /* -------------------------------------------------------------- */
    /*  Companion helpers */
    /* -------------------------------------------------------------- */

    public static final class Companion {

        public Companion() {}

        /**
         * Example: mask 8 replaces path with null before delegating, while mask 0 keeps the given
         * path; no other bit is checked.
         */
        public static Intent createIntent$default(
                Companion companion,
                Activity context,
                Tagged item,
                boolean flag,
                String path,
                int mask,
                Object marker
        ) {
            if ((mask & 8) != 0) {
                path = null;
            }
            return companion.createIntent(context, item, flag, path);
        }

        public final Intent createIntent(Activity context, Tagged item, boolean flag, String path) {
            // Both checks throw on null before the intent is built; path may be null.
            Intrinsics.checkNotNullParameter(context, Strings.resolve(""));
            Intrinsics.checkNotNullParameter(item, Strings.resolve(""));
            Intent i = new Intent(context, ShareWallpaperActivity.class);
            i.putExtra(Strings.resolve(""), flag);
            i.putExtra(Strings.resolve(""), item);
            i.putExtra(Strings.resolve(""), path);
            return i;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
