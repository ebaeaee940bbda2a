/*
 * Starts VipOrderListActivity with the expiry time as an intent extra.
 */
package app.mine.route.launch;

import android.content.Context;
import android.content.Intent;

import account.VipOrderListActivity;

import app.util.Strings;

/** Opens the VIP orders of the signed-in member. */
public final class LoginLauncher {

    /**
     * Bit 2 of mask means no expiry was given, so null is passed: mask 2 drops expireTime, while
     * mask 0 keeps it.
     */
    public static void start$default(Context context, String expireTime, int mask, Object marker) {
        start(context, (mask & 2) != 0 ? null : expireTime);
    }

    public static void start(Context context, String expireTime) {
        Intent intent = new Intent(context, VipOrderListActivity.class);
        intent.putExtra(Strings.resolve(""), expireTime);
        context.startActivity(intent);
    }
}
