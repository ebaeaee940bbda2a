package lib.bridge;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lib.bridge.handler.MessageHandler;

/**
 * Stand-in for the bridge SDK's registry: a module registers its handler under a name; the handler
 * got for a name passes each message to the one registered under it at that time (none: dropped).
 */
public final class BridgeRegistry {

    private static final Map<String, MessageHandler> handlers = new ConcurrentHashMap<>();

    public static void register(String name, MessageHandler handler) {
        handlers.put(name, handler);
    }

    public static MessageHandler getHandler(final String name) {
        return new MessageHandler() {
            @Override
            public void handle(int what, Bundle extra) {
                MessageHandler handler = handlers.get(name);
                if (handler != null) {
                    handler.handle(what, extra);
                }
            }
        };
    }
}
