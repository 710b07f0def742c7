/*
 * Coordinates transient bars so at most one is shown (mCurrent) and at most one waits (mNext),
 * with all state guarded by mLock. Each record holds its Callback weakly, so a callback that has
 * been collected is skipped. Showing a new bar asks the current one to dismiss with event 4. The
 * waiting one appears only when onDismissed(Callback) reports the current one gone. Timeouts are
 * delayed MSG_TIMEOUT messages on a main-looper handler, tagged with their record so they can be
 * cancelled per record.
 */
package com.velnono.base.widget.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SnackbarManager {
    /**
     * Snackbar 默认显示的时间
     */
    public static final int LONG_DURATION_MS = 2750;
    /**
     * Snackbar 短时显示的时间
     */
    public static final int SHORT_DURATION_MS = 1500;
    /**
     * 显示超时的消息
     */
    public static final int MSG_TIMEOUT = 0;
    /**
     * Created lazily by getInstance on first use.
     */
    public static SnackbarManager sInstance;

    public static SnackbarManager getInstance() {
        if (sInstance == null) {
            sInstance = new SnackbarManager();
        }
        return sInstance;
    }

    public final Object mLock;
    /**
     * Timeout messages carry their SnackbarRecord as obj, so removeCallbacksAndMessages(record)
     * cancels only that record's pending timeout.
     */
    public final Handler mHandler;

    public SnackbarRecord mCurrent;
    /**
     * Holds only one waiting record; a later enqueue from a different callback replaces it.
     */
    public SnackbarRecord mNext;

    public SnackbarManager() {
        mLock = new Object();
        mHandler = new Handler(Looper.getMainLooper(), this::handleMessage);
    }

    /**
     * Only MSG_TIMEOUT is consumed; returning false for any other what leaves the message
     * unhandled here.
     */
    private boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_TIMEOUT:
                SnackbarManager.this.handleTimeout((SnackbarRecord) message.obj);
                return true;
        }
        return false;
    }

    /**
     * The weak reference keeps the manager from holding a bar alive. Once the callback is
     * collected, notifyDismissed returns false and showNext drops the record.
     */
    public static class SnackbarRecord {
        public final WeakReference<Callback> callbackRef;
        public int duration;

        public SnackbarRecord(int duration, Callback callback) {
            this.callbackRef = new WeakReference<>(callback);
            this.duration = duration;
        }

        /**
         * Compares by identity; a null callback never matches.
         */
        public boolean matches(Callback callback) {
            return callback != null && this.callbackRef.get() == callback;
        }
    }

    public interface Callback {
        void show();

        /**
         * 被取消
         */
        void onDismissed(int event);
    }


    /**
     * Enqueuing the bar already shown only updates its duration and restarts its timer. Otherwise
     * mNext is updated or replaced. If a live current bar exists, it is told to dismiss (event 4)
     * and mNext waits for onDismissed. If there is no current bar, or its callback was collected,
     * mNext is shown at once.
     */
    public void enqueue(int duration, Callback callback) {
        synchronized (mLock) {
            if (matchesCurrent(callback)) {
                mCurrent.duration = duration;
                mHandler.removeCallbacksAndMessages(mCurrent);
                scheduleTimeout(mCurrent);
                return;
            }

            if (matchesNext(callback)) {
                mNext.duration = duration;
            } else {
                mNext = new SnackbarRecord(duration, callback);
            }

            // 4: 因连续显示而取消当前的
            if (mCurrent != null && notifyDismissed(mCurrent, 4)) {
                // The next bar is not shown here; it is promoted later by onDismissed(Callback).
                return;
            } else {
                mCurrent = null;
                showNext();
            }
        }
    }

    /**
     * Cancels the current bar's timeout. resume schedules a full new duration rather than the time
     * that was left.
     */
    public void pause(Callback callback) {
        synchronized (mLock) {
            if (matchesCurrent(callback)) {
                mHandler.removeCallbacksAndMessages(mCurrent);
            }
        }
    }

    /**
     * Only notifies the callback. The records stay in place until onDismissed(Callback) clears the
     * current one.
     */
    public void dismiss(Callback callback, int event) {
        synchronized (mLock) {
            if (matchesCurrent(callback)) {
                notifyDismissed(mCurrent, event);
            } else if (matchesNext(callback)) {
                notifyDismissed(mNext, event);
            }
        }
    }

    public final void handleTimeout(SnackbarRecord record) {
        synchronized (mLock) {
            // A record that is neither current nor next is stale, and its timeout is ignored.
            if (mCurrent == record || mNext == record) {
                // 2: 超时取消
                notifyDismissed(record, 2);
            }
        }
    }

    public boolean isCurrent(Callback callback) {
        synchronized (mLock) {
            return matchesCurrent(callback);
        }
    }

    public boolean isCurrentOrNext(Callback callback) {
        synchronized (mLock) {
            return matchesCurrent(callback) || matchesNext(callback);
        }
    }

    /**
     * 隐藏提示
     */
    public void onDismissed(Callback callback) {
        synchronized (mLock) {
            if (matchesCurrent(callback)) {
                mCurrent = null;
                if (mNext != null) {
                    showNext();
                }
            }
        }
    }

    public void resume(Callback callback) {
        synchronized (mLock) {
            if (matchesCurrent(callback)) {
                scheduleTimeout(mCurrent);
            }
        }
    }

    /**
     * Same effect as resume: restarts the current bar's timeout from the full duration.
     */
    public void restart(Callback callback) {
        synchronized (mLock) {
            if (matchesCurrent(callback)) {
                scheduleTimeout(mCurrent);
            }
        }
    }

    /**
     * Returns true only if the callback is still reachable. Its pending timeout is cancelled
     * before onDismissed runs, so a late timeout cannot dismiss it a second time.
     */
    public final boolean notifyDismissed(SnackbarRecord record, int event) {
        final Callback callback = record.callbackRef.get();
        if (callback != null) {
            mHandler.removeCallbacksAndMessages(record);
            callback.onDismissed(event);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Promotes mNext and calls show(), but does not start a timeout. If the promoted callback was
     * collected, current becomes null and nothing is shown.
     */
    public final void showNext() {
        if (mNext != null) {
            mCurrent = mNext;
            mNext = null;

            final Callback callback = mCurrent.callbackRef.get();
            if (callback != null) {
                callback.show();
            } else {
                mCurrent = null;
            }
        }
    }

    /**
     * Durations above 0 are milliseconds, -1 means 1500 ms, -2 means no timeout, and 0 or any
     * other negative value means 2750 ms. For example, 4000 gives 4000 ms and 0 gives 2750 ms.
     */
    public final void scheduleTimeout(SnackbarRecord r) {
        // -2: 一直显示
        if (r.duration == -2) {
            return;
        }
        int durationMs = LONG_DURATION_MS;
        if (r.duration > 0) {
            durationMs = r.duration;
        } else if (r.duration == -1) {
            durationMs = SHORT_DURATION_MS;
        }
        // Clears any earlier timeout for this record first, so each record has at most one
        // pending.
        mHandler.removeCallbacksAndMessages(r);
        mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_TIMEOUT, r), durationMs);
    }

    public final boolean matchesCurrent(Callback callback) {
        return (mCurrent != null) && mCurrent.matches(callback);
    }

    public final boolean matchesNext(Callback callback) {
        return (mNext != null) && mNext.matches(callback);
    }
}
