/*
 * Lays out a grid of numbered circles, seven per row, and draws from them at random without
 * repeats. setNumbers rebuilds the grid and refills the pool of undrawn numbers; pickNumber then
 * takes one number out of that pool and highlights its view. The two lists are linked by value:
 * number n's view sits at position n-1 in list, while numList holds only the numbers not yet
 * drawn.
 */
package lorlavan.yazilimonline.com.controls;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lorlavan.yazilimonline.com.R;

public class Container extends LinearLayout {

    private NumberView numberView;
    private LinearLayout.LayoutParams lineParams, numberParams;
    private Context context;
    private LinearLayout lineLayout;
    private List<NumberView> list;
    private List<Integer> numList;
    private Random rand;
    private int randNum, picked;

    public Container(Context context) {
        super(context);
        init(context);
    }

    public Container(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    //region Initialization

    private void init (Context context) {
        this.context = context;
        this.setOrientation(VERTICAL);
        int size = (int)getResources().getDimension(R.dimen.numberRadius);
        lineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        numberParams = new LinearLayout.LayoutParams(size, size);
        numberParams.setMargins(2, 2, 2, 2);
        list = new ArrayList<>();
        numList = new ArrayList<>();
        rand = new Random();
    }

    public void setNumbers (int total) {
        this.removeAllViews();
        list.clear();
        numList.clear();
        for (int i = 0; i < total; i++) {
            // A new row starts at indexes 0, 7, 14 and so on, so total 26 gives rows of 7, 7, 7
            // and 5. The first pass always creates lineLayout before it is used.
            if (i % 7 == 0) {
                lineLayout = new LinearLayout(context);
                this.addView(lineLayout, lineParams);
            }
            numberView = new NumberView(context);
            list.add(numberView);
            numList.add(i + 1);
            numberView.setText(String.valueOf(i + 1));
            lineLayout.addView(numberView, numberParams);
        }
    }

    //endregion

    //region Helper

    public void pickNumber (int resource, int textColor) {
        // Draws a position in the remaining pool rather than a number, so each undrawn number is
        // equally likely. With an empty pool, nextInt(0) throws IllegalArgumentException.
        randNum = rand.nextInt(numList.size());
        picked = numList.get(randNum);
        list.get(picked - 1).setActive(resource, textColor);
        numList.remove(randNum);
    }

    //endregion
}
