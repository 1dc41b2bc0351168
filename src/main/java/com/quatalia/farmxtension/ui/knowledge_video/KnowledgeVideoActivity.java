/*
 * Shows the video library in a RecyclerView built in code. After injection, onCreate sets the
 * adapter's click to start the full-screen player with the tapped video's id. It then attaches
 * both presenters, asks for the videos and reports the screen view. The presenter later calls
 * showVideos or showError.
 */
package com.quatalia.farmxtension.ui.knowledge_video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Video;
import com.quatalia.farmxtension.ui.adapter.VideoAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.ui.player.YuuPlayerFullscreen;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * All videos of the library; a tap on a title plays the video full screen.
 */
public class KnowledgeVideoActivity extends BaseActivity implements KnowledgeVideoMvpView {

    @Inject
    KnowledgeVideoPresenter presenter;
    @Inject
    TrackingPresenter trackingPresenter;

    private VideoAdapter mAdapter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, KnowledgeVideoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VideoAdapter(getLifecycle());
        // The click gives a position and a video id; only the id is passed on, as the
        // PARAM_VIDEO_ID extra of the player intent.
        mAdapter.setClickListener((position, videoId) ->
                startActivity(new Intent(this, YuuPlayerFullscreen.class).putExtra(YuuPlayerFullscreen.PARAM_VIDEO_ID, videoId)));
        list.setAdapter(mAdapter);
        setContentView(list);
        setToolbarTitle(getString(R.string.knowledge_video_title));
        presenter.attachView(this);
        trackingPresenter.attachView(this);
        presenter.getVideos();
        trackingPresenter.sendTracking("Video List", null);
    }

    @Override
    protected void onDestroy() {
        // Both presenters are detached so no result or tracking callback outlives the activity.
        presenter.detachView();
        trackingPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showVideos(ArrayList<Video> videos) {
        // The adapter gets the list even when it is empty, so old rows are replaced; the toast
        // only adds a notice.
        mAdapter.swapData(videos);
        if (videos.isEmpty()) Toast.makeText(this, R.string.no_data_available, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
