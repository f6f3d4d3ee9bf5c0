// Stand-in for ExoPlayer 2.9, which no registry serves: it decodes and shows nothing.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * prepare opens the source's URI with one HTTP GET off the main thread and reports on the main
 * looper: BUFFERING, then READY when it answers 200, else an error. Nothing after release.
 */
public class SimpleExoPlayer implements Player {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private boolean released;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        report(STATE_BUFFERING, null);
        new Thread(() -> {
            IOException error;
            try {
                // Unlike ExoPlayer, which loads and decodes the media, this only reads the URI's
                // HTTP response code, and any code but 200 becomes an error.
                HttpURLConnection connection = (HttpURLConnection) new URL(mediaSource.getUri().toString()).openConnection();
                connection.setConnectTimeout(8000); // ExoPlayer's default timeouts
                connection.setReadTimeout(8000);
                int code = connection.getResponseCode();
                connection.disconnect();
                error = code == 200 ? null : new IOException("Response code: " + code);
            } catch (IOException e) {
                error = e;
            }
            report(STATE_READY, error == null ? null : ExoPlaybackException.createForSource(error));
        }).start();
    }

    private void report(int state, ExoPlaybackException error) {
        handler.post(() -> {
            for (EventListener listener : listeners) {
                if (released) return;
                if (error == null) listener.onPlayerStateChanged(playWhenReady, state);
                else listener.onPlayerError(error);
            }
        });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /**
     * Ignored here, unlike ExoPlayer, which applies the mode to its video renderers.
     */
    public void setVideoScalingMode(int videoScalingMode) {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Stored but never called, so onVideoSizeChanged and onRenderedFirstFrame never fire.
     */
    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    public void release() {
        released = true;
    }
}
