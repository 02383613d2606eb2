/*
 * Loads a cover from the panel through the disk-cached downloader under different network
 * policies. An offline-only load before any download fails, and a normal load fetches and stores
 * the image. The same offline-only load then succeeds, and an unknown path fails with its status.
 */
package com.cyleto.iptv.samplayerplus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.net.Uri;

import app.net.cache.DiskCacheDownloader;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.InputStream;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Covers over HTTP through the disk cache. */
public class DiskCacheDownloaderTest extends PanelTestBase {
    static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    /**
     * Returns the first word of the ResponseException message, the status code the assertions
     * compare, and fails the test if the load succeeds.
     */
    static String fails(Downloader d, String path, int policy) throws Exception {
        try {
            d.load(Uri.parse(server + path), policy);
        } catch (Downloader.ResponseException e) {
            return e.getMessage().split(" ")[0];
        }
        fail("loaded " + path);
        return null;
    }

    @Test
    public void coversComeFromThePanelThenFromTheDiskCache() throws Exception {
        Downloader d = new DiskCacheDownloader(RuntimeEnvironment.getApplication());
        Uri uri = Uri.parse(server + "/images/movie201.png");
        // NetworkPolicy flags are bit masks, one bit per constant at its ordinal.
        int offline = 1 << NetworkPolicy.OFFLINE.ordinal(); // its index
        // only-if-cached misses the empty cache
        assertEquals("504", fails(d, "/images/movie201.png", offline));
        Downloader.Response r = d.load(uri, 0);
        try (InputStream in = r.getInputStream()) {
            // Only the first eight bytes are compared, against the standard PNG signature.
            assertArrayEquals(PNG, Arrays.copyOf(in.readAllBytes(), 8));
        }
        // the panel sends no cache headers, yet the stored answer serves an offline-only load
        d.load(uri, offline).getInputStream().close();
        assertEquals("404", fails(d, "/images/none.png", 0));
    }
}
