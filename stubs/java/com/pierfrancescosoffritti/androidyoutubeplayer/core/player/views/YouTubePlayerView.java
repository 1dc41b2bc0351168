// Stand-in for android-youtube-player's YouTubePlayerView: no video can stream here, so the view
// shows the cued or playing video's id and state, keeps the control settings it is given, tells
// its listeners that the player is ready once it is on screen, and stops with its lifecycle.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays nothing: cueing or loading a video only writes a pause or play sign and the video id into
 * a text view, where the library plays it in an embedded web player; the start second is never
 * used.
 */
public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {

    private final List<YouTubePlayerListener> listeners = new ArrayList<>();
    private final PlayerUiController uiController = new PlayerUiController();
    private final TextView screen;
    private boolean ready;
    private String videoId;

    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public void cueVideo(String id, float startSeconds) {
            show(id, false);
        }

        @Override
        public void loadVideo(String id, float startSeconds) {
            show(id, true);
        }
    };

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        screen = new TextView(context);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        screen.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addYouTubePlayerListener(YouTubePlayerListener listener) {
        listeners.add(listener);
        if (ready) listener.onReady(player);
    }

    public PlayerUiController getPlayerUiController() {
        return uiController;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!ready) post(() -> {
            ready = true;
            for (YouTubePlayerListener listener : new ArrayList<>(listeners)) listener.onReady(player);
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        if (videoId != null) show(videoId, false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void release() {
        listeners.clear();
    }

    private void show(String id, boolean play) {
        videoId = id;
        screen.setText((uiController.playPause ? (play ? "\u25B6 " : "\u23F8 ") : "") + (uiController.title ? id : ""));
    }

    /** Keeps which of the player's controls are shown; the play state and the title are drawn. */
    public static class PlayerUiController {
        private boolean title = true, playPause = true;

        /**
         * The menu, fullscreen and YouTube button settings are ignored here, unlike the library,
         * where they show or hide those buttons.
         */
        public PlayerUiController showMenuButton(boolean show) {
            return this;
        }

        public PlayerUiController showVideoTitle(boolean show) {
            title = show;
            return this;
        }

        public PlayerUiController showPlayPauseButton(boolean show) {
            playPause = show;
            return this;
        }

        public PlayerUiController showFullscreenButton(boolean show) {
            return this;
        }

        public PlayerUiController showYouTubeButton(boolean show) {
            return this;
        }
    }
}
