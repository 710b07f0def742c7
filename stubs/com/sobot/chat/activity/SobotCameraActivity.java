// Stand-in for Sobot SobotCameraActivity: the camera screen (id sobot_cameraview); no camera here.
package com.sobot.chat.activity;

import android.app.Activity;
import android.os.Bundle;
import com.sobot.chat.camera.StCameraView;

public class SobotCameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StCameraView view = new StCameraView(this);
        int id = getResources().getIdentifier("sobot_cameraview", "id", getPackageName());
        if (id != 0) view.setId(id);
        setContentView(view);
    }
}
