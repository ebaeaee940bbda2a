/*
 * Holds one lazily created Builder that stores a KeyValueStore and a LabelResolver, and init also
 * saves the context into AppContextHolder. Callers fill both parts through the chained setters and
 * then call validate, which throws unless both are set. getResolver returns whatever resolver is
 * set, possibly null.
 */
package app.support;

import android.content.Context;

import app.bridge.KeyValueStore;
import app.util.Strings;

public class ServiceRegistry {
    public static Builder instance;

    /**
     * The synchronized static method locks the class object, the same lock init takes, so the two
     * cannot each create a Builder.
     */
    public static synchronized Builder getInstance() {
        if (instance == null) {
            instance = new Builder();
        }
        return instance;
    }
    public static Builder init(Context context) {
        if (instance == null) {
            synchronized (ServiceRegistry.class) {
                if (instance == null) {
                    instance = new Builder();
                }
            }
        }
        // Runs on every call, not only on first creation, so the last context passed wins.
        AppContextHolder.setContext(context);
        return instance;
    }

    public static class Builder {
        public KeyValueStore task;
        public LabelResolver resolver;

        public Builder setTask(KeyValueStore task) {
            this.task = task;
            return this;
        }

        public Builder setResolver(LabelResolver resolver) {
            this.resolver = resolver;
            return this;
        }

        public void validate() throws Exception {
            // Checks the registry's shared instance, not this Builder, so a Builder created apart
            // from the registry is not what gets validated.
            checkInitialized();
        }
    }

    public static void checkInitialized() throws Exception {
        if (instance == null || instance.task == null || instance.resolver == null) {
            throw new Exception(Strings.lookup(""));
        }
    }

    public static LabelResolver getResolver() {
        return getInstance().resolver;
    }
}
