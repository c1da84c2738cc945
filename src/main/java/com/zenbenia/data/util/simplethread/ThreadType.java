package com.zenbenia.data.util.simplethread;

/**
 * Kinds of task pool: NORMAL runs tasks in parallel, SORT runs them by priority, SERIAL one after
 * another in the order given.
 */
public enum ThreadType {
    NORMAL,
    SORT,
    /**
     * SERIAL keeps the order given because its pool has a single worker.
     */
    SERIAL
}
