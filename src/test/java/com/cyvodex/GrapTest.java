/*
 * Tests Grap over an 800 by 480 buffer: Load decodes an asset or gives null, and the array form of
 * Text spaces its lines size plus 10 apart.
 */
package com.cyvodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GrapTest {

    private static Grap grap() {
        return new Grap(null, Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void loadDecodesAnAssetOrGivesNull() {
        Grap g = grap();
        Bitmap sheet = g.Load("sheet.png");
        assertEquals(30, sheet.getWidth());
        assertEquals(20, sheet.getHeight());
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
        for (int i = 0; i < colours.length; i++)
            assertEquals(colours[i], sheet.getPixel(i % 3 * 10 + 5, i / 3 * 10 + 5));
        assertNull(g.Load("missing.png"));
    }

    @Test
    public void textLinesGoSizePlusTenBelowEachOther() {
        Grap lines = grap(), single = grap();
        // Starting from y=5 with size 20 must equal single lines at 35 and 65, so line k lands at
        // y plus (k+1) times 30.
        lines.Text(new String[]{"Hg", "Hg"}, 10, 5, 20, Color.BLACK);
        single.Text("Hg", 10, 35, 20, Color.BLACK);
        single.Text("Hg", 10, 65, 20, Color.BLACK);
        assertTrue(lines.buffer.sameAs(single.buffer));
    }
}
