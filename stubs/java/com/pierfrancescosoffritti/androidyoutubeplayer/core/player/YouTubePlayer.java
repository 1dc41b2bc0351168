// Stand-in for android-youtube-player's YouTubePlayer (the served 11.x and 12.x lack the
// getPlayerUiController() that the app calls; no 10.x is served): the calls the app makes.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {

    /** Shows the video, ready to play from the given second. */
    void cueVideo(String videoId, float startSeconds);

    /** Shows the video and plays it from the given second. */
    void loadVideo(String videoId, float startSeconds);
}
