package app.net.cache;

import android.content.Context;
import android.net.Uri;
import android.os.StatFs;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;

/**
 * A downloader which loads images over HTTP and caches the responses to disk.
 */
public final class DiskCacheDownloader implements Downloader {
    public final Call.Factory client;

    /** The one image loader that loads through this downloader, built on first use. */
    private static Picasso shared;

    /**
     * Create a downloader with a custom cache size in the specified
     * directory.
     */
    public DiskCacheDownloader(File cacheDir, long maxSize) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(new Cache(cacheDir, maxSize));
        client = builder.build();
    }

    /**
     * Create a downloader whose cache size is 2% of the cache volume,
     * kept between 5 MB and 50 MB.
     */
    public DiskCacheDownloader(Context context) {
        this(ensureCacheDir(context));
    }

    private DiskCacheDownloader(File cacheDir) {
        this(cacheDir, calculateDiskCacheSize(cacheDir));
    }

    public DiskCacheDownloader(Context context, long maxSize) {
        this(ensureCacheDir(context), maxSize);
    }

    private static long calculateDiskCacheSize(File cacheDir) {
        long size = 5242880L;
        try {
            StatFs statFs = new StatFs(cacheDir.getAbsolutePath());
            size = (long) statFs.getBlockCount() * statFs.getBlockSize() / 50L;
        } catch (IllegalArgumentException ignored) {
            // keep the minimum size
        }
        return Math.max(Math.min(size, 52428800L), 5242880L);
    }

    @Override
    public Downloader.Response load(Uri uri, int networkPolicy) throws IOException {
        CacheControl cacheControl = null;
        if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        }

        Request.Builder builder = new Request.Builder();
        builder.url(uri.toString());
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }

        Request request = builder.build();

        okhttp3.Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));

        int responseCode = response.code();
        if (responseCode >= 300) {
            response.body().close();
            throw new Downloader.ResponseException(responseCode + " " + response.message(), networkPolicy,
                    responseCode);
        }

        boolean fromCache = response.cacheResponse() != null;

        ResponseBody responseBody = response.body();
        return new Downloader.Response(responseBody.source().inputStream(), fromCache, responseBody.contentLength());
    }

    /** Nothing to release: the client and its cache stay open for the shared loader. */
    @Override
    public void shutdown() {
    }

    /**
     * The image loader every screen shares, so that no load builds threads and a cache of its
     * own, and a later load into a view cancels an earlier one.
     */
    public static synchronized Picasso picasso(Context context) {
        if (shared == null) {
            Picasso.Builder builder = new Picasso.Builder(context);
            builder.downloader(new DiskCacheDownloader(context));
            shared = builder.build();
        }
        return shared;
    }

    public static File ensureCacheDir(Context context) {
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
        if (!cacheDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cacheDir.mkdirs();
        }
        return cacheDir;
    }
}
