/*
 * Hands out one shared local binder through ContentProvider.call, so a caller that knows only the
 * provider authority can get it without binding a service. The query, insert, update, delete and
 * type methods do nothing and return null or 0. onCreate stores the application context and sets
 * BinderCompat.initialized.
 */
package account;

import app.util.Strings;

import compat.BinderParcel;

import platform.ipc.binder.BinderCompat;
import platform.ipc.binder.BinderHolder;
import app.common.AppContextHolder;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public class BinderProvider extends ContentProvider {
    public static final String METHOD_GET_BINDER = Strings.resolve("");
    public static final String EXTRA_BINDER = Strings.resolve("");

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Any method name other than METHOD_GET_BINDER returns null rather than an empty bundle.
        if (!METHOD_GET_BINDER.equals(method)) {
            return null;
        }

        Bundle bundle = new Bundle();
        BinderHolder.LocalBinder binder = BinderHolder.getBinder(getContext());
        // When a binder cannot be put into a Bundle directly, the same binder is wrapped in a
        // BinderParcel.Holder parcelable under the same EXTRA_BINDER key, so the reader must
        // accept both forms.
        if (BinderCompat.isBinderSupported()) {
            bundle.putBinder(EXTRA_BINDER, binder);
        } else {
            bundle.putParcelable(EXTRA_BINDER, new BinderParcel.Holder(binder));
        }
        return bundle;
    }

    @Override
    public boolean onCreate() {
        AppContextHolder.initContext(getContext());
        BinderCompat.initialized = true;
        return true;
    }

    public static String getProviderAuthority(Context context) {
        // The authority is a fixed resolved prefix followed by the package name, which gives each
        // package its own authority.
        return new StringBuilder()
                .append(Strings.resolve("")).append(context.getPackageName())
                .toString();
    }
}
