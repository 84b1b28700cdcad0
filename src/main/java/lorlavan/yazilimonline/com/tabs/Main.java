/*
 * Listener for the start page. On load it wires two buttons. Each one fills a parameter map with
 * one game's number ranges, its regular pick count and its title string id, then switches the
 * TabView to the "results" page with that map. Back exits the process, and dispose has nothing to
 * release.
 */
package lorlavan.yazilimonline.com.tabs;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;

import lorlavan.yazilimonline.com.R;
import lorlavan.yazilimonline.com.controls.TabItem;
import lorlavan.yazilimonline.com.controls.TabView;

public class Main implements TabItem.TabItemListener {

    private Map<String, Object> prms;
    private Button lorlavan, megamillions;

    @Override
    public void onLoad (Context context, final TabView parent, View view, Map<String, Object> params) {
        // Both buttons share one map; each click overwrites the same four keys, so no values from
        // the other game remain.
        prms = new HashMap<>();
        lorlavan = view.findViewById(R.id.lorlavan);
        lorlavan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prms.put("regularMaxNumber", 69);
                prms.put("extraMaxNumber", 26);
                prms.put("regularCount", 5);
                prms.put("gameName", R.string.lorlavan);
                parent.set("results", prms);
            }
        });
        megamillions = view.findViewById(R.id.megamillions);
        megamillions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prms.put("regularMaxNumber", 70);
                prms.put("extraMaxNumber", 25);
                prms.put("regularCount", 5);
                prms.put("gameName", R.string.megamillions);
                parent.set("results", prms);
            }
        });
    }

    @Override
    public void onBackPressed() {
        System.exit(0);
    }

    @Override
    public void onDispose () {}
}
