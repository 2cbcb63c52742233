/*
 * Builds each of the three activities and checks that it shows a DD as its content and that D.w
 * and D.h hold the display's pixel size.
 */
package com.torlenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.cyvodex.D;
import com.cyvodex.DD;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    @Test
    public void eachActivityShowsTheEngineOverTheWholeDisplay() {
        for (Class<? extends Activity> type : List.of(torlenex.class, S.class, saper.class)) {
            // Zeroing both first means a value left by the previous activity cannot make the check
            // pass.
            D.w = D.h = 0;
            Activity activity = Robolectric.buildActivity(type).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertTrue(type.getName(), content.getChildAt(0) instanceof DD);
            DisplayMetrics display = activity.getResources().getDisplayMetrics();
            assertEquals(display.widthPixels, D.w, 0);
            assertEquals(display.heightPixels, D.h, 0);
        }
    }
}
