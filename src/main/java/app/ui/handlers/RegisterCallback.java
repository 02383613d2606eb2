/*
 * Handles the login response on the registration screen. With a body, it builds URL templates from
 * the typed server, username and password, stores them with the account details returned by the
 * server in the "SamPlayerPlus" preferences, then opens MainActivity and closes this screen. An
 * error status with no body, or a failed call, shows the no-connection alert and keeps the form.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.iptv.model.LoginResponse;

import com.cyleto.iptv.samplayerplus.MainActivity;
import com.cyleto.iptv.samplayerplus.R;
import com.cyleto.iptv.samplayerplus.RegisterActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterCallback implements Callback<LoginResponse> {

    public final RegisterActivity activity;

    public RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        activity.loadingGif.setVisibility(View.GONE);
        if (response.body() != null) {
            // we have a connection, all is ok.
            activity.prefs = activity.getSharedPreferences("SamPlayerPlus", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = activity.prefs.edit();
            // URLACT ends in "?" so query parameters can be appended directly to the API path.
            String url = activity.serverField.getText().toString()
                    + "/player_api.php?";
            editor.putString("URLACT", url);
            // The stream templates keep literal %s placeholders for a later String.format: server
            // "srv", user "u" and password "p" give "srv/u/p/%s", and URLHLS gives
            // "srv/live/u/p/%s.m3u8".
            editor.putString("URLTS", activity.serverField.getText().toString() + "/"
                    + activity.usernameField.getText().toString() + "/" + activity.passwordField.getText().toString() + "/" + "%s");
            editor.putString("URLHLS", activity.serverField.getText().toString() + "/live/"
                    + activity.usernameField.getText().toString() + "/" + activity.passwordField.getText().toString() + "/" + "%s.m3u8");
            // The movie and series templates have two %s placeholders, filled in order by whoever
            // formats them.
            editor.putString("URLMOVIES", activity.serverField.getText().toString() + "/movie/"
                    + activity.usernameField.getText().toString() + "/" + activity.passwordField.getText().toString() + "/" + "%s.%s");
            editor.putString("URLSERIES", activity.serverField.getText().toString() + "/series/"
                    + activity.usernameField.getText().toString() + "/" + activity.passwordField.getText().toString() + "/" + "%s.%s");
            // The stored account fields come from the response's user info, not from the form
            // fields.
            editor.putString("USERNAME", response.body().getUserInfo().getUsername());
            editor.putString("PASSWORD", response.body().getUserInfo().getPassword());
            editor.putString("EXPDATE", response.body().getUserInfo().getExpDate());
            editor.putString("MAXCONNECTIONS", response.body().getUserInfo().getMaxConnections());
            editor.putString("STATUS", response.body().getUserInfo().getStatus());
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so MainActivity can read the values right away.
            editor.apply();
            // launch the main activity
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            // Finishing here takes the registration screen off the back stack, so Back from
            // MainActivity does not return to it.
            activity.finish();
        } else {
            activity.showAlert(activity.getString(R.string.no_connection));
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        activity.loadingGif.setVisibility(View.GONE);
        activity.showAlert(activity.getString(R.string.no_connection));
    }
}
