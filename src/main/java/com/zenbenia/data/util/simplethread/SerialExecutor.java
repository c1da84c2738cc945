package com.zenbenia.data.util.simplethread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Pools with one worker, so tasks run one after another in the order given.
 */
class SerialExecutor {
    private static volatile ThreadPoolExecutor defaultExecutor;

    // One worker whatever the pool sizes in params say.
    static ThreadPoolExecutor getSerialExecutor(ExecutorParams params) {
        // A new pool on each call; the caller owns it and must shut it down.
        return new ThreadPoolExecutor(1, 1, params.keepAliveTime, params.unit, params.workQueue, params.handler);
    }

    static ThreadPoolExecutor getDefaultSerialExecutor() {
        if (defaultExecutor == null) {
            synchronized (SerialExecutor.class) {
                if (defaultExecutor == null) {
                    // No core timeout, so once started the single worker stays alive while idle;
                    // tasks still run in the order given.
                    defaultExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>());
                }
            }
        }
        return defaultExecutor;
    }
}
