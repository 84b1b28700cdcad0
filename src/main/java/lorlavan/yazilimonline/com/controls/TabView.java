/*
 * Shows one named page at a time, chosen from the TabItem children declared inside it in XML.
 * After inflation it indexes those children by name and removes them. set then clears the view and
 * disposes the current page. Next it inflates the new page's layout into this view, lets that
 * page's listener bind to it, and adds the TabItem itself. Back presses go to the current page.
 */
package lorlavan.yazilimonline.com.controls;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

public class TabView extends LinearLayout {

    private Map<String, TabItem> items;
    private TabItem current;

    public TabView(Context context) {
        super(context);
        init();
    }

    public TabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        items = new HashMap<>();
        this.setOrientation(VERTICAL);
    }

    //region Overrides

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // Every direct child must be a TabItem or this cast throws. A child with a repeated
            // name replaces the earlier one in the map.
            TabItem item = (TabItem)getChildAt(i);
            items.put(item.getName(), item);
        }
        this.removeAllViews();
    }

    //endregion

    //region Helper

    public void set (String page) {
        this.removeAllViews();

        // Disposing first lets the old page cancel its background work. On the first call there is
        // nothing to dispose.
        if (current != null)
            current.dispose();

        current = items.get(page);
        View view = current.getView(this);
        current.load(this, view, null);
        this.addView(current);
    }

    public void set (String page, Map<String, Object> params) {
        this.removeAllViews();

        if (current != null)
            current.dispose();

        current = items.get(page);
        View view = current.getView(this);
        current.load(this, view, params);
        this.addView(current);
    }

    public void backPressed () {
        current.backpress();
    }

    //endregion

}
