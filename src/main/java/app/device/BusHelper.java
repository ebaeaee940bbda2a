/*
 * Thin wrapper over the default greenrobot EventBus: subscribers carry the marker interface,
 * events carry an integer code and an optional payload, and every call goes through the single
 * default bus.
 */
package app.device;

import org.greenrobot.eventbus.EventBus;

public class BusHelper {

    public interface Subscriber {
        // 这是一个标记接口，没有方法定义，用于标记订阅者
    }

    public static class Event<T> {
        public final int code;
        public final T payload;

        public Event(int code) {
            this(code, null);
        }

        public Event(int code, T payload) {
            this.code = code;
            this.payload = payload;
        }

        public int getCode() {
            return code;
        }

    }

    public static void unregister(Subscriber subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void registerOnce(Subscriber subscriber) {
        // EventBus throws when the same subscriber registers twice, so checking first makes
        // repeated calls harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static <T> void post(Event<T> event) {
        EventBus.getDefault().post(event);
    }
}
