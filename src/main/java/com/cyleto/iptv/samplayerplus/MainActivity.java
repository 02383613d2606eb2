/*
 * Serves as the player's home screen: it reads stored login values from shared preferences, shows
 * a timestamp and, when present, an expiry date, and wires four buttons. The live, movies and
 * series buttons each check connectivity and ask the server for one category list through a
 * Retrofit SamInterface call. They open the matching screen only when that list is non-empty, and
 * otherwise show a one-button message dialog. The settings button opens ConfigActivity without any
 * request. Preference names, format patterns and a separator are not literals but slices of the
 * static shortKeys table, each read through getShortKeys and a decode helper with its own offset,
 * length and key.
 */
package com.cyleto.iptv.samplayerplus;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prileFen.ViewUtils;
import com.prileFen.WidgetUtils;
import com.prileFen.ViewHelper;
import com.cyleto.iptv.samplayerplus.utils.SamInterface;

import app.common.util.network.NetworkUtils;

import app.iptv.model.Category;
import iptv.net.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainActivity extends Activity {

    /**
     * Opened in onCreate and read only there, so the four values taken from it reflect the
     * preferences as they were at creation time.
     */
    public SharedPreferences prefs;
    /**
     * Holds the most recently built dialog; both dialog builders overwrite it, and their cancel
     * listeners dismiss whatever it holds at click time.
     */
    public Dialog dialog;
    public ImageButton liveButton;
    public ImageButton moviesButton;
    public ImageButton seriesButton;
    public ImageButton settingsButton;
    /**
     * timeText gets the expiry line only when a stored expiry exists; otherwise it keeps whatever
     * the layout gives it.
     */
    public TextView titleText,timeText;


    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called, so back alone does not close the activity; only the
        // ok button's finish does.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Reuses the no-connection layout and replaces its message with the exit question.
        dialog.setContentView(R.layout.no_internet_dialog);
        Button yes_button = dialog.findViewById(R.id.ok_button);
        Button no_button = dialog.findViewById(R.id.cancel_button);
        TextView msg=dialog.findViewById(R.id.msg);
        msg.setText(R.string.exit_msg);

        yes_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        no_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();            }
        });
    }

    /**
     * Called from the network callbacks below; it builds the same layout as the back prompt but
     * hides the ok button, so cancel is the only button left to close it.
     */
    public void showMessageDialog(String msgdialog) {

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.no_internet_dialog);
        Button yes_button = dialog.findViewById(R.id.ok_button);
        Button no_button = dialog.findViewById(R.id.cancel_button);
        TextView msg=dialog.findViewById(R.id.msg);
        msg.setText(msgdialog);
        // GONE also removes the button's layout space, not just its drawing.
        yes_button.setVisibility(View.GONE);

        no_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MainActivity.this.dialog.dismiss();            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Reads table entries 0 to 12 with key 1137. The eight decode calls in this method take
        // contiguous slices (0+13, 13+6, 19+8, 27+8, 35+7, 42+10, 52+1, 53+10) that together cover
        // all 63 entries exactly. Mode 0 is Context.MODE_PRIVATE.
        prefs = getSharedPreferences(
                ViewHelper.decode(getShortKeys(), 0, 13, 1137), 0);


        // Each read yields null when its key is absent. These three are final so the click
        // listeners can capture them, and they are sent to the server as they are, null included.
        final String username = prefs.getString(WidgetUtils.decode(getShortKeys(), 13, 6, 1890), null);
        final String password = prefs.getString(ViewHelper.decode(getShortKeys(), 19, 8, 2864), null);
        final String server = prefs.getString(ViewHelper.decode(getShortKeys(), 27, 8, 1546), null);
        String exp = prefs.getString(WidgetUtils.decode(getShortKeys(), 35, 7, 1248), null);

        titleText=findViewById(R.id.box_title_tv);

        // The title shows the time the activity was created; WidgetUtils.actualTime keeps it current.
        Date now= new Date();
        // The pattern comes from entries 42 to 51, and the formatter uses the default locale.
        SimpleDateFormat dateFormat= new SimpleDateFormat(ViewHelper.decode(getShortKeys(), 42, 10, 3045));
        String datetime = dateFormat.format(now);

        titleText.setText(datetime);

        liveButton=findViewById(R.id.live_btn);
        moviesButton=findViewById(R.id.movies_btn);
        seriesButton=findViewById(R.id.series_btn);
        settingsButton=findViewById(R.id.config_btn);
        timeText=findViewById(R.id.time_tv);
         if (exp!=null ) {
             // Appends the one-entry slice at offset 52 to the localized expiry label.
             String expDate = getResources().getString(R.string.msg_exp_date) + ViewUtils.decode(getShortKeys(), 52, 1, 607);
             // Stored value is in seconds
             long l= Long.parseLong(exp.trim());
             Calendar calendar = Calendar.getInstance();
             // Converts seconds to milliseconds, for example a stored 3600 becomes 3600000.
             calendar.setTimeInMillis(l * 1000);
             // The pattern comes from entries 53 to 62, and Calendar.getInstance applies the
             // device's default time zone.
             expDate=expDate + String.valueOf(DateFormat.format(ViewHelper.decode(getShortKeys(), 53, 10, 1319), calendar));

             timeText.setText(expDate);
         }


        liveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no connection is reported, the click does nothing at all: no request is
                // sent and no message is shown.
                if (NetworkUtils.isConnected(getApplicationContext())) {
                    // A new service proxy is created on every click; only the action string
                    // differs between the three content buttons.
                    SamInterface i = ApiClient.getClient().create(SamInterface.class);
                    final Call<List<Category>> in = i.doGetMovieCats(username, password, server, "get_live_categories");
                    in.enqueue(new Callback<List<Category>>() {
                        @Override
                        public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {

                            // A non-empty category list opens the matching screen, while an empty
                            // one keeps the user here with a message; an error status gives no
                            // list at all.
                            if (response.body() == null) {
                                showMessageDialog(getString(R.string.no_connection));
                            } else if (response.body().size() > 0) {
                                Intent i = new Intent(MainActivity.this, LiveTVActivity.class);
                                MainActivity.this.startActivity(i);
                            } else {
                                showMessageDialog("You Don't Have Live Channels");
                            }
                        }

                        @Override
                        public void onFailure(Call<List<Category>> call, Throwable t) {
                            // Transport or conversion failures land here and show the same message
                            // as a response with no body.
                            showMessageDialog(getString(R.string.no_connection));
                        }
                    });
                }
            }
        });
        // Same flow as the live button, with the VOD action and MoviesActivity as the target.
        moviesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NetworkUtils.isConnected(getApplicationContext())) {
                    SamInterface i = ApiClient.getClient().create(SamInterface.class);
                    final Call<List<Category>> in = i.doGetMovieCats(username, password, server, "get_vod_categories");
                    in.enqueue(new Callback<List<Category>>() {
                        @Override
                        public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {

                            if (response.body() == null) {
                                showMessageDialog(getString(R.string.no_connection));
                            } else if (response.body().size() > 0) {
                                Intent i = new Intent(MainActivity.this, MoviesActivity.class);
                                MainActivity.this.startActivity(i);
                            } else {
                                showMessageDialog("You Don't Have Movies");
                            }
                        }

                        @Override
                        public void onFailure(Call<List<Category>> call, Throwable t) {
                            showMessageDialog(getString(R.string.no_connection));
                        }
                    });
                }
            }
        });
        // Same flow again, with the series action and SeriesActivity as the target.
        seriesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NetworkUtils.isConnected(getApplicationContext())) {
                    SamInterface i = ApiClient.getClient().create(SamInterface.class);
                    final Call<List<Category>> in = i.doGetMovieCats(username, password, server, "get_series_categories");
                    in.enqueue(new Callback<List<Category>>() {
                        @Override
                        public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {

                            if (response.body() == null) {
                                showMessageDialog(getString(R.string.no_connection));
                            } else if (response.body().size() > 0) {
                                Intent i = new Intent(MainActivity.this, SeriesActivity.class);
                                MainActivity.this.startActivity(i);
                            } else {
                                showMessageDialog("You Don't Have Series");
                            }
                        }

                        @Override
                        public void onFailure(Call<List<Category>> call, Throwable t) {
                            showMessageDialog(getString(R.string.no_connection));
                        }
                    });
                }
            }
        });
        // Needs no connectivity check or request, so the settings screen opens even offline.
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                        Intent i = new Intent(MainActivity.this, ConfigActivity.class);
                        MainActivity.this.startActivity(i);

            }
        });
        WidgetUtils.actualTime(this);
    }

    // Encoded string table; entries are read by offset, length and key
    private static final short[] shortKeys= new short[]{1058, 1040, 1052, 1057, 1053, 1040, 1032, 1044, 1027, 1057, 1053, 1028, 1026, 1847, 1840, 1838, 1827, 1825, 1846, 2917, 2915, 2933, 2914, 2942, 2929, 2941, 2933, 1626, 1611, 1625, 1625, 1629, 1605, 1624, 1614, 1189, 1208, 1200, 1188, 1185, 1204, 1189, 2976, 2976, 2976, 3013, 2945, 2945, 3013, 2984, 2984, 2984, 639, 1347, 1347, 1290, 1386, 1386, 1290, 1374, 1374, 1374, 1374};

    /**
     * Returns the shared table only while ViewHelper.getInt() is zero or below; otherwise every
     * decode call in onCreate receives null instead.
     */
    public static short[] getShortKeys() {
        return ViewHelper.getInt() <= 0 ? shortKeys : null;
    }

    /**
     * Returns obj's hashCode when WidgetUtils.getInt2() is negative and 0 otherwise, so obj is
     * dereferenced only in the first case.
     */
    public static int get(Object obj) {
        return WidgetUtils.getInt2() < 0 ? obj.hashCode() : 0;
    }
}
