/*
 * Holds one process-wide PermissionClient and the key-value store handle attached to it.
 * getInstance and getOrCreate both create the client lazily. ensureInitialized, also reached
 * through ensureReady, throws unless a client exists and setHandle has given it a non-null store.
 */
package app.permission.request;

import app.util.Strings;
import app.bridge.KeyValueStore;

import android.content.Context;

public class PermissionManager {
    public static PermissionClient instance;

    public static class PermissionClient {
        public KeyValueStore handle;

        /**
         * Returns the same client so the call can be chained after getInstance().
         */
        public PermissionClient setHandle(KeyValueStore keyValueStore) {
            this.handle = keyValueStore;
            return this;
        }

        public void ensureReady() throws Exception {
            PermissionManager.ensureInitialized();
        }
    }

    public static void ensureInitialized() throws Exception {
        PermissionClient permissionClient = instance;
        // A client that was created but never given a handle counts as uninitialized.
        if (permissionClient == null || permissionClient.handle == null) {
            throw new Exception(Strings.resolve(""));
        }
    }

    public static synchronized PermissionClient getInstance() {
        if (instance == null) {
            instance = new PermissionClient();
        }
        return instance;
    }

    public static KeyValueStore getClientHandle() {
        return getInstance().handle;
    }

    public static PermissionClient getOrCreate(Context context) {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionClient();
                }
            }
        }
        return instance;
    }
}
