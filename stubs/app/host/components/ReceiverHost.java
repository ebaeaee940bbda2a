package app.host.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the outside SDK's placeholder broadcast receiver that the app declares for it: it
 * hands each broadcast to a {@link ReceiverDelegate}.
 */
public class ReceiverHost extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new ReceiverDelegate().onReceive(context, intent);
    }
}
