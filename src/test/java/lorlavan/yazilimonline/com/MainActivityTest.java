/*
 * Drives MainActivity through Robolectric as a user would, tapping the game buttons, Play and
 * Clear, and Back, then inspecting the views left behind. After each click the helpers idle the
 * main looper, so posted work runs before any assertion. count walks a number grid row by row and
 * tallies the cells by text colour. Draw tests open a game first, then poll until the play button
 * is enabled again, which marks the end of the draw's task.
 */
package lorlavan.yazilimonline.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lorlavan.yazilimonline.com.controls.NumberView;

/** Each job of the app, run from MainActivity as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * LIT is opaque white in ARGB, the text colour of a drawn cell; ALL is 0, which count treats
     * as match-any rather than as a colour.
     */
    public static final int LIT = 0xFFFFFFFF, ALL = 0;
    private MainActivity activity;

    @Before
    public void start () {
        // A fresh activity is built for each test and brought to the resumed state, so every test
        // begins on the start page.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void startsOnTheStartPageWithTheBannerUnderIt () {
        assertEquals("Lorlavan", text(R.id.lorlavan));
        assertEquals("Mega Millions", text(R.id.megamillions));
        View ads = activity.findViewById(R.id.ads);
        assertNotNull(ads);
        ViewGroup root = (ViewGroup) ads.getParent();
        // The banner must be the root's very next child after the start page's parent view, so it
        // sits directly under it.
        assertEquals(root.indexOfChild(activity.findViewById(R.id.parent)) + 1, root.indexOfChild(ads));
    }

    /**
     * The density qualifier fixes how the dimension resolves to pixels, so the text-size check
     * below compares like with like.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void eachGameButtonOpensResultsWithItsOwnLimits () {
        open(R.id.lorlavan);
        assertEquals("Lorlavan", text(R.id.title));
        // Lorlavan offers 69 regular and 26 extra numbers; Mega Millions, reached after going
        // back, offers 70 and 25.
        assertEquals(69, cells(R.id.regularContainer, ALL));
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.regularContainer)).getChildAt(0);
        float size = activity.getResources().getDimension(R.dimen.numberTextSize);
        // The first cell of the first row must use the numberTextSize dimension, within 0.01 px.
        assertEquals(size, ((TextView) row.getChildAt(0)).getTextSize(), 0.01f);
        assertEquals(26, cells(R.id.extraContainer, ALL));
        click(R.id.back);
        open(R.id.megamillions);
        assertEquals("Mega Millions", text(R.id.title));
        assertEquals(70, cells(R.id.regularContainer, ALL));
        assertEquals(25, cells(R.id.extraContainer, ALL));
    }

    @Test
    public void playDrawsFiveRegularNumbersAndOneExtraThenTurnsIntoClear () throws InterruptedException {
        open(R.id.lorlavan);
        Button play = activity.findViewById(R.id.play);
        play.performClick();
        // The button is disabled as soon as the draw starts; awaitDraw waits for this to be
        // undone.
        assertFalse(play.isEnabled());
        awaitDraw(play);
        assertEquals(5, cells(R.id.regularContainer, LIT));
        assertEquals(1, cells(R.id.extraContainer, LIT));
        // A finished draw changes both the label and the tag of the same button, and the tag
        // follows the label.
        assertEquals("Clear", play.getText().toString());
        assertEquals("clear", play.getTag());
    }

    @Test
    public void clearPutsEveryNumberBackForANewDraw () throws InterruptedException {
        open(R.id.megamillions);
        Button play = activity.findViewById(R.id.play);
        play.performClick();
        awaitDraw(play);
        // The second click, now acting as Clear, must unlight every cell yet keep all 70 in place.
        play.performClick();
        assertEquals(0, cells(R.id.regularContainer, LIT));
        assertEquals(0, cells(R.id.extraContainer, LIT));
        assertEquals(70, cells(R.id.regularContainer, ALL));
        assertEquals("Play", play.getText().toString());
        assertEquals("play", play.getTag());
    }

    @Test
    public void backButtonAndBackKeyReturnToTheStartPage () {
        open(R.id.lorlavan);
        click(R.id.back);
        // The title is gone once the start page is back, whether reached by the back button or by
        // the back key.
        assertNull(activity.findViewById(R.id.title));
        open(R.id.lorlavan);
        activity.onBackPressed();
        assertNull(activity.findViewById(R.id.title));
        assertNotNull(activity.findViewById(R.id.lorlavan));
    }

    @Test
    public void leavingDuringADrawStopsIt () throws InterruptedException {
        open(R.id.lorlavan);
        // Both grids are held before leaving, because after the page closes they may no longer be
        // found by id.
        ViewGroup regular = activity.findViewById(R.id.regularContainer);
        ViewGroup extra = activity.findViewById(R.id.extraContainer);
        click(R.id.play);
        activity.onBackPressed();
        // Waiting 1.5 s and then running pending main-thread work would let any number posted by a
        // still-running draw show up; none may be lit.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, count(regular, LIT) + count(extra, LIT));
    }

    private void open (int game) {
        click(game);
        assertNotNull(activity.findViewById(R.id.title));
    }

    private void click (int id) {
        activity.findViewById(id).performClick();
        // Runs everything queued on the main looper, so the click's effects are in place before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text (int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Polls, with a bound, until the draw's task has ended and re-enabled the button. */
    private void awaitDraw (Button play) throws InterruptedException {
        // At most 300 polls of 50 ms, about 15 s in all, each idling the looper so that the task's
        // posted updates land.
        for (int i = 0; i < 300 && !play.isEnabled(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(play.isEnabled());
    }

    private int cells (int container, int textColor) {
        return count(activity.findViewById(container), textColor);
    }

    /** Counts the grid's cells with the given text colour, or all of them for ALL. */
    public static int count (ViewGroup grid, int textColor) {
        int n = 0;
        // Every child of the grid is taken to be a row, and every child of a row a NumberView; any
        // other view fails the cast.
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                NumberView cell = (NumberView) row.getChildAt(c);
                if (textColor == ALL || cell.getCurrentTextColor() == textColor)
                    n++;
            }
        }
        return n;
    }
}
