package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.iptv.model.LoginResponse;

import com.cyleto.iptv.samplayerplus.MainActivity;
import com.cyleto.iptv.samplayerplus.R;
import com.cyleto.iptv.samplayerplus.RegisterActivity;

public class RegisterCallback implements j.d_2<LoginResponse> {

    public final RegisterActivity activity;

    public RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j.b<LoginResponse> call, j.n<LoginResponse> response) {
        activity.loadingGif.setVisibility(View.GONE);
        if ((response.b) != null) {
            // we have a connection, all is ok.
            activity.prefs = activity.getSharedPreferences("SamPlayerPlus", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = activity.prefs.edit();
            String url = activity.serverField.getText().toString()
                    + "/player_api.php?";
            editor.putString("URLACT", url);
            editor.putString("URLTS", activity.serverField.getText().toString() + "/"
                    + activity.usernameField.getText().toString() + "/" + activity.passwordField.getText().toString() + "/" + "%s");
            editor.putString("URLHLS", activity.serverField.getText().toString() + "/live/"
                    + activity.usernameField.getText().toString() + "/" + activity.passwordField.getText().toString() + "/" + "%s.m3u8");
            editor.putString("URLMOVIES", activity.serverField.getText().toString() + "/movie/"
                    + activity.usernameField.getText().toString() + "/" + activity.passwordField.getText().toString() + "/" + "%s.%s");
            editor.putString("URLSERIES", activity.serverField.getText().toString() + "/series/"
                    + activity.usernameField.getText().toString() + "/" + activity.passwordField.getText().toString() + "/" + "%s.%s");
            editor.putString("USERNAME", response.b.getUserInfo().getUsername());
            editor.putString("PASSWORD", response.b.getUserInfo().getPassword());
            editor.putString("EXPDATE", response.b.getUserInfo().getExpDate());
            editor.putString("MAXCONNECTIONS", response.b.getUserInfo().getMaxConnections());
            editor.putString("STATUS", response.b.getUserInfo().getStatus());
            editor.apply();
            // launch the main activity
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.showAlert(activity.getString(R.string.no_connection));
        }
    }

    @Override
    public void b(j.b<LoginResponse> call, Throwable t) {
        activity.loadingGif.setVisibility(View.GONE);
        activity.showAlert(activity.getString(R.string.no_connection));
    }
}
