/*
 * Retrofit service whose seven calls all use GET, with the target taken from the @Url argument so
 * no base path is added. The @Query arguments are appended in declaration order.
 */
package com.cyleto.iptv.samplayerplus.utils;

import app.iptv.model.Category;
import app.iptv.model.LiveStream;
import app.iptv.model.LoginResponse;
import app.iptv.model.MovieDetail;
import app.iptv.model.MovieStream;
import app.iptv.model.Series;
import app.iptv.model.SeriesDetail;

import retrofit2.Call;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The panel's player_api.php calls. The first argument is the full API URL saved as URLACT; the
 * action selects what the panel answers.
 */
public interface SamInterface {

    /**
     * Login sends only the credentials, with no action, and the answer is read as LoginResponse.
     */
    @GET
    Call<LoginResponse> doLogin(@Url String url, @Query("username") String username,
                             @Query("password") String password);

    /**
     * Used for any category list, with the action choosing the kind, as SeriesActivity does with
     * get_series_categories.
     */
    @GET
    Call<List<Category>> doGetMovieCats(@Url String url, @Query("username") String username,
                                     @Query("password") String password, @Query("action") String action);

    @GET
    Call<List<LiveStream>> doGetChannels(@Url String url, @Query("username") String username,
                                      @Query("password") String password, @Query("action") String action,
                                      @Query("category_id") String categoryId);

    @GET
    Call<List<MovieStream>> doGetMovies(@Url String url, @Query("username") String username,
                                     @Query("password") String password, @Query("action") String action,
                                     @Query("category_id") String categoryId);

    /**
     * The movie is chosen by vod_id, and the answer is read as MovieDetail, which maps only its
     * info object.
     */
    @GET
    Call<MovieDetail> doGetMovieDetails(@Url String url, @Query("username") String username,
                                     @Query("password") String password, @Query("action") String action,
                                     @Query("vod_id") String vodId);

    @GET
    Call<List<Series>> doGetSeries(@Url String url, @Query("username") String username,
                                @Query("password") String password, @Query("action") String action,
                                @Query("category_id") String categoryId);

    /**
     * For example, series id "42" with action get_series_info appends
     * ?username=…&password=…&action=get_series_info&series_id=42 to the URLACT value.
     */
    @GET
    Call<SeriesDetail> doGetSeriesDetails(@Url String url, @Query("username") String username,
                                       @Query("password") String password, @Query("action") String action,
                                       @Query("series_id") String seriesId);
}
