/*
 * Reads the saved panel address and credentials from preferences, asks the panel for series
 * categories, and, when the answer arrives, fills the category list and loads the first category's
 * series at once. A click on a category highlights it and requests that category's series.
 * showSeries rebuilds the five-column grid from a series list and keeps an unfiltered copy, which
 * filter() narrows as the search text changes. The series field and the static serieAdapter are
 * the state that showSeries and filter() share, so filtering does nothing until showSeries has
 * run.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.SeriesCallback;
import app.ui.handlers.SeriesListCallback;
import app.iptv.model.Category;
import app.iptv.model.Series;
import iptv.net.ApiClient;
import app.iptv.ui.SerieAdapter;
import app.iptv.ui.VodCategoryAdapter;

import com.google.android.gms.ads.AdView;
import com.cyleto.iptv.samplayerplus.utils.SamInterface;

import com.google.android.gms.ads.AdRequest;
import app.common.util.network.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Lists series categories and the series of the selected category in a five-column grid, with a
 * name filter. The series twin of MoviesActivity, on the same layout.
 */
public class SeriesActivity extends Activity {
    /**
     * Made visible before each request; the categories answer (when still connected) or a failure
     * hides it again.
     */
    public GifImageView loadingGif;
    /**
     * Looked up again by showSeries on each call, so it never depends on onCreate having set it.
     */
    public RecyclerView seriesGrid;
    /**
     * Both adapters are static, as in MoviesActivity: the latest one built is shared by every
     * instance of this screen.
     */
    public static VodCategoryAdapter categoryAdapter;
    public ListView categoryList;
    public static SerieAdapter serieAdapter;
    public EditText searchField;
    /**
     * Null until showSeries first runs, and then the source filter() always searches.
     */
    public ArrayList<Series> series;
    /**
     * Holds the dialog built by the most recent showDialog call.
     */
    public Dialog dialog;
    /**
     * Holds the URLACT, USERNAME and PASSWORD entries that every request passes to the panel.
     */
    public SharedPreferences prefs;

