// Stand-in for Sobot CaptureLayout: capture bar holding the maximum video length.
package com.sobot.chat.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CaptureLayout extends FrameLayout {
    private int duration = 15000;

    public CaptureLayout(Context context) { super(context); }

    public CaptureLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDuration(int duration) { this.duration = duration; }

    public int getDuration() { return duration; }
}
