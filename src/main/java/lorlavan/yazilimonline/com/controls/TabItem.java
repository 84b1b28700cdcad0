/*
 * Declares one page of a TabView in XML: its name, the layout it inflates and the class name of
 * the TabItemListener that drives it. init reads these attributes and creates the listener by
 * reflection, so that class needs a public no-argument constructor. TabView then calls getView,
 * load, backpress and dispose, and each call is passed straight on to that listener.
 */
package lorlavan.yazilimonline.com.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Map;

import lorlavan.yazilimonline.com.R;

public class TabItem extends View {

    private Context context;
    private TabItemListener listener;
    private int layout;
    private String name;

    public TabItem(Context context) {
        super(context);
        init(context, null);
    }

    public TabItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    //region Initialization

    private void init (Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            @SuppressLint("CustomViewStyleable")
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TabItem);
            // Attributes are read by position in the TabItem styleable array: index 2 is the name,
            // 1 is the layout and 0 is the listener class name.
            name = arr.getString(2);
            layout = arr.getResourceId(1, 0);
            setListener(arr.getString(0));
            arr.recycle();
        }
    }

    private void setListener (String val) {
        try {
            // If the class is missing or can't be created, the exception is only printed and
            // listener stays null. Later delegating calls then throw NullPointerException.
            listener = (TabItemListener) (Class.forName(val)).newInstance();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    //endregion

    //region Helper

    public String getName () {
        return name;
    }

    public void backpress () {
        listener.onBackPressed();
    }

    public void load (TabView parent, View view, Map<String, Object> params) {
        listener.onLoad(context, parent, view, params);
    }

    public void dispose () {
        listener.onDispose();
    }

    public View getView (TabView view) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the layout is added to the TabView, and the call returns the
        // TabView itself, not the layout's own root.
        return inflater.inflate(layout, view, true);
    }

    //endregion

    //region Interface

    public interface TabItemListener {
        void onLoad (Context context, TabView parent, View view, Map<String, Object> params);
        void onBackPressed ();
        void onDispose ();
    }

    //endregion
}
