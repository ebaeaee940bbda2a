package app.host.components;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the outside SDK's broadcast handler: without the SDK there is nothing to hand the
 * broadcast to, so it keeps only the last action it was given.
 */
public class ReceiverDelegate {

    public static volatile String lastAction;

    public void onReceive(Context context, Intent intent) {
        lastAction = intent == null ? null : intent.getAction();
    }
}
