// Stand-in for AMap maps marker Animation: duration, interpolator and listener.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    private long duration = 250;
    private Interpolator interpolator;
    private AnimationListener listener;

    public void setDuration(long ms) { duration = ms; }
    public long getDuration() { return duration; }
    public void setInterpolator(Interpolator i) { interpolator = i; }
    public Interpolator getInterpolator() { return interpolator; }
    public void setAnimationListener(AnimationListener l) { listener = l; }

    /**
     * Fires start and end at once; AMap fires end after the duration.
     */
    public void run() {
        if (listener != null) {
            listener.onAnimationStart();
            listener.onAnimationEnd();
        }
    }
}
