/*
 * Click handler that dismisses MainActivity's dialog, read from the activity when the click
 * happens.
 */
package app.ui.handlers;

import android.view.View;

import com.cyleto.iptv.samplayerplus.MainActivity;

public class MainDismissClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainDismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
