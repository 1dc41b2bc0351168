/*
 * Results of backup work: a success message, loading on or off, a failure message, or the backup
 * file list.
 */
package com.quatalia.farmxtension.ui.restore;

import com.quatalia.farmxtension.data.model.RestoreFile;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface RestoreDatabaseMvpView extends MvpView {

    void onSuccess(String message);

    void showLoading(boolean visible);

    void showRequestFailed(String message);

    void showRequestSuccess(List<RestoreFile> fileLists);
}
