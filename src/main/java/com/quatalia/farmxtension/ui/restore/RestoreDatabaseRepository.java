/*
 * Creates encrypted zip backups of the database file in the app's /backup folder, named
 * <user>-<timestamp>-<type>.zip. It restores a backup by extracting it and copying dhis.db into a
 * databases directory, deletes backups, and lists them. The list's display date and type are read
 * back from the file names and sorted newest first. Backup creation and the list parsing share
 * that name format, so changing either means changing both.
 */
package com.quatalia.farmxtension.ui.restore;

import android.os.StrictMode;
import android.util.Log;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.data.model.RestoreFile;
import com.quatalia.farmxtension.util.AppHelper;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.FileUtils;
import com.quatalia.farmxtension.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class RestoreDatabaseRepository implements IRestoreDatabaseRepository{


    @Override
    public boolean doBackupPoint() {
        return doBackupDB("backup");
    }

    @Override
    public boolean doBackupLogout() {
        return doBackupDB("logout");
    }

    @Override
    public boolean doBackupPreRestore() {
        return doBackupDB("autobackup");
    }

    /**
     * Shared by the three backup kinds; type is one of "backup", "logout" or "autobackup" and
     * becomes the last part of the name.
     */
    private boolean doBackupDB(String type){
        // This 14-digit timestamp is what getBackupFileList needs in the second name part to show
        // a file.
        String timestamp = DateUtils.getCurrentDate("yyyyMMddHHmmss");
        String dbasepath = getDbFile();
        // For user "u", timestamp T and type "backup", this gives <appdir>/backup/u-T-backup.zip.
        String outputfile = getRestoreZipFilename(timestamp+"-"+type );

        try {
            // An IOException turns into false, while other exceptions reach the caller.
            FileUtils.AddFilesWithStandardZipEncryptionNew(outputfile, dbasepath, true);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        File file = new File(outputfile);
        // Success also requires that the zip now exists and can be read.
        if (!file.exists() || !file.canRead()) {
            return false;
        }

        LogUtil.info(AppHelper.getCurrUser() + " # # restore/backup database ");

        // Installs a VM policy built with no detections set, which replaces any policy set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        return true;
    }

    @Override
    public boolean doImportFile(String dbfilePath, String dbfileName) {

        try {
            String dbPassword = BoilerplateApplication.get(BoilerplateApplication.mContext).getDbPassword();
            // The folder must end with a separator, because it is joined straight to the name; the
            // activity's folder derivation keeps the trailing slash.
            File zip = new File(dbfilePath+dbfileName);
            FileUtils.extractWithZipInputStream(zip,dbPassword.toCharArray(),dbfilePath);
            // The zip must contain a file named dhis.db, which is copied into the fixed databases
            // path.
            FileUtils.copyFile(dbfilePath, "dhis.db", "data/data/com.quatalia.fbs/databases/", "dhis.db");

            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean doDeleteFileBackup(String dbfilePath, String dbfileName){
        // Returns true whatever the delete did.
        FileUtils.deleteFile(dbfilePath,dbfileName);
        return true;
    }

    @Override
    public List<RestoreFile> getBackupFileList() {

        String pathZip = FileUtils.getAppDir("/backup");
        File dirZip = new File(pathZip);
        File[] filelist = dirZip.listFiles();
        Log.d("getBackupFileList","Size: "+ filelist.length);

        List<RestoreFile> restoreFiles = new ArrayList<>();

        for (File file : filelist) {
            String filePath = file.getAbsolutePath();
            String zipName = file.getName();
            Long modifiedAt = file.lastModified();
            Log.d("getBackupFileList","FilePath:"+ filePath);
            // File names look like <user>-<yyyyMMddHHmmss>-<type>.zip
            String[] fileParts = zipName.split("-(?=[^-]*-[^-]*$)|-(?=[^-]*$)");
            // Names without a dash are skipped. Only the last two dashes split the name, so a
            // user name that contains a dash keeps the timestamp in fileParts[1].
            if(fileParts.length > 1){
                // Characters 0-4 of the timestamp are the year, 4-6 the month (turned into a
                // name), 6-8 the day, then hour, minute and second, and they are shown as
                // "day-month-year hh:mm:ss".
                if(fileParts[1].length() >= 14){
                    String year = fileParts[1].substring(0,4);
                    String month = DateUtils.getMonthName(fileParts[1].substring(4,6));
                    String day = fileParts[1].substring(6,8);
                    String hour = fileParts[1].substring(8,10);
                    String min = fileParts[1].substring(10,12);
                    String sec = fileParts[1].substring(12,14);
                    String dateBackup = day + "-" + month + "-" + year + " " + hour + ":" + min + ":" + sec;

                    // The type is the text before the first dot, for example "backup.zip" gives
                    // "backup".
                    String[] typeParts = fileParts[2].split("\\.");
                    String type = typeParts.length > 0 ? typeParts[0] : "";

                    // Requires ".zip" to appear somewhere after the start of the absolute path,
                    // not only at its end.
                    if (filePath.lastIndexOf(".zip") > 0) {
                        RestoreFile restoreFile = RestoreFile.builder()
                                .setFileName(zipName)
                                .setFilePath(filePath)
                                .setDate(dateBackup)
                                .setLastModified(modifiedAt)
                                .setType(type)
                                .build();
                        restoreFiles.add(restoreFile);
                    }
                }

            }
        }

        // Sorts by modification time with the newest first.
        Collections.sort(restoreFiles, new Comparator<RestoreFile>() {
            @Override
            public int compare(RestoreFile o1, RestoreFile o2) {
                return Objects.requireNonNull(o2.lastModified()).compareTo(o1.lastModified());
            }
        });


        return restoreFiles;
    }

    @NotNull
    private String getRestoreZipFilename(String timestamp) {
        // The current user's name starts the file name, which is the first part the list parser
        // splits off.
        return FileUtils.getAppDir("/backup") + "/" + AppHelper.getCurrUser() + "-" + timestamp + ".zip";
    }

    @NotNull
    private String getDbFile() {
        // The directory and the file name are joined with no separator, so the directory value
        // must already end with one.
        return KtvDbHelper.getDbFiledir() + KtvDbHelper.getDbFilename();
    }

}
