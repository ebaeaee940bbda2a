package app.host.components;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the outside SDK's placeholder service that the app declares for it; without the SDK
 * it offers no binding.
 */
public class ServiceHost extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
