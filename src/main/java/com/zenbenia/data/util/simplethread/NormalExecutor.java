package com.zenbenia.data.util.simplethread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The shared pool for tasks that may run in parallel.
 */
class NormalExecutor {
    /**
     * At least two threads, even on a single-core device.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Runtime.getRuntime().availableProcessors());

    private static volatile ThreadPoolExecutor defaultExecutor;

    static ThreadPoolExecutor getDefaultNormalExecutor() {
        if (defaultExecutor == null) {
            synchronized (NormalExecutor.class) {
                if (defaultExecutor == null) {
                    // With core equal to max and an unbounded queue, the pool never grows past
                    // CORE_POOL_SIZE; extra tasks wait in the queue.
                    ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, CORE_POOL_SIZE,
                            30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
                    // Idle workers, core ones included, end after 30 seconds and are started again
                    // on demand.
                    executor.allowCoreThreadTimeOut(true);
                    defaultExecutor = executor;
                }
            }
        }
        return defaultExecutor;
    }
}
