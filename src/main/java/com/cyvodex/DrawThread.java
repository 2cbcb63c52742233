/*
 * Runs the frame loop on its own thread: each pass stamps the start time, locks the canvas, has DD
 * draw, computes the remaining frame time, sleeps, then posts the canvas in finally. A null canvas
 * skips the pass. running is volatile so setRunning(false) from another thread ends the loop.
 */
package com.cyvodex;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class DrawThread extends Thread {

    private volatile boolean running = false;
    private SurfaceHolder surfaceHolder;
    DD dd;

    public DrawThread(SurfaceHolder surfaceHolder, DD dd) {
        this.surfaceHolder = surfaceHolder;
        this.dd = dd;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        Canvas canvas;
        while (running) {
            Fps.start();
            canvas = null;
            try {
                canvas = surfaceHolder.lockCanvas(null);
                if (canvas == null)
                    continue;
                dd.draw(canvas);
                Fps.rab();
                try {
                	// A negative wait after a slow frame makes sleep throw
                	// IllegalArgumentException, which is swallowed so the loop continues.
                	sleep(Fps.wTime);
                } catch (Exception e) {}
            } finally {
                if (canvas != null) {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }
}
