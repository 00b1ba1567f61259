package im.zego.zpns.internal.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the dispatcher's deliveries one after another on a background thread, in the order given.
 */
public class ExecutorProxy {

    /**
     * One thread keeps deliveries in the given order; as a daemon it does not keep the process
     * alive.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "zpns-dispatch");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
