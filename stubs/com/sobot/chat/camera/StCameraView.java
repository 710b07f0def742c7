// Stand-in for Sobot StCameraView: camera screen frame holding the capture bar (id capture_layout).
package com.sobot.chat.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StCameraView extends FrameLayout {
    public StCameraView(Context context) { this(context, null); }

    public StCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CaptureLayout capture = new CaptureLayout(context);
        int id = context.getResources().getIdentifier("capture_layout", "id", context.getPackageName());
        if (id != 0) capture.setId(id);
        addView(capture);
    }
}
