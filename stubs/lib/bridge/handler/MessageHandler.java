package lib.bridge.handler;

import android.os.Bundle;

/** Stand-in for the bridge SDK's message handler. */
public interface MessageHandler {
    void handle(int what, Bundle extra);
}
