package com.zenbenia.data.util.simplethread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The settings a ThreadPoolExecutor is built from.
 */
public class ExecutorParams {
    int corePoolSize;
    int maximumPoolSize;
    long keepAliveTime;
    TimeUnit unit;
    BlockingQueue<Runnable> workQueue;
    /**
     * Package-private so the executors in this package read them directly.
     */
    RejectedExecutionHandler handler;

    public ExecutorParams(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                          BlockingQueue<Runnable> workQueue) {
        this.corePoolSize = corePoolSize;
        this.maximumPoolSize = maximumPoolSize;
        this.keepAliveTime = keepAliveTime;
        this.unit = unit;
        this.workQueue = workQueue;
        // Always AbortPolicy: a task the pool cannot take makes execute throw
        // RejectedExecutionException.
        this.handler = new ThreadPoolExecutor.AbortPolicy();
    }
}
