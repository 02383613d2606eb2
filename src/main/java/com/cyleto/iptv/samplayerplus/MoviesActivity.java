/*
 * Lists video-on-demand categories and the chosen category's titles in a five-column grid, with a
 * search box that filters the grid by name. onCreate reads the server and credentials from the
 * "SamPlayerPlus" preferences and requests get_vod_categories; a non-null body goes to
 * showCategories, which installs the category adapter and requests the first category's streams.
 * Tapping a category requests its streams through MoviesListCallback. The category and movie
 * adapters are static fields, so every instance of the activity shares them and the latest
 * assignment wins. filter does nothing while movies is null or empty, and movies is assigned in
 * showMovies.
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

import app.ui.handlers.MoviesCategoryCallback;
import app.ui.handlers.MoviesListCallback;
import app.iptv.model.Category;
import app.iptv.model.MovieStream;
import iptv.net.ApiClient;
import app.iptv.ui.MovieAdapter;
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

public class MoviesActivity extends Activity {
    public GifImageView loadingGif;
    public RecyclerView moviesGrid;
    /**
     * Static, so onItemClick reads whichever adapter showCategories installed last, even one set
     * by another instance.
     */
    public static VodCategoryAdapter categoryAdapter;
    public ListView categoryList;
    public static MovieAdapter movieAdapter;
    public EditText searchField;
    /**
     * Full, unfiltered title list; filter always searches this list rather than the adapter's
     * current one, so deleting search text widens the results again.
     */
    public ArrayList<MovieStream> movies;
    public Dialog dialog;
    public SharedPreferences prefs;

    /**
     * The list passed in must really be an ArrayList, or the cast throws ClassCastException. Each
     * call replaces the layout manager and adapter, so the grid shows exactly the given list; a
     * search filter applied earlier is dropped even though the search field keeps its text.
     */
    public static void showMovies(MoviesActivity act, List<MovieStream> movies) {
        act.movies = (ArrayList<MovieStream>) movies;
        act.moviesGrid = (RecyclerView) act.findViewById(R.id.movies_grid);
        act.moviesGrid.removeAllViews();
        // Five columns per row, laid out vertically by default.
        GridLayoutManager layoutManager = new GridLayoutManager(act, 5);
        act.moviesGrid.setLayoutManager(layoutManager);
        movieAdapter = new MovieAdapter(movies, act);
        act.moviesGrid.setAdapter(movieAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        prefs = getSharedPreferences("SamPlayerPlus", Context.MODE_PRIVATE);
        final String actUrl = prefs.getString("URLACT", null);
        final String username = prefs.getString("USERNAME", null);
        final String password = prefs.getString("PASSWORD", null);
        searchField = (EditText) findViewById(R.id.edt_search);
        // The grid is refiltered on every character change; the other two TextWatcher methods are
        // left empty.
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
        // The indicator is shown before the category request; when offline at start, no alert
        // appears and nothing hides it.
        loadingGif = (GifImageView) findViewById(R.id.loading_gif);
        loadingGif.setVisibility(View.VISIBLE);
        // Categories are requested only when NetworkUtils.isConnected(this) returns true; otherwise the loading
        // indicator stays visible and no alert is shown.
        if (NetworkUtils.isConnected(this)) {
            SamInterface api = ApiClient.getClient().create(SamInterface.class);
            // The "get_vod_categories" action returns the category list used to fill the side
            // list.
            api.doGetMovieCats(actUrl, username, password, "get_vod_categories")
                    .enqueue(new Callback<List<Category>>() {
                                               @Override
                                               public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                                                   // The connection is checked again when the response arrives, so
                                                   // a received response can still end in the
                                                   // no-connection alert.
                                                   if (NetworkUtils.isConnected(getApplicationContext())) {
                                                       // An error status gives a null response.body(): the
                                                       // no-connection alert shows instead.
                                                       loadingGif.setVisibility(View.GONE);
                                                       if (response.body() != null) {
                                                           showCategories(response.body());
                                                       } else {
                                                           showAlert(getString(R.string.no_connection));
                                                       }
                                                   } else {
                                                       showAlert(getString(R.string.no_connection));
                                                   }
                                               }

                                               @Override
                                               public void onFailure(Call<List<Category>> call, Throwable t) {
                                                   // A failed call hides the indicator and shows the
                                                   // same alert as a missing body.
                                                   loadingGif.setVisibility(View.GONE);
                                                   showAlert(getString(R.string.no_connection));
                                               }
                                           }
                    );
        }
        // The listener is attached even when the category request was never sent.
        categoryList = (ListView) findViewById(R.id.cat_list);
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The highlight moves before the connectivity check, so a tap while offline still
                // changes the selected row and then shows the alert.
                categoryAdapter.selectedPosition = position;
                categoryAdapter.notifyDataSetChanged();
                if (NetworkUtils.isConnected(getApplicationContext())) {
                    // The tapped position indexes the adapter's own category list, which is the
                    // list passed to showCategories.
                    String categoryId = categoryAdapter.categories.get(position).getCategoryId();
                    // The indicator is shown again for the stream request.
                    loadingGif.setVisibility(View.VISIBLE);
                    ApiClient.getClient().create(SamInterface.class)
                            .doGetMovies(actUrl, username, password, "get_vod_streams", categoryId)
                            .enqueue(new MoviesListCallback(MoviesActivity.this));
                } else {
                    showAlert(getString(R.string.no_connection));
                }
            }
        });
    }

    /**
     * Credentials are re-read from preferences because onCreate kept them only in locals. Nothing
     * happens for a null or empty list, or when the first category is null or has an empty id;
     * then the side list gets no adapter. Example: categories with ids "12" and "7" trigger a
     * get_vod_streams request for "12" and show both rows.
     */
    public void showCategories(List<Category> categories) {
        prefs = getSharedPreferences("SamPlayerPlus", Context.MODE_PRIVATE);
        final String actUrl = prefs.getString("URLACT", null);
        final String username = prefs.getString("USERNAME", null);
        final String password = prefs.getString("PASSWORD", null);
        SamInterface api = ApiClient.getClient().create(SamInterface.class);
        if (categories != null && !categories.isEmpty()) {
        if (categories.get(0) != null && !categories.get(0).getCategoryId().equals("")) {
            // The first category's titles are loaded automatically through MoviesCategoryCallback,
            // a different handler from the one used on taps.
            api.doGetMovies(actUrl, username, password, "get_vod_streams", categories.get(0).getCategoryId())
                    .enqueue(new MoviesCategoryCallback(this));
            categoryList = (ListView) findViewById(R.id.cat_list);
            // The adapter is created after the request is enqueued and replaces the static
            // adapter.
            categoryAdapter = new VodCategoryAdapter(MoviesActivity.this, categories);
            categoryList.setAdapter(categoryAdapter);
        }
        }
    }

    /**
     * Builds a fresh dialog on each call and keeps it in the dialog field; the validate button is
     * hidden, so cancel is the only way to close it.
     */
    public void showAlert(String message){
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.custom_dialog);
        Button _btnValidate = (Button) dialog.findViewById(R.id.btn_validate);
        Button _btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
        TextView txtAlert=(TextView)dialog.findViewById(R.id.alert_msg);
        txtAlert.setText(message);
        _btnValidate.setVisibility(View.GONE);
        _btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // On dismissal the listener dismisses whatever dialog the field holds at that moment.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MoviesActivity.this.dialog.dismiss();
            }
        });
    }
    /**
     * Case-insensitive substring match using the default locale: "bat" matches both "The Batman"
     * and "BATMAN", and an empty string matches every title. Each pass builds a new list, assigns
     * it straight to the shared adapter's movies and refreshes the grid; if movies is null or
     * empty, the grid is left as it is.
     */
    private void filter(String text) {
        ArrayList<MovieStream> filteredList = new ArrayList();
        if (movies != null && !movies.isEmpty()) {
            for (MovieStream movie : movies) {
                if (movie.getName().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(movie);
                }
            }
            movieAdapter.movies = filteredList;
            movieAdapter.notifyDataSetChanged();
        }
    }
}
