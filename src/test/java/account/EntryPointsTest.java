/*
 * Exercises three manifest-declared components through the channels the system uses: a
 * ContentResolver call on the binder provider, an insert and a query on a proxy provider
 * authority, and the launch of the redirect activity. Each test stands alone and uses only the
 * application context.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The components the system starts through the manifest. */
@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void binderProviderCallReturnsTheBinderTheServiceBinds() {
        // The authority is read from BinderProvider itself, so the test follows whatever authority
        // the provider reports.
        Uri uri = Uri.parse("content://" + BinderProvider.getProviderAuthority(context));
        Bundle reply = context.getContentResolver().call(uri, BinderProvider.METHOD_GET_BINDER, null, null);

        // The check uses assertSame, not equals: the provider must hand out the very binder object
        // the service returns from onBind, so the service has to keep a single shared instance.
        IBinder bound = Robolectric.setupService(BinderService.class).onBind(new Intent());
        assertNotNull(bound);
        assertSame(bound, reply.getBinder(BinderProvider.EXTRA_BINDER));
    }

    @Test
    public void proxyAdapterForwardsToItsProvider() {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse("content://com.ai.app.ProxyAdapterOne/items");
        ContentValues values = new ContentValues();
        values.put("name", "first");
        resolver.insert(uri, values);

        // try-with-resources closes the cursor. One row carrying the inserted name shows that both
        // the insert and the query reached the provider behind the proxy authority.
        try (Cursor cursor = resolver.query(uri, new String[]{"name"}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("first", cursor.getString(0));
        }
    }

    @Test
    public void redirectActivityFinishesAtOnce() {
        assertTrue(Robolectric.buildActivity(RedirectActivity.class).setup().get().isFinishing());
    }
}
