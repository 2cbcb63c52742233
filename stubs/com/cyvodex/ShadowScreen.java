package com.cyvodex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the device's screen, not a part of the engine: a Robolectric shadow of SurfaceView
 * whose holder keeps the callbacks that DD adds and hands out a Canvas over one Bitmap the size of
 * the display, so the last posted frame stays on it. The host fires the callbacks.
 */
@Implements(SurfaceView.class)
public class ShadowScreen extends ShadowSurfaceView {

    @RealObject
    SurfaceView view;
    private Screen screen;

    @Implementation
    protected SurfaceHolder getHolder() {
        if (screen == null) screen = new Screen(view.getResources().getDisplayMetrics());
        return screen;
    }

    public static class Screen extends FakeSurfaceHolder {

        public final Bitmap bitmap;

        Screen(DisplayMetrics dm) {
            bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        }

        @Override
        public Canvas lockCanvas() {
            return new Canvas(bitmap);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }
    }
}
