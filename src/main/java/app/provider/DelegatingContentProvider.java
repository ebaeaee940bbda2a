/*
 * Wraps another ContentProvider, forwards its data operations to it, and defers the delegate's
 * attachInfo (which in ContentProvider runs onCreate) until the first forwarded call. The platform
 * calls attachInfo on this wrapper, which only records the ProviderInfo. Each forwarding method
 * then calls ensureInitialized, which attaches the delegate with that stored info once, using
 * double-checked locking on the delegate. The delegate's startup work therefore happens on the
 * first query, insert, call or similar request rather than at provider creation, and shutdown
 * reaches the delegate only if it was attached.
 */
package app.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Objects;

public abstract class DelegatingContentProvider extends ContentProvider {

    /**
     * Final so it can also serve as the lock object in ensureInitialized.
     */
    public final ContentProvider delegate;
    /**
     * Volatile so a thread that sees true on the unlocked first check also sees the delegate's
     * attached state. It is written only inside the lock.
     */
    public volatile boolean initialized;
    /**
     * Set by attachInfo and must be non-null before any forwarding method runs, or
     * ensureInitialized throws NullPointerException.
     */
    public ProviderInfo providerInfo;

    public DelegatingContentProvider(ContentProvider delegate) {
        this.delegate = delegate;
    }

    /**
     * Passes this provider's own Context, which exists only after super.attachInfo has run.
     */
    public final void attachDelegateInfo(ProviderInfo info) {
        delegate.attachInfo(getContext(), info);
    }

    // Attaches the delegate on first use, with the info this provider was given.
    public final void ensureInitialized() {
        // Fast path: once the delegate is attached, calls skip the lock entirely.
        if (!initialized) {
            synchronized (delegate) {
                // Checked again under the lock so that two threads racing past the first check
                // attach the delegate only once.
                if (!initialized) {
                    ProviderInfo info = providerInfo;
                    Objects.requireNonNull(info);
                    attachDelegateInfo(info);
                    // Set only after attaching succeeds, so no thread sees true for a
                    // half-attached delegate. If attaching throws, the flag stays false and the
                    // next call tries again.
                    initialized = true;
                }
            }
        }
    }

    @NonNull
    @Override
    public ContentProviderResult[] applyBatch(@NonNull ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        ensureInitialized();
        ContentProviderResult[] results = delegate.applyBatch(operations);
        return results;
    }

    @Override
    public void attachInfo(@NonNull Context context, @NonNull ProviderInfo info) {
        super.attachInfo(context, info);
        // The delegate is not attached here; attaching waits for ensureInitialized on the first
        // forwarded call.
        this.providerInfo = info;
    }

    @Override
    public int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] values) {
        ensureInitialized();
        return delegate.bulkInsert(uri, values);
    }

    @Nullable
    @Override
    public Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        ensureInitialized();
        return delegate.call(method, arg, extras);
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        ensureInitialized();
        return delegate.delete(uri, selection, selectionArgs);
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        ensureInitialized();
        return delegate.getType(uri);
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        ensureInitialized();
        return delegate.insert(uri, values);
    }

    @Override
    public boolean onCreate() {
        // Reports success without touching the delegate, whose creation is deferred.
        return true;
    }

    @Nullable
    @Override
    public AssetFileDescriptor openAssetFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        ensureInitialized();
        return delegate.openAssetFile(uri, mode);
    }

    @Nullable
    @Override
    public ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        ensureInitialized();
        return delegate.openFile(uri, mode);
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        ensureInitialized();
        return delegate.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public void shutdown() {
        // A delegate that was never attached is not shut down.
        if (initialized) {
            delegate.shutdown();
        }
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        ensureInitialized();
        return delegate.update(uri, values, selection, selectionArgs);
    }

    @Nullable
    @Override
    public AssetFileDescriptor openAssetFile(@NonNull Uri uri, @NonNull String mode, @Nullable CancellationSignal signal) throws FileNotFoundException {
        ensureInitialized();
        return delegate.openAssetFile(uri, mode, signal);
    }

    @Nullable
    @Override
    public ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode, @Nullable CancellationSignal signal) throws FileNotFoundException {
        ensureInitialized();
        return delegate.openFile(uri, mode, signal);
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
        ensureInitialized();
        return delegate.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
    }

    /**
     * Requires API 26, the level that added this Bundle-based query overload.
     */
    @Nullable
    @Override
    @RequiresApi(Build.VERSION_CODES.O)
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable Bundle queryArgs, @Nullable CancellationSignal cancellationSignal) {
        ensureInitialized();
        return delegate.query(uri, projection, queryArgs, cancellationSignal);
    }
}
