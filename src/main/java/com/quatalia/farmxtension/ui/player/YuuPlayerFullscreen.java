/*
 * Fills the screen with a YouTubePlayerView and plays the video whose id arrives in the
 * PARAM_VIDEO_ID extra once the player reports it is ready.
 */
package com.quatalia.farmxtension.ui.player;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Plays the YouTube video whose id comes as extra PARAM_VIDEO_ID, over the whole screen.
 */
public class YuuPlayerFullscreen extends AppCompatActivity {

    public static final String PARAM_VIDEO_ID = "video_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hiding the action bar lets the player take the whole screen.
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        final String videoId = getIntent().getStringExtra(PARAM_VIDEO_ID);
        YouTubePlayerView player = new YouTubePlayerView(this);
        // The player view is registered as a lifecycle observer so it receives the activity's
        // lifecycle events.
        getLifecycle().addObserver(player);
        player.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // A video can only be loaded once the player is ready, starting at second 0.
                // Without an id, the player stays empty.
                if (videoId != null) youTubePlayer.loadVideo(videoId, 0);
            }
        });
        setContentView(player);
    }
}
