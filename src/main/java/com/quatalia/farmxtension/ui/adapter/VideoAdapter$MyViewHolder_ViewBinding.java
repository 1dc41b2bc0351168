/*
 * Looks up the title, subtitle, player container and YouTubePlayerView of a video row by id,
 * stores them in a VideoAdapter.MyViewHolder, and clears them on unbind. The holder's constructor
 * relies on youtube_player_view being set here before it configures the player.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class VideoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.MyViewHolder target;

  @UiThread
  public VideoAdapter$MyViewHolder_ViewBinding(VideoAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.lay_video_player = Utils.findRequiredViewAsType(source, R.id.lay_video_player, "field 'lay_video_player'", RelativeLayout.class);
    target.txt_video_title = Utils.findRequiredViewAsType(source, R.id.txt_video_title, "field 'txt_video_title'", TextView.class);
    target.txt_video_subtitle = Utils.findRequiredViewAsType(source, R.id.txt_video_subtitle, "field 'txt_video_subtitle'", TextView.class);
    // Throws if the row has no view with this id or that view is not a YouTubePlayerView.
    target.youtube_player_view = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtube_player_view'", YouTubePlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdapter.MyViewHolder target = this.target;
    // A second unbind finds the reference already dropped and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_video_player = null;
    target.txt_video_title = null;
    target.txt_video_subtitle = null;
    target.youtube_player_view = null;
  }
}
