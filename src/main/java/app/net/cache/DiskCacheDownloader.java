package app.net.cache;

import android.content.Context;
import android.net.Uri;
import android.os.StatFs;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import e.e.a.j_2;
import e.e.a.q;
import e.e.a.t;

import g.a0;
import g.c_2;
import g.d_2;
import g.e_2;
import g.f0;
import g.h0;
import g.x;

import java.io.File;
import java.io.IOException;

/**
 * A downloader which loads images over HTTP and caches the responses to disk.
 */
public final class DiskCacheDownloader implements j_2 {
    public final e_2.a client;

    /** The one image loader that loads through this downloader, built on first use. */
    private static t shared;

    /**
     * Create a downloader with a custom cache size in the specified
     * directory.
     */
    public DiskCacheDownloader(File cacheDir, long maxSize) {
        x.b builder = new x.b();
        builder.j = new c_2(cacheDir, maxSize);
        builder.k = null;
        client = new x(builder);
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
    public j_2.a a(Uri uri, int networkPolicy) throws IOException {
        d_2 cacheControl = null;
        if (networkPolicy != 0) {
            if (q.h(networkPolicy)) {
                cacheControl = d_2.n;
            } else {
                d_2.a builder = new d_2.a();
                if (!q.o(networkPolicy)) {
                    builder.a = true;
                }
                if (!q.y(networkPolicy)) {
                    builder.b = true;
                }
                cacheControl = new d_2(builder);
            }
        }

        a0.a builder = new a0.a();
        builder.f(uri.toString());
        if (cacheControl != null) {
            builder.b(cacheControl);
        }

        a0 request = builder.a();

        f0 response = FirebasePerfOkHttpClient.execute(client.b(request));

        int responseCode = response.e_4;
        if (responseCode >= 300) {
            response.i.close();
            throw new j_2.b(responseCode + " " + response.f, networkPolicy,
                    responseCode);
        }

        boolean fromCache = response.k != null;

        h0 responseBody = response.i;
        return new j_2.a(responseBody.c().x0(), fromCache, responseBody.a());
    }

    /**
     * The image loader every screen shares, so that no load builds threads and a cache of its
     * own, and a later load into a view cancels an earlier one.
     */
    public static synchronized t picasso(Context context) {
        if (shared == null) {
            t.b builder = new t.b(context);
            builder.b(new DiskCacheDownloader(context));
            shared = builder.a();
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
