/*
 * Collects a server address, username and password and sends a login request when the login button
 * is pressed. The request goes out only when the device reports a connection and all three fields
 * are non-empty. Its response is handled by RegisterCallback, which receives this activity.
 * showAlert builds the no-connection dialog with just a cancel button.
 */
package com.cyleto.iptv.samplayerplus;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.handlers.RegisterCallback;
import iptv.net.ApiClient;

import com.prileFen.ViewUtils;
import com.cyleto.iptv.samplayerplus.utils.SamInterface;

import app.common.util.network.NetworkUtils;

import pl.droidsonroids.gif.GifImageView;

public class RegisterActivity extends Activity {
    public EditText serverField;
    public EditText usernameField, passwordField;
    public GifImageView loadingGif;
    public Button loginButton;
    public Dialog dialog;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        serverField = (EditText) findViewById(R.id.edt_server);
        usernameField = (EditText) findViewById(R.id.edt_user);
        passwordField = (EditText) findViewById(R.id.edt_pass);
        loginButton = (Button) findViewById(R.id.btn_login);
        loadingGif = (GifImageView) findViewById(R.id.loading_gif);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When NetworkUtils.isConnected returns false, the no-connection alert is shown and no request is sent.
                if (NetworkUtils.isConnected(getApplicationContext())) {
                    // An empty field makes the click do nothing, with no alert; text is compared
                    // without trimming, so whitespace alone counts as filled.
                    if (!serverField.getText().toString().equals("") &&
                            !usernameField.getText().toString().equals("") &&
                            !passwordField.getText().toString().equals(""))
                    {
                        // The indicator is shown before the request.
                        loadingGif.setVisibility(View.VISIBLE);

                        SamInterface api = ApiClient.getClient().create(SamInterface.class);
                        api.doLogin(serverField.getText().toString() + "/player_api.php?",
                                usernameField.getText().toString(),
                                passwordField.getText().toString()).enqueue(new RegisterCallback(RegisterActivity.this));
                    }
                } else {
                    showAlert(getString(R.string.no_connection));
                }
            }
        });
        ViewUtils.onActivityCreated(this);
    }
    /**
     * Each call creates a new dialog and stores it in the dialog field; only the cancel button
     * stays visible.
     */
    public void showAlert(String message) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.custom_dialog);
        Button _btnValidate = (Button) dialog.findViewById(R.id.btn_validate);
        Button _btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
        TextView txtAlert = (TextView) dialog.findViewById(R.id.alert_msg);
        txtAlert.setText(message);
        _btnValidate.setVisibility(View.GONE);
        _btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // The dismiss listener dismisses the dialog currently held in the field.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                RegisterActivity.this.dialog.dismiss();
            }
        });
    }
}
