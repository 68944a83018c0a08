/*
 * Keeps an in-memory list of BaseActivity instances and a separately set current activity, so the
 * application can finish every open screen or end the process. The list is created lazily on first
 * add or read, and changes to it run under a lock on the ActivityStack class. exitApp calls
 * finishAll and then drops the list, so a later getActivities call starts a fresh empty one.
 */
package com.zenlevel.xu.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ActivityStack {

    /**
     * Public and possibly null until getActivities or addActivity creates it; exitApp sets it back
     * to null.
     */
    public List<BaseActivity> activities;
    /**
     * Changed only through setCurrentActivity; the stack never derives it from the list.
     */
    private BaseActivity currentActivity;

    private Application application;

    public ActivityStack(Application application) {
        this.application = application;
    }

    public void setCurrentActivity(BaseActivity activity) {
        currentActivity = activity;
    }

    public BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * 获取Activity堆栈
     */
    public List<BaseActivity> getActivities() {
        if (activities == null) {
            activities = new LinkedList<>();
        }
        return activities;
    }

    /**
     * 添加Context
     */
    public void addActivity(BaseActivity context) {
        if (activities == null) {
            activities = new LinkedList<>();
        }
        synchronized (ActivityStack.class) {
            // The contains check keeps each activity at most once, so adding the same one twice
            // leaves a single entry.
            if (!activities.contains(context)) {
                activities.add(context);
            }
        }
    }

    /**
     * 删除Context
     */
    public void removeActivity(BaseActivity context) {
        if (activities != null) {
            synchronized (ActivityStack.class) {
                if (activities.contains(context)) {
                    activities.remove(context);
                }
            }
        }
    }


    /**
     * 删除Context
     */
    public BaseActivity removeActivityAt(int position) {
        if (activities != null) {
            synchronized (ActivityStack.class) {
                // Only indexes from 1 up to size minus 1 are removed; any other position, or a
                // missing list, returns null.
                if (position > 0 && position < activities.size()) {
                    return activities.remove(position);
                }
            }
        }
        return null;
    }

    /**
     * 关闭所有Activity
     */
    public void finishAll() {
        // Removing through the iterator after finishing each activity empties the list in one pass
        // without a ConcurrentModificationException.
        for (Iterator<BaseActivity> iterator = getActivities().iterator(); iterator.hasNext(); ) {
            BaseActivity activity = iterator.next();
            activity.finish();
            iterator.remove();
        }
    }

    /**
     * 退出应用程序
     */
    public void exitApp() {
        try {
            finishAll();
            if (activities != null) {
                activities = null;
            }
            ActivityManager activityMgr = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.killBackgroundProcesses(application.getPackageName());
            // Ends the process after the package's background processes are asked to be killed;
            // any exception along the way is only printed.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
