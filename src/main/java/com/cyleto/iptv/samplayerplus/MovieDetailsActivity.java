/*
 * Shows one video-on-demand title's details and lets the user play it or open its trailer.
 * onCreate reads the server address, credentials and stream-URL format from the "SamPlayerPlus"
 * preferences, and the title id and container from the launching intent. It then sends an
 * asynchronous get_vod_info request whose callback fills the text views, rating bar and cover
 * image. The same callback sets streamUrl and trailerId, the two fields the play and trailer click
 * listeners read, so both buttons do nothing until a non-null response body has arrived. Network
 * and response errors go through showAlert, which builds a dialog with only a cancel button.
 */
package com.cyleto.iptv.samplayerplus;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.common.util.network.NetworkUtils;
import app.iptv.model.MovieDetail;
import iptv.net.ApiClient;

import com.google.android.gms.ads.AdView;
import com.cyleto.iptv.samplayerplus.utils.SamInterface;

import com.google.android.gms.ads.AdRequest;
import app.net.cache.DiskCacheDownloader;

import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.droidsonroids.gif.GifImageView;

/**
 * The public fields hold the views looked up in onCreate plus the two values the callback produces
 * for the button listeners; the anonymous listeners and callback reach them through the enclosing
 * instance.
 */
public class MovieDetailsActivity extends Activity {
    public ImageView coverImage;
    public TextView titleText, genreText, yearText, durationText, plotText;
    public RatingBar ratingBar;
    public Button playButton, trailerButton;
    public GifImageView loadingGif;
    public Dialog dialog;
    public SharedPreferences prefs;
    public String streamUrl;
    /**
     * YouTube video id taken from the details response; it stays null if the request fails or
     * returns no body.
     */
    public String trailerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Every key falls back to null when absent; streamFormat is used later as the
        // String.format pattern that turns the title id and container into the playable URL.
        prefs = getSharedPreferences("SamPlayerPlus", Context.MODE_PRIVATE);
        String actUrl = prefs.getString("URLACT", null);
        String user = prefs.getString("USERNAME", null);
        String pass = prefs.getString("PASSWORD", null);
        String streamFormat = prefs.getString("URLMOVIES", null);

        // The extras bundle is read without a null check, so the launching intent must carry
        // extras; the container is read under the key "contaienr", which the launching code has to
        // use exactly.
        Bundle args = getIntent().getExtras();
        String vodId = args.getString("vodId");
        String container = args.getString("contaienr");

        loadingGif = (GifImageView) findViewById(R.id.loading_gif);
        // The indicator is shown before any request; in the offline branch below nothing hides it
        // again.
        loadingGif.setVisibility(View.VISIBLE);
        coverImage = (ImageView) findViewById(R.id.cover_img);
        TextView vodName = (TextView) findViewById(R.id.vod_name);
        titleText = (TextView) findViewById(R.id.txt_vod_name);
        genreText = (TextView) findViewById(R.id.txt_genre);
        yearText = (TextView) findViewById(R.id.txt_year);
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        durationText = (TextView) findViewById(R.id.txt_duration);
        plotText = (TextView) findViewById(R.id.txt_plot);
        playButton = (Button) findViewById(R.id.btn_play);
        trailerButton = (Button) findViewById(R.id.btn_trailer);

        // The trailer button is made focusable and marked selected so a state-dependent background
        // can show it as the current choice when the screen opens.
        trailerButton.setFocusable(true);
        trailerButton.setSelected(true);

