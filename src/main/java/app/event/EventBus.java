/*
 * Holds a single Dispatcher created at class load; dispatch serializes callers on that instance's
 * lock and forwards each message to the static publish.
 */
package app.event;

import app.messaging.Message;
import app.util.Strings;

public final class EventBus {

    public static final Dispatcher instance;

    static {
        Strings.lookup("");
        instance = new Dispatcher();
    }

    // 事件分发器
    public static final class Dispatcher {
        // 同步发送消息
        public synchronized void dispatch(Message message) {
            publish(message);
        }
    }

    public static final void publish(Message message) {
    }
}
