package com.quatalia.farmxtension.ui.restore;

import com.quatalia.farmxtension.data.model.RestoreFile;

import java.util.List;

/**
 * Backup zips of the app database: made by hand, at logout and before a restore; listed,
 * restored and deleted.
 */
public interface IRestoreDatabaseRepository {

    boolean doBackupPoint();

    boolean doBackupLogout();

    boolean doBackupPreRestore();

    boolean doImportFile(String dbfilePath, String dbfileName);

    boolean doDeleteFileBackup(String dbfilePath, String dbfileName);

    List<RestoreFile> getBackupFileList();
}
