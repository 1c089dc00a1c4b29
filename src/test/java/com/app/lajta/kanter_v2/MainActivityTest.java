/*
 * Runs the real activity under Robolectric and checks which of the fifty entries it shows after
 * each input: a tap on the picture, the heart and X buttons and horizontal swipes each go to the
 * next entry, vertical swipes leave it in place, and going past entry 50 returns to entry 1.
 */
package com.app.lajta.kanter_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ImageView kep;

    @Before
    public void launch() {
        // As the launcher starts it: create, start, resume.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        kep = activity.findViewById(R.id.kep);
    }

    @Test
    public void startsFullscreenOnEntryOne() {
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(Color.WHITE,
                ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
        assertShows(1);
    }

    @Test
    public void tapOnPictureStepsOn() {
        // A drag that ends where it starts has no distance, so it is no fling and the picture's
        // click handler runs instead.
        drag(100, 100, 100, 100);
        assertShows(2);
    }

    @Test
    public void heartButtonStepsOn() {
        button(R.string.szivecske).performClick();
        idle();
        assertShows(2);
    }

    @Test
    public void xButtonStepsOn() {
        button(R.string.iksz).performClick();
        idle();
        assertShows(2);
    }

    @Test
    public void entryFiftyStepsToEntryOne() {
        // From entry 1, 49 clicks reach entry 50 and the fiftieth wraps back to entry 1.
        for (int i = 0; i < 49; i++) {
            kep.performClick();
        }
        idle();
        assertShows(50);
        kep.performClick();
        idle();
        assertShows(1);
    }

    @Test
    public void leftAndRightSwipesStepOn() {
        // Each drag moves 220 px sideways and only 10 px up or down: 260 to 40 is a left swipe, 40
        // to 260 a right one.
        drag(260, 100, 40, 110);
        assertShows(2);
        drag(40, 100, 260, 90);
        assertShows(3);
    }

    @Test
    public void upAndDownSwipesChangeNothing() {
        // These move 240 px up, then down, with 10 px sideways, so they count as vertical and the
        // entry must stay at 1.
        drag(150, 280, 160, 40);
        drag(150, 40, 140, 280);
        assertShows(1);
    }

    /**
     * Entry N needs a string leiras_N and a drawable holgy_N; the shown text must match and the
     * picture's pixels must equal that drawable's bitmap.
     */
    private void assertShows(int entry) {
        int text = activity.getResources().getIdentifier("leiras_" + entry, "string", activity.getPackageName());
        assertEquals(activity.getString(text), ((TextView) activity.findViewById(R.id.leiras)).getText().toString());
        int image = activity.getResources().getIdentifier("holgy_" + entry, "drawable", activity.getPackageName());
        Bitmap expected = ((BitmapDrawable) activity.getDrawable(image)).getBitmap();
        assertTrue("picture of entry " + entry, expected.sameAs(((BitmapDrawable) kep.getDrawable()).getBitmap()));
    }

    private View button(int word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(word), View.FIND_VIEWS_WITH_TEXT);
        // A missing or duplicated label fails here rather than clicking the wrong view.
        assertEquals(1, found.size());
        return found.get(0);
    }

    private void drag(float x1, float y1, float x2, float y2) {
        // All three events share one down time and span 100 ms, giving the detector a start point
        // and a quick movement.
        long t = SystemClock.uptimeMillis();
        kep.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        kep.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        kep.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y2, 0));
        idle();
    }

    private static void idle() {
        // Runs tasks queued on the main looper, such as a click posted after the up event, so the
        // activity has updated before the check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
