/*
 * Shows the stored account details (status, username, password, connection limit and expiry) read
 * from the "SamPlayerPlus" preferences, loads a banner ad, and offers a renew action. Pressing
 * renew hides the details and the button and opens an untitled dialog with a transparent
 * background. Accepting clears every stored preference, opens RegisterActivity and finishes this
 * screen. Cancelling, or any other dismissal, brings the hidden views back. The dialog field is
 * shared by the three listeners and is replaced on each press of renew.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;

import java.util.Calendar;
import java.util.Locale;

public class ConfigActivity extends Activity {

    public TextView txtStatus, txtUsername, txtPassword, txtMaxConnections, txtExpire;
    public SharedPreferences prefs;
    public Dialog dialog;
    public Button btnRenew;
    public LinearLayout configContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Each key defaults to null when absent, and TextView.setText(null) shows empty text, so a
        // missing value leaves its field blank rather than failing.
        prefs = getSharedPreferences("SamPlayerPlus", MODE_PRIVATE);
        String status = prefs.getString("STATUS", null);
        String username = prefs.getString("USERNAME", null);
        String password = prefs.getString("PASSWORD", null);
        String maxConnections = prefs.getString("MAXCONNECTIONS", null);
        String expire = prefs.getString("EXPDATE", null);

        txtStatus = (TextView) findViewById(R.id.txt_status);
        txtUsername = (TextView) findViewById(R.id.txt_username);
        txtPassword = (TextView) findViewById(R.id.txt_password);
        txtMaxConnections = (TextView) findViewById(R.id.txt_max_connections);
        txtExpire = (TextView) findViewById(R.id.txt_expire);

        btnRenew = (Button) findViewById(R.id.btn_renew);
        configContainer = (LinearLayout) findViewById(R.id.config_container);

        txtStatus.setText(status);
        txtUsername.setText(username);
        txtPassword.setText(password);
        txtMaxConnections.setText(maxConnections);

        if (expire != null) {
            // EXPDATE holds seconds since the epoch as a string; a non-numeric value makes
            // Long.valueOf throw NumberFormatException and stops onCreate.
            long expireSeconds = Long.valueOf(expire);
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            // Converts seconds to milliseconds, e.g. 86400 becomes 86,400,000 ms, one day after
            // the epoch; the calendar keeps the default time zone.
            calendar.setTimeInMillis(expireSeconds * 1000L);
            // Day, month and four-digit year separated by dashes, with two-digit day and month
            // padded with a leading zero.
            String date = DateFormat.format("dd-MM-yyyy", calendar).toString();
            txtExpire.setText(date);
        }

        btnRenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE keeps the views' layout space, so nothing shifts while the dialog is
                // up.
                configContainer.setVisibility(View.INVISIBLE);
                btnRenew.setVisibility(View.INVISIBLE);
                dialog = new Dialog(ConfigActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The transparent window background lets only the custom layout's own drawing show
                // around its content.
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.custom_dialog);
                Button accept = (Button) dialog.findViewById(R.id.btn_validate);
                Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);

                accept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Re-reads the same preferences file, then clear() and apply() remove
                        // every key asynchronously, so registration starts with no stored account.
                        prefs = getSharedPreferences("SamPlayerPlus", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.clear();
                        editor.apply();
                        Intent i = new Intent(getApplicationContext(), RegisterActivity.class);
                        startActivity(i);
                        // Finishing removes this screen from the back stack, so Back from
                        // registration cannot return to the cleared details.
                        finish();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The views are restored here and again by the dismiss listener, which
                        // fires on this dismiss() as well.
                        configContainer.setVisibility(View.VISIBLE);
                        btnRenew.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    }
                });

                dialog.show();


                // Registered after show(), yet it still covers every later dismissal, including
                // Back and touches outside the dialog that bypass both buttons.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        configContainer.setVisibility(View.VISIBLE);
                        btnRenew.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

    }

}
