/*
 * Subclass of X whose onCreate runs the inherited setup, then start().
 */
package com.torlenex;

import android.os.Bundle;

import com.cyvodex.X;

public class saper extends X
{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        start();

    }


}
