/*
 * Hosts the app's single screen. It inflates the layout and shows the tab named "main" in the
 * TabView. It then initializes the mobile ads SDK with the app id and loads a banner into the
 * layout's AdView.
 */
package lorlavan.yazilimonline.com;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import lorlavan.yazilimonline.com.controls.TabView;

public class MainActivity extends Activity {

    protected final String APPID = "ca-app-pub-0000000000000000~0000000000";
    protected final String UNITID = "ca-app-pub-0000000000000000/0000000000";
    private AdView ads;
    private AdRequest adReq;
    private TabView parent;

    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        parent = findViewById(R.id.parent);
        parent.set("main");
        loadAds();
    }

    private void loadAds () {
        MobileAds.initialize(this, APPID);
        adReq = new AdRequest.Builder().build();
        ads = findViewById(R.id.ads);
        ads.loadAd(adReq);
    }

    @Override
    public void onBackPressed() {
        // Not calling super means the back key never finishes the activity here; the current tab's
        // listener decides what back does.
        parent.backPressed();
    }
}
