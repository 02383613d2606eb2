// Stand-in for ExoPlayer's SimpleExoPlayer: opens the media source and reports its state; it
// decodes and renders nothing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A player that, on prepare(), reports BUFFERING, then opens the source's Uri on a background
 * thread and reports READY (and playing, if playWhenReady) once the first bytes arrive, or an
 * ExoPlaybackException when it can't be opened. Events are delivered on the main thread; none
 * arrive after release().
 */
public class SimpleExoPlayer implements Player {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean playWhenReady;
    private volatile boolean released;
    /** Incremented by each prepare(); events of an older prepare are dropped. */
    private volatile int generation;
    private volatile DataSource openSource;
    private int state = STATE_IDLE;

    SimpleExoPlayer(Context context) {
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        boolean changed = this.playWhenReady != playWhenReady;
        this.playWhenReady = playWhenReady;
        if (changed && state == STATE_READY) {
            final int gen = generation;
            mainHandler.post(() -> {
                if (isCurrent(gen)) {
                    for (Player.EventListener l : listeners) {
                        l.onIsPlayingChanged(playWhenReady);
                    }
                }
            });
        }
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    public void prepare(final MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        final int gen = ++generation;
        closeSource();
        mainHandler.post(() -> {
            if (isCurrent(gen)) {
                state = STATE_BUFFERING;
                for (Player.EventListener l : listeners) {
                    l.onPlaybackStateChanged(STATE_BUFFERING);
                }
            }
        });
        Thread loader = new Thread(() -> load(mediaSource, gen), "SimpleExoPlayer-load");
        loader.setDaemon(true);
        loader.start();
    }

    public void release() {
        released = true;
        closeSource();
        listeners.clear();
    }

    /** Runs on the loader thread: opens the source, reads its first bytes, then closes it. */
    private void load(MediaSource mediaSource, final int gen) {
        DataSource source = mediaSource.getDataSourceFactory().createDataSource();
        openSource = source;
        try {
            if (!isCurrent(gen)) {
                return;
            }
            InputStream in = source.open(mediaSource.getUri());
            int n = in.read(new byte[4096]);
            if (n <= 0) {
                throw new IOException("No data from " + mediaSource.getUri());
            }
            mainHandler.post(() -> {
                if (isCurrent(gen)) {
                    state = STATE_READY;
                    for (Player.EventListener l : listeners) {
                        l.onPlaybackStateChanged(STATE_READY);
                    }
                    if (playWhenReady) {
                        for (Player.EventListener l : listeners) {
                            l.onIsPlayingChanged(true);
                        }
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            final ExoPlaybackException error = new ExoPlaybackException(e);
            mainHandler.post(() -> {
                if (isCurrent(gen)) {
                    state = STATE_IDLE;
                    for (Player.EventListener l : listeners) {
                        l.onPlayerError(error);
                    }
                }
            });
        } finally {
            source.close();
            if (openSource == source) {
                openSource = null;
            }
        }
    }

    private boolean isCurrent(int gen) {
        return !released && gen == generation;
    }

    private void closeSource() {
        DataSource source = openSource;
        if (source != null) {
            source.close();
        }
    }
}
