package com.zenbenia.data.util.simplethread;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The shared pool that takes waiting tasks in SimpleRunnable order (priority, then age). One
 * worker, so the order holds; its tasks must be SimpleRunnables.
 */
class SortExecutor {
    private static volatile ThreadPoolExecutor defaultExecutor;

    static ThreadPoolExecutor getDefaultSortExecutor() {
        if (defaultExecutor == null) {
            synchronized (SortExecutor.class) {
                if (defaultExecutor == null) {
                    // A task that has to wait enters the PriorityBlockingQueue, which throws
                    // ClassCastException unless the task is Comparable. A task arriving while no
                    // worker runs starts one directly, ahead of any ordering.
                    ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
                            new PriorityBlockingQueue<Runnable>());
                    executor.allowCoreThreadTimeOut(true);
                    defaultExecutor = executor;
                }
            }
        }
        return defaultExecutor;
    }
}
