/*
 * A bold, centered text label that shows one number in a Container. init gives it the passive
 * background, the passive text color and a pixel text size taken from the numberTextSize
 * dimension. setActive later swaps in the caller's background drawable and text color.
 */
package lorlavan.yazilimonline.com.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import lorlavan.yazilimonline.com.R;

@SuppressLint("AppCompatCustomView")
public class NumberView extends AppCompatTextView {

    private Context context;

    public NumberView(Context context) {
        super(context);
        init(context);
    }

    public NumberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    //region Initialization
    
    private void init (Context context) {
        this.context = context;
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.number_passive);
        setTextColor(getResources().getColor(R.color.numPsvTextColor));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.numberTextSize));
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    //endregion

    public void setActive (int resource, int textColor) {
        this.setBackgroundResource(resource);
        // textColor is a color resource id, not a color value; it is resolved here, so callers
        // pass R.color entries.
        this.setTextColor(getResources().getColor(textColor));
    }
}
