/*
 * Static store of integer counters, float sizes and bitmap slots that any class can read or write
 * without an instance. Every field starts at zero or null and keeps whatever value a caller last
 * assigned.
 */
package com.cyvodex;

import android.graphics.Bitmap;

public class D {

	public static int b1,b2,b3,b4;
    public static int or,s3=0,dj=0, hx,hy;
    public static int x,y,od,m1,m2,m3,m4,
        m5,m6,m7,m8,m9,m10;
	
    public static float w, h;

    public static int ak1,ak2;
    public static int m,p1,p2,p3;
    
    
    public static Bitmap fon;
    public static Bitmap band;
    public static Bitmap rab;
    public static Bitmap ohra;
    public static Bitmap skl;
    public static Bitmap sms;
    public static Bitmap kro;
    public static Bitmap nadz;
    public static Bitmap bi;
    public static Bitmap avt;
    public static Bitmap k2;
    public static Bitmap key;
    public static Bitmap dev, xa;
    
    public static void Load(DD view){

    
    }


}
