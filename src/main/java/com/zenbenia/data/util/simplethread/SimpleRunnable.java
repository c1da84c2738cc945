/*
 * Base for Runnable tasks that order themselves by their TaskPriority value and then by creation
 * time.
 */
package com.zenbenia.data.util.simplethread;

import androidx.annotation.NonNull;

public abstract class SimpleRunnable implements Comparable<SimpleRunnable>, Runnable {
    /**
     * Stays NORMAL when the no-argument constructor is used.
     */
    private TaskPriority taskPriority = TaskPriority.NORMAL;
    private long createTime;

    public SimpleRunnable() {
        createTime = System.currentTimeMillis();
    }

    public SimpleRunnable(TaskPriority taskPriority) {
        this.taskPriority = taskPriority;
        createTime = System.currentTimeMillis();
    }

    /**
     * Copies priority and createTime from another task, so the new one takes the same place in the
     * ordering.
     */
    public SimpleRunnable(SimpleRunnable runnable) {
        taskPriority = runnable.taskPriority;
        createTime = runnable.createTime;
    }

    @Override
    public int compareTo(@NonNull SimpleRunnable o) {
        // A lower priority value sorts first, so HIGH (-1) precedes NORMAL (10); equal priorities
        // fall back to createTime, earlier first, e.g. NORMAL tasks made at 1000 and 1005 ms
        // compare as -5.
        return taskPriority.getPriorityValue() - o.taskPriority.getPriorityValue() != 0
                ? taskPriority.getPriorityValue() - o.taskPriority.getPriorityValue()
                : (int) (createTime - o.createTime);
    }
}