    /**
     * Replaces the grid's adapter with the given series and keeps a copy of them as the unfiltered
     * source for filter().
     */
    public static void showSeries(SeriesActivity act, List<Series> series) {
        // A separate copy: the adapter gets the caller's list, and filter() replaces the adapter's
        // list, so this copy stays whole.
        act.series = new ArrayList<Series>(series);
        act.seriesGrid = (RecyclerView) act.findViewById(R.id.movies_grid);
        act.seriesGrid.removeAllViews();
        // Five items per row: twelve series give rows of 5, 5 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(act, 5);
        act.seriesGrid.setLayoutManager(layoutManager);
        // filter() reaches the grid only through this static field, so it works on the adapter
        // built by the latest showSeries call.
        serieAdapter = new SerieAdapter(series, act);
        act.seriesGrid.setAdapter(serieAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The movies layout is reused, which is why the grid id is movies_grid.
        setContentView(R.layout.activity_movies);
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        prefs = getSharedPreferences("SamPlayerPlus", Context.MODE_PRIVATE);
        // Null when no account is saved; the three values are passed unchanged to every request,
        // and being final lets the listeners below capture them.
        final String actUrl = prefs.getString("URLACT", null);
        final String username = prefs.getString("USERNAME", null);
        final String password = prefs.getString("PASSWORD", null);
        searchField = (EditText) findViewById(R.id.edt_search);
        // Filters on every keystroke; an empty search text matches all series.
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        loadingGif = (GifImageView) findViewById(R.id.loading_gif);
        loadingGif.setVisibility(View.VISIBLE);
        // Offline, no request is sent and no dialog shows at this point.
        if (NetworkUtils.isConnected(this)) {
            SamInterface api = ApiClient.getClient().create(SamInterface.class);
            // The categories call is shared with movies; the action string get_series_categories
            // selects which list the panel returns.
            api.doGetMovieCats(actUrl, username, password, "get_series_categories")
                    .enqueue(new Callback<List<Category>>() {
                        @Override
                        public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                            // Connectivity is checked again when the answer arrives: with the
                            // connection gone, the dialog shows even when a body came back.
                            if (NetworkUtils.isConnected(getApplicationContext())) {
                                // An error status gives a null body: the no-connection dialog
                                // shows instead.
                                loadingGif.setVisibility(View.GONE);
                                if (response.body() != null) {
                                    showCategories(response.body());
                                } else {
                                    showDialog(getString(R.string.no_connection));
                                }
                            } else {
                                showDialog(getString(R.string.no_connection));
                            }
                        }

                        @Override
                        public void onFailure(Call<List<Category>> call, Throwable t) {
                            // A transport or parsing failure ends the same way as a missing body.
                            loadingGif.setVisibility(View.GONE);
                            showDialog(getString(R.string.no_connection));
                        }
                    });
        }
        categoryList = (ListView) findViewById(R.id.cat_list);
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The highlight moves before the connectivity check, so a click marks the category
                // even when offline.
                categoryAdapter.selectedPosition = position;
                categoryAdapter.notifyDataSetChanged();
                if (NetworkUtils.isConnected(getApplicationContext())) {
                    // position indexes the adapter's own categories list, which is the list the
                    // rows were built from.
                    String categoryId = categoryAdapter.categories.get(position).getCategoryId();
                    loadingGif.setVisibility(View.VISIBLE);
                    // Each click builds a new SeriesListCallback on this activity; ApiClient
                    // delivers the answer on the main thread.
                    ApiClient.getClient().create(SamInterface.class)
                            .doGetSeries(actUrl, username, password, "get_series", categoryId)
                            .enqueue(new SeriesListCallback(SeriesActivity.this));
                } else {
                    showDialog(getString(R.string.no_connection));
                }
            }
        });
    }

    /**
     * Called from the categories callback: fills the category list and loads the first
     * category's series without waiting for a click.
     */
    public void showCategories(List<Category> categories) {
        // Read again here because the values captured in onCreate are local to that method.
        prefs = getSharedPreferences("SamPlayerPlus", Context.MODE_PRIVATE);
        String actUrl = prefs.getString("URLACT", null);
        String username = prefs.getString("USERNAME", null);
        String password = prefs.getString("PASSWORD", null);
        // An empty list, or a first category without an id, leaves the list without an adapter.
        if (!categories.isEmpty() && categories.get(0) != null && !categories.get(0).getCategoryId().equals("")) {
            // The request goes out before the adapter is set, but its answer is posted to the main
            // looper, so this method finishes and the list has its adapter before the answer is
            // handled.
            ApiClient.getClient().create(SamInterface.class)
                    .doGetSeries(actUrl, username, password, "get_series", categories.get(0).getCategoryId())
                    .enqueue(new SeriesCallback(this));
            categoryList = (ListView) findViewById(R.id.cat_list);
            categoryAdapter = new VodCategoryAdapter(SeriesActivity.this, categories);
            categoryList.setAdapter(categoryAdapter);
        }
    }

    /**
     * Shows a message with only the cancel button. Each call replaces the dialog field.
     */
    public void showDialog(String message) {
        // Each call builds a new dialog; one already on screen is not dismissed here.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.custom_dialog);
        Button validateButton = (Button) dialog.findViewById(R.id.btn_validate);
        Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
        TextView alertText = (TextView) dialog.findViewById(R.id.alert_msg);
        alertText.setText(message);
        // Hiding the validate button leaves cancel as the only way to close the dialog.
        validateButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // The listener reads the field, so it acts on whichever dialog showDialog built most
        // recently.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SeriesActivity.this.dialog.dismiss();
            }
        });
    }

    /**
     * Matches the search text case-insensitively as a substring of each name in the full list. The
     * adapter gets a new list, so series stays intact. With no series loaded, nothing changes.
     */
    private void filter(String text) {
        ArrayList<Series> filteredList = new ArrayList<Series>();
        // With no series loaded, serieAdapter may not exist yet, so nothing is touched.
        if (series != null && !series.isEmpty()) {
            for (Series serie : series) {
                // Both sides are lowercased: the text "break" keeps "Prison Break" and "Breaking
                // Bad" and drops "Lost".
                if (serie.getName().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(serie);
                }
            }
            // The adapter's list is replaced rather than edited, and the change notice then
            // redraws the grid with only the matches.
            serieAdapter.series = filteredList;
            serieAdapter.notifyDataSetChanged();
        }
    }
}
