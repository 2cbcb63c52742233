/*
 * Tests Sprite over a six-frame sheet: how frames are cut and drawn, how both nextFrame forms step
 * through frames, and how collides uses offsets registered on one sprite.
 */
package com.torlenex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.cyvodex.Grap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpriteTest {

    /** A 30x20 sheet of six solid 10x10 frames: red, green, blue, then yellow, cyan, magenta. */
    private static Sprite sprite() {
        // The 1x1 buffer is only there so Grap can load the sheet.
        return new Sprite(new Grap(null, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
                .Load("sheet.png"), 10, 10);
    }

    /**
     * Runs step the given number of times and records the frame after each call.
     */
    private static int[] frames(Runnable step, Sprite s, int calls) {
        int[] f = new int[calls];
        for (int i = 0; i < calls; i++) {
            step.run();
            f[i] = s.frame;
        }
        return f;
    }

    @Test
    public void sheetIsCutLeftToRightThenTopToBottom() {
        Sprite s = sprite();
        assertEquals(3, s.FW());
        assertEquals(2, s.FH());
        Bitmap screen = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Frame 4 is row 1, column 1, the cyan square; drawn at 7,9 it covers 7..16 by 9..18,
        // leaving 17,19 empty.
        s.setFrame(4);
        s.setPosition(7, 9);
        s.p(new Canvas(screen));
        assertEquals(Color.CYAN, screen.getPixel(7, 9));
        assertEquals(Color.CYAN, screen.getPixel(16, 18));
        assertEquals(0, screen.getPixel(17, 19));
    }

    @Test
    public void nextFrameLoopsToStartAfterTheLastFrame() {
        Sprite s = sprite();
        // Expected with default settings: the frame enters at 3, frames 4 and 5 each last two
        // calls, and after 5, the last of six, it returns to 3.
        assertArrayEquals(new int[]{3, 4, 4, 5, 5, 3}, frames(() -> s.nextFrame(3), s, 6));
    }

    @Test
    public void nextFrameBetweenTwoFramesGoesUpAndBack() {
        Sprite s = sprite();
        s.skoro = 0;
        // The sequence turns at each end, repeating the end frame: 2, 3, 3, 2, 1, 1, 2.
        assertArrayEquals(new int[]{2, 3, 3, 2, 1, 1, 2}, frames(() -> s.nextFrame(1, 3), s, 7));
    }

    @Test
    public void collidesUsesTheOffsetsRegisteredOnThisSprite() {
        Sprite a = sprite(), b = sprite();
        b.setPosition(9, 9);
        // With no offsets, 10x10 boxes at 0,0 and 9,9 overlap, and at 11,0 they do not.
        assertTrue(a.collides(b));
        b.setPosition(11, 0);
        assertFalse(a.collides(b));
        // With all four set to 2, the results match a's box shrunk by 2 on each side to 2..8
        // against b's full box: b at x=9 spans 9..19 and clears it, at 7,7 it overlaps, and at -9
        // it spans -9..1 and misses.
        a.RegCollides(2, 2, 2, 2);
        b.setPosition(9, 0);
        assertFalse(a.collides(b));
        b.setPosition(7, 7);
        assertTrue(a.collides(b));
        b.setPosition(-9, 0);
        assertFalse(a.collides(b));
    }
}
