package com.lorrora.android.uitoolkit.notify.center;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's UI toolkit: the app's event bus. post hands the data to each listener
 * registered for that event.
 */
public class NotifyCenter {

    private static final NotifyCenter INSTANCE = new NotifyCenter();

    private final List<Integer> events = new ArrayList<>();
    private final List<ResultListener> listeners = new ArrayList<>();

    public static NotifyCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void register(int event, ResultListener listener) {
        events.add(event);
        listeners.add(listener);
    }

    public synchronized void unregister(ResultListener listener) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i) == listener) {
                listeners.remove(i);
                events.remove(i);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void post(int event, Object data) {
        List<ResultListener> targets = new ArrayList<>();
        synchronized (this) {
            for (int i = 0; i < listeners.size(); i++) {
                if (events.get(i) == event) {
                    targets.add(listeners.get(i));
                }
            }
        }
        for (ResultListener listener : targets) {
            listener.onResult(event, listener, data);
        }
    }
}
