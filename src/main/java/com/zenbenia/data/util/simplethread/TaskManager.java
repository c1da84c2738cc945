package com.zenbenia.data.util.simplethread;

/**
 * Runs tasks on the shared pools (see ExecutorFactory); NORMAL unless a type is given.
 */
public class TaskManager {
    private static volatile TaskManager instance;

    private TaskManager() {
    }

    /**
     * volatile lets the double-checked lock hand other threads a fully built instance.
     */
    public static TaskManager getInstance() {
        if (instance == null) {
            synchronized (TaskManager.class) {
                if (instance == null) {
                    instance = new TaskManager();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        execute(runnable, ThreadType.NORMAL);
    }

    /**
     * The pool for the type comes from ExecutorFactory. A SORT task must be a SimpleRunnable, as
     * SortExecutor requires.
     */
    public void execute(Runnable runnable, ThreadType type) {
        ExecutorFactory.getExecutor(type).execute(runnable);
    }
}
