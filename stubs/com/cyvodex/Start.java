package com.cyvodex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Start command, standing in for the device: builds the activity named by -Dactivity (torlenex,
 * S or saper) with Robolectric, shows the surface to its DD for about a second, hides it, and
 * writes what the stand-in screen last showed to target/screen-<activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "torlenex");
        Activity activity = Robolectric.buildActivity(
                Class.forName("com.torlenex." + name).asSubclass(Activity.class)).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ShadowScreen.Screen screen = (ShadowScreen.Screen) ((DD) content.getChildAt(0)).getHolder();
        // Unlike Android, surfaceChanged never follows surfaceCreated here.
        for (SurfaceHolder.Callback callback : screen.getCallbacks()) callback.surfaceCreated(screen);
        Thread.sleep(1000);
        for (SurfaceHolder.Callback callback : screen.getCallbacks()) callback.surfaceDestroyed(screen);
        try (FileOutputStream out = new FileOutputStream("target/screen-" + name + ".png")) {
            screen.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
