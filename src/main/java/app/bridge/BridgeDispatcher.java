/*
 * Forwards integer-coded messages with a Bundle payload to a single MessageHandler, which the
 * static initializer fetches from BridgeRegistry when the class first loads.
 */
package app.bridge;

import app.util.Strings;
import lib.bridge.BridgeRegistry;
import lib.bridge.handler.MessageHandler;

import android.os.Bundle;

public class BridgeDispatcher {

    public static MessageHandler bridge;

    static {
        Strings.resolve("");
        bridge = BridgeRegistry.getHandler(Strings.resolve(""));
    }

    public static void dispatch(int what, Bundle extra) {
        bridge.handle(what, extra);
    }
}
