// Stand-in for the maker's SDK event bus (can't be had): delivers a posted value to the observers of its key.
package core.sdk.event.bus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppEventBus {
    private static final AppEventBus INSTANCE = new AppEventBus();

    public interface Observer {
        void onEvent(Object value);
    }

    private final Map<String, List<Observer>> observers = new ConcurrentHashMap<>();

    public static AppEventBus getInstance() {
        return INSTANCE;
    }

    public void observe(String key, Observer observer) {
        observers.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(observer);
    }

    public void post(String key, Object value) {
        for (Observer observer : new ArrayList<>(observers.getOrDefault(key, new ArrayList<>()))) {
            observer.onEvent(value);
        }
    }
}