        // The details request is sent only when NetworkUtils.isConnected(...) returns true; otherwise the no-connection
        // alert is shown and the fields stay empty.
        if (NetworkUtils.isConnected(getApplicationContext())) {
            // A new service proxy is created from the shared client for this request; enqueue
            // returns at once and the views are filled later in onResponse or onFailure.
            SamInterface api = ApiClient.getClient().create(SamInterface.class);
            // The server address and credentials from preferences go with the "get_vod_info"
            // action and the title id; any of them may be null if preferences were never written.
            api.doGetMovieDetails(actUrl, user, pass, "get_vod_info", vodId)
                    .enqueue(new Callback<MovieDetail>() {
                                               @Override
                                               public void onResponse(Call<MovieDetail> call, Response<MovieDetail> response) {
                                                   // A null response.body() shows the no-connection alert
                                                   // and leaves the loading indicator visible.
                                                   if (response.body() != null) {
                                                       loadingGif.setVisibility(View.GONE);
                                                       titleText.setText(response.body().getInfo().getName());
                                                       genreText.setText(response.body().getInfo().getGenre());
                                                       yearText.setText(response.body().getInfo().getReleaseDate());
                                                       // The rating string is halved onto the bar, e.g.
                                                       // "7.4" gives 3.7 stars; a null or empty rating
                                                       // takes the else branch.
                                                       if (response.body() != null && response.body().getInfo().getRating() != null && !response.body().getInfo().getRating().equals("")) {
                                                           ratingBar.setRating(Float.parseFloat(response.body().getInfo().getRating()) / 2);
                                                       } else {
                                                           // With no rating in the response, the bar shows 5
                                                           // rather than staying at its layout default.
                                                           ratingBar.setRating(5f);
                                                       }
                                                       durationText.setText(response.body().getInfo().getDuration());
                                                       plotText.setText(response.body().getInfo().getPlot());
                                                       // The cover loads through the shared loader on the
                                                       // app-context cache; movies_default serves as both
                                                       // placeholder and error image.
                                                       RequestCreator request = DiskCacheDownloader.picasso(getApplicationContext()).load(response.body().getInfo().getCoverUrl());
                                                       request.placeholder(R.drawable.movies_default);
                                                       request.error(R.drawable.movies_default);
                                                       request.into(coverImage, null);
                                                       // vodId fills the first placeholder of the format
                                                       // and the container the second, e.g. "%s.%s" with
                                                       // "42" and "mkv" gives "42.mkv". Until this line
                                                       // runs, streamUrl is null and the play button does
                                                       // nothing.
                                                       streamUrl = String.format(streamFormat, vodId, container);
                                                       // Stored for the trailer listener, which skips null
                                                       // and empty ids.
                                                       trailerId = response.body().getInfo().getYoutubeTrailer();
                                                   } else {
                                                       showAlert(getString(R.string.no_connection));
                                                   }
                                               }

                                               @Override
                                               public void onFailure(Call<MovieDetail> call, Throwable t) {
                                                   // Unlike the null-body branch, a failed call hides
                                                   // the indicator before showing the alert.
                                                   loadingGif.setVisibility(View.GONE);
                                                   showAlert(getString(R.string.no_connection));
                                               }
                                           }
                    );
        } else {
            // Offline at start: only the alert appears, streamUrl and trailerId stay null, and
            // both buttons stay inert.
            showAlert(getString(R.string.no_connection));
        }

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (streamUrl != null) {
                    // Only the built URL is handed on, under the extra key "url".
                    Intent movie = new Intent(getApplicationContext(), VodPlayerActivity.class);
                    movie.putExtra("url", streamUrl);
                    startActivity(movie);
                }
            }
        });

        trailerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trailerId != null && !trailerId.equals("")) {
                    String id = trailerId;
                    // The vnd.youtube URI opens a handler app if one is installed; when none
                    // resolves, startActivity throws ActivityNotFoundException and the same id is
                    // opened as a web watch URL instead.
                    Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
                    Intent webIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.youtube.com/watch?v=" + id));
                    try {
                        startActivity(appIntent);
                    } catch (ActivityNotFoundException ex) {
                        startActivity(webIntent);
                    }
                }
            }
        });
    }

    /**
     * Each call builds a new dialog from custom_dialog and stores it in the dialog field,
     * replacing any earlier reference; hiding the validate button leaves cancel as the only
     * action.
     */
    public void showAlert(String message) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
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
        // The dismiss listener acts on the dialog held in the field at the time of dismissal, not
        // on the listener's own argument.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MovieDetailsActivity.this.dialog.dismiss();
            }
        });
    }
}
