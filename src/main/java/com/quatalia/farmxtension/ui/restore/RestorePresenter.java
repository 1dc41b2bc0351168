/*
 * Loads the backup list, creates restore points, restores and deletes backups through one
 * Disposable. Each call disposes the previous job first, so only the latest result reaches the
 * view. detachView disposes the last job.
 */
package com.quatalia.farmxtension.ui.restore;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.util.RxUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Runs the backup repository's file work on the io scheduler and reports to the view on the main
 * thread. After a restore point is made or a backup deleted, the list is loaded again.
 */
@ConfigPersistent
public class RestorePresenter extends BasePresenter<RestoreDatabaseMvpView> {

    private final DataManager mDataManager;
    /**
     * Created here rather than injected, so each presenter instance has its own repository.
     */
    private final IRestoreDatabaseRepository mRepository = new RestoreDatabaseRepository();
    /**
     * A single slot for the running job; starting any new job disposes the old one, including a
     * list load started by a reload.
     */
    private Disposable mDisposable;

    @Inject
    public RestorePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.dispose(mDisposable);
    }

    public void getFileList() {
        checkViewAttached();
        getMvpView().showLoading(true);
        RxUtil.dispose(mDisposable);
        mDisposable = Observable.fromCallable(mRepository::getBackupFileList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    // The view may be gone by the time the list arrives, so it is checked again
                    // here.
                    if (getMvpView() != null) {
                        getMvpView().showLoading(false);
                        getMvpView().showRequestSuccess(files);
                    }
                }, e -> {
                    if (getMvpView() != null) {
                        getMvpView().showLoading(false);
                        getMvpView().showRequestFailed(e.getMessage());
                    }
                });
    }

    public void doBackupPoint() {
        run(mRepository::doBackupPoint, "Restore point created", "Backup failed", true);
    }

    public void doImportFile(String fileFolder, String fileName) {
        // A restore passes reload as false, so the list is not fetched again afterwards.
        run(() -> mRepository.doImportFile(fileFolder, fileName), "Database restored", "Restore failed", false);
    }

    public void doDeleteFileBackup(String fileFolder, String fileName) {
        run(() -> mRepository.doDeleteFileBackup(fileFolder, fileName), "Backup deleted", "Delete failed", true);
    }

    /**
     * Shared path for the three file actions: the job's Boolean picks the success or failure
     * message, and reload refreshes the list afterwards. For example, a delete that returns false
     * shows "Delete failed" and still reloads.
     */
    private void run(Callable<Boolean> job, String success, String failure, boolean reload) {
        checkViewAttached();
        getMvpView().showLoading(true);
        RxUtil.dispose(mDisposable);
        mDisposable = Observable.fromCallable(job)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> {
                    if (getMvpView() == null) return;
                    getMvpView().showLoading(false);
                    if (done) getMvpView().onSuccess(success);
                    else getMvpView().showRequestFailed(failure);
                    // getFileList replaces mDisposable with the list load; this job has already
                    // delivered its result, so nothing is lost.
                    if (reload) getFileList();
                }, e -> {
                    if (getMvpView() != null) {
                        getMvpView().showLoading(false);
                        getMvpView().showRequestFailed(e.getMessage());
                    }
                });
    }
}
