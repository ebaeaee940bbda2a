/*
 * Broadcast receiver that hands each received intent, with its context, to the one
 * ReceiverDelegate created per receiver instance.
 */
package account;

import app.host.components.ReceiverDelegate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver {

    public ReceiverDelegate handler = new ReceiverDelegate();

    @Override
    public void onReceive(Context context, Intent intent) {
        handler.onReceive(context, intent);
    }
}
