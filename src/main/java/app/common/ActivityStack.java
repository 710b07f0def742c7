/*
 * Keeps app-wide activity state in static fields that are filled by the callbacks
 * registerLifecycleCallbacks installs on the Application; until that call the list stays null and
 * the counter stays 0. Each created activity is appended to startedCount as a weak reference, so a
 * finished activity can be collected, and it is purged again on destroy. onActivityStarted and
 * onActivityStopped move activityCount and notify ForegroundListener instances when the count
 * crosses between 0 and 1. Resume and pause set and clear currentActivityRef, and the query and
 * finish methods read the list from oldest (index 0) to newest.
 */
package app.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.sobot.chat.activity.SobotCameraActivity;
import com.sobot.chat.camera.CaptureLayout;
import com.sobot.chat.camera.StCameraView;
import com.sobot.chat.utils.ResourceUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ActivityStack {
    /**
     * Count of activities between onActivityStarted and onActivityStopped. The callbacks read and
     * write it through getStartedCount and setStartedCount, and 0 means no activity is started.
     */
    public static int activityCount;
    public static boolean inForeground;
    public static List<ForegroundListener> listeners;
    /**
     * Weak reference to the activity last resumed. onActivityPaused sets it to null, so it is null
     * while no activity is resumed.
     */
    public static Reference<Activity> currentActivityRef;
    /**
     * Weak references in creation order, because onActivityCreated appends each activity: index 0
     * is the oldest entry and the last index the newest.
     */
    public static List<Reference<Activity>> startedCount;

    public static void addActivityRef(Activity activity) {
        // Created on the first add, so the list is null until an activity has been created.
        if (startedCount == null) {
            startedCount = new LinkedList<>();
        }

        startedCount.add(new WeakReference<>(activity));
    }

    public static void removeClearedRefs() {
        if (!StringUtils2.isNotEmpty(startedCount)) {
            return;
        }

        // Removal goes through the iterator; removing from the list inside a for-each would throw
        // ConcurrentModificationException.
        Iterator iterator = startedCount.iterator();

        while (iterator.hasNext()) {
            // A reference whose get() returns null points to an activity that has already been
            // collected.
            if (((Reference) iterator.next()).get() == null) {
                iterator.remove();
            }
        }
    }

    public static Activity findActivityByClass(@NonNull Class<? extends Activity> clazz) {
        if (startedCount == null) {
            return null;
        }

        for (Reference<Activity> reference : startedCount) {
            // Matches the exact runtime class, so a subclass of clazz does not match. With several
            // live instances, the oldest one is returned.
            if (reference.get() != null && clazz.equals(reference.get().getClass())) {
                return reference.get();
            }
        }

        return null;
    }

    public static int countActivities() {
        if (startedCount == null || startedCount.size() == 0) {
            return 0;
        }

        int result = 0;
        for (Reference<Activity> temp : startedCount) {
            // Cleared references are skipped, so the result can be lower than startedCount.size().
            if (temp != null && temp.get() != null) {
                result++;
            }
        }

        return result;
    }

    public static Activity topActivity() {
        if (startedCount == null || startedCount.isEmpty()) {
            return null;
        }

        // Walks back from the newest entry and skips cleared references; for [A, B] with B
        // collected it returns A.
        for (int i = startedCount.size() - 1; i >= 0; i--) {
            Reference<Activity> reference = startedCount.get(i);
            if (reference.get() != null) {
                return reference.get();
            }
        }

        return null;
    }

    public static Activity secondActivity() {
        if (startedCount == null || startedCount.size() < 2) {
            return null;
        }

        // Index 1 is the second entry in creation order, not the one below the top. It returns
        // null if that reference has been cleared.
        return startedCount.get(1).get();
    }

    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }

        // Each running service's full class name is compared with serviceName by exact equality.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services.size() <= 0) {
            return false;
        }

        for (ActivityManager.RunningServiceInfo serviceInfo : services) {
            if (serviceInfo.service.getClassName().equals(serviceName)) {
                return true;
            }
        }

        return false;
    }

    public static void removeActivityRef(Activity activity) {
        if (activity == null) {
            return;
        }

        for (Iterator<Reference<Activity>> iterator = startedCount.iterator(); iterator.hasNext(); ) {
            Reference<Activity> reference = iterator.next();
            // Compares by identity and removes only the first matching entry.
            if (reference.get() == activity) {
                iterator.remove();
                break;
            }
        }
    }

    // 关闭指定类型的activity
    public static void finishActivityByClass(Class<? extends Activity> clz) {
        if (clz == null) {
            return;
        }

        // Finishes only the first live activity of exactly that class and drops its entry.
        // finish() only requests the close, so the later onActivityDestroyed finds no entry left
        // to remove.
        for (Iterator<Reference<Activity>> iterator = startedCount.iterator(); iterator.hasNext(); ) {
            Reference<Activity> reference = iterator.next();
            Activity activity = reference.get();
            if (activity != null) {
                if (clz.equals(activity.getClass())) {
                    activity.finish();
                    iterator.remove();

                    break;
                }
            }
        }
    }

    public static void finishAllActivities() {
        if (startedCount == null) {
            return;
        }

        // Every live activity is asked to finish, then the whole list is cleared, including
        // references that were already cleared.
        for (Reference<Activity> reference : startedCount) {
            Activity activity = reference.get();
            if (activity != null) {
                activity.finish();
            }
        }

        startedCount.clear();
    }

    public static int getStartedCount() {
        // Returns the int counter activityCount, not the size of the startedCount list.
        return activityCount;
    }

    public static List getListeners() {
        return listeners;
    }

    public static void setInForeground(boolean inForeground) {
        ActivityStack.inForeground = inForeground;
    }

    public static void setStartedCount(int count) {
        activityCount = count;
    }

    public static void setCurrentActivityRef(Reference ref) {
        currentActivityRef = ref;
    }

    public static void addActivity(Activity activity) {
        addActivityRef(activity);
    }

    public static void purgeClearedRefs() {
        removeClearedRefs();
    }

    public static void removeActivity(Activity activity) {
        removeActivityRef(activity);
    }

    public static void addListener(@NonNull ForegroundListener foregroundListener) {
        // listeners is created in the static initializer, so it is not null here.
        listeners.add(foregroundListener);
    }

    public static void registerLifecycleCallbacks(@NonNull Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                // Purging cleared references first keeps collected entries from piling up; the
                // destroyed activity itself is then removed by identity.
                ActivityStack.purgeClearedRefs();
                ActivityStack.removeActivity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Paired with onActivityPaused, which clears the reference, so getCurrentActivity
                // returns the resumed activity or null.
                ActivityStack.setCurrentActivityRef(new WeakReference<>(activity));

                if (activity.getClass() == SobotCameraActivity.class) {
                    String isChangeTime = activity.getIntent().getStringExtra("blt_is_change_video_duration");
                    // Only runs when the camera activity was started with this extra set to "1"; a
                    // missing extra gives null, which equals() rejects. maxDuration falls back to
                    // 15000 when its own extra is absent.
                    if ("1".equals(isChangeTime)) {
                        // 这里直接传递过来最大时间
                        int maxDuration = activity.getIntent().getIntExtra("blt_change_video_duration", 15000);

                        // 找到相关的控件，修改最大录制时间
                        int resId = ResourceUtils.getIdByName(activity, "id", "sobot_cameraview");
                        // The camera view is looked up by its resource name through ResourceUtils,
                        // and the capture layout inside it is found by name as well.
                        StCameraView stCameraView = (StCameraView) activity.findViewById(resId);
                        CaptureLayout captureLayout = stCameraView.findViewById(ResourceUtils.getResId(activity, "capture_layout"));
                        if (captureLayout != null) {
                            // 反射，改变最大录视频时长的值
                            Method method = null;
                            try {
                                // setDuration is looked up and called by reflection. A missing
                                // method or a failed call is printed and the limit stays
                                // unchanged.
                                method = CaptureLayout.class.getMethod("setDuration", int.class);
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            }
                            if (method != null) {
                                try {
                                    method.invoke(captureLayout, maxDuration);
                                } catch (IllegalAccessException | InvocationTargetException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // onForeground fires only when the counter is 0 before this start. For the
                // sequence A started, B started, A stopped, B stopped, the counter goes 1, 2, 1,
                // 0, giving one onForeground at A and one onBackground at B.
                if (ActivityStack.getStartedCount() == 0 && StringUtils2.isNotEmpty(ActivityStack.getListeners())) {
                    for (ForegroundListener listener : (List<ForegroundListener>) ActivityStack.getListeners()) {
                        listener.onForeground();
                    }
                }

                ActivityStack.setStartedCount(ActivityStack.getStartedCount() + 1);
                ActivityStack.setInForeground(true);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The counter is decremented first, so the background callbacks and inForeground =
                // false happen only when this stop brings it to 0.
                ActivityStack.setStartedCount(ActivityStack.getStartedCount() - 1);
                if (ActivityStack.getStartedCount() == 0) {
                    if (StringUtils2.isNotEmpty(ActivityStack.getListeners())) {
                        for (ForegroundListener listener : (List<ForegroundListener>) ActivityStack.getListeners()) {
                            listener.onBackground();
                        }
                    }
                    ActivityStack.setInForeground(false);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Appending here is what gives startedCount its creation order.
                ActivityStack.addActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                ActivityStack.setCurrentActivityRef(null);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
        });
    }

    public static Activity getCurrentActivity() {
        return currentActivityRef != null ? currentActivityRef.get() : null;
    }

    public static boolean isInForeground() {
        return inForeground;
    }

    public static void removeListener(@NonNull ForegroundListener foregroundListener) {
        listeners.remove(foregroundListener);
    }

    static {
        // Runs at class load, so addListener and removeListener work before
        // registerLifecycleCallbacks is called.
        listeners = new ArrayList<>();
        inForeground = false;
    }

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }
}
