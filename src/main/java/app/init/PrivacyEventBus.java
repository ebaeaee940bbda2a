/*
 * A single shared java.util.Observable that broadcasts privacy events to registered listeners.
 * postEvent marks the bus changed and notifies every observer, and each listener's untyped
 * callback is narrowed to a typed one.
 */
package app.init;

import kotlin.jvm.internal.Intrinsics;

import app.util.Strings;

import java.util.Observable;
import java.util.Observer;

public final class PrivacyEventBus extends Observable {
    public static final PrivacyEventBus INSTANCE = new PrivacyEventBus();

    public final void addListener(PrivacyEventListener listener) {
        Intrinsics.checkNotNullParameter(listener, Strings.resolve(""));
        addObserver(listener);
    }

    public final void postEvent(PrivacyEvents.Event event) {
        Intrinsics.checkNotNullParameter(event, Strings.resolve(""));
        // Required first, because Observable.notifyObservers does nothing unless the changed flag
        // is set.
        setChanged();
        notifyObservers(event);
    }

    public static abstract class PrivacyEventListener implements Observer {
        public abstract void update(PrivacyEventBus privacyEventBus, PrivacyEvents.Event event);

        /**
         * Bridges the untyped Observer callback to the typed abstract one; a null argument fails
         * the null check, and an argument that is not an event fails the cast.
         */
        @Override
        public final void update(Observable observable, Object arg) {
            Intrinsics.checkNotNullParameter(observable, Strings.resolve(""));
            Intrinsics.checkNotNullParameter(arg, Strings.resolve(""));
            PrivacyEvents.Event event = (PrivacyEvents.Event) arg;
            update((PrivacyEventBus) observable, event);
        }
    }
}
