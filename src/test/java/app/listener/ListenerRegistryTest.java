/*
 * Tests ListenerRegistry's dispatch order and removal rules, using StringBuilders as listeners so
 * that each one can be recorded by its text. JUnit builds a new instance for every test, so each
 * test starts with an empty registry.
 */
package app.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ListenerRegistryTest {

    private final ListenerRegistry<StringBuilder> registry = new ListenerRegistry<>();

    /**
     * Runs one dispatch and collects the listeners' texts in the order the registry calls them.
     */
    private List<String> dispatchNames() {
        List<String> names = new ArrayList<>();
        registry.dispatch(listener -> names.add(listener.toString()));
        return names;
    }

    @Test
    public void weakListenersRunBeforeStrongOnes() {
        StringBuilder strong = new StringBuilder("strong");
        StringBuilder weak = new StringBuilder("weak");
        registry.add(strong, false);
        registry.add(weak, true);

        // The weak entry is expected first, even though the strong one was added before it.
        assertEquals(List.of("weak", "strong"), dispatchNames());
        registry.clear();
        assertEquals(List.of(), dispatchNames());
    }

    @Test
    public void collectedWeakListenerIsSkipped() throws InterruptedException {
        StringBuilder kept = new StringBuilder("kept");
        registry.add(kept, true);
        // The helper holds the only strong reference in its own frame, so once it returns the
        // listener can be collected; the loop asks for GC up to 50 times, about half a second in
        // all.
        WeakReference<StringBuilder> probe = addUnreferencedWeakListener();
        for (int i = 0; i < 50 && probe.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }

        assertNull(probe.get());
        assertEquals(List.of("kept"), dispatchNames());
    }

    private WeakReference<StringBuilder> addUnreferencedWeakListener() {
        StringBuilder gone = new StringBuilder("gone");
        registry.add(gone, true);
        return new WeakReference<>(gone);
    }

    @Test
    public void removeTakesOnlyTheFirstMatchingWeakEntry() {
        StringBuilder twice = new StringBuilder("twice");
        StringBuilder strong = new StringBuilder("strong");
        registry.add(twice, true);
        registry.add(twice, true);
        registry.add(strong, false);

        registry.remove(twice, true);
        assertEquals(List.of("twice", "strong"), dispatchNames());
        // Removing with the weak flag does not take the strong entry, so the list stays as it was.
        registry.remove(strong, true);
        assertEquals(List.of("twice", "strong"), dispatchNames());
    }
}
