/*
 * Exercises Container on its own, built from the application context with no activity. setNumbers
 * fills rows of numbered cells, and pickNumber lights one cell not yet picked until setNumbers
 * resets the grid.
 */
package lorlavan.yazilimonline.com.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static lorlavan.yazilimonline.com.MainActivityTest.LIT;
import static lorlavan.yazilimonline.com.MainActivityTest.count;

import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lorlavan.yazilimonline.com.R;

@RunWith(RobolectricTestRunner.class)
public class ContainerTest {

    private final Container container = new Container(RuntimeEnvironment.getApplication());

    @Test
    public void setNumbersLaysOutRowsOfSevenInOrder () {
        // 16 numbers make rows of 7, 7 and 2, numbered 1 to 16 reading across each row in turn.
        container.setNumbers(16);
        int[] rows = {7, 7, 2};
        assertEquals(rows.length, container.getChildCount());
        int number = 1;
        for (int r = 0; r < rows.length; r++) {
            LinearLayout row = (LinearLayout) container.getChildAt(r);
            assertEquals(rows[r], row.getChildCount());
            for (int c = 0; c < rows[r]; c++)
                assertEquals(String.valueOf(number++), ((NumberView) row.getChildAt(c)).getText().toString());
        }
    }

    @Test
    public void pickNumberNeverDrawsANumberTwiceUntilSetNumbersRunsAgain () {
        container.setNumbers(9);
        // Nine picks on nine cells light every one, as counted by LIT, so a tenth pick finds
        // nothing left and throws IllegalArgumentException.
        for (int i = 0; i < 9; i++)
            container.pickNumber(R.drawable.regular_active, R.color.numAcvTextColor);
        assertEquals(9, count(container, LIT));
        assertThrows(IllegalArgumentException.class,
                () -> container.pickNumber(R.drawable.regular_active, R.color.numAcvTextColor));

        // Calling setNumbers again rebuilds the grid with no cell lit, and picking works once
        // more.
        container.setNumbers(9);
        assertEquals(0, count(container, LIT));
        container.pickNumber(R.drawable.regular_active, R.color.numAcvTextColor);
        assertEquals(1, count(container, LIT));
    }
}
