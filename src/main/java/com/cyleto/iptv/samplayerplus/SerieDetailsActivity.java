/*
 * Shows one series' seasons and episodes from the panel. onCreate reads the series id from the
 * extras and the panel credentials from SharedPreferences, then sends one get_series_info request.
 * It passes the answer both to showSeasons and to SerieDetailsListCallback for the first season's
 * episodes. A season click sends the same request again and lets SerieDetailsCallback pick that
 * season's episodes by its number. Every request is guarded by a connectivity check, and each
 * failure path ends in showDialog.
 */
package com.cyleto.iptv.samplayerplus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.network.NetworkUtils;
import app.iptv.model.Season;
import app.iptv.model.SeriesDetail;
import app.iptv.ui.EpisodeAdapter;
import app.iptv.ui.OnItemClickListener;
import app.iptv.ui.SeasonAdapter;
import app.net.cache.DiskCacheDownloader;
import app.ui.handlers.SerieDetailsCallback;
import app.ui.handlers.SerieDetailsListCallback;
import iptv.net.ApiClient;

import com.google.android.gms.ads.AdView;
import com.cyleto.iptv.samplayerplus.utils.SamInterface;

import com.google.android.gms.ads.AdRequest;

import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Shows one series, given by the "serieId", "serieName" and "serieImg" extras: its seasons in a
 * row and the episodes of the first season, or of the season clicked, in a five-column grid.
 */
public class SerieDetailsActivity extends Activity implements OnItemClickListener {
    public ImageView coverImage;
    public TextView nameText;
    public RecyclerView seasonsList;
    public RecyclerView episodesGrid;
    public SeasonAdapter seasonAdapter;
    public EpisodeAdapter episodeAdapter;
    /**
     * The list last given to showSeasons; onItemClick indexes it by the clicked position, so it
     * must be set before any click.
     */
    public List<Season> seasons;
    public GifImageView loadingGif;
    public Dialog dialog;
    public SharedPreferences prefs;
    /**
     * Series id from the extras, sent as series_id on the first request and on each season click.
     */
    public String serieId;

    /**
     * Replaces the episode grid's adapter with the given episodes; a null list shows none.
     */
    public static void showEpisodes(SerieDetailsActivity act, List episodes) {
        act.episodesGrid = (RecyclerView) act.findViewById(R.id.episodes_grid);
        act.episodesGrid.removeAllViews();
        // Five columns: with 12 episodes the grid has rows of 5, 5 and 2.
        act.episodesGrid.setLayoutManager(new GridLayoutManager(act, 5));
        // A new adapter on each call, so the previous season's episodes are dropped rather than
        // merged.
        act.episodeAdapter = new EpisodeAdapter(episodes, act);
        act.episodesGrid.setAdapter(act.episodeAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serie_details);
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The panel URL, username and password are read from this file under URLACT, USERNAME and
        // PASSWORD; absent keys give null.
        prefs = getSharedPreferences("SamPlayerPlus", Context.MODE_PRIVATE);

        Bundle args = getIntent().getExtras();
        serieId = args.getString("serieId");
        String serieName = args.getString("serieName");
        String serieImg = args.getString("serieImg");

        loadingGif = (GifImageView) findViewById(R.id.loading_gif);
        coverImage = (ImageView) findViewById(R.id.cover_img);
        nameText = (TextView) findViewById(R.id.vod_name);
        seasonsList = (RecyclerView) findViewById(R.id.seasons_list);
        episodesGrid = (RecyclerView) findViewById(R.id.episodes_grid);
        nameText.setText(serieName);
        // A null or empty image extra skips loading and leaves the cover as the layout defines it;
        // otherwise series_default shows while loading and on error.
        if (serieImg != null && !serieImg.equals("")) {
            RequestCreator request = DiskCacheDownloader.picasso(getApplicationContext()).load(serieImg);
            request.placeholder(R.drawable.series_default);
            request.error(R.drawable.series_default);
            request.into(coverImage, null);
        }

        if (NetworkUtils.isConnected(getApplicationContext())) {
            // The loading gif is visible only while the request is pending; both callbacks hide
            // it.
            loadingGif.setVisibility(View.VISIBLE);
            api().doGetSeriesDetails(prefs.getString("URLACT", null), prefs.getString("USERNAME", null),
                    prefs.getString("PASSWORD", null), "get_series_info", serieId)
                    .enqueue(new Callback<SeriesDetail>() {
                        @Override
                        public void onResponse(Call<SeriesDetail> call, Response<SeriesDetail> response) {
                            loadingGif.setVisibility(View.GONE);
                            // Retrofit gives a null body for a non-2xx status, and this is
                            // reported like a lost connection.
                            if (response.body() != null) {
                                // showSeasons must run before the list callback is built, since
                                // that callback is handed the seasons field this call sets.
                                showSeasons(response.body().getSeasons());
                                // The same answer gives the first season's episodes: no second
                                // request.
                                new SerieDetailsListCallback(SerieDetailsActivity.this, seasons).onResponse(call, response);
                            } else {
                                showDialog(getString(R.string.no_connection));
                            }
                        }

                        @Override
                        public void onFailure(Call<SeriesDetail> call, Throwable t) {
                            loadingGif.setVisibility(View.GONE);
                            showDialog(getString(R.string.no_connection));
                        }
                    });
        } else {
            // When offline at start, nothing is requested and the screen keeps only the name and
            // cover.
            showDialog(getString(R.string.no_connection));
        }
    }

    /**
     * Puts the seasons in one row, one column per season; a null list shows none.
     */
    public void showSeasons(List<Season> seasons) {
        this.seasons = seasons;
        seasonsList.removeAllViews();
        // Seasons go in one row because the span equals the number of seasons, so 4 seasons give 4
        // columns. An empty or null list falls back to span 1, since GridLayoutManager rejects a
        // span below 1.
        int span = (seasons == null || seasons.isEmpty()) ? 1 : seasons.size();
        seasonsList.setLayoutManager(new GridLayoutManager(this, span));
        seasonAdapter = new SeasonAdapter(seasons, this, this);
        seasonsList.setAdapter(seasonAdapter);
    }

    /**
     * A season click asks for the series again and shows that season's episodes.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        // Unlike onCreate, no loading gif is shown for this request.
        if (NetworkUtils.isConnected(getApplicationContext())) {
            // The season number, not the position, is handed to SerieDetailsCallback, so episodes
            // are selected by the key of the episodes map.
            api().doGetSeriesDetails(prefs.getString("URLACT", null), prefs.getString("USERNAME", null),
                    prefs.getString("PASSWORD", null), "get_series_info", serieId)
                    .enqueue(new SerieDetailsCallback(this, seasons.get(position).getSeasonNumber()));
        } else {
            showDialog(getString(R.string.no_connection));
        }
    }

    private SamInterface api() {
        // A new service proxy is created for each request from whatever ApiClient.getClient()
        // returns.
        return ApiClient.getClient().create(SamInterface.class);
    }

    /**
     * Shows a message with only the cancel button. Each call replaces the dialog field.
     */
    public void showDialog(String message) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.custom_dialog);
        Button validateButton = (Button) dialog.findViewById(R.id.btn_validate);
        Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
        TextView alertText = (TextView) dialog.findViewById(R.id.alert_msg);
        alertText.setText(message);
        validateButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SerieDetailsActivity.this.dialog.dismiss();
            }
        });
    }
}
