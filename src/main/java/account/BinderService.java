/*
 * Service version of BinderProvider: binding returns the same BinderHolder binder, and creating
 * the service sets BinderCompat.initialized.
 */
package account;

import platform.ipc.binder.BinderCompat;
import platform.ipc.binder.BinderHolder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BinderService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return BinderHolder.getBinder(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BinderCompat.initialized = true;
    }
}
