/*
 * Keeps listeners in two copy-on-write lists, one of weak references and one of direct references,
 * so dispatch and remove walk a snapshot unaffected by concurrent add or remove calls. The weak
 * flag passed to remove must match the one used in add, since each list is searched separately.
 */
package app.listener;

import androidx.core.util.Consumer;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds listeners either weakly or strongly and notifies all of them. */
public final class ListenerRegistry<T> {
    private final CopyOnWriteArrayList<WeakReference<T>> weakListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<T> strongListeners = new CopyOnWriteArrayList<>();

    public final void add(T listener, boolean weak) {
        if (weak) weakListeners.add(new WeakReference<>(listener));
        else strongListeners.add(listener);
    }

    public final void remove(T listener, boolean weak) {
        if (weak) {
            // Only the first weak reference pointing at the listener is removed.
            for (WeakReference<T> ref : weakListeners) {
                if (Objects.equals(ref.get(), listener)) {
                    weakListeners.remove(ref);
                    break;
                }
            }
        } else {
            strongListeners.remove(listener);
        }
    }

    public final void dispatch(Consumer<T> action) {
        // Weak entries whose listener was collected stay in the list and are skipped here.
        for (WeakReference<T> ref : weakListeners) {
            T listener = ref.get();
            if (listener != null) action.accept(listener);
        }
        for (T listener : strongListeners) {
            action.accept(listener);
        }
    }

    public final void clear() {
        strongListeners.clear();
        // Clearing each reference first lets a dispatch still iterating an older snapshot skip
        // these listeners.
        for (WeakReference<T> ref : weakListeners) {
            ref.clear();
        }
        weakListeners.clear();
    }
}
