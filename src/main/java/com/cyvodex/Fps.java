/*
 * start stamps nanoseconds, and rab sets wTime to the 33 ms budget minus elapsed milliseconds.
 */
package com.cyvodex;

public class Fps {
	
	public static int FPS = 30;
	public static int tTime = 1000/FPS;
	public static long sTime,uTime,wTime;
	
	public static void start(){
		sTime=System.nanoTime();
	}

	public static void rab(){
		uTime = (System.nanoTime()-sTime)/1000000; 
		wTime = tTime - uTime;
	}

}
