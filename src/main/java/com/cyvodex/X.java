package com.cyvodex;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Base activity that starts the engine: the display's size goes to D.w and D.h, and a DD over
 * the whole window becomes the content view.
 */
public class X extends Activity {

    /**
     * Sets D.w and D.h before building DD, so DD gets the same size that later readers of D see.
     */
    public static void start(Activity activity){
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        D.w = dm.widthPixels;
        D.h = dm.heightPixels;
        activity.setContentView(new DD(activity, D.w, D.h));
    }

    public void start(){
        start(this);
    }

}
