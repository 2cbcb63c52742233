/*
 * Draws a fixed 800x480 off-screen bitmap stretched onto the surface and records touches in that
 * bitmap's coordinates. The constructor builds the Audio helper, the buffer, a Grap canvas over it
 * and the D1 painter. surfaceCreated starts a DrawThread that calls draw repeatedly, and
 * surfaceDestroyed stops it. Touch events update ex, ey and stop, which getDown then tests.
 */
package com.cyvodex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.torlenex.D1;

public class DD 
    extends SurfaceView 
    implements SurfaceHolder.Callback {

    private DrawThread drawThread;
	
    public Audio au;
    
    private float width=800;
    private float height=480;
    
    public boolean stop;
    
    private Grap graphics;
    private Bitmap buffer;
    
    private Rect clipRect;
    private D1 painter;
    
    private float scaleX;
	private float scaleY;
    public float ex;
    public float ey;
    
    public DD(Context context, float w, float h) {
    	
        super(context);
        
        stop=true;
        
        au = new Audio(context);
        
        buffer = Bitmap.createBitmap((int)width,(int)height, Bitmap.Config.ARGB_8888);
        graphics = new Grap(this, buffer);
        
        painter = new D1(graphics);
        
        // Maps screen pixels to buffer pixels: with a 1600-pixel-wide screen, scaleX is 800/1600 =
        // 0.5, so a touch at x 1000 becomes ex 500.
        scaleX=width/w;
		scaleY=height/h;

        clipRect = new Rect();     
		
		this.getHolder().addCallback(this);
    }
    
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    public void surfaceCreated(SurfaceHolder holder) {
        drawThread = new DrawThread(getHolder(),this);
        drawThread.setRunning(true);
        drawThread.start();
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        drawThread.setRunning(false);
        // Join is retried until it finishes so the thread has stopped using the holder before the
        // surface goes away; interrupts are ignored.
        while (retry) {
            try {
                drawThread.join();
                retry = false;
            } catch (InterruptedException e) {}
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	int action = event.getActionMasked();
    	int count = event.getPointerCount();

    	switch (action) {
    		case MotionEvent.ACTION_DOWN:
    		case MotionEvent.ACTION_MOVE:
    		case MotionEvent.ACTION_POINTER_DOWN:{
    			// Each pointer overwrites ex and ey in turn, so only the highest-index pointer, up
    			// to ten, is kept.
    			for (int i=0; i<10; i++) if (i < count){
    	    			ex=event.getX(i)*scaleX;
    	    			ey=event.getY(i)*scaleY;
    	    		}
    			stop = false;
    			break;}
    		// Lifting any finger resets ex and ey to 0,0 and sets stop, even while other fingers
    		// stay down, until the next move event.
    		case MotionEvent.ACTION_UP:
    		case MotionEvent.ACTION_POINTER_UP:{
    			ex=0;
    			ey=0;
    			stop = true;
    			break;}
    		default: break;
    	}
	    
    	return true;
    }
    
    /**
     * Inclusive box test: with left 100 and w 50, ex from 100 to 149 matches. After a release ex
     * and ey are 0, so a box covering the origin reports true.
     */
    public boolean getDown(int left, int top, int w, int h){
    	return (
    	(ex>=left) & (ex<=left+w-1) &
    	(ey>=top) & (ey<=top+h-1)
    	);
    }
    
    @Override
    public void draw(Canvas canvas) {
        
    	canvas.getClipBounds(clipRect);
    	// The buffer is scaled onto the whole clip area first; painter.paint() runs afterwards.
    	canvas.drawBitmap(buffer, null, clipRect, null);
        painter.paint();
    
    }
}
