/*
 * Priority levels for SimpleRunnable ordering; a smaller value sorts earlier, so HIGH comes first.
 */
package com.zenbenia.data.util.simplethread;

public enum  TaskPriority {
    HIGH(-1),
    NORMAL(10),
    LOW(20);

    private int mPriority;

    TaskPriority(int priority) {
        mPriority = priority;
    }

    public int getPriorityValue() {
        return mPriority;
    }
}
