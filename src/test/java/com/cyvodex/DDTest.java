/*
 * Starts the torlenex activity and takes the DD it sets as content. It checks how touches are
 * scaled into the 800-wide buffer and cleared on lift, and that the draw thread paints a frame
 * onto the shadow screen and is gone once the surface is destroyed.
 */
package com.cyvodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.torlenex.torlenex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DDTest {

    /**
     * The DD is expected as the content view's first child, as X.start sets it.
     */
    private static DD start() {
        ViewGroup content = Robolectric.buildActivity(torlenex.class).setup().get()
                .findViewById(android.R.id.content);
        return (DD) content.getChildAt(0);
    }

    private static void touch(DD dd, int action, float x, float y) {
        dd.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * At mdpi 1600dp by 960dp is 1600 by 960 pixels, so against an 800-wide buffer each coordinate
     * is halved: 200,100 maps to 100,50 and 1000,600 to 500,300.
     */
    @Test
    @Config(qualifiers = "w1600dp-h960dp-mdpi")
    public void touchIsMappedToTheBufferUntilTheFingerLifts() {
        DD dd = start();
        touch(dd, MotionEvent.ACTION_DOWN, 200, 100);
        assertEquals(100, dd.ex, 0);
        assertEquals(50, dd.ey, 0);
        assertFalse(dd.stop);
        touch(dd, MotionEvent.ACTION_DOWN, 1000, 600);
        assertEquals(500, dd.ex, 0);
        assertEquals(300, dd.ey, 0);
        assertFalse(dd.stop);
        // The touch sits at x=500; a 10-wide box from 491 reaches 501 and holds it, while one from
        // 490 ends at 500 and does not, so the right edge counts as outside.
        assertTrue(dd.getDown(491, 291, 10, 10));
        assertFalse(dd.getDown(490, 291, 10, 10));
        // Lifting the finger zeroes the position and sets stop.
        touch(dd, MotionEvent.ACTION_UP, 1000, 600);
        assertEquals(0, dd.ex, 0);
        assertEquals(0, dd.ey, 0);
        assertTrue(dd.stop);
    }

    @Test
    public void drawThreadShowsThePaintedFrameUntilTheSurfaceGoes() throws Exception {
        DD dd = start();
        ShadowScreen.Screen screen = (ShadowScreen.Screen) dd.getHolder();
        Bitmap shown = screen.bitmap;
        int w = shown.getWidth(), h = shown.getHeight();
        // DD must have added itself as a holder callback when it was built.
        assertTrue(screen.getCallbacks().contains(dd));
        dd.surfaceCreated(screen);
        // Waits up to 100 polls of 50 ms, 5 seconds in all, for the bottom-right pixel to take the
        // light grey background.
        for (int i = 0; i < 100 && shown.getPixel(w - 1, h - 1) != Color.LTGRAY; i++) Thread.sleep(50);
        assertEquals(Color.LTGRAY, shown.getPixel(0, 0));
        assertEquals(Color.LTGRAY, shown.getPixel(w - 1, h - 1));
        // The message starts at x=100 of the 800 wide buffer.
        int[] pixels = new int[w * h];
        shown.getPixels(pixels, 0, w, 0, 0, w, h);
        int left = w;
        for (int i = 0; i < pixels.length; i++) if (pixels[i] == Color.RED) left = Math.min(left, i % w);
        // The leftmost red pixel must fall within 5 pixels of x=100 scaled from 800 to the display
        // width.
        assertTrue("red starts at " + left, left >= 100 * w / 800 && left <= 100 * w / 800 + 5);
        dd.surfaceDestroyed(screen);
        // No DrawThread may remain alive, so surfaceDestroyed must end the thread before it
        // returns.
        for (Thread thread : Thread.getAllStackTraces().keySet()) assertFalse(thread instanceof DrawThread);
    }
}
