package com.torlenex;

import android.app.Activity;
import android.os.Bundle;

import com.cyvodex.X;

public class torlenex
        extends Activity
{
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hands this activity to X's static start instead of subclassing X.
        X.start(this);

    }


}
