/*
 * Holds a Canvas that draws into the bitmap it is given, plus two Paint objects. The text helpers
 * set p1's colour and size on every call before drawing. Load decodes an image from the class-path
 * folder /assets/.
 */
package com.cyvodex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;

public class Grap {

    public DD dd;
    
    Bitmap buffer;
    Bitmap bit;
    public Canvas c;
    public Paint p1, p2;

    public Grap(DD dd, Bitmap buffer){
        this.dd = dd;
        this.buffer = buffer;
        c = new Canvas(buffer);
        p1 = new Paint();
        p2 = new Paint();
    }
    
    public void clear(int color){
        c.drawColor(color);
    }
     
          
    public void Text(String s, int x, int y, int size, int color){
    	p1.setColor(color);
    	p1.setTextSize(size);
    	c.drawText(s, x, y, p1);	
    }

    public void Text(String[] s, int x, int y, int size, int color){
    	// Lines are spaced size + 10 apart, and y is advanced before each draw: with y 100 and
    	// size 20, lines land at 130, 160 and so on.
    	int v = size + 10;
    	for (int i=0;i<s.length;i++){
        	p1.setColor(color);
            p1.setTextSize(size);
            c.drawText(s[i], x, y+=v, p1);	
        }
    }

    
    public void draw(){
        clear(Color.LTGRAY);
        Text("Безопасный режим", 100, 200, 50, Color.RED);
    }
    
    public Bitmap Load(String name){
    	try (InputStream in = Grap.class.getResourceAsStream("/assets/"+name)) {
    	    bit = BitmapFactory.decodeStream(in);
    	} catch (IOException e) {}
        // bit is a field, so when opening the resource throws IOException the previous image is
        // returned.
        return bit;
    }
    
    /**
     * With the buffer built by DD these return 800 and 480.
     */
    public int W(){
        return buffer.getWidth();
    }
    
    public int H(){
        return buffer.getHeight();
    }

}
