/*
 * Chooses an Executor by ThreadType, either built from caller-supplied ExecutorParams or taken
 * from the default instances that SerialExecutor, NormalExecutor and SortExecutor hand out.
 */
package com.zenbenia.data.util.simplethread;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public class ExecutorFactory {

    /**
     * SERIAL is passed to SerialExecutor with the params; NORMAL, SORT and any other value
     * construct a new ThreadPoolExecutor from the params fields on every call.
     */
    public static Executor getExecutor(ThreadType type, ExecutorParams params) {
        switch (type) {
            case SERIAL:
                return SerialExecutor.getSerialExecutor(params);
            case NORMAL:
            default:
                return new ThreadPoolExecutor(params.corePoolSize, params.maximumPoolSize,
                        params.keepAliveTime, params.unit,
                        params.workQueue, params.handler);
        }
    }

    public static ThreadPoolExecutor getExecutor(ThreadType type) {
        ThreadPoolExecutor executor = null;
        switch (type) {
            case NORMAL:
                executor = NormalExecutor.getDefaultNormalExecutor();
                break;
            case SORT:
                executor = SortExecutor.getDefaultSortExecutor();
                break;
            case SERIAL:
                executor = SerialExecutor.getDefaultSerialExecutor();
                break;
            // Any type without its own case leaves executor null, so the caller gets null back.
            default:
                break;
        }
        return executor;
    }
}
