/*
 * Cuts a sprite sheet into w-by-h frames in row order, keeps a position and current frame, and
 * draws that frame to a canvas. The nextFrame variants advance the frame once every skoro + 1
 * calls, either looping or bouncing between two frames. collides compares boxes shrunk by the
 * margins set through RegCollides.
 */
package com.torlenex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Sprite {
    
    Bitmap bit;
    Bitmap[] frames;
    int w, h;
    int x, y;
    int ox, oy, ow, oh;
    int frame;
    int m;
    int id;
    
    private int pauseTic = 0;
    
    private int frameTic;
    private int reverseTic;
    private int initialized = 0;
	private int direction=1;
    public int skoro = 1;
    
    Context c;
    
    /**
     * Single-frame sprite: the whole bitmap is copied into frame 0, so frame must stay 0 and w/h
     * stay 0 until setImage is called.
     */
    public Sprite(Bitmap bit){
        this.bit = bit;
        frames = new Bitmap[1];
        this.frames[0] = Bitmap.createBitmap(this.bit, 0, 0, this.bit.getWidth(), this.bit.getHeight());
    }
    
    public Sprite(Bitmap bit, int w, int h){
        this.bit = bit;
        this.w = w;
        this.h = h;
        
        // Frame index is fy * FW() + fx: a 128x64 sheet cut into 32x32 frames gives 4 columns, 2
        // rows and 8 frames, with frame 5 taken from (32, 32).
        frames = new Bitmap[FW()*FH()];
        int f = 0;
        for(int fy=0; fy<FH(); fy++)
            for(int fx=0; fx<FW(); fx++){
                frames[f] = Bitmap.createBitmap(this.bit, fx*w, fy*h, w, h);
                f++;
            }
        
    }
    
    /**
     * Replaces the sheet and rebuilds frames the same way as the constructor; frame is kept unless
     * it points past the new frame count, when it goes back to 0.
     */
    public void setImage(Bitmap bit, int w, int h){
    	this.bit = bit;
    	this.w = w;
    	this.h = h;
    	
    	frames = new Bitmap[FW()*FH()];
    	int f = 0;
    	for(int fy=0; fy<FH(); fy++)
    	    for(int fx=0; fx<FW(); fx++){
    	        frames[f] = Bitmap.createBitmap(this.bit, fx*w, fy*h, w, h);
    	        f++;
    	    }
    	if(this.frame>=frames.length) this.frame=0;
    	
    }
    
     public void setFrame(int frame){ 
        this.frame = frame;
     }

    /**
     * startFrame is applied only on the first call. After that it is only the wrap target, so the
     * frame loops back to startFrame rather than 0.
     */
    public void nextFrame(int startFrame){ 
        if(initialized==0){
            this.frame = startFrame;
            initialized = 1;
        }
    	
        frameTic++;
        
        // With skoro 1 the frame advances on every second call.
        if(frameTic>skoro){
            this.frame ++;
        	frameTic=0;
        } 
        
        if(this.frame>=frames.length){
        	this.frame=startFrame;
        }
        
        
    }

    /**
     * Bounces between the two frames: with start 2, end 4 and skoro 1, successive calls show 2, 3,
     * 3, 4, 4, 4, 4, 3. Direction switches when the frame overshoots an end, and that end is
     * clamped.
     */
    public void nextFrame(int startFrame, int endFrame){ 
        if(initialized==0){
            this.frame = startFrame;
            initialized = 1;
        }
    	
        if(direction==1) frameTic++;
        if(direction==2) reverseTic++;
        
        if(frameTic>skoro){
            this.frame ++;
        	frameTic=0;
        } 
        
        if(this.frame>endFrame){
        	this.frame=endFrame;
        	direction=2;
        }
        
        if(reverseTic>skoro){
            this.frame --;
        	reverseTic=0;
        } 
        
        if(this.frame<startFrame){
        	this.frame=startFrame;
        	direction=1;
        }
        
        
        
    }
    
    public void setPosition(int x, int y){
        this.x = x;
        this.y = y;
    }
    
    public void p(Canvas c){
        // frame must index an existing frame; setFrame does no range check.
        c.drawBitmap(frames[frame], x, y, null); 
    }

    public void RegCollides(int ox, int oy, int ow, int oh){
        this.ox = ox;
        this.oy = oy;
        this.ow = ow;
        this.oh = oh;
    }
    
    /**
     * The margins come from this sprite's RegCollides values and are applied to other's box. For
     * example, with other at x 100, other.w 32 and ox and ow of 4, the x test needs this.x + w >=
     * 104 and this.x <= 128.
     */
    public boolean collides(Sprite other){
        
        boolean c1 = (this.X() + w >= other.X() + ow);
        boolean c2 = c1 & (this.X() <= other.X() + other.w - ox);
        boolean c3 = c2 & (this.Y() + h >= other.Y() + oh);
        return c3 & (this.Y() <= other.Y() + other.h - oy);
    }

    public int X(){
    	return x;
    }
    
    public int Y(){
    	return y;
    }

    public void pause(int tics){
    	pauseTic ++;
    	if(pauseTic<=tics) return;
        pauseTic=0;
    }
    
    /**
     * Integer division drops leftover pixels, and a zero w, as left by the single-bitmap
     * constructor, throws ArithmeticException.
     */
    public int FW(){
    	return (this.bit.getWidth()/this.w);
    }
    
    public int FH(){
    	return (this.bit.getHeight()/this.h);
    }
    
}
