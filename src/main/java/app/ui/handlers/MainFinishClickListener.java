/*
 * Click handler that ends MainActivity by calling finish() on it, closing that screen.
 */
package app.ui.handlers;

import android.view.View;

import com.cyleto.iptv.samplayerplus.MainActivity;

public class MainFinishClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainFinishClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
