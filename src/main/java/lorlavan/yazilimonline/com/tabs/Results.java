/*
 * Listener for the results page. It reads the game's limits from the parameters, builds one grid
 * for regular numbers and one for extra numbers, and runs a timed draw in an AsyncTask. The play
 * button cycles through tags. "play" starts a draw that highlights regularCount regular numbers,
 * then one extra number, then turns the button into "clear". "clear" rebuilds both grids and sets
 * the button back to "play". Disposing the page cancels any running task.
 */
package lorlavan.yazilimonline.com.tabs;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lorlavan.yazilimonline.com.R;
import lorlavan.yazilimonline.com.controls.Container;
import lorlavan.yazilimonline.com.controls.TabItem;
import lorlavan.yazilimonline.com.controls.TabView;

public class Results implements TabItem.TabItemListener, View.OnClickListener {

    //region Initialization

    private Container regularContainer, extraContainer;
    private int regularMaxNumber, extraMaxNumber, regularCount;
    private List<Integer> regularList;
    private Task task;
    private TextView title;
    private Button back, play;
    private TabView parent;

    @Override
    public void onLoad(Context context, TabView parent, View view, Map<String, Object> params) {
        initNumbers();
        this.parent = parent;
        // Each key must be present with an Integer value; a missing key throws
        // NullPointerException when it is unboxed.
        regularMaxNumber = (int) params.get("regularMaxNumber");
        extraMaxNumber = (int) params.get("extraMaxNumber");
        regularCount = (int) params.get("regularCount");
        title = view.findViewById(R.id.title);
        title.setText((int)params.get("gameName"));
        regularContainer = view.findViewById(R.id.regularContainer);
        regularContainer.setNumbers(regularMaxNumber);
        extraContainer = view.findViewById(R.id.extraContainer);
        extraContainer.setNumbers(extraMaxNumber);
        play = view.findViewById(R.id.play);
        play.setOnClickListener(this);
        back = view.findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    private void initNumbers () {
        regularList = new ArrayList<>();
        for (int i = 0; i < regularMaxNumber; i++)
            regularList.add(i + 1);
    }

    //endregion

    //region Helper

    private void sleep (int duration) {
        try {
            Thread.sleep(duration);
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's tag, not its id. A view with no tag throws
        // NullPointerException here.
        switch (view.getTag().toString()) {
            case "play":
                // Stays disabled until onPostExecute, so a second draw can't start while one is
                // running.
                play.setEnabled(false);
                task = new Task();
                task.execute();
                break;
            case "clear":
                // Rebuilding the grids also refills each Container's pool, so the next draw starts
                // from every number again.
                initNumbers();
                regularContainer.setNumbers(regularMaxNumber);
                extraContainer.setNumbers(extraMaxNumber);
                play.setText(R.string.play);
                play.setTag("play");
                break;
            case "back":
                parent.set("main");
                break;
        }
    }

    //endregion

    @Override
    public void onBackPressed () {
        parent.set("main");
    }

    @Override
    public void onDispose () {
        if (task != null)
            task.cancel(true);
    }

    //region Task

    private class Task extends AsyncTask<Integer, Integer, Integer> {
        @Override
        protected void onPreExecute() {}

        @Override
        protected void onPostExecute(Integer integer) {
            cancel(true);
            // play's tag is now "clear", so enabling it lets the user reset the grids rather than
            // draw again.
            play.setEnabled(true);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Progress code 0 highlights a regular number, 1 an extra number, and 2 switches play
            // to the clear state. These run on the UI thread, which is why views are changed here
            // and not in doInBackground.
            switch (values[0]) {
                case 0:
                    regularContainer.pickNumber(R.drawable.regular_active, R.color.numAcvTextColor);
                    break;
                case 1:
                    extraContainer.pickNumber(R.drawable.extra_active, R.color.numAcvTextColor);
                    break;
                case 2:
                    play.setText(R.string.clear);
                    play.setTag("clear");
                    break;
            }
        }

        @Override
        protected Integer doInBackground(Integer... integers) {
            // Every step sleeps 700 ms before publishing. With regularCount 5 a full draw takes 7
            // × 700 = 4900 ms.
            for (int i = 0; i < regularCount; i++) {
                // Only checked between regular picks; after a later cancel the steps still run, but
                // publishProgress no longer delivers them.
                if (task.isCancelled())
                    return 0;
                sleep(700);
                publishProgress(0);
            }
            sleep(700);
            publishProgress(1);
            sleep(700);
            publishProgress(2);
            return 0;
        }
    }

    //endregion
}
