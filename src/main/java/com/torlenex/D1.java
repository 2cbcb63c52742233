package com.torlenex;

import com.cyvodex.Grap;

/**
 * The painter: DD calls paint() for every frame, which draws through the Grap on DD's buffer.
 */
public class D1 {

    Grap g;

    public D1(Grap g){
        this.g = g;
    }

    public void paint(){
        // Adds no drawing of its own; a frame is whatever this Grap draws.
        g.draw();
    }

}
