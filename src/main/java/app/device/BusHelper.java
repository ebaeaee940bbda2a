package app.device;

import MXWVIV.VV11WN.MVH.IMII1NHIH;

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

    public static void register(Subscriber subscriber) {
        IMII1NHIH.IMII1NHIH().UM(subscriber);
    }

    public static void registerOnce(Subscriber subscriber) {
        if (!IMII1NHIH.IMII1NHIH().VV(subscriber)) {
            IMII1NHIH.IMII1NHIH().WW(subscriber);
        }
    }

    public static <T> void post(Event<T> event) {
        IMII1NHIH.IMII1NHIH().VV11WN(event);
    }
}
