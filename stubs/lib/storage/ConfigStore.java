package lib.storage;

/** Stand-in for the config-store SDK's callbacks: its on/off state and the messages it passes on. */
public final class ConfigStore {

    public interface Callback {
        void onStateChanged(boolean enabled);
    }

    public interface Listener {
        void onMessage(String message);
    }
}
