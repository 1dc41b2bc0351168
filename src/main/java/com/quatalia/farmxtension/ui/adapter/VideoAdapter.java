/*
 * Shows Video records in a RecyclerView as rows that each embed a YouTube player, along with a
 * title and a formatted creation date. swapData copies the records in and redraws.
 * onCreateViewHolder sizes each row to roughly 80% of the screen width and registers its player
 * with the lifecycle. MyViewHolder configures the player and waits for it to become ready, and
 * bind sets the texts and cues the row's video. The video id lives in the holder and is shared by
 * bind, the player's ready callback and the row click, which reports it to the listener together
 * with the row position.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Video;
import com.quatalia.farmxtension.util.DateUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;

import javax.inject.Inject;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyViewHolder> {

    /**
     * The adapter owns this list: swapData copies into it, so the caller's list is never kept.
     */
    private ArrayList<Video> mData = new ArrayList<>();
    private OnClickListener listener;
    private Lifecycle lifecycle;
    /**
     * Holds only the player of the most recently created row; each new row replaces it.
     */
    private YouTubePlayerView youTubePlayerView;

    @Inject
    public VideoAdapter() {

    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public interface OnClickListener {
        void onClick(int pos, String videoid);
    }

    public void setClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Lets a caller supply the lifecycle directly; the injected no-argument constructor leaves it
     * null until setLifecycle runs.
     */
    public VideoAdapter(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Must be called before the first row is created, because onCreateViewHolder registers every
     * player with this lifecycle.
     */
    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void swapData(ArrayList<Video> data) {
        // A null data list makes addAll throw after the old rows have already been cleared.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_dashboard_fbs, parent, false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowmanager = (WindowManager) parent.getContext().getSystemService(Context.WINDOW_SERVICE);
        windowmanager.getDefaultDisplay().getMetrics(displayMetrics);
        int w = displayMetrics.widthPixels;
        // Integer division drops the remainder. For w = 1080, w/100 is 10, times 20 is 200, so the
        // row is 880 pixels wide. For w = 1079, w/100 is also 10, giving 879.
        int w80 = w-(w/100*20);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(w80, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        youTubePlayerView = view.findViewById(R.id.youtube_player_view);
        // Registering the player as an observer lets it receive this lifecycle's events.
        lifecycle.addObserver(youTubePlayerView);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoAdapter.MyViewHolder holder, int position) {
        // The item is read through the holder's adapter position rather than the position
        // argument.
        holder.bind(mData.get(holder.getAdapterPosition()));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_video_title)
        TextView txt_video_title;
        @BindView(R.id.txt_video_subtitle)
        TextView txt_video_subtitle;
        @BindView(R.id.lay_video_player)
        RelativeLayout lay_video_player;
        @BindView(R.id.youtube_player_view)
        YouTubePlayerView youtube_player_view;

        private  View rootView;
        private String currentVideoId;
        private YouTubePlayer youTubePlayer;

        /**
         * Returns what follows the 8-character marker watch?v=, so 'x/watch?v=abc' gives 'abc'.
         * Without the marker it returns what follows the last slash, so 'a/b/xyz' gives 'xyz', or
         * the whole string if there is no slash. A null or empty url falls back to the built-in
         * default, which contains the marker.
         */
        private String getVideoId(String videoUrl) {
            String videoId = "watch?v=11234";
            if (!TextUtils.isEmpty(videoUrl)) {
                videoId = videoUrl;
            }
            if(videoId.contains("watch?v=")) {
                return videoId.substring(videoId.indexOf("watch?v=") + 8);
            } else {
                return videoId.substring(videoId.lastIndexOf('/') + 1);
            }
        }

        public MyViewHolder(View view) {
            super(view);

            rootView = view;
            ButterKnife.bind(this, view);
            // Hides the menu, title, fullscreen and YouTube buttons, leaving play/pause as the
            // only shown control.
            youtube_player_view.getPlayerUiController()
                    .showMenuButton(false)
                    .showVideoTitle(false)
                    .showPlayPauseButton(true)
                    .showFullscreenButton(false)
                    .showYouTubeButton(false);
            // If the player becomes ready after bind, this cues whatever id bind last stored. If
            // readiness comes before any bind, currentVideoId is still null at this point.
            youtube_player_view.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer player) {
                    youTubePlayer = player;
                    youTubePlayer.cueVideo(currentVideoId, 0);
                }
            });
            // Reports the current adapter position, which is NO_POSITION while the row is being
            // removed, and the id last set by bind.
            rootView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(getAdapterPosition(),currentVideoId);
                }
            });
        }

        public void bind(Video video) {
            txt_video_title.setText(video.title());
            try {
                // Only the part before 'T' is converted. An empty date gives an empty array, so
                // the index throws and the subtitle is cleared.
                String[] aux1 = !TextUtils.isEmpty(video.date_created()) ? video.date_created().split("T") :new String[]{};
                String subtitle = DateUtils.convertDateFormat(aux1[0], 2, 3);
                txt_video_subtitle.setText(subtitle);
            } catch (Exception e) {
                e.printStackTrace();
                txt_video_subtitle.setText("");
            }
            // The id is stored first so that a player that is not ready yet picks it up in
            // onReady; once the player is ready, the video is cued here straight away, starting at
            // second 0.
            currentVideoId = getVideoId(video.video_url());
            if (youTubePlayer == null)
                return;
            youTubePlayer.cueVideo(currentVideoId, 0);
        }
    }
}
