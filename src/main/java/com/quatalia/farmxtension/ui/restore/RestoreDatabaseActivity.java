/*
 * Screen that lists database backup zips and lets the user create a restore point, restore a
 * backup or delete one. onCreate binds the views, injects the presenter and adapter and attaches
 * the view. onStart and swipe-to-refresh ask the presenter for the file list, and the presenter
 * answers through showLoading, showRequestSuccess, showRequestFailed and onSuccess. A restore
 * first runs a backup worker and waits for it to finish. Then, on API 28 and above, the zip is
 * unpacked here and the process restarts; on older versions the presenter does the import.
 */
package com.quatalia.farmxtension.ui.restore;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.PreferencesHelper;
import com.quatalia.farmxtension.data.model.RestoreFile;
import com.quatalia.farmxtension.data.remote.worker.BackupDataWorker;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.restore.adapter.RestoreAdapter;
import com.quatalia.farmxtension.util.FileUtils;
import com.quatalia.farmxtension.util.ProgressDialogTask;

import java.io.File;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class RestoreDatabaseActivity extends BaseActivity implements RestoreDatabaseMvpView, View.OnClickListener {

    private final String TAG = RestoreDatabaseActivity.class.getSimpleName();

    @Inject RestorePresenter presenter;
    @Inject RestoreAdapter adapter;
    @BindView(R.id.refresh) SwipeRefreshLayout refresh;
    @BindView(R.id.rvRestore) RecyclerView rvRestore;
    @BindView(R.id.fab_create_restore_point) ExtendedFloatingActionButton fabCreateRestorePoint;

    private void autoBackupBeforeRestore() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_database);
        // The views must be bound before the listeners and the RecyclerView setup below touch
        // them.
        ButterKnife.bind(this);

        setToolbarTitle(getString(R.string.restore_database));

        // presenter and adapter stay null until injection, so this has to come before attachView
        // and setupRecyclerView.
        activityComponent().inject(this);
        presenter.attachView(this);

        fabCreateRestorePoint.setOnClickListener(this);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getFileList();
            }
        });

        setupRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // The home button closes the screen, and the item is still passed to the superclass
        // afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the list on every start, so backups added or removed while the screen was hidden
        // show up.
        presenter.getFileList();
    }


    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.fab_create_restore_point){
            presenter.doBackupPoint();
        }
    }

    @Override
    public void onSuccess(String message) {
        showToast(message);
    }

    @Override
    public void showLoading(boolean visible) {
        // The create button is hidden while loading, so no new backup can be started while a load
        // is shown as running.
        if(visible){
            fabCreateRestorePoint.setVisibility(View.GONE);
            refresh.setRefreshing(true);
        }else{
            fabCreateRestorePoint.setVisibility(View.VISIBLE);
            refresh.setRefreshing(false);
        }
    }

    @Override
    public void showRequestFailed(String message) {
        showToast(message);
    }

    @Override
    public void showRequestSuccess(List<RestoreFile> fileLists) {
        // The adapter's contents are replaced with the new list.
        adapter.swapData(fileLists);
    }


    private void setupRecyclerView() {
        rvRestore.setLayoutManager(new LinearLayoutManager(this));
        rvRestore.setAdapter(adapter);
        // The popup menu id picks restore or delete for the chosen file, and any other id is
        // ignored.
        adapter.setItemClickListener(new RestoreAdapter.onPopUpClickListener() {
            @Override
            public void onClick(int menuId, RestoreFile file) {
                if (menuId == R.id.action_restore) {
                    doImportFile(file);
                } else if (menuId == R.id.action_delete) {
                    doDeleteFileBackup(file);
                }
            }
        });
    }

    public static Intent getStartIntent(Context context){
        return new Intent(context,RestoreDatabaseActivity.class);
    }

    private void doImportFile(RestoreFile file) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dlg_lbl_warning)
                .setIcon(R.drawable.ic_warning_yellow_24dp)
                .setMessage(R.string.dlg_message_restore_import_file)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    dialog.dismiss();

                    // Queues a backup of the current database in the AUTO category before anything
                    // is overwritten. The returned UUID is used to follow that job.
                    UUID uuid = BackupDataWorker.backupData("pre-restore-db-backup", BackupDataWorker.BACKUP_TYPE.AUTO);
                    ProgressDialogTask.showDialog(this, getString(R.string.backup_title), getString(R.string.please_wait));

                    // The observer is tied to this activity's lifecycle and fires on every state
                    // change, but it acts only once the work has reached a finished state.
                    WorkManager.getInstance(BoilerplateApplication.mContext).getWorkInfoByIdLiveData(uuid)
                            .observe(this, info -> {
                                if (info != null && info.getState().isFinished()) {
                                    WorkInfo.State state = info.getState();
                                    if (state == WorkInfo.State.SUCCEEDED) {

                                        ProgressDialogTask.dismisDialog();
                                        String filePath = file.filePath();
                                        String fileName = file.fileName();
                                        // Removes the file name from the path to get its folder,
                                        // for example path "/dir/backup/name.zip" with name
                                        // "name.zip" gives "/dir/backup/". The folder keeps its
                                        // trailing slash, which the import later uses to join
                                        // folder and name.
                                        String fileFolder = filePath.replace(fileName, "");
                                        Log.d(TAG, "doImportFile: " + fileFolder);

                                        // On API 28 and above, the zip is unpacked here with the
                                        // database password and the app is restarted. Older
                                        // versions pass the folder and name to the presenter,
                                        // which imports in place.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                            Log.e("TAG", "android >= 28, restart");
                                            String dbPassword = BoilerplateApplication.get(BoilerplateApplication.mContext).getDbPassword();
                                            File zip = new File(filePath);
                                            try {
                                                FileUtils.extractWithZipInputStream(zip, dbPassword.toCharArray(), fileFolder);
                                                // The flag and the folder are written only after
                                                // extraction succeeds, so a failed extract leaves no
                                                // import pending and causes no restart.
                                                PreferencesHelper.getInstance().put("execImportDB", true);
                                                PreferencesHelper.getInstance().put("execImportDBPath", fileFolder);
                                                // The extracted database is imported on the next start
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Restarts the whole application process one second
                                                        // after the flags are stored.
                                                        ProcessPhoenix.triggerRebirth(RestoreDatabaseActivity.this);
                                                    }
                                                }, 1000);
                                            } catch (Exception ex) {
                                                Log.e(TAG, "doImportFile: extract failed", ex);
                                                // A failed extraction only shows a toast; the backup
                                                // made just before is kept.
                                                Toast.makeText(RestoreDatabaseActivity.this, "Restore failed", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Log.e("TAG", "android < 28, importing");
                                            presenter.doImportFile(fileFolder, fileName);
                                        }
                                    } else if (state == WorkInfo.State.FAILED) {
                                        ProgressDialogTask.dismisDialog();
                                        Toast.makeText(RestoreDatabaseActivity.this, "Auto backup failed", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                })
                .setNegativeButton(R.string.dialog_action_cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    private void doDeleteFileBackup(RestoreFile file) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dlg_lbl_warning)
                .setIcon(R.drawable.ic_warning_yellow_24dp)
                .setMessage(R.string.dlg_message_restore_delete_file)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    dialog.dismiss();
                    String filePath = file.filePath();
                    String fileName = file.fileName();
                    // Splits the path into folder and name the same way as the import, and the
                    // presenter gets both parts.
                    String fileFolder = filePath.replace(fileName,"");
                    Log.d(TAG, "doDeleteFileBackup: "+fileFolder);
                    presenter.doDeleteFileBackup(fileFolder,fileName);
                })
                .setNegativeButton(R.string.dialog_action_cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

}
