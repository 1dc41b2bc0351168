/*
 * Starts the uploads that SyncPresenter prepares, watches each WorkManager job until all have
 * finished, then counts how many of their events ended with the state SYNCED. syncAll returns a
 * map from work id to event uid. An empty map means there is nothing to send, and the screen says
 * so at once.
 */
package com.quatalia.farmxtension.ui.synchronize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.work.WorkManager;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.base.MvpView;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Sends the finished questionnaires not sent yet and fetches the form metadata and the reference
 * lists, then tells how many events went up (the server took them: their state is SYNCED). It
 * starts on opening; the button starts it again.
 */
public class SyncActivity extends BaseActivity implements MvpView {

    @Inject SyncPresenter presenter;
    @Inject TrackingPresenter trackingPresenter;

    private TextView txtStatus;
    private ProgressBar progress;
    private Button btnSync;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SyncActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_sync);
        setToolbarTitle(getString(R.string.update_metadata));
        txtStatus = findViewById(R.id.txt_sync_status);
        progress = findViewById(R.id.progress_sync);
        btnSync = findViewById(R.id.btn_sync);
        btnSync.setOnClickListener(v -> sync());

        presenter.attachView(this);
        trackingPresenter.attachView(this);
        trackingPresenter.sendTracking("Synchronize", null);
        sync();
    }

    private void sync() {
        Map<UUID, String> uploads = presenter.syncAll();
        if (uploads.isEmpty()) {
            txtStatus.setText(R.string.all_data_already_sync);
            return;
        }
        // The button stays disabled while uploads run, so a second sync cannot start on top of
        // this one. It is enabled again only after every job has finished.
        btnSync.setEnabled(false);
        progress.setVisibility(View.VISIBLE);
        txtStatus.setText(R.string.synchronizing_data_in_progress);
        // Shared by all observers. Because it is a set of ids, a job counts once however many
        // times its LiveData repeats a finished state.
        Set<UUID> finished = new HashSet<>();
        for (UUID upload : uploads.keySet()) {
            WorkManager.getInstance(this).getWorkInfoByIdLiveData(upload).observe(this, info -> {
                // Missing, enqueued or running info is ignored; succeeded, failed and cancelled
                // all count as finished.
                if (info == null || !info.getState().isFinished()) return;
                finished.add(upload);
                // Only the last job to finish writes the result. For example, with three uploads
                // the first two observers return here.
                if (finished.size() < uploads.size()) return;
                int sent = 0;
                for (String event : uploads.values()) {
                    // An event counts as sent only if its StateFlow action is SYNCED once the work
                    // has ended, whatever the job's own outcome was.
                    if ("SYNCED".equals(KtvDbHelper.getInstance().getValue("select action from StateFlow where eventUid = ?", event))) sent++;
                }
                progress.setVisibility(View.GONE);
                btnSync.setEnabled(true);
                txtStatus.setText(getString(R.string.x_of_y_events_sent, sent, uploads.size()));
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        trackingPresenter.detachView();
    }
}
