/*
 * Keeps one process-wide stack of live activities, reached through getInstance, which returns an
 * instance the holder class builds on first use. Callers push an activity when it is created and
 * remove it when it is destroyed. Peek and pop read the most recently pushed entry.
 */
package org.syvarel.hybridx;

import android.app.Activity;

import java.util.Stack;

/**
 *  ActivityStack
 *  管理应用程序Activity堆栈
 *
 */
public class ActivityStack {
    private Stack<Activity> activityStack = new Stack<>();

    public static ActivityStack getInstance(){
        return ActivityStackHolder.INSTANCE;
    }

    private ActivityStack(){

    }

    /**
     * 获取当前Activity(堆栈中最后一个压入的)
     */
    public Activity currentActivity(){
        // Stack.peek throws EmptyStackException when nothing is on the stack, and pop below does
        // the same.
        return activityStack.peek();
    }

    /**
     * 将Activity压入堆栈
     */
    public Activity pushActivity(Activity activity){
        return activityStack.push(activity);
    }

    /**
     * 弹出当前Activity(堆栈中最后一个压入的)
     */
    public Activity popActivity(){
        return activityStack.pop();
    }

    public boolean removeActivity(Activity activity) {
        return activityStack.remove(activity);
    }

    public int getActivityCount() {
        return activityStack.size();
    }

    private static class ActivityStackHolder {
        private static final ActivityStack INSTANCE = new ActivityStack();
    }
}
